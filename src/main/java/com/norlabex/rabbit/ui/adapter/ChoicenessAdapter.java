/*
 * Binds each SpecialList to a card by loading its image url through GlideHelper into the image
 * view and writing its title into titleTv.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SpecialList;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Special recommendation cards: cover image and title.
 */
public class ChoicenessAdapter extends CommonAdapter<SpecialList> {

    /**
     * The caller's layout must hold the ids image and titleTv, and convert sets no click.
     */
    public ChoicenessAdapter(Context context, int layoutId, List<SpecialList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpecialList item, int position) {
        GlideHelper.loadImg(mContext, item.getImage(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
    }
}
