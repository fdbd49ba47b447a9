/*
 * Shows one classroom article. The fragment reads an id and a jump type from its arguments,
 * requests the article detail through ApiClient, and on success fills the title, author, time,
 * view count and like count. It then renders the HTML content in a WebView whose images call back
 * into a Java bridge. Below the article, a one-tab comment pager is built with a MagicIndicator
 * bound to the ViewPager. Scroll changes of the app bar and of the WebView are posted as plain
 * strings on the default EventBus. While a user is logged in, a 60-second Handler loop runs;
 * onDestroyView removes it and cancels the detail subscription.
 */
package com.norlabex.rabbit.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ClassonInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.ui.adapter.MyEvaluationMarkerPagerAdapter;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.MyWebView;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ClassroomDetailsFragment extends BaseFragment {


    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    ViewPager contentVp;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.tv_numbar)
    TextView tv_numbar;
    @BindView(R.id.snap)
    TextView snap;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.title)
    TextView title;                     //标题

    @BindView(R.id.shareIv)
    ImageView shareIv;

    @BindView(R.id.nick_name)
    TextView nick_name;


    @BindView(R.id.time)
    TextView time;                      //发布时间


    /**
     * Article id read from the arguments (0 when the key is missing); it is sent as "id" in the
     * detail request and handed to the comment pager adapter.
     */
    private int mId;

    /**
     * When 1, each back path (system back, the back icon, and share before data loads) sends the
     * "com.norlabex.backfinsh" broadcast before popping the back stack.
     */
    private int mLoatype;                               //跳转判断


    /**
     * Local like counter, seeded from the server's like total and moved by one per toggle, so the
     * label updates without a refetch.
     */
    private int mLike_total;                            // 点赞数量

    /**
     * Article HTML; null until a detail response arrives, and passed to initWebView again on every
     * onStart.
     */
    private String content;

    /**
     * Null until a detail response with data arrives; the like and share branches of onClick check
     * it before use.
     */
    private ClassonInfo.DataBean dataBean;

    /**
     * Timestamp rewritten on each tick of the timed runnable.
     */
    String date;

    /**
     * Created in initTime, which initViews calls before posting it, so the posted runnable is set
     * by then.
     */
    private Runnable runnable;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, and the
     * runnable is posted on that looper.
     */
    private Handler handler = new Handler();            //定时任务

    /**
     * Kept so that onDestroyView can unsubscribe a detail request that is still in flight.
     */
    private Subscriber<ClassonInfo> detailSubscriber;

    /**
     * Stores id and loatype in the argument bundle under the keys "id" and "loatype", which
     * handleIntent reads back.
     */
    public static Fragment newInstance(Context context, int id, int loatype) {
        ClassroomDetailsFragment fragment = new ClassroomDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("loatype", loatype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classoom;

    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {


        // handleIntent must run first because commentList and getDataFor both read mId. The
        // loading indicator shown here is dismissed only by the WebView client, when a page
        // finishes or a non-tel link is followed.
        showLoading();
        handleIntent();
        commentList();
        getDataFor();

        initTime();

        // The loop starts only for a logged-in user, and its first tick comes after 60 000 ms.
        if (mSesson.getUserLogin() != null) {
            handler.postDelayed(runnable, 1000 * 60);
        }

        // i is the app bar's non-positive vertical offset, so i plus the total scroll range is 0
        // only when the bar is fully collapsed. With a range of 300, an offset of -300 gives 0 and
        // posts "gson", while an offset of -100 gives 200 and posts "visible".
        app_bar_layout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i + appBarLayout.getTotalScrollRange() != 0) {
                EventBus.getDefault().post("visible");
            } else {
                EventBus.getDefault().post("gson");
            }
        });


        // Reaching the top of the page posts "visible", any other scroll change posts "gson", and
        // reaching the end posts nothing.
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                Log.e("cczczczczc", "onPageTop: 去而且");
                EventBus.getDefault().post("visible");
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Log.e("cczczczczc", "onPageTop: wqeqeqw");
                EventBus.getDefault().post("gson");

            }
        });

    }


    /**
     * 初始化时间
     */
    private void initTime() {
        // Each run formats the current time, calls submitFeedBack and reposts itself 60 s later.
        // The loop therefore continues until onDestroyView removes the callback.
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                date = simpleDateFormat.format(new Date());
                Log.d("Date","获取时间" + date);

                submitFeedBack();

                // 60秒循环
                handler.postDelayed(this, 1000 * 60);
            }
        };

    }

    /**
     * 获取课程详情
     */
    private void commentList() {

        // The request body carries only the article id.
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", mId);


        Subscriber<ClassonInfo> consultHttpSubscriber = new Subscriber<ClassonInfo>() {
            @Override
            public void onNext(ClassonInfo object) {
                // Views are filled only when the response has a data object; a response without
                // data leaves every view unchanged.
                if (object.getData() != null) {
                    dataBean = object.getData();

                    mLike_total = Integer.valueOf(dataBean.getLike_total());                //点赞数量

                    int is_like = dataBean.getIs_like();
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzanwhile);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_snop);


                    // An is_like of 0 shows icon_dianzanwhile and any other value shows icon_snop,
                    // the same mapping the like click uses.
                    if (is_like == 0) {
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    }


                    tv_numbar.setText("浏览量 " + object.getData().getPv());

                    snap.setText("" + object.getData().getLike_total());


                    content = object.getData().getContent();
                    // Null or empty values set empty text; concatenating "" with null would
                    // otherwise display the word "null".
                    if (object.getData().getTitle() == null || object.getData().getTitle().equals("")) {
                        title.setText("");
                    } else {
                        title.setText("" + object.getData().getTitle());
                    }

                    if (object.getData().getCreated_at() == null || object.getData().getCreated_at().equals("")) {
                        time.setText("");
                    } else {
                        time.setText("" + object.getData().getCreated_at());
                    }

                    if (object.getData().getNick_name() == null || object.getData().getNick_name().equals("")) {
                        nick_name.setText("");
                    } else {
                        nick_name.setText("" + object.getData().getNick_name());
                    }

                    // The WebView is loaded only when content is present.
                    if (content != null) {
                        initWebView(content);
                    }


                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Stored before subscribing so that cancellation in onDestroyView covers the request from
        // its start.
        detailSubscriber = consultHttpSubscriber;
        ApiClient.getApi().getArticleDetailData(param)
                .subscribe(consultHttpSubscriber);

    }

    @Override
    public void onDestroyView() {
        // Removing the runnable stops the self-reposting loop; otherwise it would keep firing
        // every minute after the view is gone.
        handler.removeCallbacks(runnable);
        if (detailSubscriber != null) {
            detailSubscriber.unsubscribe();
        }
        super.onDestroyView();
    }

    private void handleIntent() {
        // With no argument bundle, mId and mLoatype stay at 0.
        Bundle extra = getArguments();
        if (extra != null) {
            mId = extra.getInt("id", 0);
            mLoatype = extra.getInt("loatype");
        }
    }

    private void getDataFor() {


        // Holds the one tab title. The comment total is included only if dataBean is already set
        // when this runs; otherwise the label is "评论 " alone.
        final ArrayList<String> list = new ArrayList<>();

        if (dataBean != null) {
            list.add("评论 " + dataBean.getComment_total());
        } else {
            list.add("评论 ");
        }
        // The adapter receives the title list and the article id, and builds its pages from them.
        final MyEvaluationMarkerPagerAdapter adapter = new MyEvaluationMarkerPagerAdapter(getChildFragmentManager());
        contentVp.setAdapter(adapter);
        adapter.setData(list, mId);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(false);
        // This navigator adapter reads the same list as the pager adapter, so tab count and page
        // count match. Clicking a title moves the pager to that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(list.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333330"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    contentVp.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomIndicator linePagerIndicator = new CustomIndicator(context);
                // Fixed-size indicator line: 16 dp wide, 3 dp high, with a 2 dp corner radius and
                // no vertical offset.
                linePagerIndicator.setMode(CustomIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider has an intrinsic width of 30 px. SHOW_DIVIDER_MIDDLE draws it only between
        // titles, so with the single title built above no divider appears.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 30;
            }
        });
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding keeps the indicator's selection and line position in step with pager scrolling
        // and page changes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the WebView on every start; before the detail response arrives, content is still
        // null here.
        initWebView(content);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String s) {

        // Held in a final local so that onPageFinished can re-enable image loading on the same
        // settings.
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        // A WebView keeps one client at a time, so the anonymous client set next replaces this
        // one.
        webView.setWebViewClient(new MyWebViewClient());
        // Registered under "imagelistener", the name that the script injected by
        // addImageClickListener calls.
        webView.addJavascriptInterface(new MJavascriptInterface(mActivity), "imagelistener");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // At every page start, any open PhotoShowActivity is closed through
                // ActivityManagerUtils.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After the page finishes, network images are unblocked and automatic image
                // loading is switched on. The image click script is then injected, and only after
                // that is loading dismissed.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);


                }
                /**
                 * 点击图片
                 */
                addImageClickListener(view);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);

                // tel: links open the dialer instead of loading. For "tel:123", lastIndexOf("/")
                // is -1, so the logged value is the whole URL.
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);

                    // The dialer starts only if CALL_PHONE is granted; otherwise the permission is
                    // requested with request code 1. Both paths return true, so the WebView never
                    // loads the tel: URL itself.
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                        return true;
                    }
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return true;

                } else {

                    // Other links load in this same WebView with the bridge removed first, so
                    // navigated pages cannot call imagelistener.
                    view.removeJavascriptInterface("imagelistener");
                    view.loadUrl(url);
                }
                dismissLoading();

                return true;
            }
        });


        // Passing a null base URL loads the HTML string as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);

    }





    /**
     * 返回
     */
    @Override
    public boolean onBackPressed() {

        // Returning true reports back as handled once the back stack has been popped.
        if (mLoatype == 1) {
            Intent intent = new Intent("com.norlabex.backfinsh");
            mActivity.sendBroadcast(intent);
        }
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        return true;
    }

    @OnClick({R.id.backIV, R.id.snap, R.id.shareIv, R.id.commentTv})
    public void onClick(View view) {


        Intent intent = new Intent("com.norlabex.backfinsh");

        // The return value is discarded; the branches below call it again where they need it.
        mSesson.getUserLogin();


        switch (view.getId()) {

            case R.id.backIV:

                if (mLoatype == 1) {
                    mActivity.sendBroadcast(intent);
                }
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();


                break;


            case R.id.snap:                        //点赞

                // The like toggle requires a login; otherwise LoginActivity opens. It flips
                // is_like between 0 and 1 and adjusts the local counter, so a total of 5 while
                // unliked becomes 6 with icon_snop. getData then receives the article id and the
                // new state.
                if (mSesson.getUserLogin() != null) {
                    if (dataBean == null) {
                        break;
                    }

                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_dianzanwhile);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_snop);

                    if (dataBean.getIs_like() == 0) {
                        dataBean.setIs_like(1);
                        mLike_total++;
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    } else {
                        dataBean.setIs_like(0);
                        mLike_total--;
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }

                    snap.setText("" + mLike_total);

                    getData(dataBean.getId(),dataBean.getIs_like());



                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }

                break;
            case R.id.shareIv:                 //分享


                if (dataBean != null) {
                    return;
                }
                // 数据未加载时按返回处理
                if (mLoatype == 1) {
                    mActivity.sendBroadcast(intent);
                }
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;

            case R.id.commentTv:               //评论


                // Commenting requires a login; a logged-out tap opens LoginActivity instead of the
                // popup.
                if (mSesson.getUserLogin() != null) {

                    Comment();
                } else {

                    LoginActivity.startLoginActivity(mActivity);

                }


                break;
        }

    }

    private void Comment() {


        // The popup is anchored to the first child of the activity's content view, placed at the
        // bottom with a 20 px y offset.
        View rootview = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        View inflate = View.inflate(mActivity, R.layout.pop_comment, null);


        final PopupWindow mPopupWindow_comment = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        /*
         * 后退键,使得点击popupWindow后，点击后退键，popupwindow消失;
         * popupWindow的宽度和高度，可根据情况自行设置
         */

        mPopupWindow_comment.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        /*
         * 设置点击窗口外边窗口消失
         */
        mPopupWindow_comment.setOutsideTouchable(true);
        /*
         * 设置获取焦点，才能进行对popupWindow里的控件进行操作
         */
        mPopupWindow_comment.setFocusable(true);
        /*
         * 避免弹出的键盘出现失去popupWindow界面元素的情况
         */
        mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        /*
         * 设置popupwindow位置
         */
        mPopupWindow_comment.showAtLocation(rootview, Gravity.BOTTOM, 0, 20);
        // The soft keyboard is opened on the input through InputTools after the popup is shown.
        final EditText editText = (EditText) inflate.findViewById(R.id.ed_concent);
        InputTools.KeyBoard(editText, "open");
        View img = inflate.findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The send icon trims the text, hides the keyboard, passes the text to Comments
                // (even when empty) and dismisses the popup if it is still showing.
                String s = editText.getText().toString().trim();
                hideKeyboard(editText);
                Comments(s);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }
            }
        });


    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // The keyboard is hidden using the view's window token; nothing happens if the system
        // returns no InputMethodManager.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void Comments(String s) {


    }

    private void getData(int id,int isLike) {


    }


    /**
     * The script sets onclick only on img elements present when it runs, so images added later get
     * no handler. Each handler passes its image src to openImage on the imagelistener bridge.
     */
    private void addImageClickListener(WebView webView) {

        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }


    private void submitFeedBack() {

    }
}
