/*
 * Shows a shop's description as HTML in a WebView, taking it from a sticky EventBus
 * ShopDetail.DataBean event. initViews hides the layout's other views, turns on JavaScript,
 * registers and renders any description already held. onShopDetail keeps only getDesc() from the
 * event and renders it, and onDestroyView unregisters so no events arrive while there is no view.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopDetail;
import com.norlabex.rabbit.utils.MJavascriptInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公司介绍：显示店铺页通过 EventBus（粘性）传来的店铺详情里的简介
 */
public class CompanyDesFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The description from the latest event; null until one arrives or when getDesc() returned
     * null.
     */
    private String details;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The layout is shared with other screens, so the list, empty view and video view are
        // hidden here to leave just the WebView.
        recycle.setVisibility(View.GONE);
        view.findViewById(R.id.emptyRl).setVisibility(View.GONE);
        view.findViewById(R.id.videoView).setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript in the loaded description can call this object through the name
        // imagelistener.
        webview.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
        // Registering an already-registered subscriber makes EventBus throw, so it is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Renders a description kept from before the view was rebuilt; with nothing kept it does
        // nothing.
        showDetails();
    }

    /**
     * Being sticky, the last ShopDetail.DataBean posted is delivered as soon as this registers, on
     * the main thread, so the WebView can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShopDetail(ShopDetail.DataBean data) {
        details = data.getDesc();
        showDetails();
    }

    /**
     * Skips loading while the view is unbound or no description has come; with a null base URL,
     * relative links in the HTML do not resolve to any site.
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
