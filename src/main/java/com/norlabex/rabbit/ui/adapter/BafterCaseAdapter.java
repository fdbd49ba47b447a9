/*
 * Binds a plain list of picture urls, one per row, by loading each url through GlideHelper into
 * the view with id image.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Before/after pictures of a manager's cases, one image per url.
 */
public class BafterCaseAdapter extends CommonAdapter<String> {

    /**
     * The caller picks the row layout, which must hold an image view with id image.
     */
    public BafterCaseAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        GlideHelper.loadImg(mContext, item, R.mipmap.default_image_middle, holder.getImageView(R.id.image));
    }
}
