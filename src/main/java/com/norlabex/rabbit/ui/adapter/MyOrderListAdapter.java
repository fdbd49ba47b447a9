/*
 * Binds one reservation per row and turns the numeric status into a progress label through the
 * STATUS table.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.MyPlan;

import java.util.List;

/**
 * The user's restaurant reservations: restaurant, time, party size and progress; a tap opens the record (the
 * caller's listener).
 */
public class MyOrderListAdapter extends CommonAdapter<MyPlan> {
    /** The progress steps of OrderDetailActivity, by status 1-3. */
    private static final String[] STATUS = {"", "提交预订", "餐厅已安排", "完成服务"};

    public MyOrderListAdapter(Context context, int layoutId, List<MyPlan> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyPlan item, int position) {
        // The cover and title come from the nested food record and are set only when that record
        // is present.
        if (item.getFood() != null) {
            ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, item.getFood().getCover(), holder.getImageView(R.id.imageIv));
            holder.setText(R.id.titleTv, item.getFood().getTitle());
        }
        holder.setText(R.id.timeTv, item.getTime());
        // The party size gets the unit suffix, so 4 becomes "4人".
        holder.setText(R.id.nameTv, item.getNum() + "人");
        // Only statuses 1 to 3 index STATUS, so status 2 shows its second step, while 0, negatives
        // and 4 or more show an empty label.
        holder.setText(R.id.statusTv, item.getStatus() > 0 && item.getStatus() < STATUS.length ? STATUS[item.getStatus()] : "");
    }
}
