/*
 * Lists collected entries requested with type 5, page by page, in a vertical RecyclerView backed
 * by newShopBeanArrayList, and opens ShopDetailActivity with the "select" argument when an item is
 * tapped. onResume, pull-to-refresh and load-more each set page and call getContentList, which
 * sends type and page to collectShopss. onNext replaces the list on page 1 and appends on later
 * pages, then sets the empty view and the load-more flag from the response. Unlike
 * CollectAddShopFragment, it shows a loading indicator from initViews and a toast when a request
 * fails.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ShopDetailActivity;
import com.norlabex.rabbit.ui.adapter.ShopChooseAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 功能: 选档口的我的收藏
 */
public class CollectNewShopFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Page number sent to collectShopss: it is 1 after a resume or pull-to-refresh, and goes up by
     * one per load-more, e.g. 1, 2, 3 across two load-mores.
     */
    private int page = 1;

    private ShopChooseAdapter mShopChooseAdapter;
    /**
     * Owned by this fragment and given to the adapter at construction and again on every setDatas
     * call.
     */
    private List<ShopChooseBean> newShopBeanArrayList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-requests page 1, and the old items stay visible until that response
        // clears them in onNext.
        page = 1;
        getContentList();
    }

    @Override
    public void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // Shown before the first request and dismissed in onNext, after a response has been
        // applied, or in onError.
        showLoading();
        // Builds the adapter that onNext later fills, and sends no request itself, since
        // getContentList is called from onResume and from the refresh listeners.
        initContentList();
        initRefershLayout();
    }

    private void initContentList() {
        mShopChooseAdapter = new ShopChooseAdapter(mActivity, R.layout.item_shop_choose, newShopBeanArrayList);
        financingRlv.setAdapter(mShopChooseAdapter);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL,false));

        //点击事件
        mShopChooseAdapter.setOnItemClickListener((parent, view, holder, position, itemData) -> {
            // The tapped item and the "select" argument are passed together to ShopDetailActivity.
            ShopDetailActivity.startShopDetailActivity(mActivity, itemData,"select");
        });
    }

    private void initRefershLayout() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getContentList();
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the page after the last one requested, and its items are appended
            // rather than swapped in.
            page++;
            getContentList();
        });
    }

    private void getContentList() {
        HashMap<String, Object> param = new HashMap<>();
        // Type 5 is the value this fragment sends, and ApiClient.map turns the reply into the item
        // list.
        param.put("type", 5);
        param.put("page", page);

        ApiClient.getApi().collectShopss(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ShopChooseBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's toString text is shown as a toast before the layout goes to
                        // SmartRefreshLayoutUtils.onLoad and the loading view is dismissed.
                        ShowMessage.showToast(mActivity, e.toString());
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<ShopChooseBean> response) {
                        //清空集合
                        if (page == 1) {
                            // Clearing waits for the page-1 response, so a pull-to-refresh that
                            // fails leaves the previous list on screen.
                            newShopBeanArrayList.clear();
                        }
                        // An empty or null result keeps the current items, except on page 1 where
                        // the cleared list is applied. Only on page 1 does it
                        // show the empty view, and it disables load-more until a non-empty page
                        // arrives.
                        if (response != null && response.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            //加载完毕之后吧数据添加到集合里面
                            newShopBeanArrayList.addAll(response);
                            //在这个地方吧数据添加进去
                            mShopChooseAdapter.setDatas(newShopBeanArrayList);
                        } else if (page == 1) {
                            mShopChooseAdapter.setDatas(newShopBeanArrayList);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        //设置加载更多是否可用 如果还有数据就继续加载，没有内容了就不让加载了
                        refreshLayout.setEnableLoadMore((response == null || response.size() <= 0) ? false : true);
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as CollectAddShopFragment, with the same three bound ids.
        return R.layout.activity_my_collection;
    }
}
