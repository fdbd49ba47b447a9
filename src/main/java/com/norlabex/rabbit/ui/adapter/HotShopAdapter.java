/*
 * Lists hot shops in the caller's layout, with each row filled by the static bind method of
 * ZhaoShangShopAdapter, so the row layout has to fit that binder.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.model.HotShopFoodBean;

import java.util.List;

/**
 * Hot investment shops; a tap opens the shop (the caller's listener).
 */
public class HotShopAdapter extends CommonAdapter<HotShopFoodBean> {

    public HotShopAdapter(Context context, int layoutId, List<HotShopFoodBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotShopFoodBean item, int position) {
        ZhaoShangShopAdapter.bind(mContext, holder, item);
    }
}
