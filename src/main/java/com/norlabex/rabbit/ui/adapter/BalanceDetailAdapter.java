/*
 * Writes three strings of each BalanceDetail into a row: the type value as the remark, then the
 * money and the creation time.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BalanceDetail;

import java.util.List;

/**
 * Rows of the balance detail list.
 */
public class BalanceDetailAdapter extends CommonAdapter<BalanceDetail> {

    /**
     * The caller's layout must provide remrkTv, moneyTV and timetipTV, and no image or click is
     * bound here.
     */
    public BalanceDetailAdapter(Context context, int layoutId, List<BalanceDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceDetail item, int position) {
        holder.setText(R.id.remrkTv, item.getTypeVal());
        holder.setText(R.id.moneyTV, item.getMoney());
        holder.setText(R.id.timetipTV, item.getCreated_at());
    }
}
