/*
 * Shows video detail pages in a ViewPager under a transparent status bar, with a back button.
 * initViews sizes the status-bar placeholder, lets initContentData read the launch extras, then
 * sends a modifystate request. A "single" source shows one UserVideo. Any other launch fills the
 * pager from the session's getMoviCateList1 categories, shows a MagicIndicator tab bar and calls
 * initIndicator after the adapter is set, because ViewPager ignores setCurrentItem while it has no
 * adapter. Each page selection sends a broadcast with a fixed action.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SingleVideoDetailFragmentAdapter;
import com.norlabex.rabbit.ui.adapter.VideoDetailFragmentAdapter1;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class VideoDetailActivity1 extends BaseActivity {
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.viewpagerIndicator)
    MagicIndicator viewpagerIndicator;
    @BindView(R.id.backIv)
    LinearLayout backIv;
    @BindView(R.id.parentRl)
    RelativeLayout parentRl;
    @BindView(R.id.statusBar)
    View statusBar;
    /**
     * Category id from the "list" extra; 0 when absent, and then it matches a category only if one
     * has id 0.
     */
    private int goos_id;
    // 获取标签
    private List<String> tabList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    public static void startVideoDetailActivity(Context mContext) {
        Intent intent = new Intent(mContext, VideoDetailActivity1.class);
        mContext.startActivity(intent);
    }

    /**
     * Setting source to "single" makes initContentData take the single-video branch; the video is
     * read back with getSerializableExtra and cast to UserVideo.
     */
    public static void startVideoDetailActivity(Context mContext, String pos, UserVideo video) {
        Intent intent = new Intent(mContext, VideoDetailActivity1.class);
        intent.putExtra("source", "single");
        intent.putExtra("video", video);
        mContext.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Alpha 0 leaves the status bar fully transparent over the content, and the placeholder
        // view below is sized to fill that space.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        initContentData();
        changeStatus();
    }

    /**
     * Posts type 5 to modifystate; a failure shows the exception text as a toast, and a response
     * changes nothing on screen.
     */
    private void changeStatus() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 5);

        ApiClient.getApi().modifystate(params).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                ShowMessage.showToast(mContext, e.toString());
            }

            @Override
            public void onNext(DelReceiverBean errorBeenResponse) {
                errorBeenResponse.getCode();
            }
        });
    }

    private void initContentData() {
        String source = getIntent().getStringExtra("source");
        // Putting the constant first keeps a missing "source" on the category branch instead of
        // throwing.
        if ("single".equals(source)) {
            viewpagerIndicator.setVisibility(View.INVISIBLE);
            // A missing "video" extra gives null; an extra of another Serializable type throws
            // ClassCastException here.
            UserVideo video = (UserVideo) getIntent()
                    .getSerializableExtra("video");
            SingleVideoDetailFragmentAdapter adapter = new SingleVideoDetailFragmentAdapter(
                    getSupportFragmentManager(), video);
            contentVp.setAdapter(adapter);
        } else {
            String goosId = getIntent().getStringExtra("list");
            int position = getIntent().getIntExtra("tag",0);
            // "7" sets goos_id to 7; text that is not a number throws NumberFormatException and
            // stops activity setup.
            if (goosId != null) {
                goos_id = Integer.parseInt(goosId);
            }

            viewpagerIndicator.setVisibility(View.VISIBLE);
            contentVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Fired on every selection, including taps on tab titles; the intent carries
                    // no position.
                    sendBroadcast(new Intent("com.norlabex.pagerchangelistener"));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //初始化adapter
            VideoDetailFragmentAdapter1 mAdapter = new VideoDetailFragmentAdapter1(getSupportFragmentManager());
            // initIndicator reads the same session list again, so tab titles match the pages only
            // if the list does not change between these two calls.
            List<MovieCate> mVideoCateList = mSession.getMoviCateList1();
            mAdapter.setData(mVideoCateList,position);
            contentVp.setAdapter(mAdapter);
            // Both the parsed id and the raw string are passed; the string's null check decides
            // whether an id was given, since goos_id alone cannot tell 0 from absent.
            initIndicator(goos_id, goosId);

        }
    }

    /**
     * Builds the tab bar and ties it to the pager, then chooses the start page. A passed category
     * id wins; without one, a nonzero saved page from the session is restored; otherwise the pager
     * stays where it is.
     */
    private void initIndicator(int goos_id, String goosId) {
        List<MovieCate> mVideoCateList = mSession.getMoviCateList1();
        final List<String> list = new ArrayList<>();

        for (int i = 0; i < mVideoCateList.size(); i++) {
            // Every title except the last gets "    |" as a separator, so categories A, B, C read
            // "A    |", "B    |", "C".
            if (i == mVideoCateList.size() - 1) {
                list.add(mVideoCateList.get(i).getName());
            } else {
                list.add(mVideoCateList.get(i).getName()+"    |");
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // list is final and never changes after the loop above, and the navigator asks
                // only for indexes below getCount, so get stays in range.
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFF4F6F7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFFFF"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                Log.e("asdasdasd", "getTitleView: " + contentVp.getCurrentItem());

                // Tapping a title jumps the pager to the same index, and ViewPagerHelper then
                // moves the indicator to match.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final CustomIndicator indicator = new CustomIndicator(context);
                // MODE_EXACTLY uses the fixed 30dp lineWidth rather than the title width; each
                // size is converted from dp to pixels for this context.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }

        });
        viewpagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll, selection and state events to the indicator so the
        // highlight follows swipes.
        ViewPagerHelper.bind(viewpagerIndicator, contentVp);
        // A saved page of 0 counts as no saved page, so in that case only a passed id can move the
        // pager.
        if (mSession.getMainVideoCurrentPage1() != 0) {
            if (goosId != null) {
                // Each matching category calls setCurrentItem, so if ids repeat, the pager ends on
                // the last match.
                for (int i = 0; i < mVideoCateList.size(); i++) {
                    Log.e("cxvvxcxv", "onNext: " + mVideoCateList.get(i).getId()+"  "+goos_id);
                    // The page of the category with the passed id is selected; an id of no
                    // category leaves the pager where it is.
                    if(mVideoCateList.get(i).getId() == goos_id){
                        contentVp.setCurrentItem(i);
                    }
                }
            } else {
                // The saved index is passed as is; ViewPager clamps an index past the last page to
                // the last page.
                contentVp.setCurrentItem(mSession.getMainVideoCurrentPage1());
            }
        } else {
            if (goosId != null) {
                for (int i = 0; i < mVideoCateList.size(); i++) {
                    Log.e("cxvvxcxv", "onNext: " + mVideoCateList.get(i).getId()+"  "+goos_id);
                    if(mVideoCateList.get(i).getId() == goos_id){
                        contentVp.setCurrentItem(i);
                    }
                }
            }
        }

    }

    public int getCurrentPage() {
        return contentVp.getCurrentItem();
    }
    @OnClick({ R.id.backIv })
    public void onClick(View view) {
        // The back view is the only id the binding routes here, and tapping it finishes the
        // activity.
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
        }

    }

    /**
     * The category id is carried as a String under "list" and parsed to int in initContentData;
     * pos becomes "tag".
     */
    public static void startVideoDetailActivity(Context mContext, String goosId, int pos) {
        Intent intent = new Intent(mContext, VideoDetailActivity1.class);
        intent.putExtra("list", goosId);
        intent.putExtra("tag",pos);
        mContext.startActivity(intent);
    }
}
