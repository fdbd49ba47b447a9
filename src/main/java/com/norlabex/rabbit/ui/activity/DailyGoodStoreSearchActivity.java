/*
 * Search screen with two states: a label view and a result view. The label view shows hot labels
 * from hotSearch type 2 and recent searches stored in the session. The result view is a paged
 * two-column staggered grid of goods. searchByKey is the single entry point from the search
 * button, the IME search key, a hot label or a history tag. It stores the key, switches to
 * results, updates history and loads page 1. page, key and goodsList are shared by refresh,
 * load-more and the response handler.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.RxSchedulerUtils;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.ui.adapter.SearchLabelAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好店商品搜索：热搜标签、搜索历史、按关键字分页搜索商品
 */
public class DailyGoodStoreSearchActivity extends BaseActivity {

    @BindView(R.id.recommandSearchRlv)
    RecyclerView recommandSearchRlv;
    @BindView(R.id.recentlySearchRlv)
    TagFlowLayout recentlySearchRlv;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleSearchET)
    EditText mSearchEt;
    @BindView(R.id.nextTV)
    TextView mSearchBtn;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView mDeleteBtn;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.recentlySearchLl)
    LinearLayout recentlySearchLl;
    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Used both as the request size and as the test for more data: a full page keeps load-more
     * enabled.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based; reset to 1 by a new search or a refresh, and incremented before each load-more
     * request.
     */
    private int page = 1;
    /**
     * The last submitted keyword; refresh and load-more reuse it even if the text field was edited
     * since.
     */
    private String key = "";
    /**
     * Accumulates pages; cleared when a page-1 response arrives.
     */
    private final List<GoodsSearch> goodsList = new ArrayList<>();
    private GoodsSearchAdapter goodsSearchAdapter;
    private SearchLabelAdapter mSearchLabelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_good_store_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSearchBtn.setText("搜索");
        // Starts in the label state, with the delete button, the empty view and the result list
        // hidden.
        mDeleteBtn.setVisibility(View.GONE);
        emptyRl.setVisibility(View.GONE);
        mallSRL.setVisibility(View.GONE);
        mSearchLabelAdapter = new SearchLabelAdapter(this, R.layout.item_texts, null);
        // Hot labels appear in a two-column grid, and tapping one searches by its name.
        recommandSearchRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommandSearchRlv.setAdapter(mSearchLabelAdapter);
        mSearchLabelAdapter.setOnItemClickListener((parent, view, holder, position, item) -> searchByKey(item.getName()));
        goodsSearchAdapter = new GoodsSearchAdapter(this, null);
        goodsListRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener((parent, view, holder, position, item) ->
                GoodsDetailActivity.startGoodsDetailActivity(this, item.getId()));
        // Refresh and load-more both reuse key, so they only make sense after a search has set it.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
        initHistoryList();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        // Hot labels are requested once per creation; a failure is ignored and leaves the grid as
        // it was.
        ApiClient.getApi().hotSearch(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> mSearchLabelAdapter.setDatas(list), throwable -> {
                });
    }

    private void initHistoryList() {
        List<String> labels = mSession.getRecentlyGoodsLabels();
        // The history section shows only for a non-empty list; after the history is cleared the
        // empty list hides it.
        recentlySearchLl.setVisibility(labels != null && labels.size() > 0 ? View.VISIBLE : View.GONE);
        iv_arrow.setVisibility(View.GONE);
        if (labels == null) {
            return;
        }
        recentlySearchRlv.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates its own TextView from layout_search_label, attached to the
                // flow layout only for layout params.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_label, recentlySearchRlv, false);
                tv.setText(s);
                return tv;
            }
        });
        // The listener reads the list captured by this call, so it is re-attached each time the
        // history changes.
        recentlySearchRlv.setOnTagClickListener((view, position, parent) -> searchByKey(labels.get(position)));
    }

    private void searchByKey(String content) {
        // An empty keyword only shows a toast; the state and the history stay as they were.
        if (TextUtils.isEmpty(content)) {
            ShowMessage.showToast(mContext, "请输入搜索内容");
            return;
        }
        key = content;
        mSearchEt.setText(content);
        // Moves the cursor to the end after replacing the text, for example for a tapped label.
        mSearchEt.setSelection(content.length());
        labelLayoutLl.setVisibility(View.GONE);
        mallSRL.setVisibility(View.VISIBLE);
        Utils.hideKeyBoard(this);
        List<String> labels = mSession.getRecentlyGoodsLabels();
        if (labels == null) {
            labels = new ArrayList<>();
        }
        // History update: drop any existing copy, trim to 19 if 20 or more remain, then insert at
        // the front. With 20 entries and a new word, the oldest (index 19) is removed and the new
        // word becomes entry 0; a repeated word just moves to the front.
        labels.remove(content);
        if (labels.size() >= 20) {
            labels.remove(19);
        }
        labels.add(0, content);
        mSession.setRecentlyGoodsLabels(labels);
        initHistoryList();
        // A new keyword always starts from page 1.
        page = 1;
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", PAGE_SIZE);
        params.put("name", key);
        ApiClient.getApi().getShopsDetailsListData(params)
                .map(ApiClient::map)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(list -> {
                    // Called first in both outcomes to end the pull or load state.
                    SmartRefreshLayoutUtils.onLoad(mallSRL);
                    // A page-1 response replaces the results, and later pages append.
                    if (page == 1) {
                        goodsList.clear();
                    }
                    if (list != null) {
                        goodsList.addAll(list);
                    }
                    goodsSearchAdapter.setDatas(goodsList);
                    // The empty view appears only when nothing has accumulated across pages.
                    emptyRl.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                    // For example, a page of 20 keeps load-more on, while 13 or a null list turns
                    // it off.
                    mallSRL.setEnableLoadMore(list != null && list.size() >= PAGE_SIZE);
                }, throwable -> SmartRefreshLayoutUtils.onLoad(mallSRL));
    }

    /**
     * The IME search key searches with the trimmed text; other actions return false so the default
     * handling runs.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchByKey(mSearchEt.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Empty text hides the delete button and returns to the label view; non-empty text only shows
     * the delete button.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mDeleteBtn.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(s)) {
            labelLayoutLl.setVisibility(View.VISIBLE);
            mallSRL.setVisibility(View.GONE);
            emptyRl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.nextTV, R.id.titleSearchDeleteIV, R.id.deleteIv, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                searchByKey(mSearchEt.getText().toString().trim());
                break;
            case R.id.titleSearchDeleteIV:
                mSearchEt.setText("");
                break;
            case R.id.deleteIv:
                // History is cleared by saving an empty list, which initHistoryList then hides.
                mSession.setRecentlyGoodsLabels(new ArrayList<>());
                initHistoryList();
                break;
        }
    }
}
