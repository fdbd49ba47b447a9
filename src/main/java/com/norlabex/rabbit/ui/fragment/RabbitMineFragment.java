/*
 * Shows the logged-in user's study records as a paged list with pull-to-refresh and load-more;
 * tapping a row opens ClassDetailActivity. getStudyRecord fetches the page held in page and merges
 * it into records, the list the adapter displays. Without a login no request is sent, the empty
 * view is shown, and tapping it opens LoginActivity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RabbitStudyRecordBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.activity.ClassDetailActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商学院“我的”：我的学习记录（需登录）
 */
public class RabbitMineFragment extends BaseFragment {

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * The page to request next; refresh and onHiddenChanged reset it to 1, and each load-more
     * raises it by one before fetching.
     */
    private int page = 1;
    /**
     * Passed to the adapter and set on it again after every response, so it holds all rows shown
     * so far across pages.
     */
    private final List<RabbitStudyRecordBean> records = new ArrayList<>();
    private CommonAdapter<RabbitStudyRecordBean> adapter;

    public static RabbitMineFragment newInstance() {
        return new RabbitMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        adapter = new CommonAdapter<RabbitStudyRecordBean>(mActivity, R.layout.item_provider_service, records) {
            @Override
            protected void convert(ViewHolder holder, RabbitStudyRecordBean item, int position) {
                GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.imageIv));
                holder.setText(R.id.titleTv, item.getTitle());
                holder.setText(R.id.descTv, item.getCreated_at());
                // moneyTv is set to empty text on every row, so no value from the layout or from a
                // recycled holder remains in it.
                holder.setText(R.id.moneyTv, "");
            }
        };
        adapter.setOnItemClickListener((parent, itemView, holder, position, item) ->
                ClassDetailActivity.startClassDetailActivity(mActivity, "" + item.getId(), null, null));
        recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        recycle.setAdapter(adapter);
        hotSRl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getStudyRecord();
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getStudyRecord();
        });
        emptyRl.setOnClickListener(v -> {
            if (mSesson.getUserLogin() == null) {
                LoginActivity.startLoginActivity(mActivity);
            }
        });
        getStudyRecord();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 when the fragment becomes visible with nothing loaded; a list that
        // already has records is left as it is.
        if (!hidden && records.isEmpty()) {
            page = 1;
            getStudyRecord();
        }
    }

    private void getStudyRecord() {
        // Without a login no request is made: onLoad is called on hotSRl and the empty view is
        // shown, while any records already loaded stay in the list.
        if (mSesson.getUserLogin() == null) {
            SmartRefreshLayoutUtils.onLoad(hotSRl);
            emptyRl.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().rabbitStudyRecord(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    SmartRefreshLayoutUtils.onLoad(hotSRl);
                    // Page 1 replaces the list and later pages append to it; for example, page 2
                    // with 10 items after 10 items on page 1 gives 20 rows.
                    if (page == 1) {
                        records.clear();
                    }
                    if (list != null) {
                        records.addAll(list);
                    }
                    adapter.setDatas(records);
                    emptyRl.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    // Load-more stays on only while the last page returned rows: an empty or null
                    // page 3 turns it off until a later response has items.
                    hotSRl.setEnableLoadMore(list != null && list.size() > 0);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(hotSRl));
    }
}
