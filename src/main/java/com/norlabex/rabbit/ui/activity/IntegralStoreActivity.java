/*
 * Builds the points-store screen: a top banner carousel, a vertical list of marketing modules, and
 * category tabs over a ViewPager of goods lists. initViews fires three separate requests. The
 * banner and module requests both send type 14, and the category request drives the tabs and
 * pager. When categories arrive, initViewPager creates the fragment adapter, gives it the
 * categories, and links a MagicIndicator to the pager so that tabs and pages stay in step. When
 * there are no categories, an empty-state layout is shown instead.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsListFragmentAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Subscriber;

/**
 * 积分商城
 */
public class IntegralStoreActivity extends BaseActivity {

    @BindView(R.id.banner_integral_store)
    MZBannerView mBanner;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.rv_integral_store)
    RecyclerView mMarketingRecyclerView;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.mi_integral_store)
    MagicIndicator mIndicator;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * This adapter is created in initMarketingRecyclerView and filled by getMarketingModuleData,
     * so it must exist before module data arrives.
     */
    private MarketingModuleAdapter mMarketingModuleAdapter;
    /**
     * A new adapter is assigned each time initViewPager runs, which happens only when a non-empty
     * category list arrives.
     */
    private GoodsListFragmentAdapter goodsListFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_store;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        titleTV.setText("积分商城");
        getBannerData();
        // initMarketingRecyclerView must run before getMarketingModuleData, because the module
        // subscriber writes into the adapter created here.
        initMarketingRecyclerView();
        getMarketingModuleData();
        getIndicator();
    }

    /**
     * 顶部轮播图
     */
    private void getBannerData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 14);
        ApiClient.getApi()
                .getNewMainBannerData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final List<BannerBean> homeBannerBeans) {
                        // A null or empty list hides the carousel instead of showing an empty
                        // banner.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            mBanner.setVisibility(View.VISIBLE);
                            setBanner(homeBannerBeans);
                        } else {
                            mBanner.setVisibility(View.GONE);
                        }
                        // The loading indicator is dismissed when banner results arrive, whichever
                        // branch ran.
                        dismissLoading();
                    }
                });
    }

    /**
     * 轮播图
     * @param homeBannerBeans
     */
    private void setBanner(final List<BannerBean> homeBannerBeans) {
        // The cast requires the indicator container's parent to be a RelativeLayout, and its
        // margins are set to zero on all four sides.
        RelativeLayout mIndicatorLayout = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams mIndicatorLayoutParams = (RelativeLayout.LayoutParams) mIndicatorLayout.getLayoutParams();
        mIndicatorLayoutParams.setMargins(0, 0, 0, 0);

        // A single banner hides the dots and disables looping, since there is nothing to page
        // through. Two or more banners get the two indicator images.
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }

        // MZBannerView calls this factory to create page holders, and each holder is given the
        // whole banner list.
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }


    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data, so rows appear only once module data is passed to
        // setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(IntegralStoreActivity.this, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 14);
        ApiClient
                .getApi()
                .getContentModuleData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> mMarketingModuleBeans) {
                        // An empty list hides the module section; otherwise the list is passed to
                        // the adapter and the section is shown.
                        if (mMarketingModuleBeans.size() == 0) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(mMarketingModuleBeans);
                        }
                    }
                });
    }


    /**
     * 获取分类，用作指标
     */
    private void getIndicator() {

        Map<String, Object> params = new HashMap<>();
        // The category id 22 is sent as 'id', and each entry of the returned list becomes one tab
        // and one page.
        params.put("id", 22);
        ApiClient.getApi()
                .getIntegralTwoCateData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<CateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CateBean> datas) {
                        // A response that arrives after the activity has begun finishing is
                        // dropped, so no fragments are attached to a closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        // The empty-state layout and the tabs exclude each other: a non-empty list
                        // hides emptyRl and builds the pager, while a null or empty list shows it.
                        if (datas != null && datas.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            //有数据显示指标,initViewPager
                            initViewPager(datas);
                        } else {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initViewPager(ArrayList<CateBean> datas) {
        // The adapter uses the support fragment manager, so each page is a fragment.
        goodsListFragmentAdapter = new GoodsListFragmentAdapter(getSupportFragmentManager());

        contentVp.setAdapter(goodsListFragmentAdapter);

        // Tab titles are collected in the order of datas, so tab positions follow the category
        // order.
        List<String> list = new ArrayList<>();

        for (CateBean bean : datas) {
            list.add(bean.getTitle());
        }

        //设置数据
        goodsListFragmentAdapter.setData(datas, 5);

        // The navigator is attached only after the pager has its adapter and data, which ties the
        // tab strip to a populated pager.
        new MagicIndicatorUtil(this)
                .setList(list)
                .setAdjustNumber(3)
                .setLineHeight(3)
                .setLineWidth(24)
                .setLineYOffset(4)
                .setLineRoundRadius(2)
                .setCommonNavigator(mIndicator, contentVp);
    }

    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only the back icon is bound to this handler, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }
}
