/*
 * Adapts a list of Shop values to rows of the given layout and delegates all row binding to
 * FocusShopAdapter.bind.
 */
package com.norlabex.rabbit.model;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.ui.adapter.FocusShopAdapter;

import java.util.List;

/**
 * Everyday new shops strip; a tap opens the shop (the caller's listener).
 */
public class ShopsAdapter extends CommonAdapter<Shop> {

    public ShopsAdapter(Context context, int layoutId, List<Shop> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Shop item, int position) {
        // Passes the inherited context, the row holder and the item; position is unused, so each
        // row renders from its Shop alone.
        FocusShopAdapter.bind(mContext, holder, item);
    }
}
