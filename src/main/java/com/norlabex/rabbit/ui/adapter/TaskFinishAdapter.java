/*
 * Fills task rows from TaskListBean entries: the task content becomes the title, followed by the
 * user's name and the end time.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TaskListBean;

import java.util.List;

/**
 * Tasks of one state (done / not done); a tap opens the task (the caller's listener).
 */
public class TaskFinishAdapter extends CommonAdapter<TaskListBean.DataBean> {

    /**
     * The caller's layout must contain titleTv, nameTv and timeTv.
     */
    public TaskFinishAdapter(Context context, int layoutId, List<TaskListBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaskListBean.DataBean item, int position) {
        // The row title is the task's content, not a separate title field.
        holder.setText(R.id.titleTv, item.getContent());
        holder.setText(R.id.nameTv, item.getUser_name());
        holder.setText(R.id.timeTv, item.getEnd_time());
    }
}
