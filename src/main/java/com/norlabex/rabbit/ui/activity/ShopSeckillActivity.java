/*
 * Lists flash-sale goods page by page. initViews wires the adapter and the pull-to-refresh
 * listeners, and getGoods fetches the current page into the shared goods list. Refresh resets page
 * to 1, so the next result replaces the list. Load-more increments page first, and its result is
 * appended. A failed load-more rolls page back, so the same page is requested again next time.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopSeckillGoodsBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.ShopSeckillAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时秒杀商品列表（shop/secKillGoods 分页），点击打开商品页
 */
public class ShopSeckillActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * 1-based page number sent as "page"; the refresh and load-more listeners change it before
     * getGoods reads it.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter, and it is cleared in place on page 1.
     */
    private final List<ShopSeckillGoodsBean> goods = new ArrayList<>();
    private ShopSeckillAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("限时秒杀");
        adapter = new ShopSeckillAdapter(mContext, R.layout.item_found_good_thing, goods);
        adapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            // Items with no wx_shop_detail link ignore taps.
            if (!TextUtils.isEmpty(item.getWx_shop_detail())) {
                WebViewActivity.showH5(mContext, item.getWx_shop_detail());
            }
        });
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRlv.setAdapter(adapter);
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getGoods();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getGoods();
        });
        getGoods();
    }

    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().getSeckillGoodsList(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // The list is cleared only when page is 1, so later pages append: if page 2
                    // returns 10 items on top of 10, the list holds 20.
                    if (page == 1) {
                        goods.clear();
                    }
                    if (list != null) {
                        goods.addAll(list);
                    }
                    adapter.setDatas(goods);
                    emptyRl.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    // Load-more stays enabled only while the last page returned at least one item;
                    // an empty or null page turns it off.
                    mallSRL.setEnableLoadMore(list != null && list.size() > 0);
                }, throwable -> {
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // Undoes the load-more increment so a retry asks for the same page; page 1 is
                    // never lowered.
                    if (page > 1) {
                        page--;
                    }
                });
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }
}
