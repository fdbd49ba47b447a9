/*
 * Binds one joined group purchase per row and loads the cover through GlideHelper with the default
 * image id as fallback.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Group purchases the user joined: cover, name, company, group price and group number.
 */
public class MyGroupListAdapter extends CommonAdapter<GroupDetailBean> {

    public MyGroupListAdapter(Context context, int layoutId, List<GroupDetailBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GroupDetailBean item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.nameTv, item.getName());
        holder.setText(R.id.company, item.getCompany_name());
        // The new price and the group number are set as the model returns them, and the group
        // number goes into statusTv.
        holder.setText(R.id.moneyTv, item.getNew_price());
        holder.setText(R.id.statusTv, item.getSn_buying());
    }
}
