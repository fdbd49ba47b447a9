/*
 * Binds each first-level requirement category to one cell of the entrance grid, always using the
 * item_secondary_entrance layout; each cell gets the category's icon and name.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * First-level requirement categories of one home page: icon and name in the entrance grid.
 */
public class FirstReqCateAdapter extends CommonAdapter<RequirementCate> {

    public FirstReqCateAdapter(Context context, List<RequirementCate> datas) {
        super(context, R.layout.item_secondary_entrance, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate item, int position) {
        // The icon url is loaded through GlideHelper, with default_image_middle handed in as its
        // default image.
        GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.text, item.getName());
    }
}
