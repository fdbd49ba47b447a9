/*
 * One page of the speciality pager for the header id in its arguments, drawn as a RecyclerView of
 * mixed sections held by SpecialityLabelAdapter. Loading runs a banner request alongside a chain
 * of business modules, then marketing modules, then categories; each step starts the next whether
 * it succeeded or failed, and the last one ends the pull-to-refresh. The banner section is
 * inserted at index 0 and the others are appended in chain order. Scroll callbacks from the nested
 * scrolling parent tell the parent SpecialityFragment to collapse or restore its tab strip, and
 * isFinish keeps each animation from repeating.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.model.SpecialityLabelEntity;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.SpecialityLabelAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.NestedScrollingParent2LayoutImpl3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 特色标签页面
 */
public class SpecialityLabelFragment extends BaseFragment {
    /**
     * Header id from the "index_id" argument, sent as header_id in each request; stays 0 when no
     * arguments were set.
     */
    private int headerId;
    @BindView(R.id.rv_speciality_label)
    RecyclerView mSpecialityRv;

    @BindView(R.id.rl_speciality_label)
    SmartRefreshLayout mSpecialityLabelRl;

    private SpecialityLabelAdapter labelAdapter;
    private List<SpecialityLabelEntity> mList;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.nested_scrolling_parent2_layout)
    NestedScrollingParent2LayoutImpl3 nestedScrollingParent2Layout;

    public static SpecialityLabelFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("index_id", id);
        SpecialityLabelFragment fragment = new SpecialityLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speciality_label;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        mList = new ArrayList<>();
        handleBundle();
        initRv();
        getBannerData();
        getBusinessData();
        initRefresh();
    }

    /**
     * 处理传递进来的数据
     */
    private void handleBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            headerId = bundle.getInt("index_id");
        }
    }

    private void initRv() {
        // The adapter starts with null data; the sections are added later as the responses arrive.
        labelAdapter = new SpecialityLabelAdapter(null, getContext(), getChildFragmentManager(),headerId);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mSpecialityRv.setLayoutManager(linearLayoutManager);
        mSpecialityRv.setAdapter(labelAdapter);
        // The scroll linkage to the parent's tab strip is set up only when this view is bound.
        if (nestedScrollingParent2Layout != null) {
            labelAdapter.setNestedParentLayout(nestedScrollingParent2Layout);
            nestedScrollingParent2Layout.setOnScrollTopLisener(new NestedScrollingParent2LayoutImpl3.OnScrollTopListener() {
                @Override
                public void onScrollTop(int currenVerticalOffset) {
                    // Hiding fires once when the offset reaches 0 while isFinish is false; the
                    // flag then blocks repeats until onNoScrollTop resets it. The cast requires
                    // the parent fragment to be a SpecialityFragment.
                    if (!isFinish && currenVerticalOffset == 0) {
                        isFinish = true;
                        ((SpecialityFragment) getParentFragment()).indicatorHideAnim();
                    }
                }

                @Override
                public void onNoScrollTop(int currenVerticalOffset) {
                    // Restoring needs an offset above 120 after a hide, so offsets from 1 to 120
                    // change nothing in either direction and small moves near the top do not
                    // toggle the strip.
                    if (isFinish && currenVerticalOffset > 120) {
                        isFinish = false;
                        ((SpecialityFragment) getParentFragment()).indicatorDisplayAnim();
                    }
                }
            });
        }
    }

    /**
     * True while this page has the parent's tab strip hidden.
     */
    public boolean isFinish = false;

    private void initRefresh() {
        mSpecialityLabelRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the adapter's data so the reloaded sections replace the old ones instead
                // of being added after them.
                labelAdapter.getData().clear();
                getBannerData();
                getBusinessData();
            }
        });
    }

    //获取广告
    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        // Banner request parameters: type 0 and this page's header id.
        map.put("type", 0);
        map.put("header_id", headerId);
        // ApiClient::map turns the response into its List<BannerBean> payload before the
        // subscriber sees it.
        ApiClient.getApi().getBannerData(map).map(ApiClient::map).subscribe(new Subscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<BannerBean> news) {
                if (news != null && news.size() > 0) {
                    SpecialityLabelEntity entity = new SpecialityLabelEntity(1, 2);
                    entity.setBanner(news);
                    // Inserted at index 0 so the banner sits on top whether it arrives before or
                    // after the chained sections.
                    labelAdapter.addData(0, entity);
                    //自动滚动到顶部
                    linearLayoutManager.scrollToPosition(0);
                    ((SpecialityFragment)getParentFragment()).mBgOtherHalf.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 系统业务模块
     */
    private void getBusinessData() {
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("header_id", headerId);
        Observable<List<RequirementCate>> busineData = ApiClient.getApi().getBusineData(map1).map(ApiClient::map);
        busineData.subscribe(new Subscriber<List<RequirementCate>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                // On error the chain still moves on to the marketing request, so one failure does
                // not stop the later sections.
                getMarketingModuleData();
            }

            @Override
            public void onNext(List<RequirementCate> requirementCates) {
                // A null or empty business list adds no section, but the chain still continues.
                if (requirementCates != null && requirementCates.size() > 0) {
                    SpecialityLabelEntity entityBusine = new SpecialityLabelEntity(4, 2);
                    entityBusine.setBusinessList(requirementCates);
                    labelAdapter.addData(entityBusine);
                }
                //*************************第二个接口调用******************************************//
                getMarketingModuleData();
            }
        });
    }

    /**
     * 营销模块
     */
    private void getMarketingModuleData() {
        Map<String, Object> contentDataParameter = new HashMap<>();
        contentDataParameter.put("type", 0);
        contentDataParameter.put("header_id", headerId);
        Observable<List<MarketingModuleBean>> contentData = ApiClient.getApi().getContentData(contentDataParameter).map(ApiClient::map);
        contentData.subscribe(new Subscriber<List<MarketingModuleBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                // On error the category request still runs, so the refresh indicator is finished
                // at the end of the chain.
                getIndicatorData();
            }

            @Override
            public void onNext(List<MarketingModuleBean> marketingModuleBeans) {
                // An empty marketing list hides the whole RecyclerView, not only this section; a
                // non-empty one shows it again.
                if (marketingModuleBeans.size() == 0) {
                    mSpecialityRv.setVisibility(View.GONE);
                } else {
                    mSpecialityRv.setVisibility(View.VISIBLE);
                    SpecialityLabelEntity entity = new SpecialityLabelEntity(2, 2);
                    entity.setMarketingModuleList(marketingModuleBeans);
                    labelAdapter.addData(entity);
                }
                getIndicatorData();
            }
        });
    }

    /**
     * 获取分类数据
     */
    private void getIndicatorData() {
        Map<String, Object> cateParams = new HashMap<>();
        cateParams.put("header_id", headerId);
        ApiClient.getApi().getMainCateData(cateParams).subscribe(new Subscriber<BaseResponse<List<RequirementCate>>>() {
            @Override
            public void onCompleted() {
                // The refresh indicator is finished only when the last request in the chain
                // completes or fails.
                SmartRefreshLayoutUtils.onLoad(mSpecialityLabelRl);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
                // An error also ends the refresh, so the indicator is finished on both the success
                // and the failure path.
                SmartRefreshLayoutUtils.onLoad(mSpecialityLabelRl);
            }

            @Override
            public void onNext(BaseResponse<List<RequirementCate>> listBaseResponse) {
                // The category section is added only for code 200 with a non-empty list.
                if (listBaseResponse.getCode() == 200 && listBaseResponse.getData().size() > 0) {
                    SpecialityLabelEntity entity = new SpecialityLabelEntity(3, 2);
                    entity.setFlowViewData(listBaseResponse.getData());
                    labelAdapter.addData(entity);
                }

            }
        });
    }
}
