/*
 * Fills the shop category grid from CateBean items, using the fixed item_secondary_entrance
 * layout: the icon is loaded through GlideHelper with the middle default image, and the name goes
 * below it.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Shop categories of one page: icon and name in the entrance grid.
 */
public class ShopCategoryAdapter extends CommonAdapter<CateBean> {

    /**
     * Shares its cell layout with SecondRequirementCateAdapter, so both grids look the same.
     */
    public ShopCategoryAdapter(Context context, List<CateBean> datas) {
        super(context, R.layout.item_secondary_entrance, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CateBean item, int position) {
        GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.text, item.getName());
    }
}
