/*
 * Shows a list of Msg entries as chat rows built entirely in code, with no layout files.
 * getItemViewType reduces each entry to sent or received, onCreateViewHolder builds a row that
 * matches that side, and onBindViewHolder then fills the text and picks the avatar. The list is
 * shared with the caller and is never copied, so the caller must notify the adapter after it
 * changes the list.
 */
package com.norlabex.rabbit.entity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;

import java.util.List;

/**
 * Chat rows of the assistant screen: type 0 (assistant) on the left with the service icon,
 * type 1 (the user) on the right with the user's avatar. Rows are built in code.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    /**
     * Any Msg type other than 1 is treated as received, so unknown types show on the assistant's
     * side.
     */
    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;

    private final Context mContext;
    private final List<Msg> mMsgList;
    private final String mAvatar;

    public MsgAdapter(Context context, List<Msg> msgList, String avatar) {
        this.mContext = context;
        this.mMsgList = msgList;
        this.mAvatar = avatar;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView content;

        ViewHolder(LinearLayout row, ImageView avatar, TextView content) {
            super(row);
            this.avatar = avatar;
            this.content = content;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mMsgList.get(position).getType() == TYPE_SENT ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One spacing unit of 10dp, used for row padding, bubble padding and the gap between
        // avatar and bubble.
        int pad = dp(10);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView avatar = new ImageView(mContext);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));

        TextView content = new TextView(mContext);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.parseColor("#333333"));
        content.setPadding(pad, pad, pad, pad);
        // Caps the bubble at two thirds of the screen width; on a 1080 px wide screen that is 720
        // px, so long text wraps.
        content.setMaxWidth(parent.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The side is set by the order of addView: the sent row adds the bubble first and the
        // avatar last, so the avatar sits at the right edge.
        if (viewType == TYPE_SENT) {
            row.setGravity(Gravity.END);
            content.setBackgroundColor(Color.parseColor("#9EEA6A"));
            contentParams.rightMargin = pad;
            row.addView(content, contentParams);
            row.addView(avatar, avatarParams);
        } else {
            row.setGravity(Gravity.START);
            content.setBackgroundColor(Color.WHITE);
            contentParams.leftMargin = pad;
            row.addView(avatar, avatarParams);
            row.addView(content, contentParams);
        }
        return new ViewHolder(row, avatar, content);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Msg msg = mMsgList.get(position);
        holder.content.setText(msg.getContent());
        if (getItemViewType(position) == TYPE_SENT) {
            // Passes the user's avatar string and icon_head to ShowImageUtils for the sent side;
            // received rows always get the fixed service icon.
            ShowImageUtils.showImageView(mContext, R.mipmap.icon_head, mAvatar, holder.avatar);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_kefu1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind call ever reads from it.
        return mMsgList == null ? 0 : mMsgList.size();
    }

    private int dp(int value) {
        // Turns dp into whole pixels, cutting off any fraction; at density 3, dp(10) gives 30 and
        // dp(40) gives 120.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
