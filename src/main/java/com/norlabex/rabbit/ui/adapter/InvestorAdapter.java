/*
 * Binds each investor to a row of the caller's layout: photo, name, position, company name,
 * address and label.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.InvestmentList;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Investors: photo, name, position, company, address and label.
 */
public class InvestorAdapter extends CommonAdapter<InvestmentList> {

    public InvestorAdapter(Context context, int layoutId, List<InvestmentList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InvestmentList item, int position) {
        // The photo url is loaded through GlideHelper, with default_image_middle handed in as its
        // default image.
        GlideHelper.loadImg(mContext, item.getPhoto(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        // Each text field is written as received, with no formatting and no check for empty
        // values.
        holder.setText(R.id.nameTv, item.getName());
        holder.setText(R.id.positionTv, item.getPosition());
        holder.setText(R.id.company, item.getCompany_name());
        holder.setText(R.id.address, item.getAddress());
        holder.setText(R.id.type, item.getLabel());
    }
}
