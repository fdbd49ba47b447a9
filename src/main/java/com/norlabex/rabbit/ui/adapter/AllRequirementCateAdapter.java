/*
 * Fills each cell of a category grid from a RequirementCate: its icon url goes through GlideHelper
 * into the cover image and its name goes into the title text.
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
 * Grid of the requirement categories of one group: icon and name.
 */
public class AllRequirementCateAdapter extends CommonAdapter<RequirementCate> {

    /**
     * The layout is fixed to the right-hand content cell that AllShopCateAdapter also uses, so
     * both grids share the same cell and view ids.
     */
    public AllRequirementCateAdapter(Context context, List<RequirementCate> datas) {
        super(context, R.layout.item_all_categories_right_content, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate item, int position) {
        GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.iv_right_content_item_cover));
        holder.setText(R.id.tv_right_content_item_title, item.getName());
    }
}
