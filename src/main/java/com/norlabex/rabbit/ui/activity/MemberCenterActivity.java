/*
 * Drives the member center screen: a header with the session user's membership state, a banner of
 * member levels with a tab pager tied to the selected level, and a bottom popup for buying a
 * yearly or monthly plan. On creation it registers the WeChat API and two pay-result broadcast
 * receivers, renders the cached session user, then fetches the level list and the two price plans.
 * A purchase goes through memberOpenPay, which creates an order on the server and then either
 * sends a PayReq to WeChat or runs the Alipay task on a worker thread whose result comes back
 * through handler. An Alipay success result or the success broadcast calls getUserInfoData, which
 * stores the fresh user, re-renders the header and reloads levels and prices. The receivers are
 * unregistered and any open popup dismissed in onDestroy.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BuyMemberPriceBean;
import com.norlabex.rabbit.model.MemberCenterRelevantBean;
import com.norlabex.rabbit.model.MemberOpenPayInfoBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MemberCenterRightPagerAdapter;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.MagicIndicatorUtil;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.UiUtils;
import com.norlabex.rabbit.views.LevelProgressView;
import com.norlabex.rabbit.views.MemberCenterBannerViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.jianke.ui.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Subscriber;

/**
 * 会员中心
 **/
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;  //滚动尺控制监听
    @BindView(R.id.rl_member_center_title_bar)
    RelativeLayout mTitleBar;   //title区域
    @BindView(R.id.tl_member_center_toolbar)
    Toolbar mToolbar;   //toolbar
    @BindView(R.id.iv_member_center_title_back)
    ImageView mTitleBackIv; //返回image
    @BindView(R.id.tv_member_center_title_name)
    TextView mTitleNameTv;  //标题

    @BindView(R.id.iv_member_center_avatar)
    CircleImageView mMemberAvatar;   //会员头像
    @BindView(R.id.tv_member_center_name)
    TextView mMemberName;   //会员姓名
    @BindView(R.id.rl_member_center_level_sign)
    RelativeLayout mMemberLevelSignRl;  //标签布局
    @BindView(R.id.iv_member_center_level_bg)
    ImageView mMemberLevelSignBg;   //标签背景
    @BindView(R.id.tv_member_center_level_name)
    TextView mMemberLevelSignName;  //标签名字
    @BindView(R.id.tv_member_center_growth_value)
    TextView mMemberGrowthValue; //成长值

    @BindView(R.id.tv_member_center_save_money)
    TextView mMemberSaveMoney;  //可省钱
    @BindView(R.id.tv_member_center_save_text)
    TextView mMemberSaveText;   //可省钱 文案
    @BindView(R.id.tv_member_center_prompt_content)
    TextView mMemberPromptContent;  //省钱汇总提示文案
    @BindView(R.id.progress_member_center_level)
    LevelProgressView mProgressLevel;   //进度
    @BindView(R.id.tv_member_center_current_growth_value)
    TextView mMemberCurrentGrowthValue;   //当前成长值

    @BindView(R.id.rl_member_center_message_view)
    RelativeLayout mMemberMessageRl;
    @BindView(R.id.banner_member_center_view)
    BannerViewPager mBannerView;    //ViewPager
    @BindView(R.id.tv_member_open_btn)
    TextView mMemberOpenBtn;    //开通会员
    @BindView(R.id.tv_member_center_open_sign)
    TextView mMemberOpenSign;   //开通标签

    @BindView(R.id.mi_member_center_right)
    MagicIndicator mMemberRightIndicator;   //内容区指示器
    @BindView(R.id.vp_member_center_right)
    QMUIViewPager mMemberRightVp;   //内容区ViewPager

    /**
     * Indexed by each level's position in the list from getVipLevelData, where entry i becomes
     * that level's interest_content, so it must be at least as long as that list.
     */
    public static String[] interestContents = {"共 8 项权益，价值 3980 元", "共 9 项权益，价值 3980 元", "共 9 项权益，价值 3980 元", "共 9 项权益，价值 3980 元", "共 9 项权益，价值 3980 元", "共 9 项权益，价值 3980 元", "共 9 项权益，价值 3980 元"};
    /**
     * Parallel to levelBgs and indexed by grade_level - 1 in setMemberLevelSignNameAndBg; level 3
     * gets "#7D501E" and the third background. The loop there is bounded by levelColors.length, so
     * both arrays must keep the same length.
     */
    public static String[] levelColors = {"#3D5ECD", "#67728A", "#7D501E", "#C06E39", "#AE6106", "#684CC4", "#B63A3A"};
    public static int[] levelBgs = {R.mipmap.ic_level_one_bg, R.mipmap.ic_level_two_bg, R.mipmap.ic_level_three_bg, R.mipmap.ic_level_four_bg, R.mipmap.ic_level_six_bg, R.mipmap.ic_level_seven_bg, R.mipmap.ic_level_eight_bg};

    /**
     * interestNames, interestIntroduces and interestCovers are parallel arrays of ten entries
     * each; position i in all three describes the same benefit.
     */
    public static String[] interestNames = {"自购省钱", "分享赚钱", "积分翻倍", "推荐新会员", "每月0元领", "专属秒杀价", "每月优惠券", "新品抢先", "包邮福利", "好友享会员"};
    public static String[] interestIntroduces = {"专属会员价，最低可至一折", "做特产推荐官，分享赚佣金", "购物享双倍积分，积分当钱花", "邀新会员得推广金币，购物可持续得金币", "好物免费领，先到先得", "每日秒杀，专享超低价", "升级会员还送全场无门槛优惠券", "新品上架享优先购买资格", "会员专属包邮专区，件件包邮", "可赠送好友会员 Lv1 体验卡，有效期 x 天"};
    public static int[] interestCovers = {R.mipmap.ic_interest_one, R.mipmap.ic_interest_two, R.mipmap.ic_interest_three, R.mipmap.ic_interest_ten, R.mipmap.ic_interest_four, R.mipmap.ic_interest_five, R.mipmap.ic_interest_six, R.mipmap.ic_interest_seven, R.mipmap.ic_interest_eight, R.mipmap.ic_interest_nine};

    /**
     * Filled only by getVipLevelData; onPageSelected indexes it by banner position, so its order
     * must match the list handed to mBannerView.create.
     */
    private List<MemberCenterRelevantBean> memberRelevantList;  //等级列表
    private UserInfo userInfo;  //用户信息
    /**
     * Message.what that routes the Alipay result from the pay thread to handler.
     */
    private static final int SDK_PAY_FLAG = 1;  //支付宝标识
    private IWXAPI msgApi; //微信
    private PaySuccessReceiver paySuccessReceiver; //支付成功广播
    private PayFailedReceiver payFailedReceiver;   //支付失败广播

    //会员购买列表 年、月
    private BuyMemberPriceBean buyMemberYearPriceBean;
    /**
     * Filled by getBuyMemberPriceData; memberOpenPopup will not open until both plans are
     * non-null.
     */
    private BuyMemberPriceBean buyMemberMonthPriceBean;

    /**
     * Created anew on each memberOpenPopup; handler, both receivers and onDestroy dismiss it if it
     * is still showing.
     */
    private PopupWindow popupWindow;   //支付弹窗

    /**
     * 支付宝回调
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // The handler is built while the activity is constructed on the main thread, so it is
        // bound to the main looper and can touch views when the pay thread posts the result here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String status = result.get("resultStatus");
                    // Only resultStatus "9000" counts as success; any other status shows the SDK's
                    // memo text. On success the open-sign animation stops and getUserInfoData
                    // reloads the page.
                    if ("9000".equals(status)) {
                        ShowMessage.showToast(MemberCenterActivity.this, "支付成功");
                        mMemberOpenSign.clearAnimation();
                        getUserInfoData();
                    } else {
                        ShowMessage.showToast(MemberCenterActivity.this, result.get("memo"));
                    }
                    // The popup is closed whatever the outcome.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Starts true so the first offset callback, at alpha below 1, takes the else branch and
     * applies the white title, white back icon and translucent status bar.
     */
    private boolean isDisplayBar = true;    //toolbar是否显示
    /**
     * Read by memberOpenPay to choose which price bean's id is sent as service_id.
     */
    private int memberOpenType = 1; //开通标识   1--年  2--月
    /**
     * Sent as pay_type when the order is created.
     */
    private int memberPayType = 1;  //支付方式    1--微信  2--支付宝

    public static void startMemberCenterActivity(Activity activity) {
        Intent intent = new Intent(activity, MemberCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    /**
     * Receivers are registered before any request that can lead to payment. handelUserInfo runs
     * before getVipLevelData because the level response reads userInfo to choose the starting
     * banner page, and memberRelevantList exists before that response or any page change can use
     * it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        registerWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
        handelUserInfo();
        initTitleBar();
        initBanner();
        memberRelevantList = new ArrayList<>();
        getVipLevelData();
        getBuyMemberPriceData();
    }


    /**
     * 注册微信
     */
    private void registerWx() {
        // The API object is kept in msgApi, which memberOpenPay uses to send the WeChat PayReq.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 注册成功广播
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // PaySuccessReceiver reacts to this action by closing the popup and refreshing the user.
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * 注册失败广播
     */
    private void initPayFailedReceiver() {
        IntentFilter payFailedFilter = new IntentFilter();
        // PayFailedReceiver reacts to this action by closing the popup and the progress dialog.
        payFailedFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, payFailedFilter);
    }

    /**
     * 处理用户信息
     */
    private void handelUserInfo() {
        // Without a session user nothing is rendered and userInfo keeps its previous value.
        // vip_status 0, 1 and 2 pick the not-opened, active and expired layouts; any other value
        // leaves those views as they were, though the growth value and progress are still set.
        if (mSession.getUserInfo() != null) {
            userInfo = mSession.getUserInfo();
            GlideHelper.loadImg(mContext, userInfo.getAvatar(), R.mipmap.icon_head, mMemberAvatar);
            mMemberName.setText(userInfo.getName());
            // The animation is attached to the open sign only for the not-opened and expired
            // states.
            TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.member_center_translate);

            switch (userInfo.getVip_status()) {
                case 0://未开通
                    mMemberLevelSignRl.setVisibility(View.INVISIBLE);
                    mMemberPromptContent.setText("花0.5元/天，预计节省3980元/年");
                    mMemberGrowthValue.setVisibility(View.INVISIBLE);
                    // Users without an active membership see the tabs for level 1; active users
                    // see their own grade_level.
                    initIndicator(1);
                    mMemberOpenBtn.setText("立即开通");
                    mMemberOpenSign.setVisibility(View.VISIBLE);
                    mMemberOpenSign.setAnimation(translateAnimation);
                    break;
                case 1://已开通
                    mMemberLevelSignRl.setVisibility(View.VISIBLE);
                    // The sign layout must already be VISIBLE here, because
                    // setMemberLevelSignNameAndBg returns without changes otherwise.
                    setMemberLevelSignNameAndBg();
                    mMemberPromptContent.setText("累计省下：￥0");
                    mMemberGrowthValue.setVisibility(View.VISIBLE);
                    mMemberGrowthValue.setText(userInfo.getService_overdue() + " 到期");
                    initIndicator(userInfo.getGrade_level());
                    mMemberOpenBtn.setText("立即续费");
                    mMemberOpenSign.setVisibility(View.GONE);
                    break;
                case 2://已过期
                    mMemberLevelSignRl.setVisibility(View.INVISIBLE);
                    mMemberPromptContent.setText("累计省下：￥0");
                    mMemberGrowthValue.setVisibility(View.VISIBLE);
                    mMemberGrowthValue.setText("会员已过期" + userInfo.getOverdue_days() + "天，每天 -6 点成长值");
                    initIndicator(1);
                    mMemberOpenBtn.setText("立即续费");
                    mMemberOpenSign.setVisibility(View.VISIBLE);
                    mMemberOpenSign.setAnimation(translateAnimation);
                    break;
            }

            mMemberCurrentGrowthValue.setText("当前成长值 " + userInfo.getGrowth_value());
            // growth_value is held as a string and parsed for the bar, so a value of "120" sets
            // progress to 120; a non-numeric value throws NumberFormatException here.
            mProgressLevel.setProgress(Integer.parseInt(userInfo.getGrowth_value()));
        }
    }

    private void setMemberLevelSignNameAndBg() {
        if (mMemberLevelSignRl.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < levelColors.length; i++) {
                // Finds the array slot where grade_level equals i + 1; a level of 0 or above 7
                // matches nothing and the sign keeps its previous color, text and background.
                // Level 5, for example, gives i = 4, color "#AE6106", the fifth background and a
                // 31dp margin.
                if (userInfo.getGrade_level() == (i + 1)) {
                    mMemberLevelSignName.setTextColor(Color.parseColor(levelColors[i]));
                    mMemberLevelSignName.setText(userInfo.getGrade_name());
                    mMemberLevelSignBg.setImageResource(levelBgs[i]);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMemberLevelSignName.getLayoutParams();
                    // Levels 1 to 4 get a 26dp left margin for the name, level 5 and above 31dp.
                    params.leftMargin = UiUtils.dip2px(userInfo.getGrade_level() < 5 ? 26.0F : 31.0F);
                    mMemberLevelSignName.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * toolbar
     */
    private void initTitleBar() {
        final MemberCenterActivity activity = this;

        // Posted so it runs after layout, when mTitleBar has a real height. The toolbar is sized
        // to match the title bar so the collapsed bar lines up with it, and the message area is
        // pushed down by that height plus 10dp.
        mTitleBar.post(() -> {
            CollapsingToolbarLayout.LayoutParams toolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) activity.mToolbar.getLayoutParams();
            toolbarLayoutParams.height = mTitleBar.getHeight();
            activity.mToolbar.setLayoutParams(toolbarLayoutParams);
            CollapsingToolbarLayout.LayoutParams memberMessageRlLayoutParams = (CollapsingToolbarLayout.LayoutParams) activity.mMemberMessageRl.getLayoutParams();
            memberMessageRlLayoutParams.topMargin = mTitleBar.getHeight() + UiUtils.dip2px(activity.mContext, 10.0F);
            activity.mMemberMessageRl.setLayoutParams(memberMessageRlLayoutParams);
        });

        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses;
        // the distance is capped at 200dp. At 100dp scrolled alphaScale is 0.5, so a fully opaque
        // base color gets alpha (int)(255 × 0.5) = 127.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int height = UIUtil.dip2px(mContext, 200);
            int scrollDistance = Math.min(Math.abs(verticalOffset), height);
            float alphaScale = (float) scrollDistance / (float) height;

            mTitleBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alphaScale));
            // isDisplayBar makes the style switch run once per crossing of alphaScale == 1 instead
            // of on every callback. Fully scrolled, 200dp or more, gives dark text, the grade name
            // plus "会员权益", a black back icon and a light status bar; anything less restores the
            // white look.
            if (alphaScale == 1 && !isDisplayBar) {
                isDisplayBar = true;
                mTitleNameTv.setTextColor(getResources().getColor(R.color.text_black));
                mTitleNameTv.setText(mSession.getUserInfo() == null ? "" : (mSession.getUserInfo().getGrade_name() + "会员权益"));
                mTitleBackIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_black_back));
                LightStatusBarUtils.setLightStatusBar(mContext, true);
            } else if (alphaScale != 1 && isDisplayBar) {
                isDisplayBar = false;
                mTitleNameTv.setTextColor(getResources().getColor(R.color.white));
                mTitleNameTv.setText("会员中心");
                mTitleBackIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_white_back));
                StatusBarUtil.setTranslucentForImageView(mContext, 0, null);
            }
        });
    }

    private void initBanner() {
        // Auto-play and looping are off, so a page position equals the index of its level in
        // memberRelevantList.
        mBannerView
                //隐藏指示器，设置指示器滚动模式
                .setIndicatorVisibility(View.GONE)
                .setIndicatorSlideMode(0)
                .setHolderCreator(
                        () -> {
                            return new MemberCenterBannerViewHolder();
                        })
                //关闭自动播放
                .setAutoPlay(false)
                //不循环
                .setCanLoop(false)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_15))
                //设置页面样式
                .setPageStyle(2);
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page rebuilds the tab pager for that page's level, and a loading
                // indicator shows for 300ms while the new content loads.
                initIndicator(memberRelevantList.get(position).getLevel());
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 获取会员相关信息
     */
    private void getVipLevelData() {
        // Errors are ignored, which leaves the banner and list as they were.
        ApiClient.getApi()
                .getVipLevelData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MemberCenterRelevantBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MemberCenterRelevantBean> list) {
                        // The list is cleared even when the response is empty, but the banner is
                        // only rebuilt for a non-empty response.
                        memberRelevantList.clear();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setInterest_content(interestContents[i]);
                            }
                            memberRelevantList.addAll(list);
                            mBannerView.create(list);
                            // Jumps to the user's level page, so grade_level 3 opens page 2.
                            mBannerView.setCurrentItem(userInfo.getGrade_level() - 1);
                        }
                    }
                });
    }

    /**
     * 获取会员购买信息(年、月)
     */
    public void getBuyMemberPriceData() {
        ApiClient.getApi()
                .getBuyMemberPriceData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BuyMemberPriceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BuyMemberPriceBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            // An item whose service_unit is "年" becomes the year plan and any
                            // other item the month plan; with several of one kind the last one
                            // wins.
                            if (list.get(i).getService_unit().equals("年")) {
                                buyMemberYearPriceBean = list.get(i);
                            } else {
                                buyMemberMonthPriceBean = list.get(i);
                            }
                        }
                    }
                });
    }

    /**
     * 根据用户等级显示选项卡
     *
     * @param level 等级
     */
    private void initIndicator(int level) {
        // One tab with an empty title; a new adapter is created on each call and replaces the
        // pager's content for the given level, and MagicIndicatorUtil binds the indicator to that
        // pager.
        List<String> list = new ArrayList<>();
        list.add("");
        MemberCenterRightPagerAdapter pagerAdapter = new MemberCenterRightPagerAdapter(getSupportFragmentManager());
        mMemberRightVp.setAdapter(pagerAdapter);
        pagerAdapter.setData(list, level);
        new MagicIndicatorUtil(this)
                .setList(list)
                .setAdjustNumber(4)
                .setLineHeight(3)
                .setLineWidth(30)
                .setLineYOffset(5)
                .setLineRoundRadius(2)
                .setCommonNavigator(mMemberRightIndicator, mMemberRightVp);
    }

    /**
     * Bound through ButterKnife to the title back icon and the open-membership button.
     */
    @OnClick({R.id.iv_member_center_title_back, R.id.tv_member_open_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_member_center_title_back://返回
                MemberCenterActivity.this.finish();
                break;
            case R.id.tv_member_open_btn://开通会员
                memberOpenPopup();
                break;
        }
    }

    /**
     * 开通会员弹窗
     */
    private void memberOpenPopup() {
        // If either plan has not loaded yet the tap only starts another fetch and returns; the
        // user has to tap again once the prices arrive.
        if (buyMemberYearPriceBean == null || buyMemberMonthPriceBean == null) {
            getBuyMemberPriceData();
            return;
        }
        // Each opening resets the choice to the yearly plan and WeChat pay.
        memberOpenType = 1;
        memberPayType = 1;
        View view = View.inflate(this, R.layout.pop_member_open, null);
        // Full width and wrap height, anchored to the bottom; the transparent background together
        // with outside touch lets a tap outside close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(mMemberOpenBtn, Gravity.BOTTOM, 0, 0);

        RelativeLayout memberOpenYearLayout = view.findViewById(R.id.rl_member_open_year);
        RelativeLayout memberOpenMonthLayout = view.findViewById(R.id.rl_member_open_month);
        ImageView memberOpenSelectWeiXinPay = view.findViewById(R.id.iv_weixin_pay_select);
        ImageView memberOpenSelectZhiFuBaoPay = view.findViewById(R.id.iv_zhifubao_pay_select);
        TextView memberOpenYearPrice = view.findViewById(R.id.tv_member_open_year_price);
        TextView memberOpenYearUnit = view.findViewById(R.id.tv_member_open_year_unit);
        TextView memberOpenMonthPrice = view.findViewById(R.id.tv_member_open_month_price);
        TextView memberOpenMonthUnit = view.findViewById(R.id.tv_member_open_month_unit);

        memberOpenYearPrice.setText(buyMemberYearPriceBean.getService_price());
        memberOpenYearUnit.setText(" / " + buyMemberYearPriceBean.getService_unit());
        memberOpenMonthPrice.setText(buyMemberMonthPriceBean.getService_price());
        memberOpenMonthUnit.setText(" / " + buyMemberMonthPriceBean.getService_unit());

        view.findViewById(R.id.views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_member_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The empty listener makes the pay panel clickable, so taps on it are consumed there.
        view.findViewById(R.id.rl_member_open_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        memberOpenYearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check skips the background swap when the yearly plan is already chosen; the
                // selected plan gets the shape_fff3da background and the other shape_f6f6f6.
                if (memberOpenType != 1) {
                    memberOpenType = 1;
                    memberOpenYearLayout.setBackground(getResources().getDrawable(R.drawable.shape_fff3da_8dp));
                    memberOpenMonthLayout.setBackground(getResources().getDrawable(R.drawable.shape_f6f6f6_8dp));
                }
            }
        });
        memberOpenMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberOpenType != 2) {
                    memberOpenType = 2;
                    memberOpenYearLayout.setBackground(getResources().getDrawable(R.drawable.shape_f6f6f6_8dp));
                    memberOpenMonthLayout.setBackground(getResources().getDrawable(R.drawable.shape_fff3da_8dp));
                }
            }
        });

        view.findViewById(R.id.ll_member_open_weixin_pay_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark moves to the chosen pay method only when the choice changes.
                if (memberPayType != 1) {
                    memberPayType = 1;
                    memberOpenSelectWeiXinPay.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                    memberOpenSelectZhiFuBaoPay.setImageResource(R.mipmap.unselect);
                }
            }
        });
        view.findViewById(R.id.ll_member_open_zhifubao_pay_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberPayType != 2) {
                    memberPayType = 2;
                    memberOpenSelectWeiXinPay.setImageResource(R.mipmap.unselect);
                    memberOpenSelectZhiFuBaoPay.setImageResource(R.mipmap.ic_member_open_pay_select_sign);
                }
            }
        });
        // This button belongs to the popup's own view, not the activity's open button, and starts
        // the order.
        view.findViewById(R.id.tv_member_open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberOpenPay();
            }
        });
    }

    public void memberOpenPay() {
        HashMap<String, Object> payParams = new HashMap<>();
        // Choosing the monthly plan and Alipay, for example, sends the month bean's id with
        // pay_type 2.
        payParams.put("service_id", (memberOpenType == 1 ? buyMemberYearPriceBean : buyMemberMonthPriceBean).getId());
        payParams.put("pay_type", memberPayType);

        final MemberCenterActivity activity = this;
        ApiClient.getApi()
                .memberCreateOrderAndPay(payParams)
                .map(ApiClient::map)
                .subscribe((MemberOpenPayInfoBean payInfo) -> {
                    if (payInfo != null) {
                        // The route comes from pay_type in the server reply, not from
                        // memberPayType. For 1 the pay_params JSON fields are copied one by one
                        // into a WeChat PayReq.
                        if (payInfo.getPay_type() == 1) {
                            JSONObject jsonObject = JSONObject.parseObject(payInfo.getPay_params());
                            PayReq request = new PayReq();
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepayid");
                            request.packageValue = jsonObject.getString("package");
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.sign = jsonObject.getString("sign");
                            activity.msgApi.sendReq(request);
                        } else {
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread and hands its result map to handler under SDK_PAY_FLAG.
                            Thread payThread = new Thread() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity);
                                    Map<String, String> payMap = alipay.payV2(payInfo.getPay_params(), true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = payMap;
                                    activity.handler.sendMessage(msg);
                                }
                            };

                            payThread.start();
                        }
                        // The payment method goes back to WeChat after each order is sent. The
                        // plan choice, memberOpenType, is reset when the popup opens again.
                        activity.memberPayType = 1;
                    } else {
                        // A null reply is shown as an order failure.
                        ShowMessage.showToast(activity, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, (Throwable e) -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(activity, "下单失败");
                });
    }

    @Override
    protected void onDestroy() {
        // Receivers registered in initViews are removed here, and a showing popup is closed.
        super.onDestroy();
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 支付成功
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        /**
         * Closes the popup, stops and hides the open sign, then refreshes the user after 200ms
         * through handler.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            mMemberOpenSign.clearAnimation();
            mMemberOpenSign.setVisibility(View.GONE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserInfoData();
                }
            }, 200);
        }
    }

    /**
     * 支付失败
     */
    private class PayFailedReceiver extends BroadcastReceiver {
        /**
         * Only closes the popup and the progress dialog; the page data stays as it was.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ProgressUtils.dismiss();
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoData() {
        // This response is not passed through ApiClient::map, so the user is read from
        // BaseResponse.getData. It is stored in the session, then the header is re-rendered and
        // levels and prices are fetched again; errors are ignored.
        ApiClient.getApi().userInfo().subscribe(new Subscriber<BaseResponse<UserInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<UserInfo> infos) {
                UserInfo info = infos.getData();
                mSession.setUserInfo(info);
                handelUserInfo();
                getVipLevelData();
                getBuyMemberPriceData();
            }
        });
    }

    /**
     * @param baseColor      基准颜色
     * @param displayPercent 显示的颜色占比
     * @return 改变颜色透明度
     */
    public int changeAlpha(int baseColor, float displayPercent) {
        // Only the alpha channel is scaled; red, green and blue are kept, so a displayPercent of 0
        // gives a fully transparent version of the same color.
        int alpha = (int) (Color.alpha(baseColor) * displayPercent);
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        return Color.argb(alpha, red, green, blue);
    }

}
