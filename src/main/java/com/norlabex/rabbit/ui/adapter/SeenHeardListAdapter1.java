/*
 * Fills class-ranking lesson rows from LiveArticle items. The cover is loaded through GlideHelper
 * with the middle default image, and the title and view count are written into the caller's
 * layout.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Lesson list of the class ranking pages: cover, title and views.
 */
public class SeenHeardListAdapter1 extends CommonAdapter<LiveArticle> {

    /**
     * The layout must contain image, titleTv and lookTv; no description view is written.
     */
    public SeenHeardListAdapter1(Context context, int layoutId, List<LiveArticle> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LiveArticle item, int position) {
        // LiveArticle exposes its cover as getImage, where Requirement uses getCover.
        GlideHelper.loadImg(mContext, item.getImage(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.lookTv, item.getPv());
    }
}
