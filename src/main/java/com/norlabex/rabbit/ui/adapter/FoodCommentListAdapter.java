/*
 * Binds each food comment to a row of the caller's layout, showing the commenter's avatar, the
 * commenter's name, the creation time and the comment text.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FoodComment;

import java.util.List;

/**
 * Comments on a local food.
 */
public class FoodCommentListAdapter extends CommonAdapter<FoodComment> {

    public FoodCommentListAdapter(Context context, int layoutId, List<FoodComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodComment item, int position) {
        // The avatar is loaded through Glide with icon_head as its placeholder, so the row shows a
        // generic head until the image arrives.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                .load(item.getAvatar())
                .into(holder.getImageView(R.id.headerIv));
        holder.setText(R.id.nameTv, item.getUser_name());
        // created_at is shown as received, with no date formatting here.
        holder.setText(R.id.timeTv, item.getCreated_at());
        holder.setText(R.id.descTv, item.getContent());
    }
}
