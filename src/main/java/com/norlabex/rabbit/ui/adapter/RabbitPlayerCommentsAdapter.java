package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlayerCommentsListBean;

import java.util.List;

/**
 * Comments under a player video. The video author's uid is kept to mark the author's own comments.
 */
public class RabbitPlayerCommentsAdapter extends CommonAdapter<PlayerCommentsListBean.ListBean> {

    public RabbitPlayerCommentsAdapter(Context context, int layoutId, List<PlayerCommentsListBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    private String mHuid;
    private boolean mShowAuthor;

    public void setHuid(String huid, boolean showAuthor) {
        mHuid = huid;
        mShowAuthor = showAuthor;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, PlayerCommentsListBean.ListBean item, int position) {

    }
}
