/*
 * Shows a paged list of the user's saved shops, reloading page 1 whenever the activity resumes and
 * opening a shop's detail screen on tap. The page counter is shared between the refresh and
 * load-more listeners, onResume and the response subscriber. A first-page result replaces
 * mZhaoShangBeanArrayList and later pages extend it. Each request also sends a fixed type of 7
 * along with the page number.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.ui.adapter.ZhaoShangShopAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyShopActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    private ZhaoShangShopAdapter mNewShopAdapter;
    private NewShopAdapter mShopChooseAdapter;
    private int page = 1;
    /**
     * The same list instance is given to the adapter at construction and again on each setDatas
     * call, so the rows always reflect its contents.
     */
    private List<ZhaoShangBean> mZhaoShangBeanArrayList = new ArrayList<>();

    @SuppressLint("ResourceType")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // No request is made here; the first load happens in onResume, which runs after this
        // during startup.
        initTitleBar();
        initContextLists();
        initRefershLayout();
    }

    private void initContextLists() {
        mNewShopAdapter = new ZhaoShangShopAdapter(mContext, R.layout.item_shop_zhaoshang, mZhaoShangBeanArrayList);
        financingRlv.setAdapter(mNewShopAdapter);

        financingRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mNewShopAdapter.setOnItemClickListener((childView, parentView, holder, position, data) -> {
            ZhaoShangBean zhaoShangBean = data;
            ZhaoShangDetailActivity.startShopDetailActivity(mContext, zhaoShangBean, null);
        });
    }

    /**
     * Resets to page 1 on every resume, so returning from the detail screen reloads the list from
     * the start and drops any pages appended before.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getContentList();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getContentList();
        });
        // Load-more advances the counter before requesting; onError below only stops the
        // indicator.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentList();
        });
    }

    private void getContentList() {
        Map<String, Object> params = new HashMap<>();
        // The request is keyed by type 7 and the current page.
        params.put("type",7);
        params.put("page", page);
        Subscriber mSubscriber = new Subscriber<List<ZhaoShangBean>>() {

            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(refreshLayout);
            }

            @Override
            public void onNext(List<ZhaoShangBean> zhaoShangBeans) {
                if (page == 1) {
                    mZhaoShangBeanArrayList.clear();
                }
                if (zhaoShangBeans != null && zhaoShangBeans.size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mZhaoShangBeanArrayList.addAll(zhaoShangBeans);
                    mNewShopAdapter.setDatas(mZhaoShangBeanArrayList);
                } else {
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                        // Unlike the non-empty path, an empty first page still pushes the
                        // now-cleared list to the adapter, so rows from an earlier load disappear.
                        mNewShopAdapter.setDatas(mZhaoShangBeanArrayList);
                    }
                }
                // Load-more stays on only while the last response had items; an empty page turns
                // it off until a refresh or resume resets paging.
                refreshLayout.setEnableLoadMore(zhaoShangBeans != null && zhaoShangBeans.size() > 0 ? true : false);
            }
        };
        ApiClient.getApi().collectshopsFood(params).map(ApiClient::map).subscribe(mSubscriber);
    }

    private void initTabLayout() {
    }

    private void initTitleBar() {
        titleTV.setText("我的收藏");
        titleTV.setTextColor(getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        // TextView.setTextSize(float) takes scaled pixels, so this is 18sp.
        titleTV.setTextSize(18);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @OnClick(R.id.backIV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;

        }
    }
}
