package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ZhaoShangBean;

import java.util.List;

/**
 * Investment shops; a tap opens the shop (the caller's listener).
 */
public class ZhaoShangShopAdapter extends CommonAdapter<ZhaoShangBean> {

    public ZhaoShangShopAdapter(Context context, int layoutId, List<ZhaoShangBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZhaoShangBean item, int position) {

    }
}
