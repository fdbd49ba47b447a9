/*
 * Lists collected entries requested with type 7, page by page, in a vertical RecyclerView whose
 * adapter is backed by mZhaoShangBeanArrayList. onResume, pull-to-refresh and load-more each set
 * page and then call getContentList, which sends type and page to collectshopsFood and hands the
 * result to a Subscriber. In onNext, page 1 replaces the list and later pages append to it, and
 * each response decides the empty view and whether load-more stays enabled. Tapping an item opens
 * ZhaoShangDetailActivity with that item.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ZhaoShangDetailActivity;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.ui.adapter.ZhaoShangShopAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 功能: 招商的我的收藏
 */
public class CollectAddShopFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Page number sent with each request: it starts at 1, resume and pull-to-refresh reset it to
     * 1, and load-more raises it by one before requesting.
     */
    private int page = 1;

    private ZhaoShangShopAdapter mNewShopAdapter;
    /**
     * Owned by this fragment and given to the adapter at construction and again on each setDatas
     * call.
     */
    private List<ZhaoShangBean> mZhaoShangBeanArrayList = new ArrayList<>();
    private NewShopAdapter mShopChooseAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reloads from the first page.
        page = 1;
        getContentList();
    }


    @Override
    public void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        initContextLists();
        initRefershLayout();
    }

    /**
     * Must run before any response arrives, because onNext calls setDatas on mNewShopAdapter.
     */
    private void initContextLists() {
        //实例化
        mNewShopAdapter = new ZhaoShangShopAdapter(mActivity, R.layout.item_shop_zhaoshang, mZhaoShangBeanArrayList);
        //设置Item
        financingRlv.setAdapter(mNewShopAdapter);
        //设置了布局管理器
        financingRlv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        //点击事件
        mNewShopAdapter.setOnItemClickListener((parent, view1, holder, position, itemData) -> {
            // The null third argument is passed as is, where CollectNewShopFragment passes
            // "select" to its own detail activity.
            ZhaoShangDetailActivity.startShopDetailActivity(mActivity, itemData, null);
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
            // Load-more asks for the page after the last one requested, e.g. after pages 1 and 2
            // it sets page to 3 and the items are appended, not swapped in.
            page++;
            getContentList();
        });
    }

    /**
     * Reads the current page when the request is built, so callers set page before calling.
     */
    private void getContentList() {
        HashMap<String, Object> param = new HashMap<>();
        // Type 7 is the fixed value this fragment sends, while CollectNewShopFragment sends 5 to
        // collectShopss.
        param.put("type", 7);
        param.put("page", page);

        // ApiClient.map turns the raw response into the item list before the Subscriber sees it.
        ApiClient.getApi().collectshopsFood(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ZhaoShangBean>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both pass the layout to
                        // SmartRefreshLayoutUtils.onLoad, so that handling runs whether the
                        // request ends normally or with an error.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No message is shown here, and the list keeps whatever it held before the
                        // request.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onNext(List<ZhaoShangBean> response) {
                        //清空集合
                        if (page == 1) {
                            // Clearing waits for the page-1 response, so the old items stay on
                            // screen while a resume or pull-to-refresh request is in flight.
                            mZhaoShangBeanArrayList.clear();
                        }
                        // A null or empty response leaves the existing items alone, except on page 1
                        // where the cleared list is applied and the empty view shown. It also turns
                        // load-more off until a later non-empty page turns it back on, as when page 4
                        // returns 0 items after page 3.
                        if (response != null && response.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            //加载完毕之后吧数据添加到集合里面
                            mZhaoShangBeanArrayList.addAll(response);
                            //在这个地方吧数据添加进去
                            mNewShopAdapter.setDatas(mZhaoShangBeanArrayList);
                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                            mNewShopAdapter.setDatas(mZhaoShangBeanArrayList);
                        }
                        //设置加载更多是否可用 如果还有数据就继续加载，没有内容了就不让加载了
                        refreshLayout.setEnableLoadMore((response == null || response.size() <= 0) ? false : true);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Shares activity_my_collection with CollectNewShopFragment, and both bind the same three
        // view ids from it.
        return R.layout.activity_my_collection;
    }
}
