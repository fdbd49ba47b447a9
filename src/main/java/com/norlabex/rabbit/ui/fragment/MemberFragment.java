/*
 * Shows the membership web page in a ProgressWebView and lets that page's JavaScript open native
 * goods-detail screens. initViews registers the fragment itself under the name "vip" and then
 * loads the page. Scripts can then call skipGoodsDetail or skipHotGoods, and both parse the id
 * string and open GoodsDetailActivity with it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.utils.UiUtils;
import com.norlabex.rabbit.views.ProgressWebView;

public class MemberFragment extends BaseFragment {

    @BindView(R.id.progress_web_view)
    ProgressWebView mWebView;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {

        // The interface is registered before loadUrl so it already exists when the page's scripts
        // run.
        mWebView.addJavascriptInterface(this, "vip");
        // The top query parameter is the status bar height passed through UiUtils.px2dip.
        mWebView.loadUrl("https://h5.shop.example/vip?top=" + UiUtils.px2dip(mActivity, UiUtils.getStatusHeight(mActivity)));
    }

    //商品详情跳转
    @JavascriptInterface
    public void skipGoodsDetail(String goodId) {
        // Ids arrive from JavaScript as strings. parseInt throws NumberFormatException for null,
        // empty or non-numeric input such as "12a".
        GoodsDetailActivity.startGoodsDetailActivity(mActivity, Integer.parseInt(goodId));
    }

    //热门商品跳转
    @JavascriptInterface
    public void skipHotGoods(String goodId) {
        // Same handling as skipGoodsDetail, so both script calls open the same screen.
        GoodsDetailActivity.startGoodsDetailActivity(mActivity, Integer.parseInt(goodId));
    }

}
