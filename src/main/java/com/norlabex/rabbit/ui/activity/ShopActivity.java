/*
 * Shows one shop's page: a header filled from a shop-detail request, a two-tab pager with a shop
 * home fragment and a company-description fragment, and a pop-up menu below the more button.
 * initViews reads the shop id, enter type and click type from the intent, then requests the
 * details and builds the pager. The enter type, 1 to 5, picks which detail endpoint getDatas calls
 * and which follow endpoint heedCompany calls. The detail response is kept in mData, which the
 * follow icons and the menu's share row use, and it is also posted as a sticky EventBus event. A
 * successful follow or unfollow runs the detail request again so the header shows fresh data.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.ShopDetail;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ProviderFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.CompanyDesFragment;
import com.norlabex.rabbit.ui.fragment.ShopMainFragment;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.CustomShopIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * 门店
 */

public class ShopActivity extends BaseActivity {

    /**
     * Tab strip whose navigator is built in initContent and bound to contentVp there.
     */
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.lineRl)
    RelativeLayout lineRl;
    @BindView(R.id.viewpager)
    ViewPager contentVp;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.moreIv)
    ImageView moreIv;
    @BindView(R.id.shop_logo)
    ImageView shop_logo;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.attionNum)
    TextView attionNum;
    @BindView(R.id.company_des)
    RelativeLayout company_des;
    /**
     * getDatas and heedCompany always show one of unattionTV and attionedTV and hide the other,
     * according to whether the user follows the shop; both icons start the same follow toggle.
     */
    @BindView(R.id.unattionTV)
    ImageView unattionTV;
    @BindView(R.id.attionedTV)
    ImageView attionedTV;
    /**
     * Header background, loaded from the company background URL with a plain placeholder.
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * Full-screen backdrop inside the pop-up menu; tapping it closes the menu, and it is hidden
     * again when the close animation ends.
     */
    private View notebgView;
    /**
     * Menu panel that slides in and out; showNote sets its width to 40% of the screen width.
     */
    private View noteContentLl;
    /**
     * Pop-up menu, created on the first showNote call and reused afterwards.
     */
    private PopupWindow noteDialog;
    /**
     * Read from the session in initViews; its contact value is passed to the call dialog of the
     * menu's phone row.
     */
    private BaseConfig mBaseConfig;
    private String mContent;
    //上个页面传过来的
    private int id;//门店id 在传递公司id
    private int mType;//进入类型，决定请求哪个接口：1-5
    /**
     * Latest shop details; null until the first detail response arrives, so clicks on the follow
     * icons do nothing before then.
     */
    private ShopDetail.DataBean mData;
    /**
     * Read from click_type; 1 opens the company-description tab first, any other value opens the
     * home tab.
     */
    private int mClickType;
    /**
     * Passes the id and the shop type (a number 1 to 5 as a String) as the enter type; an empty
     * type leaves enter type 1.
     */
    public static void startShopActivity(Context context, int id, String type) {


        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", id);
        // Example: type "3" gives enter type 3, while null or "" gives 1; a non-numeric string
        // makes parseInt throw NumberFormatException.
        intent.putExtra("enter_type", TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type));
        context.startActivity(intent);
    }

    /**
     * Variant that takes the enter type as a number and also passes a click type; clickType 1
     * makes the shop open on its company-description tab.
     */
    public static void startShopActivity2(Context context, int id, int type, int clickType) {

        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("enter_type", type);
        intent.putExtra("click_type", clickType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator stays up until the detail request delivers a response or fails.
        showLoading();
        mBaseConfig = mSession.getBaseConfig();

        // The header is laid out behind the status bar.
        setTransparentStatusBar();
        // handleIntent must run before getDatas and initContent, because both read id and mType,
        // and initContent also reads mClickType to choose the first tab.
        handleIntent();
        getDatas();
        initContent();
    }

    private void handleIntent() {
        // Missing extras fall back to id 0, click type 0 (home tab) and enter type 1.
        id = getIntent().getIntExtra("id", 0);
        mClickType =getIntent().getIntExtra("click_type",0);
        mType = getIntent().getIntExtra("enter_type", 1);
    }

    private void getDatas() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<ShopDetail> list = null;
        // Each enter type from 1 to 5 selects one detail endpoint, in the same order heedCompany
        // uses for follow endpoints; every call sends the same single-entry map, e.g. {id=42}.
        switch (mType) {
            case 1:
                list = ApiClient.getApi().getShopsDetailsData(map);
                break;
            case 2:
                list = ApiClient.getApi().getStrictShopsDetailsData(map);
                break;
            case 3:
                list = ApiClient.getApi().getFetureShopsDetailsData(map);
                break;
            case 4:
                list = ApiClient.getApi().getDoorServiceShopsDetailsData(map);
                break;
            case 5:
                list = ApiClient.getApi().getIntegralShopsDetailsData(map);
                break;
        }

        // onNext fills the header and onError only logs; either path dismisses the loading
        // indicator shown in initViews.
        list.subscribe(new Subscriber<ShopDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Errors are logged and the loading indicator is cleared.
                Log.e("error", e.toString());
                dismissLoading();
            }

            @Override
            public void onNext(ShopDetail o) {
                if (o!=null) {
                    mData = o.getData();
                    // user_heed 1 means the current user follows the shop, so the followed icon is
                    // shown; any other value shows the follow icon.
                    if (mData.getUser_heed() == 1) {
                        attionedTV.setVisibility(View.VISIBLE);
                        unattionTV.setVisibility(View.GONE);
                    } else {
                        attionedTV.setVisibility(View.GONE);
                        unattionTV.setVisibility(View.VISIBLE);
                    }

                    // Posted as a sticky event, so any subscriber that registers later still
                    // receives the latest details.
                    EventBus.getDefault().postSticky(mData);
                    // Logo request: corners rounded with an 8 px radius, image resized to 300×300,
                    // and a placeholder shown while loading.
                    RequestOptions req = RequestOptions.bitmapTransform(new RoundedCorners(8))
                            .placeholder(R.mipmap.bg_default_fat_long)
                            .override(300, 300);
                    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().apply(req))
                            .load(mData.getCompany_avatar())
                            .into(shop_logo);
                    nameTv.setText(mData.getCompany_name());
                    addressTv.setText(mData.getCity_name());
                    // The fans count is shown after a fixed label, e.g. fans 128 is shown as the
                    // label followed by 128.
                    attionNum.setText("粉丝："+mData.getFans());
                    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bg_purple))
                            .load(mData.getCompany_bg())
                            .into(image);

                }
                // Runs even when the response is null, so the loading state always ends after a
                // response.
                dismissLoading();
            }
        });
    }

    /**
     * 关注/取关 公司
     *
     * @param companyId 公司id
     */
    private void heedCompany(int companyId) {

        HashMap<String, Object> map = new HashMap<>();
        // The company id comes from the loaded details (mData.getId()), not from the id in the
        // intent.
        map.put("company_id",  companyId);
        Observable<BaseResponse<String>> list = null;
        // Same 1 to 5 mapping as getDatas, so a shop opened with enter type 2 uses the type-2
        // follow endpoint.
        switch (mType) {
            case 1:
                list = ApiClient.getApi().heedCompanyShop(map);
                break;
            case 2:
                list = ApiClient.getApi().heedCompanyFineShop(map);
                break;
            case 3:
                list = ApiClient.getApi().heedCompanySpecialShop(map);
                break;
            case 4:
                list = ApiClient.getApi().heedCompanyServiceShop(map);
                break;
            case 5:
                list = ApiClient.getApi().heedCompanyIntegralShop(map);
                break;
        }

        // When the request fails, onError does nothing, so the icons keep their state and no
        // refresh runs.
        list.subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> listEntity) {

                // Only code 200 counts as success; any other code shows the server's message as a
                // toast.
                if (listEntity.getCode() == 200) {
                    try {
                        // The data string is parsed as a JSON object: is_heed 1 switches to the
                        // followed icon, any other number switches back to the follow icon, and a
                        // missing or null is_heed leaves the icons unchanged.
                        JSONObject object = new JSONObject(listEntity.getData());
                        if (!object.isNull("is_heed")) {
                            if (object.optInt("is_heed") == 1) {
                                unattionTV.setVisibility(View.GONE);
                                attionedTV.setVisibility(View.VISIBLE);
                                ToastUtils.showText(ShopActivity.this, "关注成功");
                            } else {
                                unattionTV.setVisibility(View.VISIBLE);
                                attionedTV.setVisibility(View.GONE);
                                ToastUtils.showText(ShopActivity.this, "取消成功");
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed data string is only printed; the refresh below still runs.
                        e.printStackTrace();
                    }
                    // Requests the details again so the fans count and mData match the new follow
                    // state; this also posts the sticky event again.
                    getDatas();
                } else {
                    ToastUtils.showText(ShopActivity.this, listEntity.getMsg());
                }
            }
        });


    }

    /**
     * Every listed view reaches this method through the binding class; the login state is read
     * once per click.
     */
    @OnClick({R.id.ed_search, R.id.moreIv,R.id.lines,R.id.message,R.id.unattionTV,R.id.attionedTV,R.id.backIv})
    public void OnClick(View v){
        UserLogin userLogin = mSession.getUserLogin();
        switch (v.getId()) {
            // Opens the next screen for a logged-in user, and the login screen otherwise.
            case R.id.lines:
                if (userLogin != null) {
                    startActivity(new Intent(mContext, MainActivity1.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.ed_search:
                // Opens search results limited to this shop, passing its id and enter type.
                startActivity(new Intent(this, GoodsSearchResultActivity.class)
                        .putExtra("id",id)
                        .putExtra("type_id", mType));
                break;

            case R.id.moreIv:
                // The more button toggles the menu: if it exists and is showing, it closes with
                // the slide-out animation; otherwise it is shown, and built on the first click.
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                }else {
                    showNote();
                }
                break;
            case R.id.message:
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    // The name shown in the header is passed as the page title; before the details
                    // arrive, this is the header's initial text.
                    String title = nameTv.getText().toString();
                    PrivateActivity.startApplyProviderActivity(mContext,title);
                }
                break;
            case R.id.attionedTV:
            case R.id.unattionTV:
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else if (mData != null) {
                    heedCompany(mData.getId());
                }
                break;

        }
    }

    private void initContent() {
        // Page 0 is the shop home fragment, built from the shop id and enter type; page 1 is the
        // company description, which gets no arguments here.
        List<Fragment> mContentLists = new ArrayList<>();
        mContentLists.add(ShopMainFragment.newInstance(id,Integer.valueOf(mType)));
        mContentLists.add(new CompanyDesFragment());
        ProviderFragmentAdapter providerFragmentAdpter = new ProviderFragmentAdapter(getSupportFragmentManager(), mContentLists);

        contentVp.setAdapter(providerFragmentAdpter);


        // Titles are in the same order as the fragments, so tab i selects page i.
        final List<String> TITLES = new ArrayList<>();
        TITLES.add("首页");
        TITLES.add("公司介绍");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES == null ? 0 : TITLES.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(TITLES.get(index));
                // Each title gets an equal share of the screen width, e.g. 1080 px / 2 titles =
                // 540 px.
                simplePagerTitleView.setWidth(DensityUtil.getScreenPixel(context)[0] / TITLES.size());


                simplePagerTitleView.setNormalColor(Color.parseColor("#f5f5f5"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager; the indicator follows through
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomShopIndicator indicator = new CustomShopIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24 dp width set next, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        // Click type 1 opens the company description, anything else the home page; the navigator
        // is told directly because it is not bound to the pager yet.
        if(mClickType==1){
            contentVp.setCurrentItem(1);
            commonNavigator.onPageSelected(1);
        }else{
            contentVp.setCurrentItem(0);
            commonNavigator.onPageSelected(0);
        }

        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // From here on, page scrolls and selections in contentVp drive the indicator.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    private void showNote() {
        // The popup and its listeners are built only once and cached in noteDialog; later calls
        // only show it again.
        if (noteDialog == null) {
            View inflate = LayoutInflater.from(ShopActivity.this).inflate(R.layout.include_note_shop, null);
            int width = DensityUtil.getScreenPixel(this)[0];
            int height = DensityUtil.getScreenPixel(this)[1];
            noteDialog = new PopupWindow(ShopActivity.this);
            // Starts at full screen size; on API 24 and later the height is recomputed before
            // showing.
            noteDialog.setWidth(width);
            noteDialog.setHeight(height);
            noteDialog.setContentView(inflate);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().
                    getColor(R.color.transparent)));

            noteContentLl = inflate.findViewById(R.id.noteContentLl);
            // The sliding panel takes 40% of the screen width, e.g. 432 px on a 1080 px screen.
            noteContentLl.getLayoutParams().width = (int) (width * 0.4f);
            notebgView = inflate.findViewById(R.id.notebgView);

            notebgView.setOnClickListener(v -> showNoteOutAnim());
            inflate.findViewById(R.id.line_phone).setOnClickListener(v -> {
                // The call row does nothing while the base config is absent.
                if (mBaseConfig != null)
                    MyUiUtils.showCallDialog(mBaseConfig.getContact(), this);
            });
            inflate.findViewById(R.id.line_apply).setOnClickListener(v -> {
                if (mSession.getUserLogin() != null) {
                    ProviderActivity.startApplyProviderActivity(mContext);
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
            //门店没有share_data数据
            if(mData == null || mData.getShare_data()==null){
                // The share row's visibility is decided only when the popup is first built, so
                // details that load after the first opening do not change it.
                inflate.findViewById(R.id.line_share).setVisibility(View.GONE);
            }
            // The listener is set even when the row is hidden; it reads the share URL, title and
            // description from mData at click time.
            inflate.findViewById(R.id.line_share).setOnClickListener(v -> {
                new ShareBottomDialog(this,mData.getShare_data().getUrl(),
                        mData.getShare_data().getTitle(),mData.getShare_data().getDesc()).show();
            });
        }
        // The backdrop is hidden after every close, so each opening makes it visible again.
        notebgView.setVisibility(View.VISIBLE);
        // On API 24 and later, the height is the space from the more button's bottom edge to the
        // bottom of the display, e.g. 1920 − 210 = 1710 px, so the popup fills the area under the
        // button.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            moreIv.getGlobalVisibleRect(visibleFrame); // 获取可视区域
            //设置PopupWindow弹窗的高度，使其充满按钮下方的区域
            int popupHeight = moreIv.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            noteDialog.setHeight(popupHeight);
            // The vertical offset is 0 dp, so the popup starts right at the button's bottom edge.
            noteDialog.showAsDropDown(moreIv, 0, -DensityUtil.dip2px(this, 0));
        } else {
            noteDialog.showAsDropDown(moreIv, 0, -DensityUtil.dip2px(this, 0));
        }
        // The slide-in plays on the panel after the window is shown.
        showNoteInAnim();
    }

    /**
     * 显示更多PopupWindow退场
     */
    private void showNoteOutAnim() {
        // The window is dismissed only when the slide-out ends, so the panel is seen leaving; the
        // backdrop is hidden at the same moment.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        noteContentLl.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 显示更多PopupWindow入场
     */
    private void showNoteInAnim() {

        // Plays the slide-in on the panel; its listener callbacks do nothing.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);

        noteContentLl.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setTransparentStatusBar() {
        // API 21 and later: content is laid out under a fully transparent status bar. API 19 and
        // 20: the status bar is only made translucent. Older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate; it fills the @BindView fields and connects
        // the @OnClick method through ShopActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed, so its window does not outlive the activity.
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
    }

    /**
     * Opens the customer-service chat screen when the chat client reports an earlier login, with
     * user nicknames shown and an empty bundle; otherwise it opens the login screen.
     */
    public void startChat(Context context) {
        Bundle bundle = new Bundle();

        if (ChatClient.getInstance().isLoggedInBefore()) {
            context.startActivity(new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setShowUserNick(true)
                    .setTitleName("星河商贸集团")
                    .setBundle(bundle)
                    .build());
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
