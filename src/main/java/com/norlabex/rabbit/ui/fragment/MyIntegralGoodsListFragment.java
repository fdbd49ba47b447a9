/*
 * Shows points goods in a two-column staggered grid loaded page by page from
 * getIntegralGoodsListData, and opens goods detail when an item is tapped. initViews builds the
 * grid, attaches the load-more listener and fetches the first page. Each load-more raises the
 * shared page counter and fetches again. Results collect in hoteSallList, which is handed whole to
 * the adapter, and the page value decides whether a response replaces or extends it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.utils.UiUtils;
import com.norlabex.rabbit.views.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Shows points goods in a two-column staggered grid. It has load-more but no refresh listener, so
 * page is never reset to 1 after the first load.
 */
public class MyIntegralGoodsListFragment extends BaseFragment {
    @BindView(R.id.rl)
    RecyclerView rl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    // 加载更多计数
    private int page = 1;

    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    /**
     * Collects items from every page loaded so far and is passed whole to the adapter.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_integral_goods_list;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initRecGoodsList();
        initRefreshLayout();
        getDataFromServer();
    }
    private void initRecGoodsList() {
        // Starts with no data; items reach it only through setDatas in onNext.
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(getContext(), null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is off and, in the lines below, change animations are disabled and given
        // zero duration. Items therefore stay in their assigned columns, and a rebound cell is
        // redrawn at once instead of animated.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE );
        ((DefaultItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) rl.getItemAnimator()).setSupportsChangeAnimations(false);
        rl.getItemAnimator().setChangeDuration(0);

        rl.setLayoutManager(layoutManager);
        rl.addItemDecoration(new StaggeredDividerItemDecoration(mActivity, UiUtils.dip2px(10)));
        rl.setAdapter(hotRecGoodsAdapter);

        // This runs on every scroll event, so span assignments are recomputed continually rather
        // than only at layout time.
        rl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //解决item切换图片位置错乱问题
                layoutManager.invalidateSpanAssignments();
            }
        });

        // A tap opens goods detail with the item's id and a fixed second argument of 1.
        hotRecGoodsAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> GoodsDetailActivity.startGoodsDetailActivity(getContext(),item.getId(),1));
    }
    private void initRefreshLayout() {
        // The page is raised before the fetch, and a failed fetch lowers it again in onError.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }
    /**
     * Only the page is sent. The raw ShopRecdGoodsResponse is subscribed to directly and its list
     * is read through getData, with no ApiClient.map step.
     */
    private void getDataFromServer() {

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().getIntegralGoodsListData(params)
                .subscribe(new Subscriber<ShopRecdGoodsResponse>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back so that a retried load-more requests the failed page again.
                        // Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onNext(ShopRecdGoodsResponse shopHotSellGoodsResponse) {
                        // May be null, and each use below checks for that.
                        List<ShopRecdGoodsResponse.DataBean> datas = shopHotSellGoodsResponse.getData();
                        if (page == 1) {
                            hoteSallList.clear();
                        }
                        if (datas != null && datas.size() > 0) {
                            hoteSallList.addAll(datas);
                            // The adapter is updated only when the page brought items.
                            hotRecGoodsAdapter.setDatas(hoteSallList);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more turns off after a null or empty page. With no refresh listener
                        // to reload page 1, it stays off for the life of the view.
                        mallSRL.setEnableLoadMore(datas != null && datas.size() > 0);
                    }
                });

    }
}
