/*
 * Base for detail pages that render a title and an HTML body in a WebView. initViews turns on
 * JavaScript, registers the image-click bridge and then calls the subclass's loadDetail.
 * loadDetail builds the markup with row and images and hands it to showHtml. onDestroy destroys
 * the WebView.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.MJavascriptInterface;

import java.util.List;

/**
 * 标题 + 图文内容的详情页共用部分：把字段拼成 HTML 显示，图片可点开查看
 */
public abstract class HtmlDetailActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.backTV)
    TextView backTV;

    /**
     * Called once at the end of initViews, after the WebView is set up, so a subclass may call
     * showHtml here or from a later callback.
     */
    protected abstract void loadDetail();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail1;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initViews(Bundle savedInstanceState) {
        backTV.setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        // The name "imagelistener" must match window.imagelistener in the onclick markup that
        // images() writes.
        webview.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        loadDetail();
    }

    /** 一行“名称：值”，值为空时不显示 */
    protected static String row(String label, Object value) {
        // A null value, or one whose text is empty, gives "" so the row is left out; row("价格", 12)
        // gives "<p><b>价格：</b>12</p>".
        if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
            return "";
        }
        return "<p><b>" + label + "：</b>" + Html.escapeHtml(String.valueOf(value)) + "</p>";
    }

    protected static String images(List<String> urls) {
        StringBuilder html = new StringBuilder();
        if (urls != null) {
            for (String url : urls) {
                // escapeHtml leaves double quotes alone, so they are replaced as well to keep each
                // URL inside its src attribute.
                html.append("<img src=\"").append(Html.escapeHtml(url).replace("\"", "&quot;"))
                        .append("\" style=\"width:100%\" onclick=\"window.imagelistener.openImage(this.src)\"/>");
            }
        }
        return html.toString();
    }

    protected void showHtml(String title, String body) {
        titleTV.setText(title);
        // The body is wrapped in html and body tags and loaded with no base URL.
        webview.loadDataWithBaseURL(null, "<html><body>" + body + "</body></html>", "text/html", "utf-8", null);
    }

    @OnClick({R.id.backIV, R.id.backTV})
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check skips it when the field
        // holds no view.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
