/*
 * Binds video comments, showing the avatar, name, content passed through an expression converter,
 * and like count. Tapping the avatar opens that user's video page and posts a string event on the
 * default EventBus. Tapping the count raises it by one in memory and redraws the whole list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieComment;
import com.norlabex.rabbit.ui.activity.UserVideoInfoActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyConversionUtil;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentListAdapter extends CommonAdapter<MovieComment> {
    private OnDeleteListener mDeleteListener;

    public VideoCommentListAdapter(Context context, int layoutId, List<MovieComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MovieComment movieComment, int position) {
        Log.e("zczczczczc", "convert: "+movieComment );
        // The avatar is center-cropped, with icon_head as the placeholder.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head).centerCrop()).load(movieComment.getUserInfo().getAvatar()).into(holder.getImageView(R.id.avatorIv));
        holder.setText(R.id.nameTv, movieComment.getUserInfo().getName());
        MyConversionUtil.getInstace().getFileText(mContext);
        // After getFileText is called on the same singleton, the content goes through
        // getExpressionString instead of being shown raw.
        holder.setText(R.id.contentTv, MyConversionUtil.getInstace().getExpressionString(mContext, movieComment.getContent()));
        holder.setText(R.id.num,""+movieComment.getLike_total());
         TextView num =holder.getView(R.id.num);
        holder.getView(R.id.avatorIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserVideoInfoActivity.startUserVideoInfoActivity(mContext, movieComment.getUser_id());
                // Posts the string vidaostop on the default bus after the activity start is
                // requested; subscribers registered for String events receive it.
                EventBus.getDefault().post("vidaostop");
            }
        });
        holder.getView(R.id.num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory model changes here: a count of 5 becomes 6, and
                // notifyDataSetChanged rebinds every row; each further tap adds one more.
                int likeTotal=movieComment.getLike_total();
                movieComment.setLike_total(likeTotal + 1);
                VideoCommentListAdapter.this.notifyDataSetChanged();

            }
        });
    }


    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(int position, int id);
    }
}
