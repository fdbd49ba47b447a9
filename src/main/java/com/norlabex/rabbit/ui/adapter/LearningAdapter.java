package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class LearningAdapter extends CommonAdapter<LiveArticle> {

    public LearningAdapter(Context context, int layoutId, List<LiveArticle> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final LiveArticle liveArticle, int position) {
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.bg_default_fat_long))
                .load(liveArticle.getImage()).into(holder.getImageView(R.id.image));
        // Shows the pv count followed by the 人学习过 label.
        holder.setText(R.id.tv_num, liveArticle.getPv() + "人学习过");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only broadcasts, in the app. A receiver for this action reads the article
                // from the "rabbdata" extra, so both strings must match there. LiveArticle has to be
                // Serializable or Parcelable for this putExtra to compile.
                Intent intent = new Intent("com.norlabex.btnplay");
                intent.putExtra("rabbdata", liveArticle);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        });
        holder.setText(R.id.tv_title5, liveArticle.getChapter_title());
        holder.setText(R.id.tv_desc, liveArticle.getArticle());
    }


}
