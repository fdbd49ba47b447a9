/*
 * Fills the secondary entrance grid from RequirementCate items. The cells use the fixed
 * item_secondary_entrance layout; the icon is loaded through GlideHelper with the middle default
 * image, and the name is written into the text view.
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
 * Second-level requirement categories: icon and name in the entrance grid.
 */
public class SecondRequirementCateAdapter extends CommonAdapter<RequirementCate> {

    /**
     * The layout is fixed here, so callers pass only the context and the list.
     */
    public SecondRequirementCateAdapter(Context context, List<RequirementCate> datas) {
        super(context, R.layout.item_secondary_entrance, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate item, int position) {
        GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.text, item.getName());
    }
}
