// Stand-in for BannerViewPager: a support ViewPager of pages inflated from the holder's layout, with optional
// auto play and neighbouring pages showing at the sides (reveal width, page margin).
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends RelativeLayout {

    private static final long INTERVAL_MS = 3000;

    private final ViewPager viewPager;
    private final List<T> datas = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HolderCreator<VH> holderCreator;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int indicatorVisibility = VISIBLE;
    private int indicatorSlideMode;
    private int pageStyle;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && datas.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= datas.size()) {
                    next = canLoop ? 0 : datas.size() - 1;
                }
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> creator) {
        holderCreator = creator;
        return this;
    }

    /**
     * Only stored: this stub draws no indicator, while the library shows one whose visibility and
     * slide mode these setters control.
     */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            handler.removeCallbacks(autoPlayTask);
        }
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        viewPager.setPageMargin(margin);
        return this;
    }

    /** Width of the neighbouring pages left visible at each side. */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        int padding = revealWidth + viewPager.getPageMargin();
        viewPager.setPadding(padding, 0, padding, 0);
        return this;
    }

    /**
     * Only stored here; the library applies a page transformer for the chosen style, such as
     * scaled side pages.
     */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void create(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        viewPager.setAdapter(new Adapter());
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && datas.size() > 1) {
            handler.postDelayed(autoPlayTask, INTERVAL_MS);
        }
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is exactly the data size, so looping jumps from the last page back to page
            // 0; when looping, the library reports a very large count so pages keep scrolling
            // forward.
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = holderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, datas.get(position), position, datas.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
