/*
 * Lists two kinds of record, work logs and follow-up visits, in two RecyclerViews that are filled
 * from one paged request. Three values are sent with every request: the fixed type from the
 * arguments, a sort order and a completion filter. Pull-to-refresh and tapping a filter reset page
 * to 1, so the reply replaces both lists; load-more increments page, so the reply is appended.
 * showFilters keeps the labels and arrow icons in step with timeOrder and finishStatus, and it
 * must be called after each change to either value.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogListBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看日志（我发出的 / 抄送我的）：工作日志与随访记录，可按时间排序、按完成情况筛选
 */
public class LookLogFragment extends BaseFragment {

    @BindView(R.id.time_status)
    TextView time_status;
    @BindView(R.id.finish_status)
    TextView finish_status;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycle_visit)
    RecyclerView recycle_visit;
    @BindView(R.id.img_top1)
    ImageView img_top1;
    @BindView(R.id.img_botpull1)
    ImageView img_botpull1;
    @BindView(R.id.img_top2)
    ImageView img_top2;
    @BindView(R.id.img_botpull2)
    ImageView img_botpull2;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Read once from the arguments in initViews and sent unchanged as the "type" parameter of
     * every request.
     */
    private int type;
    /**
     * 1-based. While it is 1, a response clears both lists before adding its items. Any higher
     * page appends to them.
     */
    private int page = 1;
    /** 1 正序 2 倒序 */
    private int timeOrder = 2;
    /** 1 未完成 2 已完成 */
    private int finishStatus = 1;
    /**
     * Owned by the fragment and backing workAdapter from construction. It is cleared only when a
     * page-1 response arrives.
     */
    private final List<LogListBean.DataBean.WorkBean> works = new ArrayList<>();
    /**
     * The visit counterpart of works, backing visitAdapter and cleared at the same moment.
     */
    private final List<LogListBean.DataBean.VisitBean> visits = new ArrayList<>();
    private CommonAdapter<LogListBean.DataBean.WorkBean> workAdapter;
    private CommonAdapter<LogListBean.DataBean.VisitBean> visitAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_log;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Falls back to 1 both when there are no arguments and when the "type" key is missing.
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        // Each work row fills the item_foods_comment layout's name, title, content and time cells
        // from the item's fields.
        workAdapter = new CommonAdapter<LogListBean.DataBean.WorkBean>(mActivity, R.layout.item_foods_comment, works) {
            @Override
            protected void convert(ViewHolder holder, LogListBean.DataBean.WorkBean item, int position) {
                holder.setText(R.id.nameTv, item.getName());
                holder.setText(R.id.titleTv, item.getTitle());
                holder.setText(R.id.contentTv, item.getContent());
                holder.setText(R.id.timeTv, item.getCreated_at());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(workAdapter);
        // Visits reuse the same row layout, but the title cell gets a fixed label rather than a
        // field of the item.
        visitAdapter = new CommonAdapter<LogListBean.DataBean.VisitBean>(mActivity, R.layout.item_foods_comment, visits) {
            @Override
            protected void convert(ViewHolder holder, LogListBean.DataBean.VisitBean item, int position) {
                holder.setText(R.id.nameTv, item.getName());
                holder.setText(R.id.titleTv, "随访");
                holder.setText(R.id.contentTv, item.getContent());
                holder.setText(R.id.timeTv, item.getCreated_at());
            }
        };
        recycle_visit.setLayoutManager(new LinearLayoutManager(mActivity));
        recycle_visit.setAdapter(visitAdapter);
        refreshLayout.setOnRefreshListener(refresh -> {
            // Resetting to 1 makes the reply replace both lists instead of adding to them.
            page = 1;
            getLogs();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // page is raised before the request, so the reply is treated as a further page and
            // appended.
            page++;
            getLogs();
        });
        // Runs before the first request so the labels match the default timeOrder 2 and
        // finishStatus 1.
        showFilters();
        getLogs();
    }

    /**
     * With the defaults, timeOrder 2 shows "时间倒序" with img_botpull1 visible and img_top1 gone, and
     * finishStatus 1 shows "未完成" with img_top2 visible and img_botpull2 gone.
     */
    private void showFilters() {
        time_status.setText(timeOrder == 1 ? "时间正序" : "时间倒序");
        img_top1.setVisibility(timeOrder == 1 ? View.VISIBLE : View.GONE);
        img_botpull1.setVisibility(timeOrder == 1 ? View.GONE : View.VISIBLE);
        finish_status.setText(finishStatus == 1 ? "未完成" : "已完成");
        img_top2.setVisibility(finishStatus == 1 ? View.VISIBLE : View.GONE);
        img_botpull2.setVisibility(finishStatus == 1 ? View.GONE : View.VISIBLE);
    }

    private void getLogs() {
        // The server parameters are "sort", carrying timeOrder, and "status", carrying
        // finishStatus, alongside "type" and "page".
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("sort", timeOrder);
        map.put("status", finishStatus);
        ApiClient.getApi().work(map)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(data -> {
                    SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    // Both lists are cleared together so that a refresh or filter change never
                    // leaves rows from the previous query.
                    if (page == 1) {
                        works.clear();
                        visits.clear();
                    }
                    // Load-more stays enabled if either list received at least one item. For
                    // example, 0 work items and 2 visits leave it on, while two empty lists or a
                    // null data switch it off.
                    boolean more = false;
                    if (data != null && data.getWork() != null) {
                        works.addAll(data.getWork());
                        more = data.getWork().size() > 0;
                    }
                    if (data != null && data.getVisit() != null) {
                        visits.addAll(data.getVisit());
                        more = more || data.getVisit().size() > 0;
                    }
                    // The same list objects are handed back after they have been changed in place,
                    // which makes the adapters redraw.
                    workAdapter.setDatas(works);
                    visitAdapter.setDatas(visits);
                    // emptyRl shows only when both lists are empty. One work log or one visit is
                    // enough to hide it.
                    emptyRl.setVisibility(works.isEmpty() && visits.isEmpty() ? View.VISIBLE : View.GONE);
                    refreshLayout.setEnableLoadMore(more);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(refreshLayout));
    }

    /**
     * The arrow icon and the surrounding row of each filter lead to the same toggle, so a tap
     * anywhere on a filter flips it.
     */
    @OnClick({R.id.img_top1, R.id.img_botpull1, R.id.img_top2, R.id.img_botpull2, R.id.lineFinishRl, R.id.lineTypeRl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top1:
            case R.id.img_botpull1:
            case R.id.lineTypeRl:
                // Flips between the two sort values, for example from 2 to 1, which switches the
                // label to "时间正序".
                timeOrder = timeOrder == 1 ? 2 : 1;
                break;
            case R.id.img_top2:
            case R.id.img_botpull2:
            case R.id.lineFinishRl:
                // Flips the completion filter between 1 and 2.
                finishStatus = finishStatus == 1 ? 2 : 1;
                break;
        }
        // After any toggle, the labels are refreshed first, then page returns to 1 so the reply
        // replaces both lists.
        showFilters();
        page = 1;
        getLogs();
    }
}
