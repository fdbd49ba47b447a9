/*
 * Binds each knowledge article to a row of the caller's layout, showing its cover, title and view
 * count; a non-null type also turns on the free-or-paid label.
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
 * Knowledge articles: cover, title and views; in the full list (type "list") also free or paid.
 */
public class KnowAdapter extends CommonAdapter<LiveArticle> {

    private final String mType;

    public KnowAdapter(Context context, int layoutId, List<LiveArticle> datas, String type) {
        super(context, layoutId, datas);
        mType = type;
    }

    @Override
    protected void convert(ViewHolder holder, LiveArticle item, int position) {
        GlideHelper.loadImg(mContext, item.getImage(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getTitle());
        holder.setText(R.id.lookTv, item.getPv());
        // Only nullness is checked, so any non-null type writes the label, not just "list". An
        // is_free of 0 gives "免费", and any other value gives "付费".
        if (mType != null) {
            holder.setText(R.id.statusTv, item.getIs_free() == 0 ? "免费" : "付费");
        }
    }
}
