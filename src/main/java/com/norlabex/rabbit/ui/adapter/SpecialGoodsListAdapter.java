/*
 * Adapter for SpecialtlyGoods rows that inflates the given layout per item but binds no fields.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.model.SpecialtlyGoods;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class SpecialGoodsListAdapter extends CommonAdapter<SpecialtlyGoods> {

    /**
     * The raw List is passed on unchecked, so the compiler does not verify that its elements are
     * SpecialtlyGoods.
     */
    public SpecialGoodsListAdapter(Context mContext, int layoutId, List datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpecialtlyGoods specialtlyGoods, int position) {
    }
}
