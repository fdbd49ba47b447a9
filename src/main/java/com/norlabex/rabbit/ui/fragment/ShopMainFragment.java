/*
 * Shows one shop's home tab: a video and an HTML description that arrive as a sticky EventBus
 * event, above a two-column goods list fetched page by page from the server. initViews registers
 * for events, reads the shop id and type from the arguments, sets up load-more and the list
 * adapter, then requests page 1. Each load-more raises page before fetching, and a failed fetch
 * lowers it again; a successful page 1 replaces the collected goodsList, while later pages append
 * to it. The description WebView gets a JavaScript bridge named imagelistener, and each finished
 * page load runs a script that makes every img element call into that bridge.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.model.ShopDetail;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.MoreRecommandGoodsActivity;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

public class ShopMainFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Shop id from the arguments; it is sent as company_id in every list request and passed to the
     * more-goods screen.
     */
    private int mId;
    /**
     * Chooses which list endpoint getDataFromServer calls (values 1 to 5) and is passed to the
     * goods detail screen.
     */
    private int mShopType;
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    private String mContent;
    /**
     * Page number starting at 1; load-more raises it before each request, and onError lowers it
     * when it is above 1, so a failed page is requested again on the next load-more.
     */
    private int page = 1;//初始化页面为第一页
    /**
     * Items collected across all loaded pages; the whole list is given to the adapter after each
     * non-empty page.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private GoodsSearchAdapter goodsSearchAdapter;
    @BindView(R.id.videoView)
    JCVideoPlayerStandard videoView;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;


    /**
     * Stores the shop id and type under "id" and "shop_type", the keys handleIntent reads back;
     * create the fragment through this method, or getArguments returns null and handleIntent
     * throws.
     */
    public static ShopMainFragment newInstance(int id, int shopType) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("shop_type", shopType);
        ShopMainFragment shopMainFragment = new ShopMainFragment();
        shopMainFragment.setArguments(bundle);
        return shopMainFragment;
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        mId = bundle.getInt("id");
        mShopType = bundle.getInt("shop_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    @OnClick({R.id.img_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_more:
                MoreRecommandGoodsActivity.startMoreGoodsActivity(mActivity, null, mId);
                break;
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        showLoading();
        // Registering delivers any ShopDetail.DataBean that was already posted sticky, so
        // initContent can run during this call, before the shop id and type are read.
        EventBus.getDefault().register(this);
        recycle.setNestedScrollingEnabled(false);
        handleIntent();
        initRefreshLayout();
        initRecGoodsList();
        // Loads page 1; the loading view shown above is dismissed in onNext, in onError or by
        // setH5Data, whichever runs first.
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // Only load-more is handled; no refresh listener is set, so nothing here sets page back to
        // 1.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * 获取视频数据
     *
     * @param dataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void initContent(ShopDetail.DataBean dataBean) {
        // getVideo() must not be null, because equals is called on it; an empty string hides the
        // player, and any other value is used as the video URL.
        if (dataBean.getVideo().equals("")) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setUp(dataBean.getVideo(), 2, 0, "");
            if (dataBean.getThumb_img() != null) {
                Glide.with(mActivity).load(dataBean.getThumb_img()).into(videoView.thumbImageView);
            }
            videoView.backButton.setVisibility(View.GONE);
        }

        // Only a null description hides the WebView; an empty string is still loaded into it.
        if (dataBean.getDesc() != null) {
            webview.setVisibility(View.VISIBLE);
            setH5Data(dataBean.getDesc());
        } else {
            webview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置H5页面数据
     *
     * @param html
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String html) {
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the image-click script injected in onPageFinished and for the
        // imagelistener bridge to work.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webview.setWebViewClient(new MyWebViewClient());
        // The name "imagelistener" must match the window.imagelistener object used by the script
        // in addImageClickListener.
        webview.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 从栈中移除图片预览页
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns network images and automatic image loading back on once the page has
                // loaded, then attaches the click handlers, because the script can only find img
                // elements that are already in the page.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                addImageClickListener(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 从栈中移除图片预览页
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);

                // tel: links open the dialer with the URL. If CALL_PHONE is not granted,
                // permission is requested with request code 1 and the dial is dropped for this
                // click. The text after the last slash is only logged.
                if (url.startsWith("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    // 动态申请权限
                    if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                    getContext().startActivity(intent);
                } else {
                    // Any other link loads in this same WebView; returning true below tells the
                    // WebView that the URL was handled here.
                    view.loadUrl(url);
                    dismissLoading();
                }
                return true;
            }
        });

        // The HTML is loaded as UTF-8 text/html, with a null base URL and a null history URL.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Dismisses the loading view as soon as the HTML is passed to the WebView, not when it
        // finishes rendering.
        dismissLoading();
    }

    private void initRecGoodsList() {
        // Two-column vertical staggered grid; the adapter starts with no data and is filled by
        // setDatas in onNext.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(staggeredGridLayoutManager);
        goodsSearchAdapter = new GoodsSearchAdapter(mActivity, null);
        recycle.setAdapter(goodsSearchAdapter);

        goodsSearchAdapter.setOnItemClickListener((view, itemView, parent, position, data) -> {
            GoodsSearch model = data;
            // Opens the detail screen for the clicked item and passes both its id and this
            // fragment's shop type.
            GoodsDetailActivity.startGoodsDetailActivity(mActivity, model.getId(), mShopType);
        });
    }

    /**
     * 从服务器获取商品列表数据
     */
    private void getDataFromServer() {
        Observable<com.norlabex.rabbit.BaseResponse<List<GoodsSearch>>> shopsDetailsListData = null;
        // Request parameters: company_id is the shop id, and page is the current page number,
        // starting at 1.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", mId);
        map.put("page", page);
        // Shop types 1 to 5 select, in order, getShopsDetailsListData,
        // getStrictShopsDetailsListData, getFetureShopsDetailsListData,
        // getDoorShopsDetailsListData and getIntegralListData.
        switch (mShopType) {
            case 1:
                shopsDetailsListData = ApiClient.getApi().getShopsDetailsListData(map);
                break;
            case 2:
                shopsDetailsListData = ApiClient.getApi().getStrictShopsDetailsListData(map);
                break;
            case 3:
                shopsDetailsListData = ApiClient.getApi().getFetureShopsDetailsListData(map);
                break;
            case 4:
                shopsDetailsListData = ApiClient.getApi().getDoorShopsDetailsListData(map);
                break;
            case 5:
                shopsDetailsListData = ApiClient.getApi().getIntegralListData(map);
                break;
        }
        // ApiClient.map turns each BaseResponse into its goods list before the list reaches the
        // subscriber.
        shopsDetailsListData.map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the load-more animation; the loading view is dismissed in onNext.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverses the increment made by load-more so the same page is requested
                        // next time. For example, if page 3 fails, page becomes 2 and the next
                        // load-more asks for 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<GoodsSearch> goodsSearches) {
                        // A page-1 result starts a new list, so loading page 1 again does not
                        // duplicate items.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        // A non-empty page is appended and the whole list is set on the adapter
                        // again. An empty or null result shows the empty view only on page 1; on
                        // later pages the items already shown stay visible.
                        if (goodsSearches != null && goodsSearches.size() > 0) {
                            goodsList.addAll(goodsSearches);
                            goodsSearchAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays on while pages come back non-empty and turns off at the
                        // first empty page. The size is not compared with PAGE_SIZE, so a short
                        // last page still allows one more request.
                        mallSRL.setEnableLoadMore(goodsSearches != null && goodsSearches.size() > 0);//大于0表示可以去加载
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, which covers a fragment whose initViews never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // Releases every video player at once; any exception is swallowed so the rest of
            // teardown continues.
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * Runs a script in the loaded page that sets an onclick on each img element present at that
     * moment, passing the image's src to window.imagelistener.openImage; images added to the page
     * later get no handler.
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
}
