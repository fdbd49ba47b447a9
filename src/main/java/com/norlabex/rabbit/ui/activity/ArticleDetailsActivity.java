/*
 * Shows one article. It reads an article id and an entry type from the launching Intent, fetches
 * the article from one of four endpoints chosen by the entry type, fills the header views from the
 * reply and renders the HTML body in a WebView. After each page load it injects a script so that
 * tapping an image passes its src to the "imagelistener" JavaScript bridge. Links starting with
 * "tel:" open the dialer, and other links load in the same WebView. Launch it through newInstance
 * so that both extras use the keys handleIntent reads.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.TheBeltAndRoadListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.MyWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ArticleDetailsActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.webView)
    MyWebView webView;
    /**
     * HTML body from the last successful reply. It is null until that reply arrives, and onStart
     * reuses it to reload the WebView whenever the screen starts again.
     */
    private String content;

    @BindView(R.id.tv_article_title)
    TextView mArticleTitle;
    @BindView(R.id.tv_article_name)
    TextView mUserName;
    @BindView(R.id.tv_article_time)
    TextView mArticleCreateTime;
    @BindView(R.id.tv_article_read_num)
    TextView mArticleReadNum;
    @BindView(R.id.civ_article_avatar)
    CircleImageView mArticleAvatar;

    private int articleId;
    private int enterType;

    /**
     * The extra keys must match handleIntent, and enterType should be 1 to 4, because only those
     * values pick an endpoint in getArticleDetailsData.
     */
    public static void newInstance(final Context context, final int articleId, int enterType) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra("article_id", articleId);
        intent.putExtra("enter_type", enterType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("文章详情");
        // handleIntent must run first, because the request sends articleId and branches on
        // enterType.
        handleIntent();
        getArticleDetailsData();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWebView(content);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        articleId = intent.getIntExtra("article_id", 0);
        enterType = intent.getIntExtra("enter_type", 0);
    }

    /**
     * Sends {"id": articleId} to the endpoint chosen by enterType, and ApiClient::map unwraps the
     * BaseResponse into the bean. The body is rendered only when the reply carries one, but the
     * title, author, time, read count and avatar are always set. Errors are ignored and leave the
     * views unchanged.
     */
    private void getArticleDetailsData() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", articleId);
        Observable<com.norlabex.rabbit.BaseResponse<TheBeltAndRoadListBean>> observable = null;
        switch (enterType) {
            case 1:
                observable = ApiClient.getApi().getModelCorporateDetailsData(param);
                break;

            case 2:
                observable = ApiClient.getApi().getArticleDetailsData(param);
                break;

            case 3:
                observable = ApiClient.getApi().getAgriculturaDetailsData(param);
                break;

            case 4:
                observable = ApiClient.getApi().getLocalHeadlinesDetailsData(param);
                break;
        }

        observable.map(ApiClient::map)
                .subscribe(new Subscriber<TheBeltAndRoadListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TheBeltAndRoadListBean bean) {
                        if (bean.getContent() != null) {
                            content = bean.getContent();
                            initWebView(content);
                        }
                        mArticleTitle.setText(bean.getTitle());
                        mUserName.setText(bean.getUser_name());
                        mArticleCreateTime.setText(bean.getCreated_at());
                        // The read count gets the prefix "阅读 ", so a pv of 42 shows as "阅读 42".
                        String num = "阅读 " + bean.getPv();
                        mArticleReadNum.setText(String.valueOf(num));
                        ShowImageUtils.showImageView(mContext, R.mipmap.icon_head, bean.getCover(), mArticleAvatar);
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String content) {//包含电话链接解析
        final WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //缩放
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
        // This name must match window.imagelistener in the script that addImageClickListener
        // injects.
        webView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        webView.setWebViewClient(new WebViewClient() {
            //页面开始加载时调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            //页面加载完成时调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //显示图片
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
                dismissLoading();
            }

            //当网页需要重定向的时候回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
            // 则返回true，否则返回false使用当前WebView重新加载url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                //拨打电话
                if (url.startsWith("tel:")) {
                    // Only the text after the last "/" is logged, and the dialer gets the full
                    // URL. For "tel:123" there is no "/", so lastIndexOf returns -1 and
                    // substring(0) gives the whole "tel:123".
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    // If CALL_PHONE is granted, the dialer opens. Otherwise the permission is
                    // requested with request code 1 and the link is dropped. Both branches return
                    // true, so the WebView never loads a tel: URL itself.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent);
                        return true;
                    } else {
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                } else {
                    view.loadUrl(url);
                }
                dismissLoading();
                //返回true,代表事件已处理,事件流到此终止
                return true;
            }
        });
        //加载内容
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Runs a javascript: URL that gives every img element present at that moment an onclick
     * calling window.imagelistener.openImage with its src. Images added later get no handler.
     */
    private void addImageClickListener(WebView webView) {
        String js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    " +
                "objs[i].onclick=function()     " +
                " {          " +
                "window.imagelistener.openImage(this.src);      " +
                "}  " +
                "}" +
                "})()";
        webView.loadUrl(js);
    }

    @OnClick({R.id.backIV})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.backIV) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }
}
