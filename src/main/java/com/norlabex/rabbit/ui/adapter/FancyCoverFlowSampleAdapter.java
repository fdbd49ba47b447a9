/*
 * Supplies the cover flow with one ImageView per LiveArticle. A recycled ImageView is reused when
 * one is given, and the article's image url is loaded into it through GlideHelper.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Cover images of the top ranked articles for the FancyCoverFlow gallery.
 */
public class FancyCoverFlowSampleAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<LiveArticle> mList;

    public FancyCoverFlowSampleAdapter(Context context, List<LiveArticle> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public LiveArticle getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Any convertView that is not an ImageView is ignored and a fresh view is built.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Size is set only on new views: a third of the screen width wide and four thirds of
            // that tall, for example 360 by 480 on a 1080-pixel-wide screen.
            int width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new Gallery.LayoutParams(width, width * 4 / 3));
        }
        GlideHelper.loadImg(mContext, mList.get(position).getImage(), R.mipmap.default_image_middle, imageView);
        return imageView;
    }
}
