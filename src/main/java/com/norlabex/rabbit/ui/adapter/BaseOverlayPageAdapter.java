/*
 * Pages a list of BannerBean through a ViewPager as an endless stack of cards.
 * setImgUrlsAndBindViewPager must come first, because it stores the data, keeps layerCount pages
 * alive off screen and installs the transformer. While the list is non-empty, getCount reports
 * Integer.MAX_VALUE. instantiateItem folds each position back onto the list with a modulo and
 * builds the page with views.BannerViewHolder.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.views.BannerViewHolder;

import java.util.List;

/**
 * Endless banner carousel whose pages lie stacked like cards: the next layerCount pages show
 * behind the current one, each smaller and lower. Pages bind and click like the banner holder.
 */
public class BaseOverlayPageAdapter extends PagerAdapter {

    /**
     * Each page further back shrinks by this fraction, so position 1 draws at 0.92 and position 2
     * at 0.84.
     */
    private static final float SCALE_STEP = 0.08f;

    private final Activity mActivity;
    private List<BannerBean> mData;

    public BaseOverlayPageAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setImgUrlsAndBindViewPager(ViewPager viewPager, List<BannerBean> data, final int layerCount) {
        mData = data;
        viewPager.setOffscreenPageLimit(layerCount);
        viewPager.setPageTransformer(true, (page, position) -> {
            // The current page and the one leaving to the left stay full size and only fade; at
            // position -0.5 the alpha is 0.5.
            if (position <= 0) {
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setAlpha(1f + position);
            } else {
                float scale = 1f - SCALE_STEP * position;
                // Shifting back by one full width per position cancels the pager's own layout
                // offset, so later pages sit under the current one and drop slightly lower.
                page.setTranslationX(-page.getWidth() * position);
                page.setTranslationY(page.getHeight() * SCALE_STEP * position / 2f);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(position > layerCount ? 0f : 1f);
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = position % mData.size();
        BannerViewHolder holder = new BannerViewHolder(mActivity, mData, "type");
        View view = holder.createView(mActivity);
        holder.onBind(mActivity, realPosition, mData.get(realPosition));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
