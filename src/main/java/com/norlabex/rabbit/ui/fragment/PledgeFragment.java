/*
 * Shows a paged list of Financing entries for one type id from the arguments, with pull-to-refresh
 * and load-more sharing one page counter. getContentList sends the page and the type id. Its
 * handler replaces the rows on page 1, appends them on later pages, toggles the empty view and
 * passes financingList to the adapter. A response whose list is null is ignored, and tapping a row
 * opens FinacingDetailActivity with that row's id.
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
import com.norlabex.rabbit.model.Financing;
import com.norlabex.rabbit.model.FunDetail;
import com.norlabex.rabbit.model.FunTitle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.FinacingDetailActivity;
import com.norlabex.rabbit.ui.adapter.FinancingAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PledgeFragment extends BaseFragment {


    private FunDetail mFunDetail;
    private List<FunTitle> mData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private FinancingAdapter financingAdapter;
    /**
     * Rows collected across pages; replaced when page 1 returns.
     */
    List<Financing> financingList = new ArrayList<>();

    private String mId;
    /**
     * Current page. Refresh resets it to 1, load-more raises it, and it is lowered again when a
     * later page fails.
     */
    private int page = 1;

    public static PledgeFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PledgeFragment financingFragment = new PledgeFragment();
        financingFragment.setArguments(bundle);
        return financingFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_financing;
    }

    private void handleIntent() {
        mId = getArguments().getString("id");
    }

    @Override
    public void initViews(View mainView, @Nullable Bundle savedInstanceState) {
        handleIntent();
        getContentList();
        initContentList();
        initRefershLayout();
    }

    private void initRefershLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes onNext drop the earlier rows.
            page = 1;
            getContentList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getContentList();
        });
    }

    private void getContentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type_id", mId);
        ApiClient.getApi().fundList(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FunDetail>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        // Rolling back after a failure retries the same page on the next pull-up.
                        // A failed page 4 leaves page at 3, so the next load-more asks for 4
                        // again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(FunDetail m) {
                        // With a null list the handler stops before it touches the rows, the empty
                        // view or the load-more state.
                        if (m.getList() == null) {
                            return;
                        }
                        if (page == 1) {
                            financingList.clear();
                        }
                        List<Financing> list = m.getList();
                        if (list != null && list.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            financingList.addAll(list);

                        } else if (page == 1) {
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        financingAdapter.setDatas(financingList);
                        // An empty page turns load-more off; it comes back on once a response
                        // brings rows.
                        refreshLayout.setEnableLoadMore((list != null) && (list.size() > 0));
                    }
                });

    }


    private void initContentList() {

        // Starts without data; setDatas supplies rows as pages arrive.
        financingAdapter = new FinancingAdapter(getContext(), R.layout.item_financing, null);
        financingRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        financingRlv.setAdapter(financingAdapter);
        financingAdapter.setOnItemClickListener((parentView, itemView, holder, position, itemData) -> {
            Financing data = itemData;
            FinacingDetailActivity.startFinacingDetailActivity(getContext(), data.getId());
        });


    }


}
