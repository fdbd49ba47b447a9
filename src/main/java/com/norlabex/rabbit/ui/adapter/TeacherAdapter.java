/*
 * Binds teacherList course entries to a cover image with a placeholder, a title, a description, a
 * lesson count and a learner count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.teacherList;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherAdapter extends CommonAdapter<teacherList> {


    public TeacherAdapter(Context context, int layoutId, List<teacherList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, teacherList list, int position) {

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image_middle);
        // The placeholder shows until the image loads into the ImageView with id videoView1.
        Glide.with(mContext).setDefaultRequestOptions(options).load(list.getImage()).into(holder.getImageView(R.id.videoView1));
        holder.setText(R.id.tv_title5, list.getTitle());
        holder.setText(R.id.tv_title51, list.getDesc());
        // For example, case_num 12 shows "共12节课" and pv 300 shows "300人学习过". A null value shows as
        // "null" through string concatenation.
        holder.setText(R.id.teacherTv, "共" + list.getCase_num() + "节课");
        holder.setText(R.id.numTv, list.getPv() + "人学习过");


    }
}
