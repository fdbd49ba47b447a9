package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Shop;

import java.util.List;

/**
 * Shops the user follows; a tap opens the shop (the caller's listener).
 */
public class FocusShopAdapter extends CommonAdapter<Shop> {

    public FocusShopAdapter(Context context, int layoutId, List<Shop> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Shop item, int position) {

    }
}
