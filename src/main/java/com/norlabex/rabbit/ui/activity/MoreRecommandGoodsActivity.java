/*
 * Shows a paged, two-column staggered list of goods for one category, loading more pages as the
 * user pulls up. The launch intent gives the category and a type; the type picks which of four
 * list requests is used, and the category id is sent with the page number. Each response either
 * replaces the list on page 1 or appends to it, shows an empty view when page 1 has no items, and
 * turns off load-more once a page comes back empty. Tapping an item opens its detail screen with
 * the same type.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 推荐货源
 */
public class MoreRecommandGoodsActivity extends BaseActivity {

    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    /**
     * Category passed in the intent; its id filters the list and its title names the screen.
     */
    private AllCateBean.ListBean data;
    /**
     * Type from the intent's "id" extra; values 1 to 4 choose the request, and it is also passed
     * to the detail screen.
     */
    private int mId;
    private int mId1;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Next page to request, starting at 1; raised on load-more and lowered again if that load
     * fails.
     */
    private int page = 1;

    private GoodsSearchAdapter goodsSearchAdapter;

    /**
     * All items loaded so far, across pages; handed whole to the adapter after each append.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private String title;

    /**
     * The type is stored under "id", which handleIntent reads back into mId. The new-task flag
     * lets a context that is not an activity start this screen.
     */
    public static void startMoreGoodsActivity(Context context, AllCateBean.ListBean data, int type) {
        Intent i = new Intent(context, MoreRecommandGoodsActivity.class);
        i.putExtra("data", data);
        i.putExtra("id", type);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading view is shown before the first request and is dismissed once it ends.
        showLoading();
        // Must run first, since the title bar and the request both read the intent values.
        handleIntent();
        initTitleBar();
        initGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }

    private void initTitleBar() {
        // Title falls back from the category title, to the "title" extra, to a fixed text.
        if (data != null) {
            titleTV.setText(data.getTitle());
        }else{
            if (title != null) {
                titleTV.setText(title+ "");
            }else{
                titleTV.setText("更多");
            }
        }

    }

    private void handleIntent() {
        Intent i = getIntent();
        data = (AllCateBean.ListBean) i.getSerializableExtra("data");
        // With no "id" extra the type is 0, so getDataFromServer makes no request and only
        // dismisses the loading view.
        mId = i.getIntExtra("id", 0);
        mId1 = i.getIntExtra("id1", 0);
        title = i.getStringExtra("title");
    }

    private void initGoodsList() {
        goodsListRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsSearchAdapter = new GoodsSearchAdapter(MoreRecommandGoodsActivity.this, null);
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener((view, viewType, holder, position, item) -> {
            GoodsDetailActivity.startGoodsDetailActivity(MoreRecommandGoodsActivity.this, item.getId(), mId);
        });
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        Observable<BaseResponse<List<GoodsSearch>>> mObservable = null;
        switch (mId) {
            case 1:
                // Types 1 to 4 read the category id, so they need a "data" extra.
                params.put("cate_id", data.getId());
                mObservable = ApiClient.getApi().getShopsDetailsListData(params);
                break;
            case 2:
                params.put("cate_id", data.getId());
                mObservable = ApiClient.getApi().getStrictShopsDetailsListData(params);
                break;
            case 3:
                params.put("cate_id", data.getId());
                mObservable = ApiClient.getApi().getFetureShopsDetailsListData(params);
                break;
            case 4:
                params.put("cate_id", data.getId());
                mObservable = ApiClient.getApi().getDoorShopsDetailsListData(params);
                break;
        }
        // Reached for any type outside 1 to 4; without it the null observable would be subscribed.
        if (mObservable == null) {
            dismissLoading();
            return;
        }
        // ApiClient::map turns the wrapped response into its list of goods before the subscriber
        // sees it.
        mObservable.map(ApiClient::map)
                .subscribe(new Subscriber<List<GoodsSearch>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the load-more animation after a successful request.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the increment so the same page is asked for again; for example, if
                        // page 3 fails, page goes back to 2 and the next pull requests 3.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<GoodsSearch> goodsSearches) {
                        // A first-page result replaces whatever the list held before.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        if (goodsSearches != null && goodsSearches.size() > 0) {
                            goodsList.addAll(goodsSearches);
                            goodsSearchAdapter.setDatas(goodsList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            // An empty later page keeps the items shown; only an empty first page
                            // shows the empty view.
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty or null page stops further load-more pulls.
                        mallSRL.setEnableLoadMore(goodsSearches != null && goodsSearches.size() > 0);
                        dismissLoading();
                    }
                });

    }
}
