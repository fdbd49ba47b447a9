/*
 * Shows a local specialty shop passed in as a LocalFeature extra. initViews reads the extra and
 * sets up the image banner and comment list. getDataFromServer then fetches the full FoodInfo by
 * the feature's id, and showInfo fills the views. Pull-to-refresh repeats the same fetch, and
 * load-more is off, so all comments come in one response. The extra is required: without it the
 * screen closes before any setup, and the later code relies on it being set.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jianke.ui.widget.banner.AdsLooper;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.FoodInfo;
import com.norlabex.rabbit.model.LocalFeature;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.FoodCommentListAdapter;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地方特产店详情：轮播图、评分、人均、推荐、营业时间、地址、评价；可拨打电话、咨询
 */
public class SpecialtlyDetailActivity extends BaseActivity {

    @BindView(R.id.startRb)
    AppCompatRatingBar startRb;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.goodsRlv)
    RecyclerView goodsRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.costAmountTv)
    TextView costAmountTv;
    @BindView(R.id.recommendFoodTv)
    TextView recommendFoodTv;
    @BindView(R.id.businessHoursTv)
    TextView businessHoursTv;
    @BindView(R.id.adderssTv)
    TextView adderssTv;
    @BindView(R.id.addressLl)
    LinearLayout addressLl;
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    @BindView(R.id.messageBtn)
    TextView messageBtn;

    /**
     * Set once from the intent; it supplies the title, the id sent in each request and the address
     * used for the map link.
     */
    private LocalFeature localFeature;
    private FoodCommentListAdapter commentAdapter;

    /**
     * Put under the "localfeature" key, which initViews reads back with getSerializableExtra.
     */
    public static void startFoodDetailActivity(Context context, LocalFeature localFeature) {
        Intent intent = new Intent(context, SpecialtlyDetailActivity.class);
        intent.putExtra("localfeature", localFeature);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialtly_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        localFeature = (LocalFeature) getIntent().getSerializableExtra("localfeature");
        // Returning right after finish means nothing below runs with a null feature.
        if (localFeature == null) {
            finish();
            return;
        }
        titleTV.setText(localFeature.getName());
        // Banner images load through Glide, center-cropped and with a placeholder shown while they
        // load.
        banner.setAdsLooperPicLoadListener((uri, imgView) -> Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(uri)
                .into(imgView));
        // Tapping a banner image opens that image's URI in PhotoShowActivity.
        banner.setOnGalleryClickListener(entity -> PhotoShowActivity.startPhotoShowActivity(this, entity.getUri()));
        // The adapter starts with no data; showInfo supplies the comment list.
        commentAdapter = new FoodCommentListAdapter(this, R.layout.item_foods_comment, null);
        goodsRlv.setLayoutManager(new LinearLayoutManager(this));
        goodsRlv.setAdapter(commentAdapter);
        // Only refresh is used here, since each fetch returns the whole detail, comments included.
        mallSRL.setEnableLoadMore(false);
        mallSRL.setOnRefreshListener(refreshLayout -> getDataFromServer());
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", localFeature.getId());
        ApiClient.getApi().foodInfo(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(info -> {
                    // The refresh indicator stops first on both success and error; a null info
                    // leaves the previous content in place.
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    if (info != null) {
                        showInfo(info);
                    }
                }, throwable -> SmartRefreshLayoutUtils.onLoad(mallSRL));
    }

    private void showInfo(FoodInfo info) {
        // The banner entries are rebuilt on every load, so a refresh replaces the images instead
        // of adding to them; null images give an empty banner.
        List<AdsLooper.AdsEntity> ads = new ArrayList<>();
        if (info.getImgs() != null) {
            for (String url : info.getImgs()) {
                AdsLooper.AdsEntity entity = new AdsLooper.AdsEntity();
                entity.setUri(url);
                ads.add(entity);
            }
        }
        banner.setDatas(ads);
        nameTv.setText(info.getName());
        // start_level sets the number of stars drawn; for example, 4 draws four stars.
        startRb.setNumStars(info.getStart_level());
        // cost_amount is turned into a string before it is formatted with the price prefix, and
        // then "/人" is appended.
        costAmountTv.setText(StringUtils.formatPriceWithPrefix(info.getCost_amount() + "") + "/人");
        recommendFoodTv.setText("店内推荐：" + info.getFood_type_str());
        businessHoursTv.setText("营业时间   |   " + info.getWork_time());
        adderssTv.setText(info.getAddress());
        // The comment list replaces the adapter's data on every load.
        commentAdapter.setDatas(info.getComment_list());
    }

    @OnClick({R.id.backIV, R.id.addressLl, R.id.contactBtn, R.id.messageBtn})
    public void onClick(View view) {
        // Read on every click, but only contactBtn uses it.
        BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressLl:
                // geo:0,0?q= with the encoded address asks a map app to search for that address.
                // The intent starts only if some app can handle it, so with no such app the tap
                // does nothing.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(localFeature.getAddress())));
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                break;
            case R.id.contactBtn:
                if (baseConfig != null) {
                    MyUiUtils.showCallDialog(baseConfig.getContact(), mContext);
                }
                break;
            case R.id.messageBtn:
                // Without a logged-in user, this tap opens the login screen instead.
                if (mSession.getUserLogin() == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    startActivity(new Intent(mContext, MainActivity1.class));
                }
                break;
        }
    }
}
