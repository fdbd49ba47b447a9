/*
 * Binds one job post per row from a JobList item and sets no click handling of its own.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.JobList;

import java.util.List;

/**
 * The user's job posts: title, pay, company, hot badge.
 */
public class MyJobListAdapter extends CommonAdapter<JobList> {

    public MyJobListAdapter(Context context, int layoutId, List<JobList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, JobList item, int position) {
        holder.setText(R.id.nameTv, item.getTitle());
        holder.setText(R.id.moneyTv, item.getPrice());
        holder.setText(R.id.company, item.getCompany_name());
        // Any non-zero is_hot shows the badge and 0 hides it, which also resets a recycled row.
        holder.setVisible(R.id.iv_hot, item.getIs_hot() != 0);
    }
}
