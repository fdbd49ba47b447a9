package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.views.MarketingModuleView;

import java.util.List;

/**
 * Marketing modules of a channel page. The row layout's root is a MarketingModuleView, which draws
 * the module's title and pictures and handles their taps.
 */
public class MarketingModuleAdapter extends CommonAdapter<MarketingModuleBean> {

    public MarketingModuleAdapter(Context context, int layoutId, List<MarketingModuleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MarketingModuleBean item, int position) {
        ((MarketingModuleView) holder.getConvertView()).setMarketingData(item);
    }
}
