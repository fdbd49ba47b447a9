/*
 * Fills a screen with a banner, a list of content modules, and category pages with an indicator,
 * using type 13 for the banner and module requests. initViews sets the title and starts three
 * independent requests: banners, modules and categories. Each response fills only its own views,
 * and all three ignore errors. The category list builds the pager adapter and the indicator titles
 * in the same order, so indicator i selects page i. When the category list is null or empty, the
 * empty view is shown instead.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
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
import com.norlabex.rabbit.ui.adapter.ApplyJobVpAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Subscriber;

/**
 * 求职招聘
 */
public class ApplyJobActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound below, or the binding constructor throws.
        return R.layout.activity_apply_job;
    }
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner_apply_job)
    MZBannerView mBanner;
    @BindView(R.id.rv_apply_job_content_module)
    RecyclerView mContentModuleRv;

    /**
     * Created with null data in initMarketingRecyclerView and filled when the module response
     * arrives.
     */
    private MarketingModuleAdapter mContentAdapter;

    @BindView(R.id.vp_content)
    QMUIViewPager contentVp;

    @BindView(R.id.mi_apply_job_indicator)
    MagicIndicator mIndicator;
    /**
     * Shown when the category response is null or empty, and hidden once categories arrive.
     */
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("求职招聘");
        getBannerData();

        // The adapter is built before the module request starts, so it already exists when onNext
        // calls setDatas.
        initMarketingRecyclerView();
        getMarketingModuleData();
        getIndicator();
    }

    private void getBannerData() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses type 13, the same value as the module request.
        map.put("type", 13);
        ApiClient.getApi().getNewMainBannerData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {

                        // A null or empty list leaves the banner untouched, and only a non-empty
                        // one loads pages.
                        if (bannerBeans != null && bannerBeans.size() > 0) {
                            setBanner(bannerBeans);
                        }
                        // Runs whatever the list holds, but not on error.
                        dismissLoading();
                    }
                });
    }

    /**
     * banner广告数据装载
     *
     * @param homeBannerBeans
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        //指示器位置重设
        RelativeLayout relativeLayout = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams setparams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Resets the margins of the indicator container's parent to zero. The cast throws if that
        // parent is not a RelativeLayout.
        setparams.setMargins(0, 0, 0, 0);

        //轮播图数量大于1，设置轮播点有效且可以循环轮播
        if (homeBannerBeans.size() <= 1) {
            // A single banner shows no dots and does not loop.
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            //banner点点图片
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            // Two or more banners get the custom dot images, and then the dots are shown.
            mBanner.setIndicatorVisible(true);
        }

        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each holder gets the whole banner list and the label "type".
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        mBanner.start();
    }

    private void initMarketingRecyclerView() {
        // Lays out one module per row, vertically.
        mContentModuleRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mContentAdapter = new MarketingModuleAdapter(mContext, R.layout.item_main_marketing_module, null);
        mContentModuleRv.setAdapter(mContentAdapter);
    }

    /**
     * 获取营销模块数据
     */
    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 13);
        ApiClient.getApi()
                .getContentModuleData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> list) {
                        // Hides the list for null, for empty, or when the first module's info is
                        // null. For example, [info null, info set] hides the whole list, because
                        // only the first element is checked.
                        if (list == null || list.isEmpty() || list.get(0).getInfo() == null) {
                            mContentModuleRv.setVisibility(View.GONE);
                        } else {
                            mContentModuleRv.setVisibility(View.VISIBLE);
                            mContentAdapter.setDatas(list);
                        }
                    }
                });
    }

    private void getIndicator(){
        // Requests the categories without parameters.
        ApiClient.getApi().getApplyJobTypeData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CateBean> cateBeans) {
                        // Drops the response if the activity is already finishing, for example
                        // after back was pressed while the request was still running.
                        if (isFinishing()) {
                            return;
                        }

                        if (cateBeans != null && cateBeans.size() > 0) {
                            // Hides the empty view before building the pages.
                            emptyRl.setVisibility(View.GONE);

                            initViewPager(cateBeans);

                        } else {
                            // With no categories, the empty view is shown and the pager keeps no
                            // adapter.
                            emptyRl.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    private void initViewPager(List<CateBean> cateBeen) {
        // A new adapter is attached each time, and setData fills it afterwards.
        ApplyJobVpAdapter adapter = new ApplyJobVpAdapter(getSupportFragmentManager());
        contentVp.setAdapter(adapter);

        List<String> indicatorList = new ArrayList<>();
        // Titles follow the category order, which matches the page order the adapter receives.
        for (CateBean mb : cateBeen) {
            indicatorList.add(mb.getName());
        }
        adapter.setData(cateBeen);

        // Builds the indicator from indicatorList and links it to contentVp in the last call,
        // passing the numbers to MagicIndicatorUtil as given.
        new MagicIndicatorUtil(this)
                .setList(indicatorList)
                .setAdjustNumber(3)
                .setLineHeight(3)
                .setLineWidth(30)
                .setLineYOffset(5)
                .setLineRoundRadius(2)
                .setCommonNavigator(mIndicator,contentVp);
    }
    @OnClick(R.id.backIV)
    public void OnClick(View view) {
        // Only the back image is wired here, and it finishes the activity.
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

}
