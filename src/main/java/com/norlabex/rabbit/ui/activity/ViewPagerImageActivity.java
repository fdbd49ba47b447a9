/*
 * Full-screen image pager: it gathers image URLs from the "list" extra, shows one image per page,
 * and keeps the title as a "current/total" counter. The extra is read as a list of community
 * resources when "fig" is 2, or otherwise as one project progress entry holding images; anything
 * else yields no pages. It reuses the tab-pager layout but hides the tab indicator.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.ProjectSpeed;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 多图左右滑动查看："list" 为帖子资源列表（fig=2）或一条项目进度，"position" 为起始位置
 */
public class ViewPagerImageActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    MagicIndicator tablayout;

    /**
     * Filled once in initViews and read by the pager adapter and by showIndex.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_log;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews(Bundle savedInstanceState) {
        tablayout.setVisibility(View.GONE);
        Object list = getIntent().getSerializableExtra("list");
        // Both checks are needed: the fig flag picks how the extra is read, and instanceof
        // confirms it is a List before the cast.
        if (getIntent().getIntExtra("fig", 0) == 2 && list instanceof List) {
            for (CommunityInfoBean.ResourceBean bean : (List<CommunityInfoBean.ResourceBean>) list) {
                urls.add(bean.getUrl());
            }
        } else if (list instanceof ProjectSpeed.SpeedListBean && ((ProjectSpeed.SpeedListBean) list).getImgs() != null) {
            for (ProjectSpeed.SpeedListBean.ImgsBean bean : ((ProjectSpeed.SpeedListBean) list).getImgs()) {
                urls.add(bean.getUrl());
            }
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, added in instantiateItem and
                // removed in destroyItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping an image closes the viewer.
                imageView.setOnClickListener(v -> finish());
                Glide.with(ViewPagerImageActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start into range: position 7 with 5 images becomes 4; with no images the
        // upper bound is -1, and max raises it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), urls.size() - 1));
        mViewPager.setCurrentItem(position);
        // Called directly because selecting page 0 on a new pager is not a page change, so the
        // listener would leave the title unset.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows a 1-based counter, so position 2 of 5 images reads "3/5"; with no images the title
        // is blank.
        titleTV.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        // Only backIV is bound here, so any click that reaches this method closes the screen.
        finish();
    }
}
