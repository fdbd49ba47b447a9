/*
 * Lists LiveArticle chapters with learner count, chapter title, article text and a cover image.
 * Tapping play sends an in-process local broadcast that carries the article.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class StudyListAdapter extends CommonAdapter<LiveArticle> {


    public StudyListAdapter(Context context, int layoutId, List<LiveArticle> datas) {
        super(context, layoutId, datas);
    }

    private int pay_status;

    @Override
    protected void convert(ViewHolder holder, LiveArticle list, int position) {
        // For example, pv 120 displays "已120人学习".
        holder.setText(R.id.tv_num, "已" + list.getPv() + "人学习");
        holder.setText(R.id.name, list.getChapter_title() + "");
        holder.setText(R.id.tv_title, list.getArticle() + "");


        ImageView mImageView = holder.getView(R.id.mImageView);
        // The placeholder shows until the cover has loaded.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image_middle);
        Glide.with(mContext).setDefaultRequestOptions(options).load(list.getImage()).into(mImageView);

        // Playback is requested by in-app broadcast with action "com.norlabex.btnplay". The whole
        // LiveArticle travels under "rabbdata", so it must be Serializable or Parcelable.
        holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent("com.norlabex.btnplay");
                intent.putExtra("rabbdata", list);
                // LocalBroadcastManager delivers only to receivers registered with it inside this
                // app process.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

            }
        });

    }

    public void setData(int payStatus) {
        pay_status = payStatus;
    }


}
