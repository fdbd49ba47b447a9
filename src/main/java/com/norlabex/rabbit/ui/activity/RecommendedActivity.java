/*
 * Shows a "精选推荐" screen with two lists that are fetched together and share one page number: a
 * two-column grid of LiveArticle items and a vertical list of Requirement items. initViews sets
 * the title, wires pull-to-refresh (page back to 1) and load-more (page plus one) to
 * getFreeClassList, builds both adapters, and runs the first fetch. Each response replaces or
 * extends its own list and shows the shared empty view only when both first pages are empty.
 * Load-more stays enabled while the latest page of either source had items. Tapping a grid item
 * opens a web page or a class detail screen depending on the item's status fields.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.RecommendedAdapter;
import com.norlabex.rabbit.ui.adapter.SeenHeardListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/*
  * 精选推荐
  * */
public class RecommendedActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.placeholder_view)
    TextView placeholderView;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backIV1)
        ImageView backIV1;
        @BindView(R.id.nextIv1)
    ImageView nextIv1;
        @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.text)
    TextView text;

    /**
     * financingRlv shows the LiveArticle grid through adapter, and financingRlv1 shows the
     * Requirement list through adapter1.
     */
    @BindView(R.id.financingRlv)
    RecyclerView financingRlv;
    @BindView(R.id.financingRlv1)
    RecyclerView financingRlv1;
    /**
     * Shared empty-state view, made visible only when page 1 of both sources came back empty.
     */
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private RecommendedAdapter adapter;
    private SeenHeardListAdapter adapter1;

    /**
     * Shared by both requests: 1 means a refresh that replaces each list, and every load-more
     * raises it for both sources at once.
     */
    private int page=1;
    /**
     * Accumulates every loaded page, and the whole list is passed to the adapter on each response.
     * providerList1 does the same for the second source.
     */
    private List<LiveArticle> providerList = new ArrayList<>();
    private List<Requirement> providerList1 = new ArrayList<>();
    /**
     * Whether the latest page of each source held items. Both start true, and load-more is enabled
     * while either one is true.
     */
    private boolean liveHasMore = true;
    private boolean schoolHasMore = true;



    /**
     * Starts the screen with no extras; everything it shows comes from its own requests.
     */
    public static void startRecommendedActivity(Context context) {
        Intent intent = new Intent(context, RecommendedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method from this activity's layout.
        ButterKnife.bind(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommeded;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The refresh listeners and adapters are set up before the first fetch because the
        // response callbacks write to refreshLayout, adapter and adapter1.
        titleTV.setText("精选推荐");
        initRefershLayout();
        initList();
        getFreeClassList();
    }
    private void initList() {
        final RecommendedActivity activity = this;
        // Both adapters start without data and are filled through setDatas when a response
        // arrives.
        adapter = new RecommendedAdapter(mContext, R.layout.item_recommendlist, null);
        financingRlv.setLayoutManager(new GridLayoutManager(mContext,2));
        financingRlv.setAdapter(adapter);
        // Routing example: pay_status 0 with is_free 1 opens ClassDetailActivity; pay_status 0
        // with is_free 0 opens the H5 page; any nonzero pay_status opens the H5 page whatever
        // is_free is.
        adapter.setOnItemClickListener((view, viewHolder, clickType, position, data) -> {
            LiveArticle bean = data;
            if (bean.getPay_status() == 0) {
                if (bean.getIs_free() == 0) {
                    SessionDetailWebviewActivity.showH5(activity.mContext,
                            bean.getUrl(), bean.getId());
                } else {
                    // Concatenating with an empty string turns live_id into the String the method
                    // takes.
                    ClassDetailActivity.startClassDetailActivity(activity.mContext,
                            "" + bean.getLive_id(), bean.getUrl(), bean.getId());
                }
            } else {
                SessionDetailWebviewActivity.showH5(activity.mContext,
                        bean.getUrl(), bean.getId());
            }
        });
        adapter1 =new SeenHeardListAdapter(mContext, R.layout.item_shop_lesson, null);
        financingRlv1.setLayoutManager(new LinearLayoutManager(mContext));
        financingRlv1.setAdapter(adapter1);
    }
    private void getFreeClassList() {
        // The map is built once per call, so both requests carry the same page. For example, after
        // a refresh and then two load-mores, both ask for page 3 with 20 items.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        ApiClient.getApi().delicateLive(params)
                .subscribe(new Subscriber<BaseResponse<List<LiveArticle>>>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava this runs only when the stream ends without error, so onError
                        // finishes the refresh or load indicator itself.
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", "onError: " + e.toString());
                        SmartRefreshLayoutUtils.onLoad(refreshLayout);
                        dismissLoading();

                    }

                    @Override
                    public void onNext(BaseResponse<List<LiveArticle>> listBaseResponse) {
                        // A null data list is handled the same way as an empty one below.
                        List<LiveArticle> list = listBaseResponse.getData();
                        Log.e("onNext", "onError: " + listBaseResponse.toString());
                        // Clearing on page 1 makes a refresh replace the list instead of appending
                        // a duplicate first page.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            providerList.addAll(list);
                            emptyRl.setVisibility(View.GONE);
                            adapter.setDatas(providerList);
                        } else {
                            // An empty first page shows the empty view when the other list is empty
                            // too. An empty later page leaves the loaded items as they are.
                            if (page == 1 && providerList1.isEmpty()) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Load-more turns off once a page comes back empty for both lists and turns
                        // on again when a later response brings data.
                        liveHasMore = list != null && list.size() > 0;
                        refreshLayout.setEnableLoadMore(liveHasMore || schoolHasMore);
                        dismissLoading();
                    }
                });
        // ApiClient::map turns the response into the plain Requirement list that onNext receives.
        ApiClient.getApi().delicateSchool(params).map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from this source are only logged.
                        Log.e("asa", "onError: " + e.toString());

                    }

                    @Override
                    public void onNext(List<Requirement> result) {
                        Log.e("asa", "onNext: " + result.toString());
                        // This callback also sets emptyRl and load-more, taking the other list's
                        // state into account.
                        if (page == 1) {
                            providerList1.clear();
                        }
                        // This mirrors the first callback on the other list.
                        if (result!= null && result.size() > 0) {
                            providerList1.addAll(result);
                            adapter1.setDatas(providerList1);
                            emptyRl.setVisibility(View.GONE);
                        } else {
                            if (page == 1 && providerList.isEmpty()) {
                                emptyRl.setVisibility(View.VISIBLE);
                            }
                        }
                        // Example: the grid's page is empty but this one returns 5 items, so
                        // liveHasMore is false, schoolHasMore is true, and load-more stays on.
                        schoolHasMore = result != null && result.size() > 0;
                        refreshLayout.setEnableLoadMore(liveHasMore || schoolHasMore);
                        dismissLoading();

                    }

                });
        ApiClient.getApi().delicateSchool(params).map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("asa", "onError: " + e.toString());

                    }

                    @Override
                    public void onNext(List<Requirement> result) {
                        if (result != null) {
                            result.size();
                        }
                    }

                });
    }
    private void initRefershLayout() {
        // A refresh goes back to page 1 so both callbacks clear their lists before adding the new
        // data.
        this.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getFreeClassList();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is raised before the fetch so the request asks for the next page.
            page++;
            getFreeClassList();
        });
    }
    /**
     * Only backIV is wired to this handler, so the switch has a single case, which closes the
     * screen.
     */
    @OnClick({R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
        }
    }




}
