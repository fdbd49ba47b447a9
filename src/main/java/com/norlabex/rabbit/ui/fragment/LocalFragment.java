/*
 * Shows LiveArticle items in a two-column grid, filled by a single request and refetched on
 * pull-to-refresh. Load-more is off, so each response replaces the whole list. Tapping an item
 * opens either the class detail screen or an H5 page, depending on the item's pay_status and
 * is_free flags.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.activity.ClassDetailActivity;
import com.norlabex.rabbit.ui.activity.SessionDetailWebviewActivity;
import com.norlabex.rabbit.ui.adapter.RecommendedAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商学院首页“更多”：全部案例课程（school/school-case-list）
 */
public class LocalFragment extends BaseFragment {

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Created in initViews with no data. Each response later supplies its items through setDatas.
     */
    private RecommendedAdapter adapter;

    @Override
    public int getLayoutId() {
        // The bound views mallSRL, rv and emptyRl must all exist in this layout, or binding fails
        // before initViews runs.
        return R.layout.fragment_post;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Passing null data means the grid starts empty until getData's first response arrives.
        adapter = new RecommendedAdapter(mActivity, R.layout.item_recommendlist, null);
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, itemView, holder, position, item) -> openArticle(item));
        // Load-more is turned off because getData sends no page parameter, so each response
        // carries the full list.
        mallSRL.setEnableLoadMore(false);
        // A pull-to-refresh simply reruns getData. The result replaces the adapter data rather
        // than being appended.
        mallSRL.setOnRefreshListener(refresh -> getData());
        getData();
    }

    /**
     * Only pay_status == 0 together with a non-zero is_free leads to ClassDetailActivity. For
     * example, pay_status 0 and is_free 1 opens class detail, while pay_status 1 goes to the H5
     * page whatever is_free holds.
     */
    private void openArticle(LiveArticle bean) {
        if (bean.getPay_status() == 0 && bean.getIs_free() != 0) {
            // The live id is turned into a String by concatenating it with an empty literal,
            // because the starter takes it in that form.
            ClassDetailActivity.startClassDetailActivity(mActivity, "" + bean.getLive_id(), bean.getUrl(), bean.getId());
        } else {
            SessionDetailWebviewActivity.showH5(mActivity, bean.getUrl(), bean.getId());
        }
    }

    /**
     * One request with no parameters. Whether it succeeds or fails, SmartRefreshLayoutUtils.onLoad
     * gets the same call, so the refresh layout is handled on both paths.
     */
    private void getData() {
        ApiClient.getApi().getBusinessSchoolAttendListData()
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // Replaces the whole grid content. Because load-more is disabled, there is no
                    // paging to preserve.
                    adapter.setDatas(list);
                    // A null list and an empty list both show emptyRl. Any item at all hides it.
                    emptyRl.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(mallSRL));
    }
}
