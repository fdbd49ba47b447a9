/*
 * Shows an HTML course description in a WebView, taking the markup from a sticky EventBus String
 * event. initViews hides the layout's other views, turns on JavaScript, registers for events and
 * renders any text it already holds. onDetails stores each new string and renders it, and
 * onDestroyView unregisters. The details field outlives the view, so showDetails checks both it
 * and the webview before loading.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.MJavascriptInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程介绍：显示课程详情页通过 EventBus 传来的简介（HTML）
 */
public class ClassDescFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Last HTML received: null until the first event, and kept on the fragment when its view is
     * destroyed and rebuilt.
     */
    private String details;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The shared layout also has a list, an empty view and a video view; hiding all three
        // leaves only the WebView visible.
        recycle.setVisibility(View.GONE);
        view.findViewById(R.id.emptyRl).setVisibility(View.GONE);
        view.findViewById(R.id.videoView).setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        // Pages loaded here can reach this object's JavaScript-exposed methods under the name
        // imagelistener.
        webview.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showDetails();
    }

    /**
     * Sticky means registering delivers the latest String already posted, so text sent before this
     * view existed still shows. MAIN keeps the WebView calls on the UI thread. Any sticky String
     * event lands here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDetails(String html) {
        details = html;
        showDetails();
    }

    /**
     * A null webview means no view is bound, and null details means no event yet; either case
     * skips loading.
     */
    private void showDetails() {
        if (webview != null && details != null) {
            webview.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
