/*
 * Binds video comments: the avatar through Glide, the name, the text after expression conversion,
 * and the like count. setHuid sets the author marking and rebinds every row.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PlayerCommentsListBean;
import com.norlabex.rabbit.utils.MyConversionUtil;

import java.util.List;

/**
 * Comments under a player video. The video author's uid is kept to mark the author's own comments.
 */
public class RabbitPlayerCommentsAdapter extends CommonAdapter<PlayerCommentsListBean.ListBean> {

    public RabbitPlayerCommentsAdapter(Context context, int layoutId, List<PlayerCommentsListBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Holds the author's uid as a string, compared with each comment's user id turned into a
     * string.
     */
    private String mHuid;
    private boolean mShowAuthor;

    public void setHuid(String huid, boolean showAuthor) {
        mHuid = huid;
        mShowAuthor = showAuthor;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, PlayerCommentsListBean.ListBean item, int position) {
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop()).load(item.getUserInfo().getAvatar()).into(holder.getImageView(R.id.avatorIv));
        // Marking needs both the flag and a match. With showAuthor true and mHuid "42", a comment
        // by user 42 gets the suffix; a null mHuid never matches.
        boolean author = mShowAuthor && String.valueOf(item.getUser_id()).equals(mHuid);
        holder.setText(R.id.nameTv, author ? item.getUserInfo().getName() + "（作者）" : item.getUserInfo().getName());
        // getFileText is called on every bind, before getExpressionString converts the content.
        MyConversionUtil.getInstace().getFileText(mContext);
        holder.setText(R.id.contentTv, MyConversionUtil.getInstace().getExpressionString(mContext, item.getContent()));
        // The like count becomes a string by concatenation, so 7 shows "7".
        holder.setText(R.id.num, "" + item.getLike_total());
    }
}
