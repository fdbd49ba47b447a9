/*
 * Shows one topic page: it reads the topic id from the launching intent, requests that topic page
 * by page, renders its HTML body in a WebView and lists its goods in a two-column staggered grid.
 * getDataFromServer is the single loader: pull-to-refresh resets page to 1, load-more bumps it,
 * and each response overwrites the title, time and HTML and either replaces (page 1) or extends
 * the shared goods list. setH5Data reconfigures the WebView on every call with a client that sends
 * tel links to the dialer and reloads http(s) links in place. Once a page finishes, that client
 * injects a script that passes image taps to the Java bridge named imagelistener.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.model.SpecialListGoods;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TitleRecommendActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView rl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.relaRl)
    RelativeLayout relaRl;
    /**
     * Set once from the "id" extra in handleIntent, 0 when the extra is missing, and sent as "id"
     * on every request.
     */
    private int mId; // 专题id
    /**
     * Latest HTML body from the server; it is null until the first response arrives, and it is the
     * text setH5Data loads.
     */
    private String content;
    /**
     * 1-based page to request next; refresh sets it to 1, load-more adds one, and a failed load
     * above page 1 steps it back.
     */
    private int page = 1; // 分页
    private ShopRecGoodsAdapter hotRecGoodsAdapter; // 商品列表适配器
    /**
     * Goods gathered across pages; it is cleared only when a page-1 response arrives and is then
     * handed whole to the adapter.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_recommend;
    }


    /**
     * The extra key "id" must match the key handleIntent reads.
     */
    public static void startTitleRecommendActivity(Context context, int id) {
        Intent intent = new Intent(context, TitleRecommendActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        handleIntent();
        initTitleBar();
        initContentList();
        initRefershLayout();
        getDataFromServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
      // Redraws the stored HTML each time the activity becomes visible; on the first start the
      // request is still pending, so content is still null here.
      setH5Data(content);
    }


    private void handleIntent() {
        mId = getIntent().getIntExtra("id", 0);

    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    /**
     * Sends the current id and page; onError and onCompleted both call
     * SmartRefreshLayoutUtils.onLoad, so the refresh or load-more spinner is ended whichever way
     * the call ends.
     */
    private void getDataFromServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("page", page);
        ApiClient.getApi().specialListGoods(map)
                .subscribe(new Subscriber<BaseResponse<SpecialListGoods>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page: a failed page 3 leaves page at 2, and the next load-more requests
                        // 3 again. Page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                        ShowMessage.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(BaseResponse<SpecialListGoods> response) {

                        // Stored before rendering so that onStart can redraw the same HTML later.
                        content = response.getData().getContent();
                        setH5Data(response.getData().getContent());
                        title.setText(response.getData().getTitle());
                        time.setText(response.getData().getCreated_at());
                        List<ShopRecdGoodsResponse.DataBean> datas = response.getData().getGoodsList();
                        // A page-1 response, from the first load or a refresh, starts the list
                        // over.
                        if (page == 1) {
                            hoteSallList.clear();
                        }
                        // Only an empty first page shows the empty view; an empty later page keeps
                        // the items already shown.
                        if (datas != null && datas.size() > 0) {
                            hoteSallList.addAll(datas);
                            hotRecGoodsAdapter.setDatas(hoteSallList);
                            emptyRl.setVisibility(View.GONE);

                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays on only while the last page returned items, so an empty
                        // page stops paging until a refresh brings items back.
                        refreshLayout.setEnableLoadMore(datas != null && datas.size() > 0);

                        dismissLoading();

                    }

                });
    }

    private void initContentList() {
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(mContext, null);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rl.setLayoutManager(manager);
        rl.setAdapter(hotRecGoodsAdapter);
        rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                manager.invalidateSpanAssignments();//重新获取列数
            }
        });
        hotRecGoodsAdapter.setOnItemClickListener((view, viewHolder, parent, position, itemData) -> {
            // Opens the detail page for the tapped item's goods id.
            GoodsDetailActivity.startGoodsDetailActivity(mContext, itemData.getGoods_id());
        });

    }

    /**
     * The script reaches Java through window.imagelistener, so it works only after setH5Data has
     * registered MJavascriptInterface under that name and the img nodes exist; images added after
     * it runs get no handler.
     */
    private void addImageClickListener(WebView webView) {
        //这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()     " +
                "   {          window.imagelistener.openImage(this.src);      " +
                "  }  }" +
                "})()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String h5Path) {

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//这一行要加上，让网页支持Js
        webSettings.setSupportZoom(true);//设置是否支持缩放

        // A WebView keeps only the last client set, so the anonymous client below is the one that
        // receives the page callbacks.
        webview.setWebViewClient(new MyWebViewClient());

        MJavascriptInterface inter = new MJavascriptInterface(this);
        webview.addJavascriptInterface(inter, "imagelistener");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // Images are let through only after the page has finished, and automatic image
                // loading is turned on if it was off.
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);//网页加载显示图片
                }
                addImageClickListener(view);//待网页加载完全后设置图片点击的监听方法

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                String scheme = Uri.parse(url).getScheme();
                //判断URL是不是拨打电话的
                if ("tel".equalsIgnoreCase(scheme)) {
                    //剪切电话号码
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    // lastIndexOf gives -1 when there is no '/', so the cut starts at 0:
                    // "tel:/10086" yields "10086", while "tel:10086" keeps the whole URL.
                    Log.e("mobile----------->", mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(mobile);
                    intent.setData(data);
                    //判断拨打电话的权限是否授权
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, this tap only requests it (request code 1) and
                        // does not start the dial intent.
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return true;
                    }
                    startActivity(intent);

                } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    // The image bridge is removed before leaving the topic HTML, so pages loaded
                    // this way cannot call openImage.
                    webView.removeJavascriptInterface("imagelistener");
                    webView.loadUrl(url);
                }

                return true;
            }
        });

        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        dismissLoading();

        //设置WebView触摸事件
        webview.setOnTouchListener(new View.OnTouchListener() {
            // Down position of the current gesture, used to measure which way the finger has
            // moved.
            private float startx, starty;
            private float offsetx, offsety;

            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Claims the gesture for the WebView at first touch; the move handling
                        // below may hand it back.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        // A mostly horizontal drag keeps the parent from intercepting, so the
                        // WebView scrolls sideways; a vertical or exactly diagonal drag lets the
                        // parent take over.
                        if (offsetx > offsety) {
                            //请求父布局不要拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            //请求父布局拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false lets the WebView still handle every touch itself.
                return false;
            }
        });

    }

    @OnClick({R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    private void initTitleBar() {
        titleTV.setText("专题推荐");
    }
}
