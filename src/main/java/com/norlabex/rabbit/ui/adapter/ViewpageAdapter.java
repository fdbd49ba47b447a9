/*
 * Shows one full-size, centre-cropped ImageView per image address. Each view is created when the
 * pager asks for its position and removed when it is destroyed. The view itself serves as the page
 * key, which is why isViewFromObject compares by identity.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;

import java.util.List;

/**
 * Image gallery of a shop / investment detail: one centre-cropped image per url.
 */
public class ViewpageAdapter extends PagerAdapter {

    /**
     * A null list yields zero pages.
     */
    private final List<String> mImages;
    private final Context mContext;

    public ViewpageAdapter(List<String> images, Context context) {
        mImages = images;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Correct only because instantiateItem returns the view it added as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built each time rather than reused, and Glide fills it asynchronously.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These defaults apply to the request manager for this context, with a centre crop and the
        // middle default image as placeholder while the image loads.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(mImages.get(position))
                .into(imageView);
        // The view is added so that it fills the page on both axes.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes instantiateItem by removing the exact view that was returned as the key.
        container.removeView((View) object);
    }
}
