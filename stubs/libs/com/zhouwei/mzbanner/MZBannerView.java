// Stand-in for MZBannerView: a ViewPager of holder-made pages that can loop on a timer, with a row of dot indicators.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain full-width ViewPager shows one page at a time with no page transformer or side margins,
 * where the library by default shows neighbouring pages scaled at the sides.
 */
public class MZBannerView<T> extends RelativeLayout {

    private static final int LOOP_FACTOR = 200;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<T> datas = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MZHolderCreator holderCreator;
    private boolean canLoop = true;
    private boolean running;
    private int delayedTime = 3000;
    private int indicatorNormalRes;
    /**
     * Both start at 0 and updateIndicators skips 0, so the dots stay blank until setIndicatorRes
     * is called, whereas the library has its own default dot images.
     */
    private int indicatorSelectedRes;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (running && canLoop && datas.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout indicatorBar = new RelativeLayout(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        barParams.setMargins(0, 0, 0, margin);
        addView(indicatorBar, barParams);

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(CENTER_HORIZONTAL);
        indicatorBar.addView(indicatorContainer, containerParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(realPosition(position));
            }
        });
    }

    /** Shows the pages, one per item, each made by a holder from the creator. */
    public void setPages(List<T> pages, MZHolderCreator creator) {
        datas.clear();
        if (pages != null) {
            datas.addAll(pages);
        }
        holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(startItem(), false);
        buildIndicators();
    }

    public void start() {
        if (holderCreator == null) {
            return;
        }
        running = true;
        handler.removeCallbacks(loopRunnable);
        if (canLoop && datas.size() > 1) {
            handler.postDelayed(loopRunnable, delayedTime);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(loopRunnable);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            handler.removeCallbacks(loopRunnable);
        }
        if (viewPager.getAdapter() != null) {
            int real = realPosition(viewPager.getCurrentItem());
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(startItem() + real, false);
        }
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        indicatorNormalRes = unSelectRes;
        indicatorSelectedRes = selectRes;
        updateIndicators(realPosition(viewPager.getCurrentItem()));
    }

    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private int startItem() {
        return looping() ? datas.size() * (LOOP_FACTOR / 2) : 0;
    }

    private int realPosition(int position) {
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicators.add(dot);
            indicatorContainer.addView(dot);
        }
        updateIndicators(realPosition(viewPager.getCurrentItem()));
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == selected ? indicatorSelectedRes : indicatorNormalRes;
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? datas.size() * LOOP_FACTOR : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            MZViewHolder<T> holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, datas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
