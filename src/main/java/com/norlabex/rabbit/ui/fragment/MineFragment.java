/*
 * Builds the account page: a scroll view whose title bar fades in as the header scrolls off, a
 * profile header with points, counts and order badges, a membership card, a banner and entries
 * that open other screens. checkLogin is the refresh hub, run from initViews, onResume and
 * whenever the fragment is shown again. It paints the session's cached UserInfo at once, then
 * fetches a fresh copy, stores it and repaints; when logged out it resets the page to defaults.
 * Loads share mSubscriptions, which onDestroyView clears, and the dialogs and popup sit in fields
 * so onDestroy can dismiss them.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.ControlDisplayBean;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.GoodsOrderType;
import com.norlabex.rabbit.model.MessageIsRead;
import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.AddIntegralActivity;
import com.norlabex.rabbit.ui.activity.AddressListActivity;
import com.norlabex.rabbit.ui.activity.DiscountActivity;
import com.norlabex.rabbit.ui.activity.EnterpriseCertificationActivity;
import com.norlabex.rabbit.ui.activity.FeedBackActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.LookLogActivity;
import com.norlabex.rabbit.ui.activity.MemberCenterActivity;
import com.norlabex.rabbit.ui.activity.MineReuirementActivity;
import com.norlabex.rabbit.ui.activity.MyBookActivity;
import com.norlabex.rabbit.ui.activity.MyCommentActivity;
import com.norlabex.rabbit.ui.activity.MyFiancingActivity;
import com.norlabex.rabbit.ui.activity.MyFocusActivity;
import com.norlabex.rabbit.ui.activity.MyOrderListActivity;
import com.norlabex.rabbit.ui.activity.MyOrderRecordActivity;
import com.norlabex.rabbit.ui.activity.MyProgrammActivity;
import com.norlabex.rabbit.ui.activity.MyServiceActivity;
import com.norlabex.rabbit.ui.activity.MyShopActivity;
import com.norlabex.rabbit.ui.activity.MyVip;
import com.norlabex.rabbit.ui.activity.ProviderActivity;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.activity.RefundListActivity;
import com.norlabex.rabbit.ui.activity.SettingsActivity;
import com.norlabex.rabbit.ui.activity.ShopWebViewActivity;
import com.norlabex.rabbit.ui.activity.TaskActivity;
import com.norlabex.rabbit.ui.activity.UserInfoActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.activity.WorkUpdateActivity;
import com.norlabex.rabbit.utils.Cache;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.ScreenUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.norlabex.rabbit.views.TwoBtnFatDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MineFragment extends BaseFragment {
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.statusBar)
    View statusBar;
    /**
     * This header block's height is the scroll distance over which titleLayoutScrollHidden fades
     * the title bar from clear to opaque white.
     */
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.headerIv)
    CircleImageView headerIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.providerTv)
    TextView providerTv;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    @BindView(R.id.changeUser_toPro)
    TextView changeUser_toPro;
    @BindView(R.id.unpayLl)
    RelativeLayout unpayLl;
    @BindView(R.id.unReceivedLl)
    RelativeLayout unReceivedLl;
    @BindView(R.id.unSendLL)
    RelativeLayout unSendLL;
    @BindView(R.id.unCommentLL)
    RelativeLayout unCommentLL;
    @BindView(R.id.deliveryLl)
    LinearLayout deliveryLl;
    @BindView(R.id.businessLl)
    LinearLayout businessLl;
    @BindView(R.id.helpRl)
    LinearLayout helpRl;
    @BindView(R.id.lookVipRl)
    RelativeLayout lookVipRl;
    @BindView(R.id.mineJijLl)
    LinearLayout mineJijLl;
    @BindView(R.id.mineProLL)
    LinearLayout mineProLL;
    @BindView(R.id.mineVideoLL)
    LinearLayout mineVideoLL;
    /**
     * Badges for service-order counts. resetViews hides FinishProDot, CommentProDot, doingProDot
     * and unPayProDot when logged out, and initUserInfo sets none of them.
     */
    @BindView(R.id.DoingProoDot)
    TextView DoingProoDot;
    @BindView(R.id.CommentProoDot)
    TextView CommentProoDot;
    @BindView(R.id.FinishProDot)
    TextView FinishProDot;
    @BindView(R.id.CommentProDot)
    TextView CommentProDot;
    @BindView(R.id.doingProDot)
    TextView doingProDot;
    @BindView(R.id.unPayProDot)
    TextView unPayProDot;
    @BindView(R.id.unStartDot)
    TextView unStartDot;
    @BindView(R.id.TodayOrderDot)
    TextView TodayOrderDot;
    @BindView(R.id.CountRl)
    RelativeLayout CountRl;
    /**
     * The page's ScrollView. Its scroll events drive the title bar fade, and the changeUser_toUser
     * entry makes it visible again while hiding ProviderRl.
     */
    @BindView(R.id.UserRl)
    ScrollView UserRl;
    @BindView(R.id.ProviderRl)
    RelativeLayout ProviderRl;
    @BindView(R.id.feedBackRl)
    RelativeLayout feedBackRl;

    @BindView(R.id.pointsLl)
    LinearLayout pointsLl;
    @BindView(R.id.pointsTv)
    TextView pointsTv;
    @BindView(R.id.collectLl)
    LinearLayout collectLl;
    @BindView(R.id.collectCountTv)
    TextView collectCountTv;
    @BindView(R.id.focustLl)
    LinearLayout focustLl;
    @BindView(R.id.focusCountTv)
    TextView focusCountTv;
    @BindView(R.id.discountCountTv)
    TextView discountCountTv;
    @BindView(R.id.relas)
    LinearLayout relas;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.addNum)
    TextView addNum;
    @BindView(R.id.addDes)
    TextView addDes;
    /**
     * Shows the VIP level as "v" plus the number. It is hidden when the level is 0 and when logged
     * out.
     */
    @BindView(R.id.ll_vipnum)
    LinearLayout vipnumLayout;
    @BindView(R.id.vipnum)
    TextView vipnum;
    @BindView(R.id.image_imml_buy)
    ImageView image_imml_buy;
    /**
     * Visibility follows the android_mine display flag: 1 shows it and any other value hides it.
     * initViews applies the cached settings first, then controlDisplay applies the fetched ones.
     */
    @BindView(R.id.include_mine_group_rl)
    RelativeLayout include_mine_group_rl;

    /**
     * Shop-order count badges. initUserInfo shows each one with its count when the count is
     * non-zero. A zero count, or resetViews, makes it INVISIBLE rather than GONE, so the
     * surrounding layout keeps its spacing.
     */
    @BindView(R.id.unrefundDot)
    TextView unRefundDot;
    @BindView(R.id.unSendDot)
    TextView unSendDot;
    @BindView(R.id.payedDot)
    TextView payedDot;
    @BindView(R.id.unCommentDot)
    TextView unCommentDot;
    @BindView(R.id.unPayDot)
    TextView unPayDot;
    @BindView(R.id.unReceivedDot)
    TextView unReceivedDot;


    @BindView(R.id.ba_image)
    RelativeLayout mMemberView;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Sign-in label and trigger. initUserInfo picks its wording from is_sign, and a successful
     * getIntegral sets the signed wording directly.
     */
    @BindView(R.id.tv_mine_integral_sign_in)
    TextView mMemberIntegralSignIn;

    @BindView(R.id.iv_member_arrow)
    ImageView mMemberArrowIv;

    @BindView(R.id.tv_mine_member_content)
    TextView mMemberContentTv;

    @BindView(R.id.tv_mine_member_open)
    TextView mMemberOpenBtn;

    @BindView(R.id.tv_mine_member_save_money)
    TextView mMemberSaveMoneyTv;

    @BindView(R.id.myCount)
    TextView myCount;
    @BindView(R.id.unSendTv)
    TextView unSendTv;
    @BindView(R.id.unReceivedTv)
    TextView unReceivedTv;
    @BindView(R.id.unCommendTv)
    TextView unCommendTv;
    @BindView(R.id.unPayTv)
    TextView unPayTv;
    @BindView(R.id.percentTv)
    TextView percentTv;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.vipnum_provider)
    TextView vipnum_provider;


    /**
     * All three dialogs are built on demand, and each new prompt replaces the reference. onDestroy
     * dismisses any that is still showing.
     */
    private OneBtnFatDialog mDialog;//未上线二次弹框dialog
    private TwoBtnFatDialog mCertifyDialog;//企业认证提示dialog
    private TwoBtnFatDialog mApplyDialog;//申请入驻提示dialog
    Unbinder unbinder;
    /**
     * Holds the last UserInfo painted by initUserInfo, whether cached or fetched. The mineInfoRl
     * entry reads the provider id from here.
     */
    private UserInfo mDatas;
    /**
     * Banner items from the latest non-null initActivity answer. It stays null until one arrives,
     * and the image_imml_buy click opens the first item's url.
     */
    private List<BannerBean> mData;
    /**
     * Every showPopwindow call creates a new one here. The popup's close icon and onDestroy
     * dismiss the current one.
     */
    PopupWindow mPopupWindow;
    /**
     * The page's loads, cancelled in onDestroyView so no answer reaches the released views. The
     * sign-in request is not among them, so a sign-in still counts when the page goes.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Returns a fragment with an empty argument Bundle. The page takes all its content from the
     * session and the network once shown.
     */
    public static MineFragment newInstance(String string, String str) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("NewApi")
    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Starts with a fully transparent white bar and no divider. This matches the at-top state
        // titleLayoutScrollHidden sets for scrollY 0, so the header shows through before any
        // scroll.
        titlebarLl.setBackgroundColor(changeAlpha(Color.WHITE, 0f));
        lineView.setVisibility(View.GONE);
        backIV.setVisibility(View.INVISIBLE);
        nextIV.setVisibility(View.VISIBLE);
        nextIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mine_setting));

        // Dark status-bar icons suit the white bar the page fades into. onHiddenChanged reapplies
        // this on every show or hide.
        LightStatusBarUtils.setLightStatusBar(getActivity(), true);
        // View.setOnScrollChangeListener exists from API 23, and the NewApi suppression on
        // initViews covers it. Each scroll step passes the new and previous offsets on for the
        // fade.
        UserRl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                titleLayoutScrollHidden(scrollY, oldScrollY);
            }
        });

        // Applies the last cached display settings at once, so the group section is set before
        // controlDisplay's request, started by checkLogin below, answers and re-caches them. With
        // nothing cached, the layout's own visibility stays.
        ControlDisplayBean controlDisplayBean = (ControlDisplayBean) new Cache<>().get("displayViewDataCache");
        if (controlDisplayBean != null) {
            if (controlDisplayBean.getAndroid_mine() == 1) {
                include_mine_group_rl.setVisibility(View.VISIBLE);
            } else {
                include_mine_group_rl.setVisibility(View.GONE);
            }
        }

        checkLogin();


    }

    /**
     * Maps the scroll offset onto the title bar. With header height 400 and a downward scroll to
     * 100, showPercent is 0.25. The bar then gets white at alpha (int)(255 * 0.25) = 63, the
     * settings icon a black tint of the same alpha and the title opacity 0.25. Past 400 the bar is
     * opaque and the divider is shown. Scrolling up fades back only while the previous offset was
     * within the header, so leaving deep content keeps the opaque look until an event starts
     * inside that range.
     */
    private void titleLayoutScrollHidden(int scrollY, int oldScrollY) {
        // If the header has no height yet, scrollY / 0 gives positive infinity. Any positive
        // downward scroll then falls to the fully opaque branch, because scrollY <= 0 fails.
        int maxHeight = rl.getHeight();
        double showPercent = (double) scrollY / (double) maxHeight;
        if (scrollY <= 0) {
            //在顶部时
            lineView.setVisibility(View.GONE);
            // A tint with alpha 0 leaves the settings icon in its own colours while the bar is
            // clear. The black tint grows with the bar so the icon stays visible on white.
            nextIV.setColorFilter(changeAlpha(Color.WHITE, 0f));
            titlebarLl.setBackgroundColor(changeAlpha(Color.WHITE, 0f));
            titleTV.setAlpha(0f);
        } else if (scrollY > oldScrollY) {
            //向下滑动时
            if (scrollY <= maxHeight) {
                titlebarLl.setBackgroundColor(changeAlpha(Color.WHITE, (float) showPercent));
                nextIV.setColorFilter(changeAlpha(Color.BLACK, (float) showPercent));
                //动态渐变标题
                titleTV.setText("我的");
                titleTV.setAlpha((float) showPercent);
            }
            if (scrollY > maxHeight) {
                lineView.setVisibility(View.VISIBLE);
                titlebarLl.setBackgroundColor(changeAlpha(Color.WHITE, 1f));
                nextIV.setColorFilter(changeAlpha(Color.BLACK, 1f));
                //彻底显示标题
                titleTV.setAlpha(1f);
            }
        } else if (scrollY < oldScrollY) {
            //向上滑动时
            if (oldScrollY <= maxHeight) {
                // Going up, scrollY is below oldScrollY, which is at most maxHeight, so
                // showPercent stays below 1 and the fade runs backwards with the divider removed.
                lineView.setVisibility(View.GONE);
                titlebarLl.setBackgroundColor(changeAlpha(Color.WHITE, (float) showPercent));
                nextIV.setColorFilter(changeAlpha(Color.BLACK, (float) showPercent));
                titleTV.setAlpha((float) showPercent);
            }
        }
    }

    /**
     * 改变颜色透明度
     */
    public int changeAlpha(int color, float fraction) {
        // Keeps the colour's RGB and scales its existing alpha. For Color.WHITE and fraction 0.5,
        // alpha is (int)(255 * 0.5) = 127, giving 0x7FFFFFFF. The scroll callers keep fraction
        // between 0 and 1.
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }


    private void initActivity() {
        // Loads the banner shown in image_imml_buy. Each answer replaces mData and drives Glide,
        // and the request sits in mSubscriptions so it stops with the view. Every onResume starts
        // it again.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        mSubscriptions.add(ApiClient.getApi()
                .goodsActivity(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                    }

                    @Override
                    public void onNext(List<BannerBean> list) {
                        // A null list leaves mData and the image from any earlier answer in place.
                        if (list != null) {
                            mData = list;
                        } else {
                            return;
                        }
                        for (int j = 0; j < list.size(); j++) {
                            // The default banner image covers the load and a failed load. The
                            // request is tied to mActivity rather than to the fragment.
                            Glide.with(mActivity)
                                    .setDefaultRequestOptions(new RequestOptions()
                                            .placeholder(R.mipmap.icon_banner_default1)
                                            .error(R.mipmap.icon_banner_default1))
                                    .load(list.get(j).getImages())
                                    .into(image_imml_buy);
                        }
                    }
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LightStatusBarUtils.setLightStatusBar(getActivity(), true);
        if (!hidden) {
            checkLogin();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
        initActivity();
    }

    /**
     * 登陆检查
     */
    private void checkLogin() {
        // controlDisplay runs first whether or not anyone is logged in.
        controlDisplay();
        // Here any stored UserLogin counts as logged in. isLogin, which the click handlers use,
        // also needs a non-empty uid.
        if (mSesson.getUserLogin() != null) {
            // Paints the cached copy immediately so the page is filled before the network answers.
            // A failed refresh is ignored and leaves these cached values on screen.
            UserInfo mUserInfo = mSesson.getUserInfo();
            if (mUserInfo != null) {
                initUserInfo(mUserInfo);
            }
            mSubscriptions.add(ApiClient.getApi().userInfo().subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                    UserInfo userInfo = userInfoBaseResponse.getData();
                    // Saved to the session before painting, so the click handlers that read
                    // mSesson.getUserInfo see the same copy the page shows.
                    mSesson.setUserInfo(userInfo);
                    initUserInfo(userInfo);
                }
            }));
        } else {
            resetViews();
        }
        // Broadcast on every check, logged in or out. It goes out after the requests are started
        // but before they answer.
        getContext().sendBroadcast(new Intent("com.norlabex.fatrabbit.refresh"));//通知更新首页
    }
    //获取展示页面状态数据
    private void controlDisplay() {
        // Fetches the display switches, applies android_mine to the group section and caches the
        // bean for the next initViews. Errors keep whatever is shown.
        mSubscriptions.add(ApiClient.getApi().setDisplayViewData().map(ApiClient::map).subscribe(new Subscriber<ControlDisplayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ControlDisplayBean controlDisplayBean) {
                if (controlDisplayBean.getAndroid_mine() == 1) {
                    include_mine_group_rl.setVisibility(View.VISIBLE);
                } else {
                    include_mine_group_rl.setVisibility(View.GONE);
                }
                // Cached only after being applied, so the cache holds the last fetched settings.
                Cache.put("displayViewDataCache", controlDisplayBean);
            }
        }));
    }
    private void resetViews() {
        // Logged-out defaults: zero counts, the default avatar, the not-logged-in name and a zero
        // points line, with the VIP badges and order badges hidden.
        pointsTv.setText("0");
        discountCountTv.setText("0");
        focusCountTv.setText("0");
        collectCountTv.setText("0");
        headerIv.setImageResource(R.mipmap.icon_head);
        vipnumLayout.setVisibility(View.GONE);
        vipnum_provider.setVisibility(View.GONE);
        nameTv.setText("未登录");
        myCount.setText("我的积分" + 0 + "分");
        percentTv.setText("超过0%服务商");
        unReceivedDot.setVisibility(View.INVISIBLE);
        unSendDot.setVisibility(View.INVISIBLE);
        unCommentDot.setVisibility(View.INVISIBLE);
        unPayDot.setVisibility(View.INVISIBLE);
        unRefundDot.setVisibility(View.INVISIBLE);

        FinishProDot.setVisibility(View.INVISIBLE);
        CommentProDot.setVisibility(View.INVISIBLE);
        doingProDot.setVisibility(View.INVISIBLE);
        unPayProDot.setVisibility(View.INVISIBLE);
    }

    private void initUserInfo(final UserInfo userInfo) {
        // Kept for the mineInfoRl entry. Every flag below is compared with an exact value, so
        // unexpected numbers fall to the else side; for vip_status they leave the membership card
        // as it was.
        mDatas = userInfo;

        if (userInfo.getis_service() == 1) {//是否为服务商
            changeUser_toPro.setVisibility(View.VISIBLE);
        } else {
            changeUser_toPro.setVisibility(View.GONE);
        }
        if (userInfo.getIs_sign() == 1) {//是否已经签到
            mMemberIntegralSignIn.setText("已签到");
        } else {
            mMemberIntegralSignIn.setText("签到");
        }

        // Example: vip 3 shows the badge as v3, and 0 hides it.
        if (userInfo.getVip() == 0) {
            vipnumLayout.setVisibility(View.GONE);
        } else {
            vipnumLayout.setVisibility(View.VISIBLE);
            vipnum.setText("v" + userInfo.getVip());
        }

        pointsTv.setText(userInfo.getPoints_amount() + "");


        String headUrl = userInfo.getAvatar();
        String name = userInfo.getName();
        int focusCount = userInfo.getFollow_total();
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                .load(headUrl).into(headerIv);

        nameTv.setText(name);
        collectCountTv.setText(String.valueOf(userInfo.getCollect_shops_total()));
        focusCountTv.setText(String.valueOf(focusCount));
        discountCountTv.setText(String.valueOf(userInfo.getCoupon_total()));
        providerTv.setText(userInfo.getCompany_name());

        // Each order badge shows its count only when non-zero, so wait_pay_num 3 makes the unpaid
        // badge visible with 3. wait_delivery_num feeds unSendDot and wait_shipping_num feeds
        // unReceivedDot.
        if (userInfo.getWait_pay_num() != 0) {
            unPayDot.setVisibility(View.VISIBLE);
            unPayDot.setText(userInfo.getWait_pay_num() + "");
        } else {
            unPayDot.setVisibility(View.INVISIBLE);
        }
        if (userInfo.getWait_appraise_num() != 0) {
            unCommentDot.setVisibility(View.VISIBLE);
            unCommentDot.setText(userInfo.getWait_appraise_num() + "");
        } else {
            unCommentDot.setVisibility(View.INVISIBLE);

        }
        if (userInfo.getWait_delivery_num() != 0) {
            unSendDot.setVisibility(View.VISIBLE);
            unSendDot.setText(userInfo.getWait_delivery_num() + "");
        } else {
            unSendDot.setVisibility(View.INVISIBLE);
        }
        if (userInfo.getWait_shipping_num() != 0) {
            unReceivedDot.setVisibility(View.VISIBLE);
            unReceivedDot.setText(userInfo.getWait_shipping_num() + "");
        } else {
            unReceivedDot.setVisibility(View.INVISIBLE);
        }
        if (userInfo.getWait_refund_num() != 0) {
            unRefundDot.setVisibility(View.VISIBLE);
            unRefundDot.setText(userInfo.getWait_refund_num() + "");
        } else {
            unRefundDot.setVisibility(View.INVISIBLE);
        }
        // has_unread_msg goes out unchanged as the isread extra, and listeners for this action
        // decide whether the message dot shows. It is sent each time user info is painted, from
        // cache or from the network.
        int CODE = userInfo.getHas_unread_msg();
        Intent intent = new Intent("com.norlabex.message");
        intent.putExtra("isread", CODE);
        getContext().sendBroadcast(intent);//显示消息小红点


        // Status 0 and 2 show the open button with different wording. Status 1 shows the arrow and
        // savings line instead. For 2 the text includes overdue_days, so 5 days gives a line
        // stating five days past expiry. Other values skip the card.
        switch (userInfo.getVip_status()) {
            case 0://未开通
                mMemberOpenBtn.setVisibility(View.VISIBLE);
                mMemberArrowIv.setVisibility(View.GONE);
                mMemberSaveMoneyTv.setVisibility(View.GONE);
                mMemberOpenBtn.setText("立即开通");
                mMemberContentTv.setText("花0.6元/天，预计节省3980元/年");
                break;
            case 1://已开通
                mMemberOpenBtn.setVisibility(View.GONE);
                mMemberArrowIv.setVisibility(View.VISIBLE);
                mMemberSaveMoneyTv.setVisibility(View.VISIBLE);
                mMemberContentTv.setText("花0.6元/天，预计节省3980元/年");
                break;
            case 2://已过期
                mMemberOpenBtn.setVisibility(View.VISIBLE);
                mMemberArrowIv.setVisibility(View.GONE);
                mMemberSaveMoneyTv.setVisibility(View.GONE);
                mMemberOpenBtn.setText("立即续费");
                mMemberContentTv.setText("会员已过期" + userInfo.getOverdue_days() + "天，每天 -6 点成长值");
                break;
        }
    }

    /**
     * ButterKnife binds every id in this list to this method, and the switch routes on the tapped
     * view's id. A tap whose id has no case does nothing. Most cases first call toLoginIfNotLogin
     * and stop if it opened the login screen.
     */
    @OnClick({2131297738, 2131297088, 2131297749, 2131299128, 2131296689, 2131296295, 2131298084, 2131299114,
            2131299117, 2131299105, 2131297904, 2131297155, 2131296540, 2131297682, 2131296798, 2131296945, 2131297092,
            2131297610, 2131296988, 2131296683, 2131297686, 2131297684, 2131296388, 2131299235, 2131297678, 2131297683,
            2131297676, 2131297681, 2131297679, 2131297685, 2131296837, 2131299129, 2131296270, 2131296264, 2131296279,
            2131296289, 2131296285, 2131296607, 2131296606, 2131296267, 2131297849, 2131296271, 2131299120, 2131296297,
            2131296539, 2131297694, 2131298176, 2131298846})
    public void onClick(View view) {
        // Read once per tap. It can be null when nothing is stored, and the cases that use it
        // check for that.
        UserInfo userInfo = mSesson.getUserInfo();

        switch (view.getId()) {
            case R.id.helpRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                // A stored BaseConfig opens its help URL straight away. Otherwise the config is
                // fetched, saved to the session for later taps and opened once it arrives.
                BaseConfig baseConfig = mSesson.getBaseConfig();
                if (baseConfig != null) {
                    ShopWebViewActivity.showH5(getContext(), baseConfig.getHelp_url());
                    return;
                }
                mSubscriptions.add(ApiClient.getApi().baseConfig().subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseConfig> response) {
                        BaseConfig bean = response.getData();
                        mSesson.setBaseConfig(bean);
                        // The answer can arrive after the fragment has left its activity, and then
                        // no page is opened.
                        if (!isDetached()) {
                            WebViewActivity.showH5(getContext(),
                                    bean.getHelp_url());
                        }
                    }
                }));
                break;
            case R.id.image_imml_buy:
                // With no banner loaded the tap is ignored. Otherwise users with any stored
                // UserLogin get the first item's url and others get the login screen.
                if (mData == null || mData.size() == 0) {
                    return;
                } else if (mData != null && mData.size() > 0) {
                    if (mSesson.getUserLogin() != null) {
                        startActivity(new Intent(getContext(), ShopWebViewActivity.class).putExtra("url", mData.get(0).getUrl()));
                    } else {
                        LoginActivity.startLoginActivity(mActivity);
                    }
                }

                break;
            case R.id.lookVipRl:
                // Opens without a login check.
                MyVip.startMyVip(mActivity);
                break;
            case R.id.changeUser_toPro:
                if (toLoginIfNotLogin()) {
                    return;
                }
                // Both the button and the close control only dismiss. The dialog is kept in
                // mDialog for onDestroy.
                mDialog = new OneBtnFatDialog(mActivity, "即将上线，敬请期待", "好的") {
                    @Override
                    protected void onGo() {

                        dismiss();
                    }

                    @Override
                    protected void onClose() {
                        dismiss();
                    }
                };
                mDialog.show();
                break;
            case R.id.changeUser_toUser:
                if (toLoginIfNotLogin()) {
                    return;
                }
                // Swaps the visible panel back to the user scroll view.
                ProviderRl.setVisibility(View.GONE);
                UserRl.setVisibility(View.VISIBLE);
                break;
            case R.id.nameTv:
            case R.id.headerIv:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.tv_mine_integral_sign_in:
                if (toLoginIfNotLogin()) {
                    return;
                }
                // Points are requested when the stored UserInfo says the user has not signed in, or
                // when none is stored yet (the server refuses a second sign-in of the day). The
                // label changes only when getIntegral() gets integral == 1 back.
                if (userInfo == null || userInfo.getIs_sign() == 0) {
                    //领取积分
                    getIntegral();
                }
                break;
            case R.id.businessL://兼职
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.mineVideoLL:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.DoingLL:
                if (toLoginIfNotLogin()) {
                    return;
                }
                // Service-order lists pass a null goods type and a ServiceType. The goods-order
                // entries below pass a GoodsOrderType and null.
                MyOrderListActivity.startOrderaListActivity(mActivity, null, ServiceType.DOING);
                break;
            case R.id.CommentProLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(mActivity, null, ServiceType.UNREMARK);
                break;
            case R.id.FinishedLL:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(mActivity, null, ServiceType.DONE);
                break;
            case R.id.mineShop:
                if (toLoginIfNotLogin()) {
                    return;
                }

                startActivity(new Intent(getContext(), MyFiancingActivity.class));
                break;
            case R.id.mine_walletLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.mineInfoRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                // Service providers (is_service == 1) open their own detail page using mDatas' id.
                // Everyone else, and a user with no UserInfo stored yet, gets a dialog offering
                // to apply.
                if (userInfo != null && userInfo.getis_service() == 1) {
                    startActivity(new Intent(getActivity(), ProviderDetailActivity.class).putExtra("uid", mDatas.getId()));

                } else {
                    mApplyDialog = new TwoBtnFatDialog(mActivity, "您尚未成为平台服务商，无法访问，您可以点击申请入驻成为平台服务商", "不了", "去入驻") {
                        @Override
                        protected void onGo() {
                            mApplyDialog.dismiss();
                            Intent intent1 = new Intent(getActivity(), ProviderActivity.class);
                            startActivity(intent1);
                        }

                        @Override
                        protected void onLeft() {
                            dismiss();
                        }

                        @Override
                        protected void onClose() {

                        }
                    };
                    mApplyDialog.show();
                }
                break;
            case R.id.mineJobLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.mineTieLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.mineOrder:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyOrderRecordActivity.class));
                break;
            case R.id.mineJijLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                showToast("此功能正在维护");
                break;
            case R.id.mineServiceRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyServiceActivity.class));
                break;
            case R.id.ProOrderll:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(mActivity, null, ServiceType.ALL);
                break;
            case R.id.ShopOrderll:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.ALL, null);
                break;
            case R.id.ManagerSysLl:
                // No login check here, because each of the popup's entries checks login itself.
                showPopwindow();
                break;
            case R.id.unpayLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNPAY, null);
                break;
            case R.id.unSendLL:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.WAIT_RECEIVE, null);
                break;
            case R.id.unReceivedLl:
                if (toLoginIfNotLogin()) {
                    return;
                }

                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNRECEIVED, null);
                break;
            case R.id.unCommentLL:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MyOrderListActivity.startOrderaListActivity(getContext(), GoodsOrderType.UNCOMMENT, null);
                break;
            case R.id.unpayProLl:
                if (toLoginIfNotLogin()) {
                    return;
                }

                MyOrderListActivity.startOrderaListActivity(mActivity, null, ServiceType.UNPAY);
                break;
            // Opens enterprise certification directly, the same screen ProvePop's go button opens.
            case R.id.businessLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                EnterpriseCertificationActivity.startApplyProviderActivity(getContext());
                break;
            case R.id.applyProTv:
                if (toLoginIfNotLogin()) {
                    return;
                }

                ProviderActivity.startApplyProviderActivity(mActivity);
                break;
            case R.id.nextIV:
                // Settings open even when logged out.
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.collectLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), MyShopActivity.class));
                break;
            case R.id.pointsLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                AddIntegralActivity.startAddIntegralActivity(mActivity);
                break;
            case R.id.focustLl:
                if (toLoginIfNotLogin()) {
                    return;
                }

                MyFocusActivity.startMyFocusActivity(getContext());
                break;
            case R.id.discountRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;
            case R.id.commentRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.refundRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                RefundListActivity.startRefundListActivity(getContext(), RefundListActivity.class);
                break;
            case R.id.deliveryLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                AddressListActivity.startAddressListActivity(getContext());
                break;
            case R.id.feedBackRl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                FeedBackActivity.startFeedBackActivity(getContext());
                break;
            case R.id.yiqiangReqLl:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MineReuirementActivity.startMineRequirementActivity(getContext(), 2);
                break;

            case R.id.rl_mine_member_view:
                if (toLoginIfNotLogin()) {
                    return;
                }
                MemberCenterActivity.startMemberCenterActivity(getActivity());
                break;
        }
    }

    //是否登录
    private boolean toLoginIfNotLogin() {
        // Sends logged-out users to the login screen and returns true so the caller stops. Logged
        // in means a stored UserLogin with a non-empty uid, as isLogin checks.
        if (!isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return true;
        }
        return false;
    }

    //管理系统
    @SuppressLint("Range")
    private void showPopwindow() {
        // Shows the management menu as a full-screen popup over the activity's content, then asks
        // for unread states to light its task dot and wires each entry.
        ViewGroup content = getActivity().findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own layout root. It serves
        // only as the anchor for showAtLocation.
        View viewGroup = content.getChildAt(0);
        final View view = View.inflate(getActivity(), R.layout.pop_manager_stytem, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.update();
        // With clipping off, the popup window may extend past the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        // When a navigation bar exists and is shown, the popup is lifted from the bottom by the
        // bar's height, so the bar does not cover the lower entries.
        if (ScreenUtils.hasNavBar(mActivity)
                && ScreenUtils.isNavigationBarExist(mActivity)) {
            mPopupWindow.showAtLocation(viewGroup,
                    Gravity.BOTTOM, 0,
                    ScreenUtils.getNavigationBarHeight(mActivity));
        } else {
            mPopupWindow.showAtLocation(viewGroup, Gravity.BOTTOM, 0, 0);
        }


        // Unread states for the popup. Only the entry whose type matches the check below drives
        // dot_task: is_read 0 shows it, and any other value hides it.
        mSubscriptions.add(ApiClient.getApi()
                .noticeModule()
                .subscribe(new Subscriber<BaseResponse<List<MessageIsRead>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MessageIsRead>> response) {
                        List<MessageIsRead> messageIsReadList = response.getData();
                        for (int i = 0; i < messageIsReadList.size(); i++) {
                            if (messageIsReadList.get(i).getType() == 8) {
                                if (messageIsReadList.get(i).getIs_read() == 0) {
                                    view.findViewById(R.id.dot_task).setVisibility(View.VISIBLE);
                                } else {
                                    view.findViewById(R.id.dot_task).setVisibility(View.GONE);

                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
        // The popup entries share one rule. When not logged in, they open login. When logged in
        // but is_prove == 0, or no UserInfo is stored yet, they show the certification prompt
        // instead of the target screen. The provider-room entry skips the is_prove check.
        view.findViewById(R.id.tv_writeLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry reads the session at tap time, so a UserInfo fetched after the popup
                // opened is the one checked.
                if (isLogin()) {
                    if (mSesson.getUserInfo() == null || mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), WorkUpdateActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_lookLog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (mSesson.getUserInfo() == null || mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), LookLogActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_phonebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (mSesson.getUserInfo() == null || mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        startActivity(new Intent(getActivity(), MyBookActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_project_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (mSesson.getUserInfo() == null || mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        //项目看板
                        MyProgrammActivity.startProgrammActivity(getContext());

                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_provider_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    //进入服务商后台
                    startActivity(new Intent(getActivity(), ProviderActivity.class));

                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.tv_duty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (mSesson.getUserInfo() == null || mSesson.getUserInfo().getIs_prove() == 0) {
                        ProvePop();
                    } else {
                        //任务
                        startActivity(new Intent(getActivity(), TaskActivity.class));
                    }
                } else {
                    LoginActivity.startLoginActivity(getContext());
                }
            }
        });
        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this popup; taps after it is gone do nothing.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call and replaces the reference in mCertifyDialog.
     */
    private void ProvePop() {
        // The go button opens enterprise certification and closes the dialog, and the left button
        // only closes it. Held in mCertifyDialog so onDestroy can dismiss it.
        mCertifyDialog = new TwoBtnFatDialog(mActivity, "为了更好地为您提供企业服务，请您认证公司信息及姓名", "不了", "去认证") {
            @Override
            protected void onGo() {
                EnterpriseCertificationActivity.startApplyProviderActivity(mContext);
                dismiss();
            }

            @Override
            protected void onLeft() {
                dismiss();
            }

            @Override
            protected void onClose() {

            }
        };
        mCertifyDialog.show();
    }

    /**
     * Requests the sign-in points. The session's UserInfo is not updated here, so its is_sign
     * stays as it was until checkLogin's next userInfo answer.
     */
    private void getIntegral() {
        ApiClient.getApi()
                .receiveIntegralData()
                .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<DelReceiverBean> delReceiverBeanBaseResponse) {
                        DelReceiverBean integralBean = delReceiverBeanBaseResponse.getData();
                        // An integral of 1 brings the points toast and the signed label. Any other
                        // value, or an error, leaves the page unchanged.
                        if (integralBean.getIntegral() == 1) {
                            ToastUtils.showIntegralToast(mActivity, "积分 +1");
                            mMemberIntegralSignIn.setText("已签到");
                        }
                    }
                });
    }

    private boolean isLogin() {
        UserLogin userLogin = mSesson.getUserLogin();
        // TextUtils.isEmpty treats both null and an empty string as empty, so a stored login
        // without a uid counts as logged out.
        return userLogin != null && !TextUtils.isEmpty(userLogin.getUid());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear unsubscribes every held load but leaves the composite usable, so loads added after
        // the view is recreated are still tracked. unsubscribe would instead make every later add
        // cancel at once.
        mSubscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mCertifyDialog != null && mCertifyDialog.isShowing()) {
            mCertifyDialog.dismiss();
        }
        if (mApplyDialog != null && mApplyDialog.isShowing()) {
            mApplyDialog.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();

        }
    }
}
