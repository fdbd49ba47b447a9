/*
 * Shows a list of GoodsBanner items passed in through an Intent in a swipeable pager, with a
 * "current/total" counter and a back icon that closes the screen. The static starter packs the
 * list into the Intent under the "imageList" key. initViews reads the list back from that extra,
 * then builds the pager from it, and a page listener keeps the counter in step with the visible
 * page.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsBanner;
import com.norlabex.rabbit.ui.adapter.GoodsBannerFragmentAdapter;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class MediaShowActivity extends BaseActivity{

    @BindView(R.id.previewVp)
    ViewPager previewVp;
    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    private ArrayList<GoodsBanner> imageList;

    /**
     * Sends the list as a Serializable extra; the "imageList" key must match the one read in
     * handleIntent.
     */
    public static void startMediaShowActivity(Context context, ArrayList<GoodsBanner> imageList) {
        Intent intent = new Intent(context, MediaShowActivity.class);
        intent.putExtra("imageList", imageList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_show;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this,null);
        // This order matters: imageList has to be loaded before initViewPager checks it, or the
        // pager would always be left empty.
        handleIntent();
        initViewPager();
    }

    private void handleIntent() {
        // The cast is unchecked, and the result is null when the Intent carries no such extra.
        imageList = (ArrayList<GoodsBanner>) getIntent().getSerializableExtra("imageList");
    }

    private void initViewPager() {
        // With a null or empty list, no adapter is set and the counter keeps whatever text the
        // layout gives it.
        if (imageList == null || imageList.size() == 0){
            return;
        }

        // The counter is 1-based, so a list of 5 items first shows "1/5".
        pagerIndexTv.setText("1/"+imageList.size());
        GoodsBannerFragmentAdapter fragmentAdapter = new GoodsBannerFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.setData(imageList);
        previewVp.setAdapter(fragmentAdapter);
        previewVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based and position+1 is added as an int before the string joins,
                // so the third of 5 pages (position 2) shows "3/5".
                pagerIndexTv.setText(position+1+"/"+imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.backIv})
    public void onClick(View view) {
        // Only the back icon is routed here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
        }
    }
}
