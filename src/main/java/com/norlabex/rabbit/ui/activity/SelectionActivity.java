/*
 * Shows a product listing for one category: a banner carousel, a tab strip of subcategories over a
 * pager of goods lists, and a cart count badge. initViews reads the category from the intent, plus
 * an optional int "type" that replaces the category id in requests when it is non-zero. It then
 * sets the title and the pager adapter and fires two independent requests, one for the banners and
 * one for the subcategories. The subcategory response fills the pager adapter and builds the
 * MagicIndicator navigator, then binds indicator and pager so swipes and tab taps stay in step.
 * Each onResume shows or hides the badge by login state and refreshes the cart count.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.CartCount;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsListFragmentAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jianke.ui.widget.banner.AdsLooper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class SelectionActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.SenextTV)
    ImageView SenextTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.banner)
    AdsLooper banner;//广告
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; //上拉刷新
    @BindView(R.id.contentVp)
    ViewPager contentVp;//内容
    @BindView(R.id.indicator)
    MagicIndicator indicator;//选择展示文字
    @BindView(R.id.num)
    TextView num;//购物车总数显示

    /**
     * Reused across banner loads; it is cleared before each refill so old entries do not pile up.
     */
    private List<AdsLooper.AdsEntity> entities = new ArrayList<>();//适配数据
    private CateBean cateBean;
    /**
     * Zero means no override, and the requests then use the id of cateBean.
     */
    private int mType;

    GoodsListFragmentAdapter goodsListFragmentAdapter;

    /**
     * NEW_TASK lets a non-activity context start this screen. No "type" extra is passed, so
     * requests here rely on cate being non-null.
     */
    public static void startGoodsListActivity(Context ac, CateBean cate) {
        Intent it = new Intent(ac, SelectionActivity.class);
        it.putExtra("cate", cate);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ac.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // dismissLoading is called from the banner request's onNext and onError.
        showLoading();
        mType = getIntent().getIntExtra("type", 0);
        // Must run before initTitleBar and getDataFromServer, since both read cateBean.
        handleIntent();
        initTitleBar();
        initRefreshLayout();
        initBanner();
        // The adapter has to exist before the subcategory response arrives and calls setData on
        // it.
        initContentVp();
        getDataFromServer();//从服务器加载数据
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sets the badge by login state first; the count request below may then override it once
        // it answers.
        if (mSession.getUserLogin() != null) {
            num.setVisibility(View.VISIBLE);
        } else {
            num.setVisibility(View.GONE);
        }
        getShopListNum();
    }

    private void getShopListNum() {
        ApiClient.getApi().cartCount()
                .subscribe(new Subscriber<CartCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(CartCount cartCount) {
                        // Only a code of 0 is acted on. For example, a count of 3 shows "3", while
                        // 0 hides the badge. Any other code leaves the visibility as onResume set
                        // it, and errors are only logged.
                        if (cartCount.getCode() == 0) {
                            if (cartCount.getData().getCartCount() > 0) {
                                num.setVisibility(View.VISIBLE);
                                num.setText(cartCount.getData().getCartCount() + "");
                            } else {
                                num.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void handleIntent() {
        // Null when the extra is absent. initTitleBar tolerates that, but the requests need
        // cateBean whenever mType is 0.
        cateBean = (CateBean) getIntent().getSerializableExtra("cate");
    }

    private void initTitleBar() {
        if (cateBean != null) {
            titleTV.setText(cateBean.getTitle());
        }
    }

    private void initRefreshLayout() {

    }

    private void initBanner() {
        // Each banner image is loaded through Glide with the application context, a placeholder
        // while loading, and center cropping.
        banner.setAdsLooperPicLoadListener((url, imageView) -> Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.default_image_middle)
                        .centerCrop())
                .load(url).into(imageView));

        // The entity's object is the BannerBean attached in getBanner. Location type 0 opens a
        // photo view of the image path, 1 opens a web page at the banner url, and 2 opens goods
        // detail by goods_id. Any other value does nothing.
        banner.setOnGalleryClickListener(entity -> {
            BannerBean banner = (BannerBean) entity.getObject();
            switch (banner.getLocation_type()) {
                case 0:
                    startActivity(new Intent(getApplicationContext(), PhotoShowActivity.class).putExtra("url", entity.getUri()));
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), WebViewActivity.class).putExtra("url", banner.getUrl()));
                    break;
                case 2:
                    GoodsDetailActivity.startGoodsDetailActivity(getApplicationContext(), banner.getGoods_id());
                    break;
            }
        });
    }

    private void initContentVp() {
        // The fragment manager ties the pager's fragments to this activity's lifecycle.
        goodsListFragmentAdapter=new GoodsListFragmentAdapter(getSupportFragmentManager());
        contentVp.setAdapter(goodsListFragmentAdapter);

    }

    /**
     * The two requests run independently, so the tabs can appear before or after the banners.
     */
    private void getDataFromServer() {
        getBanner();
        getIndicator();

    }

    private void getIndicator() {
        Map<String, Object> cateParams = new HashMap<>();
        // The parent id comes from mType when it is non-zero. For example, type 12 sends parent_id
        // 12; otherwise the intent category's id is sent.
        if(mType!=0){
            cateParams.put("parent_id", mType);
        }else{
            cateParams.put("parent_id", cateBean.getId());
        }
        ApiClient.getApi().shopCate(cateParams)
                .map(ApiClient::map)
                .subscribe(new Subscriber<ArrayList<CateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed subcategory load shows the error text as a toast and leaves the
                        // tabs and pager empty.
                        ShowMessage.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<CateBean> list) {
                        // Skips all view work when the response arrives after the activity has
                        // started finishing.
                        if (isFinishing()) return;
                        // An empty or null list leaves the pager and the indicator without pages
                        // or tabs.
                        if (list != null && list.size() > 0) {
                            List<String> titles=new ArrayList<>();
                            for(CateBean bean:list){
                                titles.add(bean.getTitle());
                            }
                            goodsListFragmentAdapter.setData(list,0);
                            CommonNavigator commonNavigator = new CommonNavigator(SelectionActivity.this);
                            // With three or fewer tabs, adjust mode spreads them across the full
                            // width; with more, they keep their natural width and the strip
                            // scrolls.
                            if (titles.size() <= 3) {
                                commonNavigator.setAdjustMode(true);
                            } else {
                                commonNavigator.setAdjustMode(false);
                            }
                            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                @Override
                                public int getCount() {
                                    return titles == null ? 0 : titles.size();
                                }

                                @Override
                                public IPagerTitleView getTitleView(Context context, final int index) {
                                    SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                                    simplePagerTitleView.setText(titles.get(index));
                                    simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                                    // The size is 16sp.
                                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The index is captured per tab, so tapping a tab
                                            // moves the pager to the same position in the list.
                                            contentVp.setCurrentItem(index);
                                        }
                                    });
                                    return simplePagerTitleView;
                                }

                                @Override
                                public IPagerIndicator getIndicator(Context context) {
                                    CustomIndicator linePagerIndicator = new CustomIndicator(context);
                                    linePagerIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                                    linePagerIndicator.setYOffset(UIUtil.dip2px(context, 4));
                                    linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
                                    linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                                    return linePagerIndicator;
                                }

                            });
                            indicator.setNavigator(commonNavigator);

                            // The untinted ColorDrawable draws nothing and reports an intrinsic
                            // width of 30 pixels. With SHOW_DIVIDER_MIDDLE, this puts 30px gaps
                            // between tabs only, not before the first tab or after the last.
                            LinearLayout titleContainer = commonNavigator.getTitleContainer();
                            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            titleContainer.setDividerDrawable(new ColorDrawable() {
                                @Override
                                public int getIntrinsicWidth() {
                                    return 30;
                                }
                            });
                            commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                            // Binding makes pager scrolls move the indicator, to complement the
                            // tab clicks that move the pager.
                            ViewPagerHelper.bind(indicator, contentVp);
                        }
                    }
                });


    }

    private void getBanner() {
        Map<String, Object> bannerParams = new HashMap<>();
        // Uses the same override rule as the subcategory request, sending cate_id instead of
        // parent_id.
        if(mType!=0){
            bannerParams.put("cate_id", mType);
        }else{
            bannerParams.put("cate_id", cateBean.getId());
        }

        ApiClient.getApi().shopBanner(bannerParams)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {

                    @Override
                    public void onCompleted() {
                        // Ends any pending refresh state. The error path does the same, because
                        // after onError onCompleted is not called.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        // An empty response keeps whatever banners were already shown.
                        if (bannerBeans != null && bannerBeans.size() > 0) {
                            entities.clear();
                            for (BannerBean banner : bannerBeans) {
                                AdsLooper.AdsEntity entity = new AdsLooper.AdsEntity();
                                entity.setUri(banner.getImage_path());
                                entity.setObject(banner);
                                entities.add(entity);
                            }
                            banner.setDatas(entities);

                        }

                        // The loading dialog is dismissed after any banner response, even one with
                        // no banners.
                        dismissLoading();
                    }
                });
    }


    /**
     * All three ids route here, but only backIV triggers an action; taps on the other two fall
     * through.
     */
    @OnClick({
            R.id.backIV,
            R.id.SenextTV,
            R.id.nextIV,
    })
    public void onClick(View v) {
        if (v.getId() == R.id.backIV) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a result comes back with request code 100 and result code
        // 1000.
        if (requestCode == 100 && resultCode == 1000) finish();
    }
}
