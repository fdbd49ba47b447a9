/*
 * Shows a paged list of courses for one category, or for id 0 when launched without a category,
 * with pull-to-refresh and load-more. page is the shared cursor: resume and refresh reset it to 1,
 * load-more advances it, and a failed request steps it back. Each fetch sends the category id and
 * page to lvieDictionaries. Page 1 replaces the accumulated financingList, later pages append to
 * it, and an empty reply turns load-more off. Tapping an item opens ClassDetailActivity for that
 * item's id.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.teacherList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.TeacherAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class CollegeActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;

    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;

    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Page number of the next request; it starts at 1.
     */
    private int page = 1;

    /**
     * Category passed by the launcher; when the extra is absent it is null, which selects id 0 and
     * a default title.
     */
    private Designlist mData;

    /**
     * Collects every page received since the last page-1 reply; the adapter is handed this list.
     */
    private List<teacherList> financingList = new ArrayList<>();
    private TeacherAdapter mTeacherAdapter;

    public static void startCollegeActivity(Context context, Designlist data) {
        Intent intent = new Intent(context, CollegeActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Reloads from page 1 on every resume. Only page 1 clears the list first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getDataFromServer();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading state is dismissed in onNext or onError.
        showLoading();
        handleIntent();
        initTitleBar();
        initCourse();
        initRefreshLayout();
    }

    private void initCourse() {
        // The adapter starts with no data; rows arrive through setDatas after the first reply.
        mTeacherAdapter = new TeacherAdapter(mContext, R.layout.item_learninglist, null);
        goodsListRlv.setAdapter(mTeacherAdapter);
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTeacherAdapter.setOnItemClickListener((parent, view, holder, position, o) -> {
            // The item id is passed as a string, and the two extra arguments are left null.
            ClassDetailActivity.startClassDetailActivity(mContext,o.getId()+"",null,null);
        });
    }

    private void initRefreshLayout() {
        mallSRL.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            page = 1;
            getDataFromServer();
        });
        mallSRL.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            // Advanced before fetching; onError undoes this if the request fails.
            page++;
            getDataFromServer();
        });
    }

    private void getDataFromServer() {
        HashMap<String ,Object > param = new HashMap<>();
        // Without a category the request asks for id 0.
        if (mData != null){
            param.put("id", mData.getId());
        }else {
            param.put("id", 0);
        }
        param.put("page", page);
        ApiClient.getApi().lvieDictionaries(param).subscribe(new Subscriber<BaseResponse<List<teacherList>>>() {
            @Override
            public void onCompleted() {
                // onCompleted follows a successful onNext and stops the refresh or load-more
                // animation.
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back so the next load-more retries the same page: a failure on page 3 sets
                // page to 2, and the next pull asks for 3 again. Page 1 is never lowered. RxJava
                // calls onError instead of onCompleted, so the indicator is stopped here too.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mallSRL);
                dismissLoading();
            }

            @Override
            public void onNext(BaseResponse<List<teacherList>> response) {
                if (page == 1) {
                    financingList.clear();
                }
                if (response.getData() != null && response.getData().size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    financingList.addAll(response.getData());
                    mTeacherAdapter.setDatas(financingList);
                } else {
                    // An empty later page keeps the items already shown; only an empty first page
                    // shows the empty view.
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }
                }
                // Load-more is turned off after an empty or null page and turned back on by any
                // non-empty reply, such as one from a refresh.
                mallSRL.setEnableLoadMore(response.getData() == null || response.getData().size() <= 0 ? false : true);
                dismissLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }

    private void initTitleBar() {
        mallSRL.setBackgroundColor(Color.parseColor("#ffffff"));

        if (mData != null) {
            titleTV.setText(mData.getTitle());
        }else {
            titleTV.setText("免费课程");
        }

    }

    private void handleIntent() {
        // Reads the category under the same "data" key that startCollegeActivity writes.
        mData = (Designlist) getIntent().getSerializableExtra("data");

    }
}
