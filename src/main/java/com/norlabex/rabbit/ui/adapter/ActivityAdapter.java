/*
 * Binds each RequirementCate of the activity strip to one row by loading its cover url through
 * GlideHelper into the image view, with a default mipmap passed alongside.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Home activity strip: one cover image per hot entrance.
 */
public class ActivityAdapter extends CommonAdapter<RequirementCate> {

    /**
     * The caller chooses the row layout, which must hold a view with id image, because convert
     * looks it up on every bind.
     */
    public ActivityAdapter(Context context, int layoutId, List<RequirementCate> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
    }
}
