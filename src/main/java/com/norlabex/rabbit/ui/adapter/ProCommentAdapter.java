/*
 * Binds one comment per row for a single schedule step: commenter name, text and time, all set as
 * the model returns them, with no click handling of its own.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProjectSpeed;

import java.util.List;

/**
 * Comments under one step of a project schedule.
 */
public class ProCommentAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean.CommentListBean> {

    public ProCommentAdapter(Context context, int layoutId, List<ProjectSpeed.SpeedListBean.CommentListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean.CommentListBean item, int position) {
        // The commenter name comes from the u_name field of the comment itself.
        holder.setText(R.id.nameTv, item.getU_name());
        holder.setText(R.id.contentTv, item.getContent());
        holder.setText(R.id.timeTv, item.getTime());
    }
}
