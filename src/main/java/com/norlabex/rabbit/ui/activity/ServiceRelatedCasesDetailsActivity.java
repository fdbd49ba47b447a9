/*
 * Shows one service case loaded by the "id" extra. initViews fetches the case, stores it in mData
 * and hands it to showCase, which fills the title, price, HTML content, image banner and favourite
 * icons. The click handler reads mData for its later actions, so the favourite, publish, provider
 * and help clicks do nothing until a load has succeeded. collect() sends caseId to add or remove
 * the favourite. On code 0 it updates both mData's flag and the icons, so the next tap sends the
 * opposite request. The favourite icons, buyBtn and zixunTv need a logged-in user, while contact,
 * provider, help and back do not.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.ServiceDetailInfo1;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ServiceBannerFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ProviderCaseFragment;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务相关案例详情（service/case-info）：轮播图、名称、价格、图文介绍；收藏、咨询、联系、查看服务商、发布需求
 */
public class ServiceRelatedCasesDetailsActivity extends BaseActivity {

    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    @BindView(R.id.bannerVp)
    ViewPager bannerVp;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.flow11)
    TextView flow11;
    @BindView(R.id.com_isower)
    TextView com_isower;
    @BindView(R.id.shop_tv)
    TextView shop_tv;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.zixunTv)
    TextView zixunTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.firstPriceTv)
    TextView firstPriceTv;
    @BindView(R.id.firstPriceTv1)
    TextView firstPriceTv1;
    @BindView(R.id.firstPriceTv2)
    TextView firstPriceTv2;
    @BindView(R.id.image_company)
    ImageView image_company;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.zuan)
    ImageView zuan;
    @BindView(R.id.comLabelTv)
    ImageView comLabelTv;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.shouIv)
    ImageView shouIv;
    @BindView(R.id.shouedIv)
    ImageView shouedIv;
    @BindView(R.id.rangeLl)
    RelativeLayout rangeLl;
    @BindView(R.id.range)
    RelativeLayout range;
    @BindView(R.id.companyRl)
    RelativeLayout companyRl;
    @BindView(R.id.recycle_activity)
    RecyclerView recycle_activity;

    /**
     * Case id from the "id" intent extra, or 0 when the extra is absent; it is sent as "id" to
     * load the case and as "case_id" to add or remove the favourite.
     */
    private int caseId;
    /**
     * Last case loaded successfully; it stays null until a load returns a non-null result, which
     * is why the click handlers check it first.
     */
    private ServiceDetailInfo1 mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_related_cases_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        caseId = getIntent().getIntExtra("id", 0);
        // Until showCollect runs after a successful load, the filled favourite icon stays hidden.
        shouedIv.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("id", caseId);
        showLoading();
        // A null result and an error both end in the empty view; dismissLoading runs first in each
        // branch, so the spinner is hidden whichever way the request ends.
        ApiClient.getApi().getSingleCaseInfoData(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(info -> {
                    dismissLoading();
                    if (info == null) {
                        emptyRl.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Stored before showCase so that clicks made from now on see the loaded case
                    // and its is_collect flag.
                    mData = info;
                    showCase(info);
                }, throwable -> {
                    dismissLoading();
                    emptyRl.setVisibility(View.VISIBLE);
                });
    }

    private void showCase(ServiceDetailInfo1 info) {
        emptyRl.setVisibility(View.GONE);
        tv_name.setText(info.getTitle());
        descTv.setText(info.getTitle());
        priceTv.setText(info.getPrice());
        if (!TextUtils.isEmpty(info.getContent())) {
            // A null base URL loads the HTML as a standalone document; when the content is null or
            // empty, the WebView is left as it was.
            webview.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
        }
        // One ProviderCaseFragment is made per image URL, in list order; a null image list gives
        // an empty banner.
        List<Fragment> pages = new ArrayList<>();
        if (info.getImgs() != null) {
            for (String url : info.getImgs()) {
                pages.add(new ProviderCaseFragment(url));
            }
        }
        bannerVp.setAdapter(new ServiceBannerFragmentAdapter(getSupportFragmentManager(), pages));
        // The counter is 1-based: with 3 images it starts at "1/3", and selecting position 2 shows
        // "3/3"; with no images it is blank.
        pagerIndexTv.setText(pages.isEmpty() ? "" : "1/" + pages.size());
        bannerVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pagerIndexTv.setText((position + 1) + "/" + pages.size());
            }
        });
        // Only is_collect == 1 counts as collected; any other value shows the outline icon.
        showCollect(info.getIs_collect() == 1);
    }

    /**
     * The two icons are set opposite to each other, so exactly one of them is visible.
     */
    private void showCollect(boolean collected) {
        shouIv.setVisibility(collected ? View.GONE : View.VISIBLE);
        shouedIv.setVisibility(collected ? View.VISIBLE : View.GONE);
    }

    /**
     * When add is true it calls collect, and when false it calls cancelCollect; both send the same
     * case_id parameter.
     */
    private void collect(boolean add) {
        Map<String, Object> map = new HashMap<>();
        map.put("case_id", caseId);
        (add ? ApiClient.getApi().collect(map) : ApiClient.getApi().cancelCollect(map))
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(bean -> {
                    // Only code 0 counts as success, and then the stored flag is changed to match,
                    // so the next tap sends the opposite request. A non-zero code toasts the
                    // server message, and a null bean is ignored with no feedback.
                    if (bean != null && bean.getCode() == 0) {
                        mData.setIs_collect(add ? 1 : 0);
                        showCollect(add);
                    } else if (bean != null) {
                        ShowMessage.showToast(mContext, bean.getMsg());
                    }
                }, throwable -> ShowMessage.showToast(mContext, throwable.getMessage()));
    }

    @OnClick({R.id.shop_tv, R.id.tv_contact, R.id.buyBtn, R.id.zixunTv, R.id.shareIv, R.id.shouIv, R.id.shouedIv, R.id.rangeLl, R.id.range, R.id.companyRl, R.id.backIV})
    public void onClick(View view) {
        // The login state is read from the session on every click; a non-null user login counts as
        // logged in.
        boolean loggedIn = mSession.getUserLogin() != null;
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // All three icons go to the same toggle, and the current is_collect picks the
            // direction: with is_collect 1 a tap removes the favourite, and with any other value
            // it adds one.
            case R.id.shareIv:
            case R.id.shouIv:
            case R.id.shouedIv:
                if (!loggedIn) {
                    LoginActivity.startLoginActivity(mContext);
                } else if (mData != null) {
                    collect(mData.getIs_collect() != 1);
                }
                break;
            case R.id.buyBtn:
                if (!loggedIn) {
                    LoginActivity.startLoginActivity(mContext);
                } else if (mData != null) {
                    // Passes the loaded case title and a null third argument to the publish-demand
                    // screen.
                    PublishDemandActivity.startPublishDemandActivity(this, mData.getTitle(), null);
                }
                break;
            case R.id.zixunTv:
                if (!loggedIn) {
                    LoginActivity.startLoginActivity(mContext);
                } else {
                    startActivity(new Intent(mContext, MainActivity1.class));
                }
                break;
            case R.id.tv_contact:
                // Contact needs no login; when the session has no base config, the tap does
                // nothing.
                BaseConfig baseConfig = mSession.getBaseConfig();
                if (baseConfig != null) {
                    MyUiUtils.showCallDialog(baseConfig.getContact(), mContext);
                }
                break;
            case R.id.shop_tv:
            case R.id.companyRl:
                // Both the shop text and the company row open the provider page, using the case's
                // sp_id.
                if (mData != null) {
                    ProviderDetailActivity.startServiceDetailActivity(mContext, mData.getSp_id());
                }
                break;
            case R.id.rangeLl:
            case R.id.range:
                if (mData != null) {
                    // Opens the case's project_help URL as an H5 page.
                    ShopWebViewActivity.showH5(mContext, mData.getProject_help());
                }
                break;
        }
    }
}
