package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Videos of a category: cover, name, author and likes.
 */
public class VideoDetailAdapter extends CommonAdapter<MovieListBean> {

    public VideoDetailAdapter(Context context, int layoutId, List<MovieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MovieListBean item, int position) {
        GlideHelper.loadImg(mContext, item.getThumb_img(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getName());
        if (item.getUserInfo() != null) {
            GlideHelper.loadImg(mContext, item.getUserInfo().getAvatar(), R.mipmap.default_image_middle, holder.getImageView(R.id.iv_head));
            holder.setText(R.id.name, item.getUserInfo().getNick_name());
        }
        holder.setText(R.id.num, item.getLike_total() + "");
    }
}
