/*
 * Fills each grid cell from an AllCateBean.ListBean by loading its icon url through GlideHelper
 * and writing its title. It uses the same cell layout and view ids as AllRequirementCateAdapter.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Grid of the shop sub-categories of one group: icon and title.
 */
public class AllShopCateAdapter extends CommonAdapter<AllCateBean.ListBean> {

    /**
     * Only the item type differs from AllRequirementCateAdapter, and the text comes from getTitle
     * instead of getName.
     */
    public AllShopCateAdapter(Context context, List<AllCateBean.ListBean> datas) {
        super(context, R.layout.item_all_categories_right_content, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllCateBean.ListBean item, int position) {
        GlideHelper.loadImg(mContext, item.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.iv_right_content_item_cover));
        holder.setText(R.id.tv_right_content_item_title, item.getTitle());
    }
}
