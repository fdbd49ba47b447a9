/*
 * Binds a demand row: the cover through Glide, several text fields, the price through
 * StringUtils.formatPriceWithPrefix, and a status label chosen from the numeric status.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DemandType;
import com.norlabex.rabbit.model.DetailsRequirementsInfo;

import java.util.List;

/**
 * The user's demands; a tap opens the demand (the caller's listener).
 */
public class MyDemandAdapter extends CommonAdapter<DetailsRequirementsInfo.DataBean> {

    public MyDemandAdapter(Context context, int layoutId, List<DetailsRequirementsInfo.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DetailsRequirementsInfo.DataBean item, int position) {
        // The request options give the default image both while loading and on failure, and
        // dontAnimate turns off Glide's fade when a recycled row gets a new image.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions().placeholder(R.mipmap.default_image_middle).dontAnimate()
                        .error(R.mipmap.default_image_middle)).load(item.getCover())
                .into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.nameTv, item.getCate_name());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.priceTv, StringUtils.formatPriceWithPrefix(item.getAmount()));
        holder.setText(R.id.timeTv, item.getCreated_at());
        holder.setText(R.id.contentTv, item.getContent());
        // Status 7 is done and 3 to 6 taken, as in the demand hall; the others are open or cancelled.
        int status = item.getStatus();
        if (status == 7) {
            holder.setText(R.id.statusTv, "已完成");
        } else if (status > 2 && status <= 6) {
            holder.setText(R.id.statusTv, "已被接单");
        } else {
            // Any other status, for example 2 or 8, gets its label from
            // DemandType.parseDemandType.
            holder.setText(R.id.statusTv, DemandType.parseDemandType(status).getValueStr());
        }
    }
}
