/*
 * Binds one apartment per row, and only the first picture of each apartment is loaded.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Partment;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Apartments: first picture, title, digest, address, cost and opening hours.
 */
public class PartmentListAdapter extends CommonAdapter<Partment> {

    public PartmentListAdapter(Context context, int layoutId, List<Partment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Partment item, int position) {
        List<String> imgs = item.getImgs();
        // A null or empty picture list passes null as the URL together with the default image id;
        // a list of three pictures loads only the first.
        GlideHelper.loadImg(mContext, imgs == null || imgs.isEmpty() ? null : imgs.get(0), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.address, item.getAddress());
        // Cost and opening hours are set as the strings the model returns.
        holder.setText(R.id.moneyTv, item.getCost_amount());
        holder.setText(R.id.time, item.getWork_time());
    }
}
