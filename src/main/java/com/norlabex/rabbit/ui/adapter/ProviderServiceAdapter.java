/*
 * Binds home service cards and lets the caller swap the whole list through setData.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Home;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Home service cards: image, title and digest.
 */
public class ProviderServiceAdapter extends CommonAdapter<Home> {

    public ProviderServiceAdapter(Context context, int layoutId, List<Home> datas) {
        super(context, layoutId, datas);
    }

    public void setData(List<Home> homes) {
        // Hands the new list to CommonAdapter's setDatas.
        setDatas(homes);
    }

    @Override
    protected void convert(ViewHolder holder, Home home, int position) {
        // The image goes through GlideHelper with the default picture id as fallback.
        GlideHelper.loadImg(mContext, home.getImage(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, home.getTitle());
        holder.setText(R.id.descTv, home.getDigest());
    }
}
