/*
 * Runs a goods search screen: before a search it shows hot-search labels fetched from the server
 * and recent-search tags read from the session, and once a keyword is chosen it hides that label
 * panel and loads paged results into a two-column staggered grid. Every results load goes through
 * getDataFromServer, which reads the shared fields page, key, order_by, order_type and the
 * intent's type_id and id. So each entry point (label tap, history tap, keyboard search, sort tap,
 * load-more) sets those fields first and then calls it. A page-1 response replaces the accumulated
 * goodsList and later pages append to it. initViews must create the adapters before any search
 * runs, because the network callbacks write into them.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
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
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.GoodsSearchAdapter;
import com.norlabex.rabbit.ui.adapter.SearchLabelAdapter;
import com.norlabex.rabbit.ui.adapter.ShopRecGoodsAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ToastUtils;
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

import rx.Observable;
import rx.Subscriber;

public class GoodsSearchResultActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextTV)
    TextView mSearchBtn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.titleSearchET)
    EditText mSearchEt;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.recentlySearchRlv)
    TagFlowLayout recentlySearchRlv;
    @BindView(R.id.recentlySearchLl)
    LinearLayout recentlySearchLl;
    @BindView(R.id.recommandSearchRlv)
    RecyclerView recommandSearchRlv;
    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;
    /**
     * Clear button for the search box; onTextChanged shows it only while the box holds text.
     */
    @BindView(R.id.titleSearchDeleteIV)
    ImageView mDeleteBtn;

    /**
     * Feeds the recent-search TagFlowLayout; each initHistoryList call creates a new one, and
     * initRecentlyHistory gives it new data.
     */
    private TagAdapter mRecordsAdapter;

    /**
     * Holds the hot-search labels; created in initHotSearch, which initViews runs before
     * initSearchLayout so the request's onNext has an adapter to fill.
     */
    private SearchLabelAdapter mSearchLabelAdapter;

    private SearchLabelAdapter recentlySearchAdapter;

    /**
     * Shows goodsList in the results grid; set up in initContentList.
     */
    private GoodsSearchAdapter goodsSearchAdapter;

    private GoodsSearchAdapter recGoodsSearchAdapter;

    @BindView(R.id.goodsSRL)
    SmartRefreshLayout goodsSRL;

    public static final int RESULT_CODE_TO_SHOP = 1000;

    /**
     * Opens the screen with request code 100 and no search text, so it starts on the label panel;
     * initViews then falls back to type_id 1 and id 0.
     */
    public static void startServiceSeachActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, GoodsSearchResultActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Same request code 100, but passes the text as searchContent, which initViews searches for at
     * once when it is not empty.
     */
    public static void startServiceSeachActivityForResult(Fragment fragment, String content) {
        Intent intent = new Intent(fragment.getContext(), GoodsSearchResultActivity.class);
        intent.putExtra("searchContent", content);
        fragment.startActivityForResult(intent, 100);
    }


    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.placeholder_view)
    TextView mPlaceholder;
    @BindView(R.id.cancelText)
    TextView mCanaelText;

    @BindView(R.id.filterDefaultTv)
    TextView filterDefaultTv;
    @BindView(R.id.filterSaleTv)
    TextView filterSaleTv;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.filterSaleLl)
    LinearLayout filterSaleLl;
    @BindView(R.id.filterPriceLl)
    LinearLayout filterPriceLl;
    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.recGoodsRlv)
    RecyclerView recGoodsRlv;

    /**
     * Runs on every edit, including the setText calls made by searchByKey and by the clear button.
     */
    @OnTextChanged(R.id.titleSearchET)
    public void onTextChanged(CharSequence text, int start, int before, int lengthAfter) {
        if (!TextUtils.isEmpty(text.toString())) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Goods kind from the intent's type_id (default 1): it picks the endpoint in
     * getDataFromServer, is sent as type_id when non-zero, and is passed on to the detail screen.
     */
    private int mType_id;
    /**
     * Index of the active sort tab as set in onClick; it starts at 0, so the default tab counts as
     * active from the start and a first tap on it sends no request.
     */
    private int currentPos;
    /**
     * 1-based page of the results request, shared by load-more, sort taps and searches; onError
     * rolls it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Accumulates results across pages; it is cleared only when a page-1 response arrives, not
     * when the request is sent, so old items stay visible until then.
     */
    private List<GoodsSearch> goodsList = new ArrayList<>();
    /**
     * Current keyword, sent as name; load-more and sort taps reuse it, and it is null until the
     * first search.
     */
    private String key;
    /**
     * Sort field and direction sent with every request; reset() puts the direction back to desc
     * and each sort tab sets its own field.
     */
    private String order_by = "sort";
    private String order_type = "desc";
    /**
     * Recommended goods for the empty layout, accumulated page by page like goodsList.
     */
    private List<ShopRecdGoodsResponse.DataBean> hoteSallList = new ArrayList<>();
    private ShopRecGoodsAdapter hotRecGoodsAdapter;
    /**
     * From the intent's id extra (default 0); sent as company_id only when non-zero, so 0 leaves
     * the parameter out.
     */
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mId = getIntent().getIntExtra("id", 0);
        //rlv级嵌套rlv滑动顺畅
        recGoodsRlv.setNestedScrollingEnabled(false);
        mType_id = getIntent().getIntExtra("type_id", 1);
        initTitleBar();
        initRefreshLayout();
        // initHotSearch must run before initSearchLayout: it creates mSearchLabelAdapter, which
        // the hot-search response fills.
        initHotSearch();
        //历史搜索记录
        initHistoryList();
        initSearchLayout();
        showShadow();
        // Creates goodsSearchAdapter before the possible launcher search below, whose onNext
        // writes into it.
        initContentList();
        //缺省页面
        initEmptyLayout();
        // Text passed by the fragment launcher starts a search straight away; searchByKey also
        // writes it into the box and the history.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("searchContent"))) {
            searchByKey(getIntent().getStringExtra("searchContent"));
        }

    }

    /**
     * Two-column grid of recommended goods; its data comes only from showEmptyLayout, and a tap
     * opens the detail screen with the same type_id as the search.
     */
    private void initEmptyLayout() {
        recGoodsRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotRecGoodsAdapter = new ShopRecGoodsAdapter(mContext, null);
        recGoodsRlv.setAdapter(hotRecGoodsAdapter);
        hotRecGoodsAdapter.setOnItemClickListener((view1, view, holder, position, item) -> {
            GoodsDetailActivity.startGoodsDetailActivity(mContext, item.getId(), mType_id);

        });
    }

    private void initRefreshLayout() {
        // The page is incremented before the request. searchByKey, a sort tap and a typed search set it back to 1.
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            // If this request fails, onError decrements page again, so the next pull asks for the
            // same page: page 2 fails, page goes back to 1, and the next pull asks for 2 again.
            getDataFromServer();
        });
    }


    /**
     * Results go into a two-column staggered grid; a tap opens the detail screen for the item's
     * id, passing mType_id along.
     */
    private void initContentList() {
        goodsListRlv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsSearchAdapter = new GoodsSearchAdapter(this, null);
        goodsListRlv.setAdapter(goodsSearchAdapter);
        goodsSearchAdapter.setOnItemClickListener((view1, view, holder, position, item) -> {
            GoodsDetailActivity.startGoodsDetailActivity(this, item.getId(),mType_id);
        });

    }

    /**
     * Requests the hot-search labels with type 2; errors are ignored, so on failure the label grid
     * stays empty. A null list is skipped, an empty one is set as is.
     */
    private void initSearchLayout() {
        Map<String, Object> params = new HashMap<>();
        //查询热搜标签
        params.put("type", 2);
        ApiClient.getApi().hotSearch(params).map(ApiClient::map).subscribe(new Subscriber<List<HotSearch>>() {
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
     * Rebuilds the recent-search tags from the session each time it runs, creating a fresh adapter
     * and setting new tag and arrow listeners on the same views.
     */
    private void initHistoryList() {
        final List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyLabels != null && recentlyLabels.size() > 0) {
            recentlySearchLl.setVisibility(View.VISIBLE);
        } else {
            recentlySearchLl.setVisibility(View.GONE);
        }

        // The click listener below indexes the same list the adapter was built from, so a tag's
        // position maps to the keyword it shows.
        mRecordsAdapter = new TagAdapter<String>(recentlyLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_label, recentlySearchRlv, false);
                tv.setText(s);
                return tv;
            }
        };

        recentlySearchRlv.setAdapter(mRecordsAdapter);
        recentlySearchRlv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Puts the tag into the box with the cursor at its end before searching;
                // searchByKey then sets the same text again.
                mSearchEt.setText(recentlyLabels.get(position));
                mSearchEt.setSelection(mSearchEt.getText().length());
                searchByKey(recentlyLabels.get(position));
            }
        });

        // Runs after each layout pass: when the tags are collapsed (isLimit) and overflow, the
        // arrow shows the down icon to offer expanding; otherwise it shows the up icon.
        recentlySearchRlv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = recentlySearchRlv.isOverFlow();
                if (recentlySearchRlv.isLimit() && isOverFlow) {
                    iv_arrow.setVisibility(View.VISIBLE);
                    iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search_dowm));
                } else {
                    iv_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_search_up));
                }

            }
        });

        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between collapsed and expanded and re-renders the tags so the new limit
                // applies.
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
     * Hot labels show in a two-column grid with 5dp spacing; a tap searches for the label's name.
     */
    private void initHotSearch() {
        mSearchLabelAdapter = new SearchLabelAdapter(this, R.layout.item_texts, null);
        recommandSearchRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommandSearchRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(this, 5)));
        recommandSearchRlv.setAdapter(mSearchLabelAdapter);
        mSearchLabelAdapter.setOnItemClickListener((view1, view, holder, position, item) -> {
            searchByKey(item.getName());
        });
    }


    /**
     * Common path for label, history and launcher searches: hides the label panel and keyboard,
     * restarts at page 1, stores key and mirrors it into the box. key must not be null, since its
     * length is read for the cursor position.
     */
    private void searchByKey(String key) {
        labelLayoutLl.setVisibility(View.GONE);
        Utils.hideKeyBoard(this);
        page = 1;
        this.key = key;
        mSearchEt.setText(key);
        mSearchEt.setSelection(key.length());
        // Moves the keyword to the front of the history, then rebuilds the tags so it shows first
        // when the panel appears again.
        saveSearchHistory(key);
        initHistoryList();
        getDataFromServer();
    }


    /**
     * 获取商品详情信息列表
     */
    private void getDataFromServer() {
        // Every parameter comes from shared fields, so callers set page, key and the sort fields
        // before calling.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("order_by", order_by);
        params.put("order_type", order_type);
        params.put("page_size",PAGE_SIZE);
        params.put("name",key);
        // type_id and company_id are left out when 0.
        if (mType_id != 0)
            params.put("type_id", mType_id);
        if (mId != 0)
            params.put("company_id", mId);

        Observable<com.norlabex.rabbit.BaseResponse<List<GoodsSearch>>> observable = null;
        // mType_id picks one of five endpoints; all take the same parameters and return the same
        // response type.
        switch (mType_id) {
            case 1://普通商品
                observable = ApiClient.getApi().getShopsDetailsListData(params);
                break;
            case 2://严选商品
                observable = ApiClient.getApi().getStrictShopsDetailsListData(params);
                break;
            case 3://特色
                observable = ApiClient.getApi().getFetureShopsDetailsListData(params);
                break;
            case 4:
                observable = ApiClient.getApi().getDoorShopsDetailsListData(params);
                break;
            case 5://兑换商品
                observable = ApiClient.getApi().getIntegralListData(params);
                break;
        }



        // onCompleted and onError both end the load-more animation; onError also rolls page back
        // by one, never below 1.
        observable.map(ApiClient::map).subscribe(new Subscriber<List<GoodsSearch>>() {
            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(List<GoodsSearch> goodsSearches) {
                // Page 1 replaces the list and later pages append: 10 items on page 1 and then 4
                // on page 2 show 14.
                if (page == 1) {
                    goodsList.clear();
                }
                if (goodsSearches != null && goodsSearches.size() > 0) {
                    goodsList.addAll(goodsSearches);
                    goodsSearchAdapter.setDatas(goodsList);
                    hideEmptyLayout();
                } else {
                    if (page == 1) {
                        goodsSearchAdapter.setDatas(null);
                        ToastUtils.showText(GoodsSearchResultActivity.this, "抱歉，暂无该商品");
                    }
                }

                // Load-more stays on while a page returns any item, so a short page such as 4 of
                // 10 still allows one more request, which turns it off if it comes back empty.
                mallSRL.setEnableLoadMore(goodsSearches != null && goodsSearches.size() > 0);
                dismissLoading();
            }
        });
    }

    /**
     * Called when results arrive; hides the recommended-goods container that showEmptyLayout
     * shows, and the label panel.
     */
    private void hideEmptyLayout() {
        goodsSRL.setVisibility(View.GONE);
        labelLayoutLl.setVisibility(View.GONE);
    }

    /**
     * Shows the recommended-goods container and loads its first page; it sets the same page field
     * the search uses.
     */
    private void showEmptyLayout() {
        page = 1;
        goodsSRL.setVisibility(View.VISIBLE);
        labelLayoutLl.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        ApiClient.getApi().shoprecdGoods(params).subscribe(new Subscriber<ShopRecdGoodsResponse>() {

            @Override
            public void onCompleted() {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onNext(ShopRecdGoodsResponse shopRecdGoodsResponse) {
                // Same pattern as the search: page 1 clears hoteSallList, and an empty first page
                // shows the emptyRl placeholder.
                List<ShopRecdGoodsResponse.DataBean> list = shopRecdGoodsResponse.getData();
                if (page == 1) {
                    hoteSallList.clear();
                }
                if (list != null && list.size() > 0) {
                    hoteSallList.addAll(list);
                    hotRecGoodsAdapter.setDatas(hoteSallList);
                    emptyRl.setVisibility(View.GONE);
                } else {
                    if (page == 1) {
                        emptyRl.setVisibility(View.VISIBLE);
                    }

                }
                // Toggles load-more on mallSRL, the same refresh layout the search results use.
                mallSRL.setEnableLoadMore(list != null && list.size() > 0);
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Hides the back controls and shows the search box, placeholder and cancel text, so the
        // title bar acts as a search bar.
        backTV.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        titleSearchLL.setVisibility(View.VISIBLE);
        mPlaceholder.setVisibility(View.VISIBLE);
        backIV.setVisibility(View.GONE);
        mCanaelText.setVisibility(View.VISIBLE);
        titleSearchLL.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_twentydp));
        // Edits the existing layout params in place: a -10dp left margin pulls the box left and
        // its height is fixed at 27dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleSearchLL.getLayoutParams();
        params.leftMargin = DensityUtil.dip2px(this, -10);
        params.height = DensityUtil.dip2px(this, 27);
        mSearchEt.setVisibility(View.VISIBLE);
        mSearchEt.setTextSize(14);
    }


    /**
     * One handler for all the bound buttons; each sort tap ends in getDataFromServer with page
     * back at 1.
     */
    @OnClick({R.id.cancelText, R.id.titleSearchDeleteIV, R.id.nextIV, R.id.deleteIv, R.id.tv_apply,
            R.id.filterDefaultTv, R.id.filterSaleLl, R.id.filterPriceLl})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the next icon and the cancel text close the screen.
            case R.id.nextIV:
            case R.id.cancelText:
                labelLayoutLl.setVisibility(View.GONE);
                finish();
                Utils.hideKeyBoard(this);
                break;
            // Clearing the history asks first; on confirm the session list is set to null and
            // initRecentlyHistory hides the section.
            case R.id.deleteIv:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("清除搜索记录");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    mSession.setRecentlyGoodsLabels(null);
                    initRecentlyHistory();
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定清除搜索记录吗？");
                AlertDialog alert = builder.create();
                alert.show();
                //改变提示框字体颜色
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                Utils.hideKeyBoard(this);
                break;
            // Empties the box and shows the label panel again with freshly read history.
            case R.id.titleSearchDeleteIV:
                mSearchEt.setText("");
                initHistoryList();
                labelLayoutLl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_apply:
                ProviderActivity.startApplyProviderActivity(mContext);
                break;
            case R.id.filterDefaultTv:
                // The default tab reloads only when another tab was active; reset() sets page 1
                // and desc before the request.
                if (currentPos != 0) {
                    currentPos = 0;//0默认 1销量 2价格

                    reset();
                    filterDefaultTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    order_by = "sort";
                    getDataFromServer();
                }
                break;
            case R.id.filterSaleLl:
                // First tap on this tab resets to desc and sorts by updated_at; a further tap
                // keeps the tab and flips the direction (desc to asc or back) from page 1. The
                // icon below then shows the current direction.
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_by = "updated_at";
                } else {
                    page = 1;
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }
                Drawable drawable;

                if (order_type.equals("desc")) {
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    Drawable finalDrawable = drawable;
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, finalDrawable, null);
                } else {
                    filterSaleTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    Drawable finalDrawable1 = drawable;
                    filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, finalDrawable1, null);

                }
                getDataFromServer();
                break;
            case R.id.filterPriceLl:
                // Same pattern as the sale tab, sorting by cost_price.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_by = "cost_price";
                } else {
                    page = 1;
                    order_type = order_type.equals("desc") ? "asc" : "desc";
                }

                // drawable is the variable declared in the sale case; it is in scope here because
                // all cases share one switch block.
                if (order_type.equals("desc")) {
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    filterPriceTv.setTextColor(getResources().getColor(R.color.color_jinse));
                    drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                getDataFromServer();
                break;
        }
    }

    /**
     * Puts page at 1 and the direction at desc, greys all three tabs and gives sale and price the
     * neutral arrow; callers then colour the chosen tab.
     */
    private void reset() {
        page = 1;
        order_type = "desc";
        filterDefaultTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterSaleTv.setTextColor(getResources().getColor(R.color.font_gray));
        filterPriceTv.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSaleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Refreshes the existing tag adapter from the session without recreating it; with no history
     * it only hides the section.
     */
    private void initRecentlyHistory() {
        List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyLabels != null && recentlyLabels.size() > 0) {
            mRecordsAdapter.setData(recentlyLabels);
            recentlySearchLl.setVisibility(View.VISIBLE);
        } else {
            recentlySearchLl.setVisibility(View.GONE);
        }


    }

    @OnEditorAction(R.id.titleSearchET)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the keyboard's search action and actionId 0, which is EditorInfo.IME_NULL, as
        // sent for example by the Enter key.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
            Utils.hideKeyBoard(this);
            String searchContent = mSearchEt.getText().toString();
            // Empty input shows a toast and sends nothing; true is returned either way, so the
            // action is consumed.
            if (TextUtils.isEmpty(searchContent)) {
                ShowMessage.showToast(this, "请输入筛选内容");
            } else {
                // Unlike searchByKey, this saves the keyword but does not rebuild the history
                // tags.
                page = 1;
                key = searchContent;
                saveSearchHistory(searchContent);
                labelLayoutLl.setVisibility(View.GONE);
                getDataFromServer();
            }
            return true;
        }

        return false;
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory(String content) {
        // Keeps a most-recent-first list of at most 20 keywords: a repeated keyword moves to the
        // front instead of appearing twice, and a new one drops the oldest first when 20 are
        // stored. With 20 stored and a new keyword, index 19 is removed and the keyword is
        // inserted at 0, leaving 20; the list is then written back to the session.
        List<String> recentlyLabels = mSession.getRecentlyGoodsLabels();
        if (recentlyLabels == null) {
            recentlyLabels = new ArrayList<>();
        }

        if (recentlyLabels.contains(content)) {
            recentlyLabels.remove(content);
        } else {
            if (recentlyLabels.size() >= 20) {
                recentlyLabels.remove(19);
            }
        }

        recentlyLabels.add(0, content);
        mSession.setRecentlyGoodsLabels(recentlyLabels);

    }

}
