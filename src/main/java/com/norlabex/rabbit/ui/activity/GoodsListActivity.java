/*
 * Shows the goods of one category, split into sub-category tabs. A static starter passes the
 * category and a shop type through the intent. initViews reads them, sets the header image and
 * title, attaches a fragment pager adapter, then requests the sub-categories for that shop type.
 * When they arrive, the adapter receives them and a tab strip is built whose titles and indicator
 * follow the pager. A loading view shown at start is dismissed once the request succeeds or fails,
 * and an empty layout appears on failure or when no sub-categories come back.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BasicsResultBean;
import com.norlabex.rabbit.model.CartCount;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsListFragmentAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jianke.ui.widget.banner.AdsLooper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observable;
import rx.Subscriber;

/**
 * 商品分类下的商品列表页面
 */
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.contentVp)
    QMUIViewPager contentVp;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.SenextTV)
    ImageView SenextTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.iv_goods_list_img)
    ImageView mGoodsListImg;
    private GoodsListFragmentAdapter goodsListFragmentAdapter;
    private CateBean cateBean;
    private int shopType;//1商城2严选3特色4上门

    /**
     * Puts the category and shop type into the intent as extras; FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an activity, such as the application, start this screen.
     */
    public static void startGoodsListActivity(Context context, CateBean cate, int shopType) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("cate", cate);
        intent.putExtra("shop_type", shopType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private List<AdsLooper.AdsEntity> entities = new ArrayList<>();

    /**
     * Order matters: handleIntent must run before initTitleBar and getIndicator because both read
     * cateBean, and the pager adapter must exist before the sub-category result calls setData on
     * it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        handleIntent();
        initTitleBar();
        initContentVp();
        getIndicator();
    }

    /**
     * shopType falls back to 1 when the extra is absent; the header image loads from the
     * category's images with the default image as placeholder.
     */
    private void handleIntent() {
        cateBean = (CateBean) getIntent().getSerializableExtra("cate");
        shopType = getIntent().getIntExtra("shop_type", 1);
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, cateBean.getImages(), mGoodsListImg);

    }

    private void initTitleBar() {
        if (cateBean != null) {
            titleTV.setText(cateBean.getTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 刷新购物车数量
     */
    private void getShopListNum() {
        ApiClient.getApi().cartCount()
                .subscribe(new Subscriber<CartCount>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        num.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(CartCount model) {
                        if (model.getCode() == 0) {
                            //查询成功
                            if (model.getData().getCartCount() > 0) {
                                num.setVisibility(View.VISIBLE);
                                num.setText("" + model.getData().getCartCount());
                            } else {
                                num.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void initBanner() {
        //初始化轮播
        banner.setAdsLooperPicLoadListener((url, imageView) -> {
            Glide.with(getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.default_image_middle)
                            .centerCrop())
                    .load(url)
                    .into(imageView);
        });
        banner.setOnGalleryClickListener(entity -> {
            BannerBean object = (BannerBean) entity.getObject();
            switch (object.getLocation_type()) {
                case 0:
                    startActivity(new Intent(getApplicationContext(), PhotoShowActivity.class).
                            putExtra("url", entity.getUri()));
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), WebViewActivity.class)
                            .putExtra("url", object.getUrl()));
                    break;
                case 2:
                    GoodsDetailActivity.startGoodsDetailActivity(getApplicationContext(), object.getGoods_id());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The adapter starts with no data; pages appear only after initTablayout hands it the
     * sub-categories.
     */
    private void initContentVp() {
        goodsListFragmentAdapter = new GoodsListFragmentAdapter(getSupportFragmentManager());
        contentVp.setAdapter(goodsListFragmentAdapter);
    }

    /**
     * Requests the second-level categories of cateBean, sending its id under "id"; shop types 1 to
     * 4 each select their own endpoint.
     */
    private void getIndicator() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", cateBean.getId());
        Observable<com.norlabex.rabbit.BaseResponse<ArrayList<CateBean>>> listBasicsResultBeanObservable = null;
        switch (shopType) {
            case 1:
                listBasicsResultBeanObservable = ApiClient.getApi().getShopLevelTwoCateData(map);
                break;
            case 2:
                listBasicsResultBeanObservable = ApiClient.getApi().getStrictShopLevelTwoCateData(map);
                break;
            case 3:
                listBasicsResultBeanObservable = ApiClient.getApi().getFeatureShopLevelTwoCateData(map);
                break;
            case 4:
                listBasicsResultBeanObservable = ApiClient.getApi().getDoorServiceLevelTwoCateData(map);
                break;
        }
        // ApiClient::map turns each wrapped response into the ArrayList<CateBean> that the
        // subscriber takes.
        listBasicsResultBeanObservable.map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<CateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                        // Returns early while the activity is finishing, so the views of a closing
                        // screen are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        emptyRl.setVisibility(View.VISIBLE);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ArrayList<CateBean> cateBeans) {
                        if (isFinishing()) {
                            return;
                        }
                        // A null or empty list counts as no data: the empty layout shows and no
                        // tabs are built. With at least one entry the empty layout is hidden and
                        // the tabs are created.
                        if (cateBeans != null && cateBeans.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            initTablayout(cateBeans);
                        } else {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Loading is dismissed on both branches of onNext, whether or not tabs
                        // were built.
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds one title per sub-category in list order, so tab index i matches the adapter page i
     * set from the same list.
     */
    private void initTablayout(ArrayList<CateBean> cateBeans) {
        List<String> list = new ArrayList<>();
        for (CateBean b : cateBeans) {
            list.add(b.getTitle());
        }
        goodsListFragmentAdapter.setData(cateBeans, shopType);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With up to three titles, adjust mode spreads the tabs across the strip's full width;
        // with four or more, each tab keeps its own width and the strip scrolls. For example, 3
        // sub-categories fill the width evenly, while 5 scroll.
        if (list.size() <= 3) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @SuppressWarnings("Duplicates")
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tapping a title switches the pager to that index; the pager's own scrolling
                // moves the selection back through ViewPagerHelper.bind below.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width line indicator: MODE_EXACTLY uses the 24dp line width instead of
                // the title width, with a 3dp line height, 2dp rounded corners and a 4dp offset
                // from the bottom.
                CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider only supplies a 30 pixel intrinsic width and has ColorDrawable's default
        // transparent color, so it acts as an invisible gap between neighbouring titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 30;
            }
        });
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Ties the indicator to the pager's page-change events, so swiping pages moves the
        // highlighted tab.
        ViewPagerHelper.bind(indicator, contentVp);
    }

    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cateBean.getId());
        ApiClient.getApi().shopBanner(map).map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> s) {
                        if (s != null && s.size() > 0) {
                            entities.clear();
                            for (BannerBean b : s) {
                                AdsLooper.AdsEntity adsEntity = new AdsLooper.AdsEntity();
                                adsEntity.setUri(b.getImage_path());
                                adsEntity.setObject(b);
                                entities.add(adsEntity);
                            }
                            banner.setDatas(entities);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * nextIV opens the goods search screen with the category id under "id" and the shop type under
     * "type_id"; backIV closes this screen.
     */
    @OnClick({R.id.backIV, R.id.nextIV, R.id.SenextTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.SenextTV:
                break;
            case R.id.nextIV:
                startActivity(new Intent(this, GoodsSearchResultActivity.class).putExtra("id", cateBean.getId()).putExtra("type_id", shopType));
                break;
        }
    }

    /**
     * A result with request code 100 and result code 1000 closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1000) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }
}
