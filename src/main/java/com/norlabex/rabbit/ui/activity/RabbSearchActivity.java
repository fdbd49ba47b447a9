/*
 * Runs a search screen. On open it shows three things: hot-search labels fetched from the server,
 * the search history stored in the session, and a paged foundRefer list. If the caller passed
 * searchContent, it also searches at once. A search can start from a hot label, a history tag or
 * the keyboard's search action; it saves the term to the session history, hides the label panel
 * and loads the search endpoint's results into goodsListRlv. The page and key fields are shared
 * state: key stays empty until the first search, and from then on pull-up load-more pages the
 * keyword search instead of the foundRefer list. Tapping a result leads to a web page, a
 * confirmation dialog, login or a classroom screen, depending on the item's fields.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.model.HotSearch;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.ui.adapter.LookArticleAdapter;
import com.norlabex.rabbit.ui.adapter.SearchLabelAdapter;
import com.norlabex.rabbit.ui.adapter.SeenHeardListAdapter2;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.InputDeleDialog;
import com.jianke.ui.UiUtils;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class RabbSearchActivity extends BaseActivity {

    public static final int RESULT_CODE_TO_SHOP = 1000;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.placeholder_view)
    TextView mPlaceholder;
    @BindView(R.id.cancelText)
    TextView mCanaelText;
    @BindView(R.id.recommandSearchRlv)
    RecyclerView recommandSearchRlv;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.goodsListRlv1)
    RecyclerView goodsListRlv1;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recGoodsRlv)
    RecyclerView recGoodsRlv;
    @BindView(R.id.nextTV)
    TextView mSearchBtn;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleSearchET)
    EditText mSearchEt;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView mDeleteBtn;
    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;
    @BindView(R.id.statusBar)
    View statusBar;
    /**
     * Current page of whichever list is being paged. Both request methods read it, searches reset
     * it to 1 and load-more increments it.
     */
    private int page = 1;
    private List<GoodsSearch> goodsList = new ArrayList<>();
    private GoodsSearchAdapter recGoodsSearchAdapter;
    private String order_by = "sort";
    private String order_type = "desc";
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();
    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    private SeenHeardListAdapter2 adapter1;
    /**
     * Keyword search results shown by adapter1; the list is cleared only when a page-1 response
     * arrives.
     */
    private List<Requirement> providerList = new ArrayList<>();
    private LookArticleAdapter lookArticleAdapter;
    /**
     * foundRefer results shown by lookArticleAdapter, kept apart from providerList so the two
     * pagings never mix rows.
     */
    private List<Requirement> providerList1 = new ArrayList<>();
    private int mId;
    private SearchLabelAdapter mSearchLabelAdapter;
    /**
     * Last searched term. It is null until the first search, and whether it is empty decides which
     * request load-more pages.
     */
    private String key;
    private SearchLabelAdapter recentlySearchAdapter;
    @BindView(R.id.recentlySearchLl)
    LinearLayout recentlySearchLl;
    @BindView(R.id.recentlySearchRlv)
    TagFlowLayout recentlySearchRlv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    /**
     * Rebuilt by initHistoryList after each search so it wraps the latest stored list.
     */
    private TagAdapter mRecordsAdapter;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    private int mType_id;
    private InputDeleDialog mDeleDialog;
    private int currentPos;

    /**
     * Opens the screen with no search term, so it starts on the label panel; the caller gets
     * request code 100 back in onActivityResult.
     */
    public static void startServiceSeachActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, RabbSearchActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The searchContent extra set here is read by initViews, which runs a search immediately when
     * it is not empty.
     */
    public static void startServiceSeachActivityForResult(Fragment fragment, String searchConten) {
        Intent intent = new Intent(fragment.getContext(), RabbSearchActivity.class);
        intent.putExtra("searchContent", searchConten);
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search_result1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // mId and mType_id default to 0 when the launcher sets no such extras.
        mId = getIntent().getIntExtra("id", 0);
        // Turns off nested scrolling for the recommended-goods grid, leaving its scroll handling
        // to the enclosing layout.
        recGoodsRlv.setNestedScrollingEnabled(false);
        mType_id = getIntent().getIntExtra("type_id", 0);
        initTitleBar();
        initRefreshLayout();
        // initHotSearch must run before initSearchLayout, because the hot-search response writes
        // into the adapter that initHotSearch creates.
        initHotSearch();
        initHistoryList();
        initSearchLayout();
        showShadow();
        initContentList();
        initEmptyLayout();
        // Loads page 1 of the foundRefer list, which is also the list load-more pages until a
        // search sets key.
        getDataFromServier1();
        // Only the fragment launcher sets this extra. TextUtils.isEmpty also covers its absence
        // (null), which keeps searchByKey from calling length() on null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("searchContent"))) {
            searchByKey(getIntent().getStringExtra("searchContent"));
        }

    }

    /**
     * Prepares the two-column staggered grid of recommended goods; its adapter starts with null
     * data.
     */
    private void initEmptyLayout() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recGoodsRlv.setLayoutManager(staggeredGridLayoutManager);
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(mContext, null);
        recGoodsRlv.setAdapter(hotRecGoodsAdapter);

        // Tapping a card opens the goods detail screen for that item's id.
        hotRecGoodsAdapter.setOnItemClickListener(((view, viewType, holder, position, item) ->
                GoodsDetailActivity.startGoodsDetailActivity(mContext, item.getId())));
    }


    private void initRefreshLayout() {
        // Load-more pages the foundRefer list until a search has run, then the keyword search.
        // Both requests read the same page field.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so after page 1 the first load-more asks for page 2.
            page++;
            if (TextUtils.isEmpty(key)) {
                getDataFromServier1();
            } else {
                getDataFromServer();
            }
        });
    }

    /**
     * Two vertical lists share the item layout: goodsListRlv shows keyword results through
     * adapter1, and goodsListRlv1 shows the foundRefer list through lookArticleAdapter.
     */
    private void initContentList() {
        adapter1 = new SeenHeardListAdapter2(mContext, R.layout.item_shop_lesson, null);
        lookArticleAdapter = new LookArticleAdapter(mContext, R.layout.item_shop_lesson, null);
        goodsListRlv1.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRlv.setAdapter(adapter1);
        goodsListRlv1.setAdapter(lookArticleAdapter);
        // Routing for a tapped search result. A type 1 item with pay_status 0 opens the web page
        // directly when getIs_free() is 0; otherwise a logged-in user gets a confirmation dialog
        // and a guest is sent to login. A type 1 item with any other pay_status opens the web
        // page, and every other type opens the classroom details screen.
        adapter1.setOnItemClickListener((view, viewType, holder, itemPosition, item) -> {
            final Requirement entity = item;
            if (entity.getType() == 1) {
                if (entity.getPay_status() == 0) {
                    if (entity.getIs_free() == 0) {
                        SessionDetailWebviewActivity.showH5(mContext, entity.getUrl(), entity.getId() + "");
                    } else {
                        // A null login from the session means no user is signed in.
                        if (mSession.getUserLogin() != null) {
                            mDeleDialog = new InputDeleDialog(mContext, "确定购买课程?") {
                                @Override
                                protected void setNum() {

                                }

                                @Override
                                protected void setNum1() {
                                    // The confirm button posts the Requirement on the default
                                    // EventBus, so handling the purchase is left to subscribers of
                                    // that event.
                                    EventBus.getDefault().post(entity);
                                }
                            };
                            mDeleDialog.show();
                        } else {
                            LoginActivity.startLoginActivity(mContext);
                        }
                    }
                } else {
                    SessionDetailWebviewActivity.showH5(mContext, entity.getUrl(), entity.getId() + "");
                }

            } else {
                ClassroomDetailsActivity.startClassroomDetailsActivity(mContext, entity.getId());
            }
        });
    }

    /**
     * Requests hot-search labels with type 3 and fills the grid built in initHotSearch. Errors are
     * ignored, leaving the grid empty, and a null list changes nothing.
     */
    private void initSearchLayout() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        ApiClient.getApi().hotSearch(map).map(ApiClient::map).subscribe(new Subscriber<List<HotSearch>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<HotSearch> hotSearches) {
                if (hotSearches != null) {
                    mSearchLabelAdapter.setDatas(hotSearches);
                }
            }
        });
    }

    /**
     * Rebuilds the history chips from the session list. The row is hidden when the list is null or
     * empty, each chip is inflated from layout_search_label, and tapping a chip searches that
     * term.
     */
    private void initHistoryList() {
        List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        recentlySearchLl.setVisibility(recentlyLabels != null && recentlyLabels.size() > 0 ? View.VISIBLE : View.GONE);
        mRecordsAdapter = new TagAdapter<String>(recentlyLabels){
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView)LayoutInflater.from(mContext).inflate(R.layout.layout_search_label, recentlySearchRlv, false);
                tv.setText(s);
                return tv;
            }
        };
        recentlySearchRlv.setAdapter(mRecordsAdapter);
        recentlySearchRlv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // recentlyLabels is the list captured when this adapter was built, so position
                // indexes the same list the chips were drawn from.
                mSearchEt.setText(recentlyLabels.get(position));
                mSearchEt.setSelection(mSearchEt.getText().length());
                searchByKey(recentlyLabels.get(position));
            }
        });
        // After each layout pass, if the flow layout is in limited mode and has more chips than
        // fit, the arrow is shown pointing down. Otherwise only its icon changes to up, and its
        // visibility is left as it was.
        recentlySearchRlv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean flag = recentlySearchRlv.isOverFlow();
                if (recentlySearchRlv.isLimit() && flag) {
                    iv_arrow.setVisibility(View.VISIBLE);
                    iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search_dowm));
                } else {
                    iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search_up));
                }
            }
        });
        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles limited mode, and notifyDataChanged re-lays out the chips, which fires
                // the global layout listener above to swap the arrow icon.
                if (recentlySearchRlv.isLimit()) {
                    recentlySearchRlv.setLimit(false);
                } else {
                    recentlySearchRlv.setLimit(true);
                }
                mRecordsAdapter.notifyDataChanged();
            }
        });

    }

    /**
     * Hot labels are laid out two per row with 5dp spacing, and tapping one runs a full search for
     * its name.
     */
    private void initHotSearch() {
        mSearchLabelAdapter = new SearchLabelAdapter(this, R.layout.item_texts, null);
        recommandSearchRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommandSearchRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(this, 5)));
        recommandSearchRlv.setAdapter(mSearchLabelAdapter);
        mSearchLabelAdapter.setOnItemClickListener((view, viewType, holder, position, item) -> {
            searchByKey(item.getName());
        });
    }

    /**
     * Common entry for label, history and launch-extra searches. It resets to page 1, so the
     * page-1 branch of the response replaces old results instead of appending to them.
     */
    private void searchByKey(String key) {
        labelLayoutLl.setVisibility(View.GONE);
        Utils.hideKeyBoard(this);
        page = 1;
        this.key = key;
        // getDataFromServer reads the keyword from the edit text, not from key, so the text must
        // be set before the request. Setting it also shows the delete button through
        // onTextChanged.
        mSearchEt.setText(key);
        mSearchEt.setSelection(key.length());
        saveSearchHistory(key);
        // Rebuilds the chips so the term just saved appears first.
        initHistoryList();
        getDataFromServer();
    }

    /**
     * Pages the foundRefer list, sending only the page number as a parameter.
     */
    private void getDataFromServier1() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiClient.getApi().foundRefer(map).map(ApiClient::map).subscribe
                (new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the load-more animation once the request completes.
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                    }

                    @Override
                    public void onNext(List<Requirement> requirementList) {
                        // A page-1 response replaces the list; later pages append to it.
                        if (page == 1) {
                            providerList1.clear();
                        }
                        if (requirementList != null && requirementList.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList1.addAll(requirementList);
                            lookArticleAdapter.setDatas(providerList1);
                        } else if (page == 1) {
                            lookArticleAdapter.setDatas(null);
                            emptyRl.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays on only while the last page returned items. For example,
                        // if page 3 comes back empty, pulling up does nothing more until a page-1
                        // search with results turns it back on.
                        mallSRL.setEnableLoadMore(requirementList != null && requirementList.size() > 0 ? true : false);
                    }
                });
    }

    /**
     * Pages the keyword search at 20 items a page, with the keyword read from the edit text.
     */
    private void getDataFromServer() {
        // The map is Object-valued because it mixes Integer and String values.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", "20");
        map.put("key_word", mSearchEt.getText().toString());
        ApiClient.getApi().search(map).map(ApiClient::map).subscribe(new Subscriber<List<Requirement>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                cancelLoading();
            }

            @Override
            public void onNext(List<Requirement> requirementList) {
                // A null list leaves the screen and the load-more state unchanged.
                if (requirementList == null) {
                    return;
                }
                // An empty first page shows the empty view. An empty later page falls through,
                // appends nothing and turns load-more off.
                if (requirementList.size() <= 0) {
                    if (page == 1) {
                        showEmptyLayout();
                        return;
                    }
                }
                if (page == 1) {
                    providerList.clear();
                }
                // Same visibility switch as hideEmptyLayout: the results replace both the label
                // panel and the empty view.
                emptyRl.setVisibility(View.GONE);
                labelLayoutLl.setVisibility(View.GONE);
                goodsListRlv.setVisibility(View.VISIBLE);
                providerList.addAll(requirementList);
                adapter1.setDatas(providerList);
                mallSRL.setEnableLoadMore(requirementList.size() > 0 ? true : false);
            }
        });

    }

    /**
     * Shows the result list in place of the empty view and the label panel.
     */
    private void hideEmptyLayout() {
        emptyRl.setVisibility(View.GONE);
        labelLayoutLl.setVisibility(View.GONE);
        goodsListRlv.setVisibility(View.VISIBLE);
    }

    /**
     * Resets page so that paging restarts from the first page.
     */
    private void showEmptyLayout() {
        page = 1;
        goodsListRlv.setVisibility(View.GONE);
        labelLayoutLl.setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the shared title bar into a search bar: the back text, back arrow and divider line are
     * hidden, and the search box and cancel text are shown.
     */
    private void initTitleBar() {
        backTV.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        titleSearchLL.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.VISIBLE);
        backIV.setVisibility(View.GONE);
        mCanaelText.setVisibility(View.VISIBLE);
        titleSearchLL.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_twentydp));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleSearchLL.getLayoutParams();
        // Shifts the search box 10dp to the left and sets its height to 27dp, both converted from
        // dp for the screen density.
        layoutParams.leftMargin = DensityUtil.dip2px(this, -10);
        layoutParams.height = DensityUtil.dip2px(this, 27);
        mSearchEt.setVisibility(View.VISIBLE);
        mSearchEt.setTextSize(14);
    }

    /**
     * cancelText and nextIV both close the screen. The delete icon in the box clears the term and
     * returns to the label panel, and deleteIv asks for confirmation before wiping the history.
     */
    @OnClick({R.id.cancelText, R.id.titleSearchDeleteIV, R.id.nextIV, R.id.deleteIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelText:
            case R.id.nextIV:
                labelLayoutLl.setVisibility(View.GONE);
                finish();
                Utils.hideKeyBoard(this);
                break;
            case R.id.titleSearchDeleteIV:
                // Clearing the text hides the delete button through onTextChanged; key is not
                // cleared here.
                mSearchEt.setText("");
                initHistoryList();
                labelLayoutLl.setVisibility(View.VISIBLE);
                break;
            case R.id.deleteIv:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("清除搜索记录");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // Storing null empties the history, and initRecentlyHistory then hides the
                    // history row because it treats null as empty.
                    mSession.setRecentlyGoodsLabels(null);
                    initRecentlyHistory();
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定清除搜索记录吗？");
                AlertDialog dialog = builder.create();
                dialog.show();
                // Buttons are recolored only after show(), because AlertDialog creates its buttons
                // when it is shown and getButton returns null before that.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                Utils.hideKeyBoard(this);
                break;
        }
    }

    /**
     * Unlike initHistoryList, it reuses the existing adapter. On an empty list it hides the row
     * without touching the chips.
     */
    private void initRecentlyHistory() {
        List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyLabels == null || recentlyLabels.size() <= 0) {
            recentlySearchLl.setVisibility(View.GONE);
            return;
        }
        mRecordsAdapter.setData(recentlyLabels);
        recentlySearchLl.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.titleSearchET)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete button appears whenever the box holds text, including text set by code.
        if (!TextUtils.isEmpty(s.toString())) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    @OnEditorAction(R.id.titleSearchET)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the enter key from a hardware keyboard, which arrives with that action
        // id.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            Utils.hideKeyBoard(this);
            final String content = mSearchEt.getText().toString();
            // An empty term shows a toast and still returns true, consuming the action so nothing
            // else handles it.
            if (TextUtils.isEmpty(content)) {
                ShowMessage.showToast(this, "请输入筛选内容");
            } else {
                // Same steps as searchByKey, except that the history chips are not rebuilt and the
                // text is already in the box.
                key = content;
                saveSearchHistory(content);
                labelLayoutLl.setVisibility(View.GONE);
                page = 1;
                getDataFromServer();
            }
            return true;
        }
        // Other actions return false so the default handling still runs.
        return false;
    }

    // Keeps at most 20 entries, newest first, without duplicates.
    private void saveSearchHistory(String content) {

        // Edits the list read from the session and writes it back afterwards.
        List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyLabels == null) {
            recentlyLabels = new ArrayList<>();
        }
        // Example: with [a, b, c] stored and content b, b is removed and re-added at the front,
        // giving [b, a, c]. contains matches with equals, so a term differing only in case counts
        // as new.
        if (recentlyLabels.contains(content)) {
            recentlyLabels.remove(content);
        } else if (recentlyLabels.size() >= 20) {
            recentlyLabels.remove(19);
        }
        recentlyLabels.add(0, content);
        mSession.setRecentlyGoodsLabels(recentlyLabels);
    }
}
