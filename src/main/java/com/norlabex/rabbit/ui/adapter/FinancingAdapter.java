/*
 * Writes four fields of each Financing into a row: the title, the industry, the amount and the
 * creation time.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Financing;

import java.util.List;

/**
 * Financing products of one kind; a tap opens the product (the caller's listener).
 */
public class FinancingAdapter extends CommonAdapter<Financing> {

    /**
     * The caller's layout must hold titleTv, nameTv, priceTv and timeTv.
     */
    public FinancingAdapter(Context context, int layoutId, List<Financing> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Financing item, int position) {
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.nameTv, item.getIndustry());
        // The amount is prefixed with the label 融资金额：, so 500 shows as 融资金额：500.
        holder.setText(R.id.priceTv, "融资金额：" + item.getAmount());
        holder.setText(R.id.timeTv, item.getCreated_at());
    }
}
