package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Full-screen video pages: each page shows its video's cover until it plays and carries its bean as
 * the row's tag, which the detail fragments read to play the video and fill the like, comment and
 * author views.
 */
public class VideoDetailAdapter extends CommonAdapter<MovieListBean> {

    public VideoDetailAdapter(Context context, int layoutId, List<MovieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MovieListBean item, int position) {
        holder.itemView.setTag(item);
        GlideHelper.loadImg(mContext, item.getThumb_img(), R.mipmap.default_image_middle, holder.getImageView(R.id.img_thumb));
        holder.setText(R.id.videoTitleTv, item.getName());
    }
}
