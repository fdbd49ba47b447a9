/*
 * Shows one goods item by fetching its detail from an endpoint chosen by the entry type, then
 * filling the banner pager, the price and membership block, the company card and an HTML
 * description rendered in a WebView. initViews sets up views and listeners first. The fetch
 * callback then stores the result in mData, which mGoodsDetial also points to, and calls the set
 * and init methods that read it. Click handlers send a signed-out user to login; otherwise they
 * open bottom popups for buying, coupons and service notes, or share through the WeChat SDK. A
 * broadcast receiver registered at start triggers a refetch, and onDestroy dismisses popups and
 * unregisters it.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.TextContentBean;
import com.norlabex.rabbit.model.GoodsBanner;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.GoodsRange;
import com.norlabex.rabbit.model.MyCoupon;
import com.norlabex.rabbit.model.Sku;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.DiscountPopAdapter;
import com.norlabex.rabbit.ui.adapter.GoodsBannerFragmentAdapter;
import com.norlabex.rabbit.ui.adapter.GoodsParameterAdapter;
import com.norlabex.rabbit.ui.adapter.GoodsStanrdAdapter;
import com.norlabex.rabbit.ui.fragment.GoodsVideoFragment;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.utils.PriceFormatUtils;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.GoodsDetailParameterPpw;
import com.norlabex.rabbit.views.ImageUtil;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.jaeger.library.StatusBarUtil;
import com.jianke.ui.UiUtils;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.add_shopcart)
    TextView add_shopcart;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;//商品头部标题
    @BindView(R.id.rangeLl)
    LinearLayout rangeLl;//阶梯价区域
    @BindView(R.id.firstPriceTv)
    TextView firstPriceTv;
    @BindView(R.id.firstRangeTv)
    TextView firstRangeTv;
    @BindView(R.id.secondPriceTv)
    TextView secondPriceTv;
    @BindView(R.id.secondRangeTv)
    TextView secondRangeTv;
    @BindView(R.id.thirdPriceTv)
    TextView thirdPriceTv;
    @BindView(R.id.thirdRangeTv)
    TextView thirdRangeTv;
    @BindView(R.id.descTv)
    TextView descTv;//商品描述
    @BindView(R.id.tv_name)
    TextView company_name;//公司name
    @BindView(R.id.image_company)
    ImageView image_company;//公司图片
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.contentRl)
    RelativeLayout contentRl;
    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.contentLl)
    LinearLayout contentLl;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.bannerVp)
    ViewPager bannerVp;
    @BindView(R.id.companyRl)
    RelativeLayout companyRl;
    @BindView(R.id.serviceRl)
    LinearLayout serviceRl;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backIV1)
    ImageView backIV1;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.pagerIndexTv)
            TextView pagerIndexTv;
    @BindView(R.id.tv_price)//现价
            TextView priceTv;
    @BindView(R.id.originalPriceTv)//市场价
            TextView originalPriceTv;
    @BindView(R.id.pingTuanDescTv)//服务信息
            TextView pingTuanDescTv;
    @BindView(R.id.changescoreRl)
    TextView changescoreRl;
    @BindView(R.id.buyBtn)//购买
            TextView buyBtn;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.titleDividerView)
    View titleDividerView;//标题视图
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.img_video)
    ImageView img_video;//视频
    @BindView(R.id.img_picture)
    ImageView img_picture;//图片
    @BindView(R.id.ll_buy_layout)
    LinearLayout ll_buy_layout;
    @BindView(R.id.gif_img)
    ImageView gif_img;
    @BindView(R.id.guarantee_tv)
    TextView guaranteeTv;     //保证服务
    @BindView(R.id.madeTv)
    TextView madeTv;
    @BindView(R.id.noSelfTv)
    TextView noSelfTv;  //非自营
    @BindView(R.id.discountTv)
    TextView discountTv;        //优惠说明
    @BindView(R.id.discountRl)
    RelativeLayout discountRl;
    /**
     * After a successful fetch, mData and mGoodsDetial point to the same GoodsDetail. Both are
     * null before that, which is why most click handlers check mGoodsDetial before reading from
     * it.
     */
    private GoodsDetail mData;
    public GoodsDetail mGoodsDetial;
    /**
     * Read from the "id" extra, defaulting to 0 when the extra is missing, and sent as the only
     * request parameter of the detail call.
     */
    private int id;//商品详情id
    private GoodsBannerFragmentAdapter goodsBannerFragmentAdapter;
    /**
     * Quantity shown in the buy popup. It is shared across popup openings, never drops below 1,
     * and is reset to 1 only when the order is submitted.
     */
    private int numbers = 1;
    private Animator mAnimator;
    private DiscountPopAdapter mDiscountListAdapter;
    private PopupWindow mInputPricePop, mDiscountPop;
    /**
     * HTML description from the last fetch, kept so onStart and setH5Data can render it again.
     */
    private String content;
    private GoodsStanrdAdapter mGoodsStanrd;
    /**
     * Index of the last tapped spec, used to prefill the popup the next time it opens. It starts
     * at 0, so the first spec is shown by default.
     */
    private int recordSelectedSku = 0;
    private RecyclerView mDiscountRlv;
    /**
     * Company name saved by initCompanyInfoLayout and handed to the contact page.
     */
    private String company_name1;
    /**
     * Read from the "enter_type" extra, defaulting to 1. It picks the detail endpoint, marks
     * values 5 and 6 as points goods, and is passed on to the shop and order pages.
     */
    private int enterType;//入口类型
    private LoginMessageReceiver loginMessageReceiver;
    private PopupWindow mPopupWindow;
    private int mImageHeight;
    /**
     * Spec id sent with the order. It is set from the prefilled spec when the popup opens and
     * again from each tapped spec.
     */
    private int mSkuId;
    /**
     * Goods id as returned by the server; the order page receives this value rather than the
     * intent id.
     */
    private int mGoodsId = 0;
    /**
     * Unit price the popup multiplies by numbers. It comes from skuPrice when specs exist,
     * otherwise it is parsed from cost_price.
     */
    private float mPrice;

    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_desc)
    TextView title;
    @BindView(R.id.com_isower)
    TextView company_is_owner;
    @BindView(R.id.tv_num_sale)
    TextView tv_num_sale;
    @BindView(R.id.tv_prise)
    TextView tv_prise;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_goods_details_collect)
    TextView mGoodsCollect; //收藏
    @BindView(R.id.tv_goods_details_guarantee_service)
    TextView mGoodsGuaranteeService;//保证服务
    @BindView(R.id.tv_goods_details_integral_exchange)
    TextView mIntegralExchangeTv;//积分兑换
    @BindView(R.id.tv_goods_details_buy_num)
    TextView mBuyNum;//购买人数
    @BindView(R.id.tv_goods_details_original_price)
    TextView mOriginalPriceBuy;//原价(购买)
    @BindView(R.id.tv_goods_details_member_price)
    TextView mMemberPriceBuy;//会员价(购买)
    @BindView(R.id.ll_goods_details_member_buy)
    LinearLayout mMemberPriceBuyLayout;

    @BindView(R.id.tv_goods_details_member_price_text)
    TextView mMemberPriceText;//会员价
    @BindView(R.id.tv_goods_details_member_save_price)
    TextView mMemberSavePrice;//节省费用
    @BindView(R.id.rl_goods_member_open_layout)
    RelativeLayout memberOpenLayout;//成为会员布局
    @BindView(R.id.tv_goods_member_price)
    TextView mMemberOpenGoodsPrice;//开通金额
    @BindView(R.id.tv_goods_member_save_price)
    TextView mMemberOpenGoodsSavePrice;//节省费用

    /**
     * Local collect state that changes only when the collect view is tapped; the tap sends no
     * request.
     */
    private boolean isCollection = false;
    /**
     * True when the server reports is_follow equal to 1; set in setPriceData.
     */
    private boolean isCollected;

    /**
     * Without an entry type, handleIntent falls back to 1, so the regular goods endpoint is used.
     */
    public static void startGoodsDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * enterType picks the endpoint in getDataFromServer: 1 loads regular goods, 2, 3 and 4 load
     * other goods lists, and 5 and 6 both load points goods.
     */
    public static void startGoodsDetailActivity(Context context, int id, int enterType) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("enter_type", enterType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator stays up until the fetch callback or setH5Data dismisses it.
        showLoading();
        // Stops the scroll container from taking gestures as soon as the WebView is touched.
        // Returning false lets the WebView still handle the touch. setH5Data later replaces this
        // listener with one that gives vertical drags back to the parent.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webview.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Created once here because every buy popup reuses this adapter for its spec list.
        mGoodsStanrd = new GoodsStanrdAdapter(mContext, R.layout.item_goods_stanrd, null);
        // handleIntent must run before getDataFromServer because the request needs id and
        // enterType. initBanner must run before the response arrives because setBannerData fills
        // its adapter.
        handleIntent();
        initBanner();
        initPriceLayout();
        getDataFromServer();
        // Registered here and unregistered in onDestroy; each matching broadcast triggers a full
        // refetch.
        initLoginMessageReceiver();
    }

    private void initLoginMessageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.message");
        loginMessageReceiver = new LoginMessageReceiver();
        // Listens only for the "com.norlabex.message" action added to the filter above.
        registerReceiver(loginMessageReceiver, intentFilter);
    }

    @SuppressLint("NewApi")
    private void handleIntent() {
        // Hidden once at start; nothing later in this class makes it visible again.
        lineView.setVisibility(View.GONE);
        // A missing "id" extra gives 0, which is sent to the server as is.
        id = getIntent().getIntExtra("id", 0);
        enterType = getIntent().getIntExtra("enter_type", 1);
        // Fades the title text in as the page scrolls over the banner. alpha is an integer
        // quotient: with a 600 px banner, scrollY 300 gives 0 (transparent text) and scrollY 600
        // gives 1 (opaque black). At the very top the bar background is made transparent again.
        // Once the scroll passes the banner height, the title switches to the fixed text.
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alpha = scrollY / bannerVp.getHeight();

                titlebarLl.setBackgroundColor(getResources().getColor(R.color.white));
                titleTV.setTextColor(changeAlpha(getResources().getColor(R.color.black), alpha));

                if (scrollY <= 0) {   //设置标题的背景颜色
                    titlebarLl.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > bannerVp.getHeight()) {   //滑动到banner下面设置普通颜色
                    titleTV.setText("商品详情");
                }
            }
        });
    }

    /**
     * 改变颜色透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the red, green and blue channels and scales only alpha. For example, black at
        // alpha 255 with fraction 0.5 gives alpha 127, because the cast truncates 127.5.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    private void doOfFloatAnim() {
        // Scale dips to 0.9 during the first fifth, holds at 1.1 until the last keyframe, then
        // returns to 1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 0.9f),
                Keyframe.ofFloat(.2f, 0.9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 0.9f),
                Keyframe.ofFloat(.2f, 0.9f),
                Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.4f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f),
                Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.8f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f)
        );
        // Rotation swings between -3 and 3 degrees at every tenth after the first fifth, and
        // settles at 0 at the end.
        PropertyValuesHolder rotationX = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.1f, -3f),
                Keyframe.ofFloat(.2f, -3f),
                Keyframe.ofFloat(.3f, 3f),
                Keyframe.ofFloat(.4f, -3f),
                Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f),
                Keyframe.ofFloat(.7f, 3f),
                Keyframe.ofFloat(.8f, -3f),
                Keyframe.ofFloat(.9f, 3f),
                Keyframe.ofFloat(1f, 0)
        );
        // Applies scale and rotation to nextTV together, so the wobble and the size pulse run on
        // the same timeline.
        mAnimator = ObjectAnimator.ofPropertyValuesHolder(nextTV, scaleX, scaleY, rotationX);
        // With 1000 ms and a repeat count of 1, the animation plays twice, about 2 seconds in
        // total. It is kept in mAnimator so onDestroy can cancel it.
        mAnimator.setDuration(1000);
        ((ObjectAnimator) mAnimator).setRepeatCount(1);
        mAnimator.start();
    }

    private void initBanner() {
        // The title bar starts transparent so the banner shows behind it; the scroll listener in
        // handleIntent changes it later.
        titlebarLl.setBackgroundResource(R.color.transparent);
        // Swaps the back icon for backIV1, whose click finishes the activity.
        backIV.setVisibility(View.GONE);
        backIV1.setVisibility(View.VISIBLE);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_share_goods), null, null, null);
        statusBar.setBackgroundResource(R.color.transparent);
        // Sizes the spacer view to the status bar height so the title bar sits below the now
        // translucent status bar.
        statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
        //        头部信息浸入
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        LightStatusBarUtils.setLightStatusBar(this, true);
        // Starts with no pages; setBannerData hands it the image list once the detail arrives.
        goodsBannerFragmentAdapter = new GoodsBannerFragmentAdapter(getSupportFragmentManager());
        bannerVp.setAdapter(goodsBannerFragmentAdapter);
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Highlights the video or the picture icon depending on whether the selected page's
            // fragment is a GoodsVideoFragment. Moving to an image page also broadcasts a pause
            // action for the video page. The index is 1-based: selecting position 2 of 5 pages
            // shows "3/5".
            @Override
            public void onPageSelected(int i) {
                if (goodsBannerFragmentAdapter.getItem(i) instanceof GoodsVideoFragment) {
                    img_video.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video));
                    img_picture.setImageDrawable(getResources().getDrawable(R.mipmap.icon_picture));
                } else {
                    img_video.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video_unsel));
                    img_picture.setImageDrawable(getResources().getDrawable(R.mipmap.icon_picture_sele));
                    sendBroadcast(new Intent("com.norlabex.goodsvideo.pause"));
                }
                pagerIndexTv.setText((i + 1) + "/" + goodsBannerFragmentAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        bannerVp.addOnPageChangeListener(listener);
    }

    private void initPriceLayout() {
        // ANTI_ALIAS is included because setFlags replaces every paint flag, and dropping it would
        // leave the struck-through market price unsmoothed.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 加载公司信息
     *
     * @param detail 详情
     */
    private void initCompanyInfoLayout(GoodsDetail detail) {
        // Saves the company name for the contact action, then fills the logo, with a placeholder
        // while it loads, plus the name and rating texts.
        company_name1 = detail.getCompany().getCompany_name();
        Log.i("TAG", "onNext: ****22*** " + detail.getCompany().getCompany_name());
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_default_img)).load(detail.getCompany().getCompany_avatar()).into(image_company);
        company_name.setText(detail.getCompany().getCompany_name());
        // The numbers come straight from the company data; a favorable_rate of 98 shows "好评率:98%".
        tv_prise.setText("好评率:" + detail.getCompany().getFavorable_rate() + "%");
        tv_num_sale.setText("近期销售:" + detail.getCompany().getSell_number() + "件");
        // The owner badge appears only when is_owner equals 1.
        company_is_owner.setVisibility(detail.getCompany().getIs_owner() == 1 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Old star icons are removed first so that a refetch triggered by the login receiver does
        // not add a second row.
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        // Adds one icon per star level; a start_level of 4 adds four icons, and 0 adds none.
        for (int i = 0; i < detail.getCompany().getStart_level(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackground(getResources().getDrawable(R.mipmap.icon_com_level));
            flowLayout.addView(imageView, layoutParams);
        }
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Observable<BaseResponse<GoodsDetail>> observable = null;
        // Only enterType values 1 through 6 assign observable. Cases 5 and 6 call the same points
        // endpoint.
        switch (enterType) {
            case 1:
                observable = ApiClient.getApi().getShopGoodsInfo(params);
                break;
            case 2:
                //严选
                observable = ApiClient.getApi().getStrictShopGoodsInfo(params);
                break;
            case 3:
                observable = ApiClient.getApi().getFetureShopGoodsInfo(params);
                break;
            case 4:
                //上门服务
                observable = ApiClient.getApi().getDoorServiceGoodsInfo(params);
                break;
            case 5:
                //积分商城
                observable = ApiClient.getApi().getIntegralGoodsInfo(params);
                break;
            case 6:
                observable = ApiClient.getApi().getIntegralGoodsInfo(params);
                break;
        }
        observable
                .subscribe(new Subscriber<BaseResponse<GoodsDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure, only the loading indicator is dismissed and the page keeps its
                    // placeholders.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<GoodsDetail> goodsDetailBaseResponse) {
                        // mData is overwritten by every response, but mGoodsDetial is set only by
                        // a code 200 response that carries data.
                        mData = goodsDetailBaseResponse.getData();
                        // This endpoint reports success as code 200. Any other code shows the
                        // server message as a toast.
                        if (goodsDetailBaseResponse.getCode() == 200) {
                            if (mData != null) {
                                mGoodsDetial = mData;
                                // The share button appears only when share data exists, which the
                                // share click handler relies on when it reads getShare_data.
                                if (mData.getShare_data() != null) {
                                    SenextTV.setVisibility(View.VISIBLE);
                                }
                                // Stored for the order page opened from the buy popup.
                                mGoodsId = mData.getId();
                                setBannerData(mData);
                                // Type 2 marks points goods (entry 5 or 6) and type 1 everything
                                // else. It is set before setPriceData runs.
                                if (enterType == 5 || enterType == 6) {
                                    mData.setType(2);
                                } else {
                                    mData.setType(1);
                                }
                                setPriceData(mData);
                                setDescData(mData);
                                initCompanyInfoLayout(mData);
                                // When content is null, the empty placeholder is shown and the
                                // WebView is not loaded.
                                content = mData.getContent();
                                if (content != null) {
                                    setH5Data(content);
                                } else
                                    emptyRl.setVisibility(View.VISIBLE);
                            }
                        } else
                            ShowMessage.showToast(mContext, goodsDetailBaseResponse.getMsg());
                        // Runs for both success and error codes, so the loading indicator never
                        // stays up after a response.
                        dismissLoading();
                    }
                });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Re-renders the description each time the activity comes back to the foreground, using
        // the content kept from the last fetch.
        setH5Data(content);
    }

    /**
     * 为webview中的图片添加点击事件
     *
     * @param webView 需要做处理的WebView
     */
    private void addImageClickListener(WebView webView) {
        //这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()  " +
                "    {" +
                "          window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }


    /**
     * Configures JavaScript, zoom, the image bridge, a WebViewClient and the touch handling, then
     * renders the stored content field as HTML. Loading is shown and dismissed around a load call
     * that returns before the page has finished.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String html) {
        showLoading();
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webview.setWebViewClient(new MyWebViewClient());
        // The bridge name "imagelistener" must match window.imagelistener in the script that
        // addImageClickListener injects. That script passes the tapped image's src to openImage.
        webview.addJavascriptInterface(new MJavascriptInterface(GoodsDetailActivity.this), "imagelistener");
        webview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            // After each page finishes, network images are unblocked and automatic loading is
            // turned on. Click handlers are attached only at this point, once the img nodes exist
            // in the DOM.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
                }
                addImageClickListener(view);
            }

            // Returns true for every URL, so the WebView itself never navigates away from the
            // description. tel: links open the dialer; when CALL_PHONE is not granted, the
            // permission is requested with request code 1 and this tap is dropped. Any other URL
            // is handed to an external app through ACTION_VIEW, and if no app handles it the error
            // is only logged.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    if (ActivityCompat.checkSelfPermission(GoodsDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GoodsDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                    startActivity(intent);
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("GoodsDetailActivity", "no activity for " + url);
                    }
                    return true;
                }
            }
        });
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        dismissLoading();
        // Replaces the touch listener set in initViews. On down, the parent is told not to
        // intercept. On each move, a mostly horizontal drag (x offset 40, y offset 10) keeps the
        // WebView in control, while a mostly vertical one (x 10, y 40) lets the scroll view take
        // over. Returning false keeps the WebView's own handling.
        webview.setOnTouchListener(new View.OnTouchListener() {
            float startx;
            float starty;
            float offsetx;
            float offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //当手点击WebView时，通知其父View，不要拦截Touch事件。
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                return false;
            }

        });


    }

    /**
     * Tiered prices are shown only when exactly three tiers exist; any other count, including
     * null, hides the row. Each price gets the currency suffix from moneyEnd, and each range gets
     * "起订".
     */
    @SuppressLint("SetTextI18n")
    private void setRangeData(GoodsDetail data) {
        List<GoodsRange> range = data.getPrice_range();
        if (range != null && range.size() == 3) {
            rangeLl.setVisibility(View.VISIBLE);
            GoodsRange firstRange = range.get(0);
            GoodsRange secondRange = range.get(1);
            GoodsRange thirdRange = range.get(2);
            firstPriceTv.setText(PriceFormatUtils.removeTrim(firstRange.getPrice()) + getString(R.string.moneyEnd));
            secondPriceTv.setText(PriceFormatUtils.removeTrim(secondRange.getPrice()) + getString(R.string.moneyEnd));
            thirdPriceTv.setText(PriceFormatUtils.removeTrim(thirdRange.getPrice()) + getString(R.string.moneyEnd));
            firstRangeTv.setText(firstRange.getRange() + "起订");
            secondRangeTv.setText(secondRange.getRange() + "起订");
            thirdRangeTv.setText(thirdRange.getRange() + "起订");
        } else rangeLl.setVisibility(View.GONE);
        String remarks = data.getRemarks();
        if (remarks != null) {
            descTv.setText(remarks);
        } else descTv.setVisibility(View.GONE);
        // The service list must be non-null here because size() is called on it directly. An empty
        // list hides the service row, and a non-empty one is shown through its toString.
        if (data.getService().size() != 0) {
            pingTuanDescTv.setText(data.getService().toString());
        } else serviceRl.setVisibility(View.GONE);
    }

    private void setDescData(GoodsDetail mData) {
        // Only the name reaches the screen; the group-buy deadline is read and not used.
        String name = mData.getName();
        mData.getGroup_buy_deadline();
        title.setText(name);
    }

    private void setPriceData(GoodsDetail data) {
        data.getIs_points();
        String costPrice = data.getCost_price();
        String marketPrice = data.getPrice();
        data.getCan_buy();
        // cost_price is shown as the current price, and price as the struck-through market price.
        // An empty string leaves the matching text unchanged.
        if (!TextUtils.isEmpty(costPrice)) {
            priceTv.setText("¥" + costPrice);
        }
        if (!TextUtils.isEmpty(marketPrice)) {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setText("市场价：¥" + marketPrice);
        }
        // Concatenates the count directly, so a buy_num of 35 shows "35人购买".
        mBuyNum.setText(data.getBuy_num() + "人购买");
        // Chooses among three layouts based on login and membership. When the user is logged in,
        // getUserInfo must be non-null because its vip status is read directly.
        if (mSession.getUserLogin() != null) {
            if (mSession.getUserInfo().getVip_status() == 1) {//会员用户
                // vip_price must parse as a float. "0" or any negative value counts as no member
                // price and falls through to the plain buy button.
                if (Float.parseFloat(data.getVip_price()) > 0) {
                    memberOpenLayout.setVisibility(View.GONE);
                    mMemberPriceText.setVisibility(View.VISIBLE);
                    mMemberSavePrice.setVisibility(View.VISIBLE);
                    // A member with a member price sees that price in the main price line, a
                    // saved-amount note from diff_price, and the single buy button, with the
                    // market price hidden.
                    mMemberSavePrice.setText("已省" + data.getDiff_price() + "元");

                    mMemberPriceBuyLayout.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.VISIBLE);
                    originalPriceTv.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(data.getVip_price())) {
                        priceTv.setText("¥" + data.getVip_price());
                    }
                } else {
                    memberOpenLayout.setVisibility(View.GONE);
                    mMemberPriceText.setVisibility(View.GONE);
                    mMemberSavePrice.setVisibility(View.GONE);

                    mMemberPriceBuyLayout.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.VISIBLE);
                }
            } else {//非会员用户
                // A non-member with a member price gets the open-membership banner and the
                // two-button buy layout (original versus member price), and the single buy button
                // is hidden.
                if (Float.parseFloat(data.getVip_price()) > 0) {
                    memberOpenLayout.setVisibility(View.VISIBLE);

                    mMemberOpenGoodsPrice.setText(data.getVip_price());
                    mMemberOpenGoodsSavePrice.setText("已省" + data.getDiff_price() + "元");

                    mMemberPriceText.setVisibility(View.GONE);
                    mMemberSavePrice.setVisibility(View.GONE);

                    mMemberPriceBuyLayout.setVisibility(View.VISIBLE);
                    // Both buy labels are filled only when a market price exists; otherwise they
                    // keep their layout text.
                    if (!TextUtils.isEmpty(marketPrice)) {
                        mOriginalPriceBuy.setText("¥" + marketPrice);
                        mMemberPriceBuy.setText("¥" + data.getVip_price());
                    }
                    buyBtn.setVisibility(View.GONE);

                } else {
                    memberOpenLayout.setVisibility(View.GONE);
                    mMemberPriceText.setVisibility(View.GONE);
                    mMemberSavePrice.setVisibility(View.GONE);

                    mMemberPriceBuyLayout.setVisibility(View.GONE);
                    buyBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {//未登录
            // A signed-out user is treated like a non-member: the membership banner and two-button
            // layout appear when a member price exists.
            if (Float.parseFloat(data.getVip_price()) > 0) {
                memberOpenLayout.setVisibility(View.VISIBLE);

                mMemberOpenGoodsPrice.setText(data.getVip_price());
                mMemberOpenGoodsSavePrice.setText("已省" + data.getDiff_price() + "元");

                mMemberPriceBuyLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(marketPrice)) {
                    mOriginalPriceBuy.setText("¥" + marketPrice);
                    mMemberPriceBuy.setText("¥" + data.getVip_price());
                }
                buyBtn.setVisibility(View.GONE);
            } else {
                memberOpenLayout.setVisibility(View.GONE);
                mMemberPriceBuyLayout.setVisibility(View.GONE);
                buyBtn.setVisibility(View.VISIBLE);
            }
        }


        // is_integral must parse as an int. A value of 1 shows, for example, integral_num 100 and
        // integral_money 5 as "100积分抵¥5".
        if (Integer.parseInt(data.getIs_integral()) == 1) {
            mIntegralExchangeTv.setVisibility(View.VISIBLE);
            mIntegralExchangeTv.setText(data.getIntegral_num() + "积分抵" + "¥" + data.getIntegral_money());
        } else {
            mIntegralExchangeTv.setVisibility(View.GONE);
        }
        // A null or empty coupon title hides the coupon row.
        if (data.getCoupon_title() == null || data.getCoupon_title().equals("")) {
            discountRl.setVisibility(View.GONE);
        } else {
            discountRl.setVisibility(View.VISIBLE);
            discountTv.setText(data.getCoupon_title());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the promise titles with a middle dot, so A, B and C become "A · B · C". When there
        // are no promises, the guarantee text keeps its layout value.
        if (data.getPromise() != null && data.getPromise().size() > 0) {
            for (int i = 0; i < data.getPromise().size(); i++) {
                if (i > 0)
                    stringBuilder.append(" · ");
                stringBuilder.append(data.getPromise().get(i).getTitle());
            }
            mGoodsGuaranteeService.setText(stringBuilder);
        }
        int is_owner = data.getIs_owner();
        noSelfTv.setVisibility(is_owner == 1 ? View.VISIBLE : View.GONE);
        // Derived from is_follow, separately from the local collect toggle.
        isCollected = data.getIs_follow() == 1;
        String servicIfnfo = "当日发货 · 七天无理由退换";
        // Replaces any service text with this fixed line, whatever the server sent.
        pingTuanDescTv.setText(servicIfnfo);
        // Remarks fill the description, and a null value hides it.
        String description = data.getRemarks();
        if (description != null) {
            descTv.setText(description);
        } else
            descTv.setVisibility(View.GONE);
    }

    private void setBannerData(GoodsDetail mData) {
        List<GoodsBanner> img_list = mData.getImg_list();
        // The image list must be non-null because size() is called directly.
        if (img_list.size() > 0) {
            // A first item of type 1 with an empty mov_url is re-marked as type 2, so it is not
            // handled as type 1, and the video and picture toggles stay visible. A first item of
            // any other type hides both toggles.
            if (img_list.get(0).getType() == 1) {
                String mov_url = img_list.get(0).getMov_url();
                if (TextUtils.isEmpty(mov_url)) {
                    img_list.get(0).setType(2);
                }
            } else {
                img_video.setVisibility(View.GONE);
                img_picture.setVisibility(View.GONE);
            }
            // The index starts at the first page, for example "1/4" for four items; the page
            // listener updates it afterwards.
            pagerIndexTv.setText("1/" + img_list.size());
            goodsBannerFragmentAdapter.setData(img_list);
        } else {//没有banner
            // With no banners, a default image is set as the pager background and the index and
            // toggles are hidden.
            bannerVp.setBackgroundResource(R.mipmap.default_detail);
            pagerIndexTv.setVisibility(View.GONE);
            img_video.setVisibility(View.GONE);
            img_picture.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ContactRl, R.id.SenextTV, R.id.changescoreRl, R.id.backIV1, R.id.buyBtn, R.id.ll_goods_details_original_price_buy,
            R.id.shop, R.id.ll_select_attribute, R.id.getCoupon, R.id.guarantee_rl, R.id.serviceRl, R.id.parameter_rl,
            R.id.company_desTv, R.id.shop_tv, R.id.tv_goods_details_add_shopping_cart, R.id.tv_goods_details_collect
            , R.id.gif_img, R.id.ll_goods_details_member_price_buy, R.id.rl_goods_member_open_layout, R.id.add_shopcart})
    public void onClick(View view) {
        mSession.getBaseConfig();
        // userLogin is read once per click. Null means signed out, and most branches then open the
        // login page instead of acting.
        UserLogin userLogin = mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.ContactRl:
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    // Opens the contact page with the company name saved by initCompanyInfoLayout.
                    PrivateActivity.startApplyProviderActivity(mContext, company_name1);
                }
                break;
            case R.id.SenextTV://分享
                if (mGoodsDetial != null) {
                    // When wx_shop_detail is non-empty, the goods is shared as a mini program;
                    // otherwise a bottom dialog shares the url, title and desc. share_data is read
                    // without a null check, but the button is visible only when it exists.
                    if (mGoodsDetial.getShare_data().getWx_shop_detail() != null && !mGoodsDetial.getShare_data().getWx_shop_detail().equals("")) {
                        shareMiniProgram();
                    } else {
                        new ShareBottomDialog(GoodsDetailActivity.this, mGoodsDetial.getShare_data().getUrl(), mGoodsDetial.getShare_data().getTitle(), mGoodsDetial.getShare_data().getDesc()).show();
                    }
                }
                break;
            case R.id.add_shopcart://加购物车
                // When signed in, this tap does nothing.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                }
                break;
            case R.id.gif_img:
                if (userLogin != null) {
                    if (mGoodsDetial != null) {
                        // Passes the goods name and company name on to the demand page.
                        PublishDemandActivity.startPublishDemandActivity(this, mGoodsDetial.getName(), mGoodsDetial.getCompany().getCompany_name());
                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.shop://店铺
                if (mGoodsDetial != null) {
                    // The last argument is 2 here and for shop_tv, and 1 for company_desTv.
                    ShopActivity.startShopActivity2(mContext, mGoodsDetial.getCompany().getId(), enterType, 2);
                }
                break;
            case R.id.changescoreRl://积分兑换
                if (userLogin != null) {
                    if (mGoodsDetial != null) {
                        mGoodsDetial.getIs_points();
                        // Points exchange checks only that userLogin is non-null, not its token,
                        // before opening the buy popup.
                        showPopWindow("buy");
                    }
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.ll_goods_details_original_price_buy://原价购买
            case R.id.buyBtn://购买
                if (mGoodsDetial != null) {
                    // Buying requires a login with a non-empty token, which is stricter than the
                    // userLogin null check used by other cases.
                    if (userLogin != null && !TextUtils.isEmpty(userLogin.getToken())) {
                        showPopWindow("buy");
                    } else {
                        LoginActivity.startLoginActivity(this);
                    }
                }
                break;
            case R.id.ll_select_attribute://属性选择
                if (mGoodsDetial != null) {
                    if (userLogin != null && !TextUtils.isEmpty(userLogin.getToken())) {
                        showPopWindow("buy");
                    } else {
                        LoginActivity.startLoginActivity(this);
                    }
                }
                break;
            case R.id.getCoupon:
                // Opens regardless of login; login is checked only when a coupon is claimed.
                showDiscountPop();
                break;
            case R.id.backIV1://返回
                finish();
                break;
            case R.id.guarantee_rl://保证服务
            case R.id.serviceRl:
                // A second tap on either row closes an open service popup. Otherwise the popup
                // opens with the promise list, or a toast appears when there is nothing to list.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    if (mGoodsDetial != null && mGoodsDetial.getPromise() != null && mGoodsDetial.getPromise().size() > 0) {
                        ShowServicePopwidow(mGoodsDetial.getPromise());
                    } else {
                        ShowMessage.showToast(mContext, "暂无说明");
                    }
                }
                break;
            case R.id.ll_goods_details_member_price_buy://会员价购买
            case R.id.rl_goods_member_open_layout://会员开通
                // Both member entries open the member center, or the login page when signed out.
                if (userLogin != null) {
                    MemberCenterActivity.startMemberCenterActivity(mContext);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.parameter_rl://参数
                // Shows key attributes in an XPopup panel only when the list is non-empty;
                // otherwise a toast appears.
                if (mGoodsDetial != null && mGoodsDetial.getCrux_attr() != null && mGoodsDetial.getCrux_attr().size() > 0) {
                    new XPopup.Builder(mContext)
                            .asCustom(new GoodsDetailParameterPpw(mContext).setData(mGoodsDetial.getCrux_attr())).show();

                } else {
                    ShowMessage.showToast(mContext, "暂无参数说明");
                }

                break;
            case R.id.company_desTv://简介
                if (mGoodsDetial != null) {
                    ShopActivity.startShopActivity2(mContext, mGoodsDetial.getCompany().getId(), enterType, 1);
                }
                break;
            case R.id.shop_tv://店铺
                if (mGoodsDetial == null) {
                    break;
                }
                // A company id of 0 is treated as having no shop.
                if (mGoodsDetial.getCompany().getId() != 0) {
                    ShopActivity.startShopActivity2(mContext, mGoodsDetial.getCompany().getId(), enterType, 2);
                } else {
                    ShowMessage.showToast(mContext, "无店铺");
                }
                break;
            case R.id.tv_goods_details_add_shopping_cart://加入购物车
                // Only shows a toast; no cart request is sent.
                ShowMessage.showToast(mContext, "添加成功");
                break;
            case R.id.tv_goods_details_collect://收藏
                // Switches the icon and text color and flips isCollection; the server is not told.
                if (isCollection) {
                    mGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_details_not_collection, 0, 0);
                    mGoodsCollect.setTextColor(Color.parseColor("#666666"));
                    isCollection = false;
                } else {
                    mGoodsCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_goods_details_collection, 0, 0);
                    mGoodsCollect.setTextColor(Color.parseColor("#EC2F13"));
                    isCollection = true;
                }
                break;
        }
    }

    //分享小程序
    private void shareMiniProgram() {
        /*
         * 微信第三方SDK
         *
         * */
        String wx_app_id = "WX_APP_ID_PLACEHOLDER";
        // Creates the WeChat API handle with the app id above; it is used only for the single
        // request sent at the end of this method.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wx_app_id);
        /*
         * 小程序的原始 ID
         * */
        String mPublicUserIdID = "MINI_PROGRAM_ID_PLACEHOLDER";
        // miniprogramType 0 and the webpageUrl fallback are set before the path, which comes from
        // the share data's wx_shop_detail.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        /*
         * 兼容低版本的网页链接
         * */
        miniProgramObj.webpageUrl = "http://www.qq.com";
        /*
         *小程序用户名称
         * */
        miniProgramObj.userName = mPublicUserIdID;
        /*
         * 小程序类型
         * */
        miniProgramObj.miniprogramType = 0;
        /*
         * 小程序路径
         * */
        miniProgramObj.path = mGoodsDetial.getShare_data().getWx_shop_detail();
        // Wraps the mini-program object so the title and description from the share data appear on
        // the chat card.
        WXMediaMessage mWXMediaMessage = new WXMediaMessage(miniProgramObj);
        /*
         *小程序消息title
         * */
        mWXMediaMessage.title = mGoodsDetial.getShare_data().getTitle();
        /*
         * 小程序消息desc
         * */
        mWXMediaMessage.description = mGoodsDetial.getShare_data().getDesc();
        // The thumbnail comes from the share image when it is non-empty, otherwise from the goods
        // cover. Both are compressed by ImageUtil.compressByQuality with the same arguments.
        byte[] bytes = null;
        if (mGoodsDetial.getShare_data().getImg() != null && !mGoodsDetial.getShare_data().getImg().equals("")) {
            /*
             * 小程序消息封面图片
             * */
            Bitmap mBitmap = ImageUtil.getBitMBitmap(mGoodsDetial.getShare_data().getImg());
            bytes = ImageUtil.compressByQuality(mBitmap, 120, true);
        } else {
            Bitmap mBitmap = ImageUtil.getBitMBitmap(mGoodsDetial.getCover());
            bytes = ImageUtil.compressByQuality(mBitmap, 120, true);
        }
        mWXMediaMessage.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives the request a unique transaction tag, such as "miniProgram12345" when the clock
        // reads 12345 ms.
        req.transaction = buildTransaction("miniProgram");
        req.message = mWXMediaMessage;
        /*
         * 分享到会话
         * */
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Sends the card to a WeChat chat, as WXSceneSession selects.
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the count is appended to the
        // type.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void showDiscountPop() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);//获取根布局
        int layoutId = R.layout.popwindow_discount;//要填充的布局
        // Anchors the popup to the first child of the content root, shown at the bottom with full
        // width.
        View contentLayout = contentView.getChildAt(0);
        // A new view and a new PopupWindow are built on every call, and mDiscountPop always refers
        // to the latest one.
        View view = View.inflate(this, layoutId, null);
        //        窗口大小
        mDiscountPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDiscountPop.setBackgroundDrawable(new ColorDrawable(0));//设置背景色透明
        //        是否响应外部点击，true:响应 false:不响应，不能设置背景色透明
        mDiscountPop.setOutsideTouchable(true);
        //        显示位置
        mDiscountPop.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup is open; the dismiss listener below
        // restores alpha 1.
        setBackgroundAlpha(0.7f);
        mDiscountRlv = (RecyclerView) view.findViewById(R.id.discountRlv);
        mDiscountListAdapter = new DiscountPopAdapter(mContext, R.layout.item_discount_list_pop, null);
        mDiscountRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDiscountRlv.setAdapter(mDiscountListAdapter);
        // Before the detail arrives, or when mData is null, the list stays empty.
        if (mData != null) {
            mDiscountListAdapter.setDatas(mData.getCoupon());
        }
        // Claiming a coupon requires a login; signed-out users are sent to the login page instead.
        mDiscountListAdapter.setGetCoupon(new DiscountPopAdapter.getCoupon() {
            @Override
            public void getCoupons(MyCoupon.ListBean listBean, int position) {
                if (mSession.getUserLogin() != null) {
                    getCoupon(listBean, position);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            }
        });
        mDiscountPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //弹窗外关闭
        view.findViewById(R.id.views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDiscountPop.dismiss();
            }
        });
        //关闭弹窗
        view.findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDiscountPop.dismiss();
            }
        });
    }

    /*
     *   领取优惠券
     * */
    private void getCoupon(final MyCoupon.ListBean listBean, final int position) {
        Map<String, Object> params = new HashMap<>();
        // The claim request carries only the coupon id.
        params.put("id", listBean.getId());
        ApiClient.getApi().receiveCoupon(params).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // The server message is shown whatever the result.
                ShowMessage.showToast(mContext, response.getMsg());
                // This endpoint reports success as code 0, unlike the code 200 used by the detail
                // call. Status 2 then marks the coupon as claimed in the local row before the list
                // refreshes.
                if (response.getCode() == 0) {
                    listBean.setStatus(2);
                    mDiscountListAdapter.notifyItemChanged(position);
                    mDiscountListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The unit price the buy popup shows and totals for a spec: the member price for a member,
     * else the regular price.
     */
    private float skuPrice(Sku sku) {
        // Members get the parsed vip_price string and others get the float price. For example, a
        // member with vip_price "9.9" gets 9.9f. getUserInfo must be non-null, which holds on the
        // shown paths because the popup opens only after a login check.
        return mSession.getUserInfo().getVip_status() == 1 ? Float.valueOf(sku.getVip_price()) : sku.getPrice();
    }

    //输入数量
    private void showPopWindow(final String type) {
        // Builds a new popup on every call and stores it in mInputPricePop. Its spec list, price,
        // stock and total are prefilled from the remembered spec and the shared numbers field.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);//获取根布局
        int layoutId = R.layout.popwindow_input_count;//要填充的布局
        View contentLayout = contentView.getChildAt(0);
        View view = View.inflate(this, layoutId, null);

        //        窗口大小
        mInputPricePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //        是否响应外部点击 true:响应 false:不响应，不能设置背景色透明
        mInputPricePop.setOutsideTouchable(true);
        mInputPricePop.setBackgroundDrawable(new ColorDrawable(0));//设置背景色透明
        //        显示位置
        mInputPricePop.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.7f);
        TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
        TextView stock = (TextView) view.findViewById(R.id.stock);
        TextView info = (TextView) view.findViewById(R.id.info);
        TextView specil = (TextView) view.findViewById(R.id.specil);
        TextView number = (TextView) view.findViewById(R.id.number);
        TextView addBtn = (TextView) view.findViewById(R.id.add);
        TextView jianBtn = (TextView) view.findViewById(R.id.jian);
        TextView submitBtn = (TextView) view.findViewById(R.id.submit);
        TextView totalPrise = (TextView) view.findViewById(R.id.totalPrise);
        TextView totalNum = (TextView) view.findViewById(R.id.totalNum);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        RecyclerView standRlv = (RecyclerView) view.findViewById(R.id.standRlv);

        // The popup's cart button only closes the popup and shows a toast.
        view.findViewById(R.id.tv_pop_add_shopping_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputPricePop != null)
                    mInputPricePop.dismiss();
                ShowMessage.showToast(mContext, "添加成功");
            }
        });

        // Specs are laid out as wrapping chips with a 5 dp gap.
        standRlv.setLayoutManager(new FlowLayoutManager());
        standRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(mContext, 5)));
        standRlv.setAdapter(mGoodsStanrd);
        // The shared adapter gets this goods' spec list, replacing whatever an earlier popup
        // showed.
        mGoodsStanrd.setDatas(mGoodsDetial.getSku());
        mGoodsStanrd.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View view1, RecyclerView.ViewHolder viewHolder, int i, Object o) {
                // Every spec is cleared first, so the toggle below always leaves exactly the
                // tapped spec selected.
                initCityStatus();
                Sku sku = (Sku) o;
                sku.setSelected(!sku.isSelected());
                mGoodsStanrd.notifyDataSetChanged();
                mSkuId = sku.getId();
                if (mGoodsDetial.getSku() != null && mGoodsDetial.getSku().size() > 0) {
                    // Image, stock and price switch to the tapped spec, read by the same position
                    // i.
                    Glide.with(mContext).load(mGoodsDetial.getSku().get(i).getSale_image()).into(image);
                    stock.setText("库存" + mGoodsDetial.getSku().get(i).getStock() + "件");
                    if (mSession.getUserInfo().getVip_status() == 1) {
                        priceTv.setText("¥" + mGoodsDetial.getSku().get(i).getVip_price());
                    } else {
                        priceTv.setText("¥" + mGoodsDetial.getSku().get(i).getPrice());
                    }
                    mPrice = skuPrice(mGoodsDetial.getSku().get(i));
                    // The total is a plain float product: a price of 12.5 with numbers 2 shows
                    // "¥25.0".
                    totalPrise.setText("¥" + mPrice * numbers);
                    // Remembered so the next popup opens on this spec.
                    recordSelectedSku = i;
                }
            }
        });

        String str = "";
        if (mGoodsDetial != null) {
            if (mGoodsDetial.getSku() != null && mGoodsDetial.getSku().size() != 0) {
                // Prefills from the remembered spec: its id, unit price, total, image and stock.
                mSkuId = mGoodsDetial.getSku().get(recordSelectedSku).getId();
                mPrice = skuPrice(mGoodsDetial.getSku().get(recordSelectedSku));
                totalPrise.setText("¥" + mPrice * numbers);
                totalNum.setText("" + numbers);
                if (mSession.getUserInfo().getVip_status() == 1) {
                    priceTv.setText("¥" + mGoodsDetial.getSku().get(recordSelectedSku).getVip_price());
                } else {
                    priceTv.setText("¥" + mGoodsDetial.getSku().get(recordSelectedSku).getPrice());
                }
                Glide.with(mContext).load(mGoodsDetial.getSku().get(recordSelectedSku).getSale_image()).into(image);
                stock.setText("库存" + mGoodsDetial.getSku().get(recordSelectedSku).getStock() + "件");
                number.setText(String.valueOf(numbers));
            } else {
                // With no specs, cost_price must parse as a float; the stock line is hidden
                // because there is no per-spec stock.
                mPrice = Float.valueOf(mGoodsDetial.getCost_price());
                totalPrise.setText("¥" + mPrice * numbers);
                totalNum.setText("" + numbers);
                priceTv.setText("¥" + mPrice);
                stock.setVisibility(View.GONE);
                number.setText(String.valueOf(numbers));
            }
            if (mGoodsDetial.getService() != null) {
                // Service info is shown only when there are exactly three entries, joined by two
                // spaces; any other count hides it.
                if (mGoodsDetial.getService().size() == 3) {
                    info.setVisibility(View.VISIBLE);
                    str = mGoodsDetial.getService().get(0) + "  " + mGoodsDetial.getService().get(1) + "  " + mGoodsDetial.getService().get(2);
                    info.setText(str);
                } else {
                    info.setVisibility(View.GONE);
                }
            } else {
                info.setVisibility(View.GONE);
            }

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each step recomputes the total through mul; for example, 0.1 times 3 shows
                    // "¥0.3".
                    numbers += 1;
                    number.setText("" + numbers);
                    totalNum.setText("" + numbers);
                    totalPrise.setText("¥" + mul(mPrice, numbers));
                }
            });

            jianBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity stays at least 1; tapping minus at 1 does nothing.
                    if (numbers > 1) {
                        numbers -= 1;
                        number.setText("" + numbers);
                        totalNum.setText("" + numbers);
                        totalPrise.setText("¥" + mul(mPrice, numbers));
                    }
                }
            });

            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every call in this class passes "buy", so submit opens the order page. The
                    // quantity comes from the number text, which plus and minus keep equal to
                    // numbers, and the module type is parsed from
                    // Constants.getModuleType(enterType).
                    if (!type.equals("addCart")) {
                        GoodsDetermineOrderPageCopyActivity.startGoodsDetermineOrderPageCopyActivity(GoodsDetailActivity.this, Integer.parseInt(Constants.getModuleType(enterType)), mGoodsId, mSkuId, Integer.parseInt(number.getText().toString()));
                    }
                    mInputPricePop.dismiss();
                    // Resets the quantity so the next popup starts at 1.
                    numbers = 1;
                    totalNum.setText("" + numbers);
                    if (mGoodsDetial != null && mGoodsDetial.getSku() != null && mGoodsDetial.getSku().size() != 0) {
                        totalPrise.setText("¥" + mGoodsDetial.getSku().get(0).getPrice() * numbers);
                    } else {
                        totalPrise.setText("¥" + Float.valueOf(mGoodsDetial.getCost_price()) * numbers);
                    }
                }
            });
            mInputPricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });

            //弹窗外关闭
            view.findViewById(R.id.views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInputPricePop.dismiss();
                }
            });
            //阻止点击
            view.findViewById(R.id.popupwindow_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //关闭弹窗
            view.findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInputPricePop.dismiss();
                }
            });
        }
    }

    public float mul(float v1, int v2) {
        // Going through Float.toString keeps the short decimal form. For example, 0.1f becomes
        // "0.1", times 3 gives exactly 0.3 before conversion back to float.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.multiply(b2).floatValue();
    }

    /**
     * 初始化选中的属性为false
     */
    private void initCityStatus() {
        // Clears every selection in mData's spec list, which is the same list shown in the popup
        // because mGoodsDetial refers to mData.
        for (Sku sku : mData.getSku()) {
            sku.setSelected(false);
        }
    }

    private void ShowServicePopwidow(List<TextContentBean> textContentBeans) {
        // Like the other popups, it is anchored at the bottom of the content root's first child,
        // and a new window is built on each call.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);//获取根布局
        int layoutId = R.layout.popwindow_service_des;//要填充的布局
        View contentLayout = contentView.getChildAt(0);
        View view = View.inflate(this, layoutId, null);
        //        窗口大小
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));//设置背景色透明
        //        是否响应外部点击，true:响应 false:不响应，不能设置背景色透明
        mPopupWindow.setOutsideTouchable(true);
        //        显示位置
        mPopupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.7f);
        RecyclerView serviceRv = (RecyclerView) view.findViewById(R.id.goods_service_rv);
        // Lists the promise entries passed in by the click handler, which has already checked that
        // the list is non-empty.
        GoodsParameterAdapter parameterAdapter = new GoodsParameterAdapter(GoodsDetailActivity.this, R.layout.item_goods_detail_service_layout, textContentBeans);
        serviceRv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
        serviceRv.setAdapter(parameterAdapter);
        setBackgroundAlpha(0.7f);
        // Dismissal restores alpha 1, whether it comes from the finish button or an outside tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //        按钮
        View finishBtn = view.findViewById(R.id.btn_finish);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * activity背景变暗
     *
     * @param alpha 透明度
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.7 dims the window behind an open popup, and 1 restores it. Every popup's dismiss
        // listener calls this method with 1.
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Any popup still showing is dismissed and the wobble animation is cancelled, so none of
        // them outlives the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (mInputPricePop != null && mInputPricePop.isShowing()) {
            mInputPricePop.dismiss();
        }
        if (mDiscountPop != null && mDiscountPop.isShowing()) {
            mDiscountPop.dismiss();
        }
        // Matches the registerReceiver call in initLoginMessageReceiver.
        if (loginMessageReceiver != null) {
            unregisterReceiver(loginMessageReceiver);
        }
    }

    //使用环信SDK 开启客服会话界面
    public void startChat(Context context) {
        // An empty bundle is passed to the chat screen.
        Bundle bundle = new Bundle();
        // When the chat client has a prior login, the chat screen opens with the fixed service
        // number and title; otherwise the login page opens.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            context.startActivity(new IntentBuilder(context).setTargetClass(ChatActivity.class).setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER").setShowUserNick(true).setTitleName("样例企业").setBundle(bundle).build());
        } else {
            Intent intent = new Intent();
            //setClass函数的第一个参数是一个Context对象
            //Context是一个类，Activity是Context类的子类，也就是说，所有的Activity对象，都可以向上转型为Context对象
            //setClass函数的第二个参数是Class类型
            intent.setClass(context, LoginActivity.class);
            //将Intent传递给Activity
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound above.
        return R.layout.activity_goods_detail;
    }

    public class LoginMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches with the same id and enterType, so the price block and membership layouts
            // are rebuilt for the new login state.
            getDataFromServer();
        }

    }

}
