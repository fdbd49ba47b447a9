/*
 * Fills search-result rows from Requirement items, with a cover loaded through GlideHelper, a
 * title, a digest and a view count. The binding matches SeenHeardListAdapter; only the layout
 * passed in can differ.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Lessons and articles found by search: cover, title, digest and views.
 */
public class SeenHeardListAdapter2 extends CommonAdapter<Requirement> {

    /**
     * The caller's layout must contain image, titleTv, descTv and lookTv.
     */
    public SeenHeardListAdapter2(Context context, int layoutId, List<Requirement> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Requirement item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.lookTv, item.getPv());
    }
}
