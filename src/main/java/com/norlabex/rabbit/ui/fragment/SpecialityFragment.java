/*
 * Hosts a tab strip (MagicIndicator) above a view pager of category pages, with a search title bar
 * placed below the status bar. initViews registers with EventBus, sets up the title bar and an
 * empty pager adapter, then loads the top categories. Each successful response replaces the tab
 * titles and the adapter data and rebuilds the navigator bound to the pager. A city-choice event
 * updates the address text and reloads the categories. Child pages call indicatorHideAnim and
 * indicatorDisplayAnim to shrink the tab strip to zero height and restore it, using the height
 * measured when it was hidden.
 */
package com.norlabex.rabbit.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MessageChoosCity;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ChooseCityActivity;
import com.norlabex.rabbit.ui.activity.MessageActivity;
import com.norlabex.rabbit.ui.activity.SpecialtyAllCategoriesActivity;
import com.norlabex.rabbit.ui.adapter.SpecialityLabelPagerAdapter;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.utils.UiUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

public class SpecialityFragment extends BaseFragment {


    @BindView(R.id.tv_new_main_address)
    TextView mAddressTv;

    @BindView(R.id.mi_speciality_label)
    MagicIndicator mSpecialityLabel;

    @BindView(R.id.vp_content)
    QMUIViewPager mContentViewPager;

    @BindView(R.id.search_title)
    RelativeLayout mSearchTitleLayout;

    @BindView(R.id.iv_speciality_bg_other_half)
    ImageView mBgOtherHalf;

    /**
     * Tab titles, rebuilt from the category titles on each successful load.
     */
    private List<String> tabList = new ArrayList<>();
    private SpecialityLabelPagerAdapter mCateMianAdapter;
    /**
     * Latest category request, kept so onDestroyView can cancel it; each getIndicatorData call
     * overwrites it.
     */
    private Subscription mCateSubscription;

    public static SpecialityFragment newInstance() {
        Bundle args = new Bundle();
        SpecialityFragment fragment = new SpecialityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speciality;
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Registration is what lets chooseCityRefreshMainData receive MessageChoosCity events.
        EventBus.getDefault().register(this);
        initSearchTitle();
        initViewPager();
        getIndicatorData();
    }

    private void initSearchTitle() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchTitleLayout.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn under it; the cast
        // requires the bar's parent to be a RelativeLayout.
        layoutParams.topMargin = UiUtils.getStatusHeight(getContext());
        mSearchTitleLayout.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        // The child fragment manager is used because the pager pages are fragments nested in this
        // one.
        mCateMianAdapter = new SpecialityLabelPagerAdapter(getChildFragmentManager());
        mContentViewPager.setAdapter(mCateMianAdapter);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending category request so its onNext cannot reach the views after they are
        // destroyed.
        if (mCateSubscription != null && !mCateSubscription.isUnsubscribed()) {
            mCateSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * MAIN 刷新策略，在 UI 主线程中运行
     *
     * @param messageChooseCity 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCityRefreshMainData(MessageChoosCity messageChooseCity) {
        Log.i("TAG", "chooseCityRefreshMainData: *** " + messageChooseCity.getCity_name());
        // The chosen city name replaces the address text, and the categories are then requested
        // again.
        mAddressTv.setText(messageChooseCity.getCity_name());
        getIndicatorData();
    }

    /**
     * 获取 mi_speciality_label 接口数据
     */
    private void getIndicatorData() {
        mCateSubscription = ApiClient.getApi().getMainTopCateData().subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<List<RequirementCate>> listBaseResponse) {
                // Only code 200 updates the tabs; other codes and errors leave the current tabs in
                // place.
                if (listBaseResponse.getCode() == 200) {
                    initIndicator(listBaseResponse.getData());
                }
            }
        });
    }

    /**
     * 将 indicatorList 赋值给 tabList
     */
    private void initIndicator(List<RequirementCate> indicatorList) {
        // Cleared first so titles do not pile up across reloads.
        tabList.clear();
        //如果分类只有一项，则不需要 indicator
        if (indicatorList.size() == 1) {
            mSpecialityLabel.setVisibility(View.GONE);
            mSpecialityLabel.clearAnimation();
        } else {
            mSpecialityLabel.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < indicatorList.size(); i++) {
            tabList.add(indicatorList.get(i).getTitle());
        }
        // Moves the pager back to its first page before the adapter receives the new categories.
        mContentViewPager.setCurrentItem(0);
        mCateMianAdapter.setData(indicatorList);
        // Builds a new navigator on each load from tabList and binds the strip to the pager; the
        // colors and line sizes are fixed values set here.
        new MagicIndicatorUtil(mActivity)
                .setList(tabList)
                .setAdjustNumber(4)
                .setTextNormalColor(Color.parseColor("#FFFFFC"))
                .setTextSelectColor(Color.parseColor("#FFFFFF"))
                .setStarIndicatorColor(Color.parseColor("#FFFFFF"))
                .setEndIndicatorColor(Color.parseColor("#FFFFFF"))
                .setLineHeight(3)
                .setLineWidth(30)
                .setLineYOffset(5)
                .setLineRoundRadius(2)
                .setCommonNavigator(mSpecialityLabel, mContentViewPager);
    }


    /**
     * One handler serves three views; the click listeners are attached by
     * SpecialityFragment_ViewBinding.
     */
    @OnClick({R.id.tv_feature_all_categories, R.id.tv_new_main_address, R.id.tv_feature_message})
    public void onClick(View view) {
        // The all-categories and city views open their activities with plain intents, while the
        // message view goes through MessageActivity's own start method.
        switch (view.getId()) {
            //全部分类
            case R.id.tv_feature_all_categories:
                startActivity(new Intent(mActivity, SpecialtyAllCategoriesActivity.class));
                break;
            case R.id.tv_new_main_address:
                startActivity(new Intent(mActivity, ChooseCityActivity.class));
                break;
            case R.id.tv_feature_message:
                MessageActivity.startMessageActivity(mActivity);
                break;
            default:
                break;
        }
    }


    /**
     * Height measured by indicatorHideAnim and reused by indicatorDisplayAnim as its target; it is
     * 0 until the first hide.
     */
    private int specialityLabelHeight;

    /**
     * Interpolates the height linearly, e.g. start 90, end 0 and fraction 0.25 give (int)(90 + (0
     * - 90) * 0.25) = 67. It changes and returns the strip's own LayoutParams instead of a new
     * object, and ignores the start and end widths.
     */
    class HeightEvaluator implements TypeEvaluator<ViewGroup.LayoutParams> {
        @Override
        public ViewGroup.LayoutParams evaluate(float v, ViewGroup.LayoutParams startValue, ViewGroup.LayoutParams endValue) {
            ViewGroup.LayoutParams layoutParams = mSpecialityLabel.getLayoutParams();
            layoutParams.height = (int) (startValue.height + (endValue.height - startValue.height) * v);
            return layoutParams;
        }
    }

    /**
     * Animates the "layoutParams" property from the current height to 0 over 200 ms;
     * ObjectAnimator applies each evaluated value through setLayoutParams, which lays the strip
     * out again.
     */
    public void indicatorHideAnim() {
        HeightEvaluator evaluator = new HeightEvaluator();
        // The current height is saved so indicatorDisplayAnim can restore it.
        specialityLabelHeight = mSpecialityLabel.getHeight();
        ViewGroup.LayoutParams from = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, specialityLabelHeight);
        ViewGroup.LayoutParams end = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        ObjectAnimator anim = ObjectAnimator.ofObject(mSpecialityLabel, "layoutParams", evaluator, from, end);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * Animates back from 0 to the height saved by the last hide; if no hide has run, that height
     * is 0 and the strip stays collapsed.
     */
    public void indicatorDisplayAnim() {
        HeightEvaluator evaluator = new HeightEvaluator();
        ViewGroup.LayoutParams from = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        ViewGroup.LayoutParams end = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, specialityLabelHeight);
        ObjectAnimator anim = ObjectAnimator.ofObject(mSpecialityLabel, "layoutParams", evaluator, from, end);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
