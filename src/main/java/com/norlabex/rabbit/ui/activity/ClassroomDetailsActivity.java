/*
 * Shows one classroom article. It reads an id from the launching intent, fetches the article,
 * fills the title, time, author and counters, and renders the article HTML in a WebView above a
 * pager with one comment tab. The fetched DataBean is the state shared by the like, comment and
 * tab-title code. Until it arrives, a like tap by a logged-in user does nothing and the tab title
 * carries no count. A like is toggled on screen first and then sent to the server. A posted
 * comment raises the local count, rebuilds the tab and broadcasts an intent. Taps on links and
 * images inside the page go through a custom WebViewClient and a JavaScript bridge.
 */
package com.norlabex.rabbit.ui.activity;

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
import android.support.v4.app.ActivityCompat;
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
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ClassonInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MyEvaluationMarkerPagerAdapter;
import com.norlabex.rabbit.utils.InputTools;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.MyWebView;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;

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

import rx.Subscriber;

public class ClassroomDetailsActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.snap)
    TextView snap;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.tv_numbar)
    TextView tv_numbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tabStrip)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentViewPager)
    ViewPager contentVp;
    @BindView(R.id.nick_name)
    TextView nick_name;
    /**
     * Article id from the intent extra "id", or 0 when the extra is missing. It is used by the
     * detail request and the comment pager adapter, while the like and comment requests use
     * dataBean's own id.
     */
    private int mId;
    /**
     * Article body as an HTML string; it stays null until a detail response with data arrives.
     */
    private String content;
    /**
     * Detail data from the server, or null until it arrives. The like and comment handlers change
     * it in place.
     */
    private ClassonInfo.DataBean dataBean;
    /**
     * Like count shown on snap. It is kept here so a toggle can add or subtract one without
     * fetching the article again.
     */
    private int mLike_total;

    /**
     * Callers pass only the article id; handleIntent reads it back under the same "id" key.
     */
    public static void startClassroomDetailsActivity(Context context, int id) {
        Intent intent = new Intent(context, ClassroomDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classoom;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The order matters: handleIntent must run before commentList because the request uses
        // mId. getDataFor builds the tab at once with a bare title, and the detail response
        // replaces it with one that includes the count.
        showLoading();
        handleIntent();
        commentList();
        getDataFor();
    }
    /**
     * Requests the article detail for mId. A response carrying data is stored, the tab is rebuilt
     * with its comment count, and every header field is filled. Errors and responses without data
     * change nothing.
     */
    private void commentList() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", mId);
        ApiClient.getApi()
                .getArticleDetailData(param)
                .subscribe(new Subscriber<ClassonInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ClassonInfo classonInfo) {
                        if (classonInfo.getData()!=null){
                            dataBean = classonInfo.getData();
                            // Rebuilt now that dataBean exists, so the tab title can show the real
                            // comment total.
                            getDataFor();
                            // like_total arrives as a string and is parsed here; for example "12"
                            // gives a local count of 12.
                            mLike_total = Integer.valueOf(dataBean.getLike_total());
                            int is_like = dataBean.getIs_like();
                            Drawable drawable_zan = getResources().getDrawable(R.mipmap.icon_dianzanwhile);
                            Drawable drawable2_zan = getResources().getDrawable(R.mipmap.icon_snop);
                            // is_like 0 means not liked and shows icon_dianzanwhile; any other
                            // value shows icon_snop. The click handler uses the same mapping.
                            if (is_like == 0) {
                                snap.setCompoundDrawablesWithIntrinsicBounds(drawable_zan, null, null, null);
                            } else {
                                snap.setCompoundDrawablesWithIntrinsicBounds(drawable2_zan, null, null, null);
                            }
                            tv_numbar.setText("浏览量 "+classonInfo.getData().getPv());
                            snap.setText(classonInfo.getData().getLike_total()+"");
                            content = classonInfo.getData().getContent();
                            // A null or empty title is shown as blank text, so the field never
                            // displays the word "null". The time and nick_name checks below follow
                            // the same rule.
                            if (classonInfo.getData().getTitle() == null || classonInfo.getData().getTitle().equals("")) {
                                title.setText("");
                            } else {
                                title.setText(classonInfo.getData().getTitle() + "");
                            }
                            if (classonInfo.getData().getCreated_at() == null || classonInfo.getData().getCreated_at().equals("")) {
                                time.setText("");
                            } else {
                                time.setText(classonInfo.getData().getCreated_at() + "");
                            }
                            if (classonInfo.getData().getNick_name() == null || classonInfo.getData().getNick_name().equals("")) {
                                nick_name.setText("");
                            } else {
                                nick_name.setText(classonInfo.getData().getNick_name() + "");
                            }
                            // The page is loaded only when the response has a body; otherwise the
                            // WebView is left as it is.
                            if (content!=null){
                                initWebView(content);
                            }
                        }

                    }
                });
    }
    private void handleIntent() {
        mId = getIntent().getIntExtra("id", 0);
    }
    /**
     * Builds a one-entry title list, "评论 " followed by the comment total when data is present (a
     * total of 5 gives "评论 5"). It then creates a fresh adapter and navigator and binds them to
     * the pager. It runs at start, after the detail arrives and after a successful comment, and
     * each call replaces the previous adapter and navigator instead of updating them.
     */
    private void getDataFor() {
        final List<String> list = new ArrayList<>();
        if (dataBean!=null){
            list.add("评论 "+dataBean.getComment_total());
        }else{
            list.add("评论 ");
        }

        MyEvaluationMarkerPagerAdapter adapter = new MyEvaluationMarkerPagerAdapter(getSupportFragmentManager());
        contentVp.setAdapter(adapter);
        adapter.setData(list,mId);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width instead of splitting the strip's width
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(list.get(index));
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#333330"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager to that title's page.
                titleView.setOnClickListener(v -> contentVp.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final CustomIndicator indicator = new CustomIndicator(context);
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, and its intrinsic width here is 30 px.
        // With SHOW_DIVIDER_MIDDLE it therefore adds 30 px of empty space between titles. A single
        // title gets no divider.
        ColorDrawable drawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 30;
            }
        };
        titleContainer.setDividerDrawable(drawable);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Keeps the indicator in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }
    @Override
    protected void onStart() {
        // Reloads the page body each time the activity becomes visible. On the first start the
        // detail response has usually not arrived, so content is still null.
        super.onStart();
        initWebView(content);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String content) {
        String Url = content;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
        // The bridge is registered under the name imagelistener, and the script in
        // addImageClickListener calls it as window.imagelistener.openImage with the tapped image's
        // src.
        webView.addJavascriptInterface(new MJavascriptInterface(ClassroomDetailsActivity.this), "imagelistener");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns network images and automatic image loading on once the page has finished
                // loading.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法
                // Hides the loading indicator that initViews showed.
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (s.startsWith("tel:")) {
                    String mobile = s.substring(s.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    String permission = "android.permission.CALL_PHONE";
                    Uri data = Uri.parse(mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    // The dial intent starts only when CALL_PHONE is granted. Otherwise the
                    // permission is requested with request code 1 and this tap ends there, so the
                    // user must tap the link again after granting.
                    int checkCallPhonePermission = ActivityCompat.checkSelfPermission(ClassroomDetailsActivity.this, permission);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                        return true;
                    } else {
                        ActivityCompat.requestPermissions(ClassroomDetailsActivity.this, new String[]{permission}, 1);
                        return true;
                    }
                } else {
                    // Any other link loads in this same WebView, after the bridge is removed so
                    // later pages cannot call openImage. Returning true stops the WebView from
                    // also handling the URL itself.
                    webView.removeJavascriptInterface("imagelistener");
                    webView.loadUrl(s);
                    dismissLoading();
                    return true;
                }
            }
        });
        // The content string is rendered directly as UTF-8 HTML, not fetched as a URL, and has no
        // base URL.
        webView.loadDataWithBaseURL(null, Url, "text/html", "utf-8", null);
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
        });
    }

    @OnClick({R.id.backIV, R.id.commentTv, R.id.shareIv, R.id.snap})
    public void onClick(View view) {
        // The three cases that check login call getUserLogin again; a null result sends the user
        // to LoginActivity.
        mSession.getUserLogin();
        switch (view.getId()) {
            // Needs a logged-in user and loaded data. It flips is_like, moves the count by one and
            // swaps the icon before the server replies, so 12 unliked becomes 13 liked. The
            // request then sends the new state: status 1 for a like, 0 for an unlike.
            case R.id.snap:
                if (mSession.getUserLogin() != null) {
                    if (dataBean == null) {
                        break;
                    }
                    Drawable drawable_zan = getResources().getDrawable(R.mipmap.icon_dianzanwhile);
                    Drawable drawable2_zan = getResources().getDrawable(R.mipmap.icon_snop);
                    if (dataBean.getIs_like() == 0) {
                        dataBean.setIs_like(1);
                        mLike_total += 1;
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable2_zan, null, null, null);
                    } else {
                        dataBean.setIs_like(0);
                        mLike_total -= 1;
                        snap.setCompoundDrawablesWithIntrinsicBounds(drawable_zan, null, null, null);

                    }
                    snap.setText("" + mLike_total);
                    getData(dataBean.getId(), dataBean.getIs_like());
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.commentTv:
                if (mSession.getUserLogin() != null) {
                    Comment();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.shareIv:
                if (dataBean != null) {
                    break;
                }
                // without data the share button closes the page
            case R.id.backIV:
                finish();
                break;
        }
    }

    /**
     * Opens a full-width popup at the bottom of the screen with an input field and a send image.
     * Being focusable lets the keyboard reach the field, and the background drawable lets an
     * outside touch dismiss the popup. Tapping send trims the text, hides the keyboard, posts the
     * comment and closes the popup.
     */
    private void Comment() {
        ViewGroup contentView = (ViewGroup) mContext.findViewById(android.R.id.content);
        // The first child of the content root serves only as the anchor view that showAtLocation
        // needs for its window token.
        final View parent = contentView.getChildAt(0);
        View inflate = View.inflate(mContext, R.layout.pop_comment, null);
        PopupWindow mPopupWindow_comment = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        mPopupWindow_comment.setBackgroundDrawable(dw);
        mPopupWindow_comment.setOutsideTouchable(true);
        mPopupWindow_comment.setFocusable(true);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the input stays above
        // the keyboard.
        mPopupWindow_comment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Placed at the bottom with a y offset of 20, which lifts it 20 px off the bottom edge.
        mPopupWindow_comment.showAtLocation(parent, Gravity.BOTTOM, 0, 20);

        final EditText editText = (EditText) inflate.findViewById(R.id.ed_concent);
        InputTools.KeyBoard(editText, "open");
        inflate.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editsrt = editText.getText().toString().trim();
                hideKeyboard(editText);
                Comments(editsrt);
                if (mPopupWindow_comment != null && mPopupWindow_comment.isShowing()) {
                    mPopupWindow_comment.dismiss();
                }

            }
        });
    }

    // 隐藏键盘
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Posts the text with the article id and type 1, the same type the like request sends. Code 0
     * means success: the local comment_total goes up by one and the tab is rebuilt, so 5 becomes
     * "评论 6", and a "com.norlabex.comment" broadcast goes out. Any other code shows the server's
     * message.
     */
    private void Comments(String content) {
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("id", dataBean.getId());
        param.put("type",1);
        ApiClient.getApi().addSchoolComment(param).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (baseResponse.getCode() ==0) {
                    ShowMessage.showToast(mContext, "评论成功");
                    int ccount = dataBean.getComment_total()+1;
                    dataBean.setComment_total(ccount);
                    getDataFor();
                    sendBroadcast(new Intent("com.norlabex.comment"));
                } else {
                    ShowMessage.showToast(mContext, baseResponse.getMsg());
                }


            }
        });

    }
    /**
     * Sends the like state already applied on screen. On code 0 the toast is chosen by the status
     * that was sent; on any other code the server's message is shown, and the local count and icon
     * stay as toggled.
     */
    private void getData(int id, int status) {

        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("type", 1);
        param.put("status", status);
        ApiClient.getApi().addSchoolLike(param).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {

                if (baseResponse.getCode() ==  0) {
                    if (status == 1) {
                        ShowMessage.showToast(ClassroomDetailsActivity.this, "点赞成功");
                    } else if (status == 0) {
                        ShowMessage.showToast(ClassroomDetailsActivity.this, "取消成功");
                    }
                } else {
                    ShowMessage.showToast(ClassroomDetailsActivity.this, baseResponse.getMsg());
                }

            }
        });

    }
    /**
     * Must run after the page has finished loading, because the script only attaches handlers to
     * img elements already in the document; images added later get no handler.
     */
    private void addImageClickListener(WebView webView) {
        // 这段js函数的功能就是：遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

}
