/*
 * Drives a service search screen: a title-bar search field, a panel of recent and hot search
 * labels, and a two-page pager whose service and provider fragments both receive each search key
 * and share city and price-order settings chosen here. A search, whether typed or from a tapped
 * label, hides the label panel, refreshes both fragments and moves the key to the front of the
 * recent list kept in mSession. When a broadcast reports an empty result, the inner receiver posts
 * MSG_CHECK_DATA to mHandler, which calls showNoSearchContent to load a paged hot-service list as
 * a fallback. That fallback broadcasts its own result, and skipOwnEmptyResult keeps its empty
 * reply from starting another fallback. initViews must create the fragments and adapters before
 * any search or network callback uses them, and onDestroy unregisters the receiver and clears
 * pending messages.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.HotSearch;
import com.norlabex.rabbit.model.SearchService;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.HotSearchServiceListAdapter;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.SearchLabelAdapter;
import com.norlabex.rabbit.ui.adapter.SeviceSearchPagerAdapter;
import com.norlabex.rabbit.ui.fragment.SearchProviderFragment;
import com.norlabex.rabbit.ui.fragment.SearchServiceFragment;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.CustomIndicator;
import com.norlabex.rabbit.views.ScaleTransitionPagerTitleView;
import com.jianke.ui.UiUtils;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

/**
 * 文件描述：服务搜索
 */
public class ServiceSearchActivity extends BaseActivity implements OnItemClickListener
{

    /**
     * Broadcast actions read by OnDataResponseReceiver. The first is also sent by
     * showNoSearchContent itself.
     */
    public static final String ACTION_GET_DATA = "action_get_data";
    public static final String ACTION_GET_SERVICE_DATA = "action_get_service_data";
    /**
     * Page number sent to the hot-service request; page 1 clears serviceList and also decides
     * whether a result broadcast is sent.
     */
    private int                page            = 1;
    /**
     * Set just before showNoSearchContent broadcasts its own empty result, so the handler consumes
     * that one message instead of calling showNoSearchContent again.
     */
    private boolean            skipOwnEmptyResult;
    private SearchServiceFragment      searchServiceFragment;
    private SearchProviderFragment     searchProviderFragment;
    private HotSearchServiceListAdapter searchServiceListAdapter;
    /**
     * Items of the fallback hot-service list, added to across pages and handed in full to
     * searchServiceListAdapter after each load.
     */
    private List<SearchService> serviceList         = new ArrayList<>();

    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.viewpager)
    ViewPager      viewpager;
    @BindView(R.id.SenextTV)
    TextView       SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout   nextRL;
    @BindView(R.id.statusBar)
    View           statusBar;
    @BindView(R.id.backIV)
    ImageView      backIV;
    @BindView(R.id.labelLayoutLl)
    NestedScrollView labelLayoutLl;
    @BindView(R.id.secondTitleTv)
    TextView     secondTitleTv;
    @BindView(R.id.deleteIv)
    ImageView    deleteIv;
    @BindView(R.id.recentlySearchRlv)
    TagFlowLayout recentlySearchRlv;
    @BindView(R.id.recommandSearchRlv)
    RecyclerView  recommandSearchRlv;
    @BindView(R.id.recentlySearchLl)
    LinearLayout  recentlySearchLl;
    @BindView(R.id.titlebarLl)
    LinearLayout  titlebarLl;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.serviceRlv)
    RecyclerView   serviceRlv;
    @BindView(R.id.serviceSRL)
    SmartRefreshLayout  serviceSRL;
    @BindView(R.id.titleRL)
    RelativeLayout      titleRL;
    @BindView(R.id.titleTV)
    TextView            titleTV;
    @BindView(R.id.address)
    TextView            address;
    @BindView(R.id.address_img)
    ImageView           address_img;
    @BindView(R.id.price_type_img)
    ImageView           mPriceTypeImg;
    @BindView(R.id.titleSearchLL)
    LinearLayout    titleSearchLL;
    @BindView(R.id.searchTV)
    TextView        searchTV;
    @BindView(R.id.nextIV)
    ImageView       nextIV;
    @BindView(R.id.addressRl)
    LinearLayout    addressRl;
    @BindView(R.id.backTV)
    TextView        backTV;
    @BindView(R.id.iv_search)
    ImageView       ivSearch;
    @BindView(R.id.shadowView)
    View            shadowView;
    @BindView(R.id.titleDividerView)
    View            titleDividerView;
    @BindView(R.id.searchResultLl)
    LinearLayout    searchResultLl;
    @BindView(R.id.placeholder_view)
    TextView        mPlaceholder;
    @BindView(R.id.cancelText)
    TextView        mCancel;
    @BindView(R.id.titleSearchET)
    EditText        mSearchEt;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView       mDeleteBtn;
    @BindView(R.id.lineView)
    View            lineView;
    @BindView(R.id.titleIV)
    ImageView       titleIV;

    /**
     * Hot-search adapter. It must exist before initSearchLayout's request returns, which is why
     * initHotSearchList runs first.
     */
    private SearchLabelAdapter mSearchLabelAdapter;
    private PopupWindow        mPopupWindow;
    private TagAdapter         mRecordsAdapter;
    /**
     * Service cities from getCity. It stays null until that request succeeds, and popup row
     * positions index into it.
     */
    private List<CityBean> mCity;

    public static void startServiceSeachActivity(Context context)
    {
        context.startActivity(new Intent(context, ServiceSearchActivity.class));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        // Order matters: initHotSearchList creates the adapter that initSearchLayout's callback
        // fills, and initContentList creates the fragments that searchByKey, the city popup and
        // the price toggle call into.
        initTitleBar();
        initHistoryList();
        initHotSearchList();
        initSearchLayout();
        getCity();
        showShadow();
        initContentList();
        initEmptyLayout();
        initReceiver();
    }

    /**
     * Sets up the fallback list shown inside serviceSRL; its rows open the service detail screen
     * with the tapped item's id.
     */
    private void initEmptyLayout()
    {
        searchServiceListAdapter = new HotSearchServiceListAdapter(this, R.layout.item_search_service,
                null, "list");
        serviceRlv.setLayoutManager(new LinearLayoutManager(FRApplication.getContext()));
        serviceRlv.setAdapter(searchServiceListAdapter);
        searchServiceListAdapter.setOnItemClickListener((itemView, parentView, holder, position, item) -> ServiceDetailsActivity1.startServiceDetailActivity(ServiceSearchActivity.this, item.getId()));
    }

    private OnDataResponseReceiver onDataResponseReceiver;

    /**
     * Registered on the activity context for both actions and removed again in onDestroy; the two
     * extras are read the same way.
     */
    private void initReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GET_DATA);
        intentFilter.addAction(ACTION_GET_SERVICE_DATA);
        onDataResponseReceiver = new OnDataResponseReceiver();
        registerReceiver(onDataResponseReceiver, intentFilter);
    }

    /**
     * Turns result broadcasts into MSG_CHECK_DATA messages, so the empty-result decision happens
     * on mHandler rather than inside onReceive.
     */
    public class OnDataResponseReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            if (ACTION_GET_DATA.equals(intent.getAction()))
            {
                // A missing extra defaults to false, so a broadcast without it counts as an empty
                // result and can start the fallback list.
                boolean hasData = intent.getBooleanExtra("hasData", false);

                Message message = Message.obtain();
                message.what = MSG_CHECK_DATA;
                message.obj = hasData;
                mHandler.sendMessage(message);

            }
            else if (ACTION_GET_SERVICE_DATA.equals(intent.getAction()))
            {
                // Same handling as ACTION_GET_DATA, read from a different extra name.
                boolean serviceData = intent.getBooleanExtra("serviceData", false);
                Message message = Message.obtain();
                message.what = MSG_CHECK_DATA;
                message.obj = serviceData;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Page order is service then provider, and the titles list below follows the same order, so
     * title index 0 selects the service page and index 1 the provider page.
     */
    private void initContentList()
    {
        searchProviderFragment = SearchProviderFragment.newInstance();
        searchServiceFragment = SearchServiceFragment.newInstance();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(searchServiceFragment);
        fragments.add(searchProviderFragment);

        SeviceSearchPagerAdapter pagerAdapter = new SeviceSearchPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewpager.setAdapter(pagerAdapter);
        final List<String> titles = new ArrayList<>();
        titles.add("服务");
        titles.add("商家");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {

            @Override
            public int getCount()
            {
                // The list is final and never null here, so the count is always 2.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index)
            {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(
                        context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title switches the pager directly; ViewPagerHelper.bind below keeps
                // the indicator in step when the user swipes.
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                CustomIndicator indicator = new CustomIndicator(context);
                // fixed line width mode
                indicator.setMode(CustomIndicator.MODE_EXACTLY);
                // Fixed-width indicator line, 20dp wide and 3dp tall with 2dp rounded corners,
                // drawn with no vertical offset.
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        pagerIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding after setNavigator lets pager scroll events move the indicator set up above.
        ViewPagerHelper.bind(pagerIndicator, viewpager);
    }

    /**
     * Loads the hot search labels with request type 1; on error the label grid simply stays empty.
     */
    private void initSearchLayout()
    {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        ApiClient.getApi()
                .hotSearch(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<HotSearch>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }


                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(List<HotSearch> hotSearches)
                    {
                        // A null list leaves the adapter's current data in place.
                        if (hotSearches != null)
                        {
                            mSearchLabelAdapter.setDatas(hotSearches);
                        }
                    }

                });
    }

    /**
     * Fills mCity for the address popup; a failure shows the throwable's message as a toast and
     * leaves mCity unchanged.
     */
    private void getCity()
    {
        ApiClient.getApi()
                .serviceCitys()
                .map(ApiClient::map)
                .subscribe(city ->
                {
                    if (city != null)
                    {
                        mCity = city;
                    }
                }, throwable -> ShowMessage.showToast(ServiceSearchActivity.this, throwable.getMessage()));
    }

    private void initHotSearchList()
    {
        mSearchLabelAdapter = new SearchLabelAdapter(this, R.layout.item_texts, null);
        // Two-column grid of hot labels with 5dp spacing; tapping one puts its name in the search
        // field with the cursor at the end and runs the same path as a tapped history tag.
        recommandSearchRlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommandSearchRlv.addItemDecoration(new SpaceItemDecoration(UiUtils.dip2px(this, 5)));
        recommandSearchRlv.setAdapter(mSearchLabelAdapter);
        mSearchLabelAdapter.setOnItemClickListener((itemView, parentView, holder, position, item) ->
        {
            HotSearch hotSearch = item;
            mSearchEt.setText(hotSearch.getName());
            mSearchEt.setSelection(mSearchEt.getText()
                    .length());
            searchByKey(hotSearch.getName());
        });
    }

    /**
     * Rebuilds the recent-search tags from mSession each time it is called, and is called again
     * after every searchByKey and after the search field is cleared.
     */
    private void initHistoryList()
    {
        final List<String> recentlyLabels = mSession.getRecentlyServiceLabels();
        // The section is hidden when there is no stored list or it is empty; the adapter is still
        // built on that list.
        if (recentlyLabels != null && recentlyLabels.size() > 0)
        {
            recentlySearchLl.setVisibility(View.VISIBLE);
        }
        else
        {
            recentlySearchLl.setVisibility(View.GONE);
        }
        mRecordsAdapter = new TagAdapter<String>(recentlyLabels)
        {
            @Override
            public View getView(FlowLayout parent, int position, String label)
            {
                TextView tv = (TextView)LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_search_label, recentlySearchRlv, false);
                tv.setText(label);
                return tv;
            }
        };
        recentlySearchRlv.setAdapter(mRecordsAdapter);

        // The click handler reads from the list captured in this call, so positions match the
        // adapter built on that same list.
        recentlySearchRlv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {

            @Override
            public void onTagClick(View view, int position, FlowLayout parent)
            {
                mSearchEt.setText(recentlyLabels.get(position));
                mSearchEt.setSelection(mSearchEt.getText()
                        .length());
                searchByKey(recentlyLabels.get(position));

            }
        });


        // After layout, a down arrow is shown only when the flow layout is limited and its tags
        // overflow; otherwise the up icon is set and the arrow's visibility is left as it was.
        recentlySearchRlv.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        boolean over = recentlySearchRlv.isOverFlow();
                        if (recentlySearchRlv.isLimit() && over)
                        {
                            iv_arrow.setVisibility(View.VISIBLE);
                            iv_arrow.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.icon_search_dowm));
                        }
                        else
                        {
                            iv_arrow.setImageDrawable(getResources().getDrawable(
                                    R.mipmap.icon_search_up));
                        }
                    }
                });


        iv_arrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each tap flips the limit flag, then notifyDataChanged re-lays out the tags so
                // the layout listener above can pick the matching arrow icon.
                if (recentlySearchRlv.isLimit())
                {
                    recentlySearchRlv.setLimit(false);
                }
                else
                {
                    recentlySearchRlv.setLimit(true);
                }
                mRecordsAdapter.notifyDataChanged();
            }
        });
    }

    /**
     * Shared path for history tags and hot labels: hides the label panel and the fallback list,
     * refreshes both pages with the key, saves the key and redraws the history tags.
     */
    private void searchByKey(String key){
        labelLayoutLl.setVisibility(View.GONE);
        serviceSRL.setVisibility(View.GONE);

        searchProviderFragment.refreshData(key);
        searchServiceFragment.refreshData(key);

        saveSearchHistory(key);

        // Rebuilding here shows the key just saved at the front of the recent tags.
        initHistoryList();

        Utils.hideKeyBoard(ServiceSearchActivity.this);
    }

    /**
     * Sets the title bar to search mode: back, next and divider views hidden, placeholder, cancel
     * and the rounded gray search box shown.
     */
    private void initTitleBar()
    {
        backTV.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);
        backIV.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
        nextIV.setVisibility(View.GONE);
        mCancel.setVisibility(View.VISIBLE);
        titleSearchLL.setVisibility(View.VISIBLE);
        titleSearchLL.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_twentydp));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleSearchLL.getLayoutParams();
        // The layout params object is changed in place: a -10dp left margin pulls the box left,
        // and its height is set to 27dp.
        params.leftMargin = DensityUtil.dip2px(this, -10);
        params.height = DensityUtil.dip2px(this, 27);
        mSearchEt.setVisibility(View.VISIBLE);
        mSearchEt.setHint("搜索专业团队/企业/服务/案例");
    }


    /**
     * The clear button is visible only while the field holds text, checked on every change.
     */
    @OnTextChanged(R.id.titleSearchET)
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (!TextUtils.isEmpty(s.toString()))
        {
            mDeleteBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 服务商家价格排序
     */
    private boolean isClickPrice = false;
    /**
     * One handler for all bound views. The default label sits in the middle, but Java matches
     * every case label whatever its position, so the cases after it still run.
     */
    @OnClick({R.id.cancelText, R.id.titleSearchDeleteIV, R.id.addressRl, R.id.priceLl,
            R.id.allCateTv, R.id.publishBtn, R.id.nextIV, R.id.deleteIv})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Closes the screen; the label panel is hidden and the keyboard dismissed as well.
            case R.id.cancelText:
                labelLayoutLl.setVisibility(View.GONE);
                finish();
                Utils.hideKeyBoard(ServiceSearchActivity.this);
                break;
            // Clearing the text redraws the recent tags and brings the label panel back over the
            // results.
            case R.id.titleSearchDeleteIV:
                mSearchEt.setText("");
                initHistoryList();
                labelLayoutLl.setVisibility(View.VISIBLE);
                break;
            // Acts as a toggle: while the popup is showing a tap dismisses it and returns;
            // otherwise a new popup is built from mCity. The label is tinted in both cases.
            case R.id.addressRl:
                List<CityBean> list = mCity;
                address.setTextColor(Color.parseColor("#0092FF"));
                address_img.setImageDrawable(getResources().getDrawable(
                        R.mipmap.icon_address_yellow));
                if (mPopupWindow != null && mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                    return;
                }
                ShowPopWindow((List) list);
                break;
            case R.id.publishBtn:
                PublishDemandActivity.startPublishDemandActivity(this, null, null);
                break;
            // Alternates the sort order on each tap: the first tap sends "asc" to both fragments
            // with the up icon, the next sends "desc" with the down icon, and so on.
            case R.id.priceLl:
                if (!isClickPrice)
                {
                    isClickPrice = true;
                    mPriceTypeImg.setImageResource(R.mipmap.icon_filter_up);
                    searchServiceFragment.setPriceTypeParams("asc");
                    searchProviderFragment.setPriceTypeParams("asc");
                }
                else
                {
                    isClickPrice = false;
                    mPriceTypeImg.setImageResource(R.mipmap.icon_filter_down);
                    searchServiceFragment.setPriceTypeParams("desc");
                    searchProviderFragment.setPriceTypeParams("desc");
                }
                break;

            default:
                break;
                case R.id.allCateTv:
                AllCategoryActivity.startSelectRequirementsActivity(mContext);
                break;
                case R.id.nextIV:
                    Utils.hideKeyBoard(ServiceSearchActivity.this);
                AllCategoryActivity.startSelectRequirementsActivity(mContext);
                break;
                // Asks before clearing. Only the positive button sets the stored labels to null
                // and then updates the section through initRecentlyHistory.
                case R.id.deleteIv:
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ServiceSearchActivity.this);
                    builder.setTitle("清除搜索记录");
                    builder.setPositiveButton("确定", (dialog, which) ->
                    {
                        mSession.setRecentlyServiceLabels(null);
                        initRecentlyHistory();
                    });
                    builder.setNegativeButton("取消", null);
                    builder.setMessage("确定清除搜索记录吗？");
                    AlertDialog dialog2 = builder.create();
                    dialog2.show();
                    // The dialog buttons exist only after show(), so their colors are set after
                    // that call.
                    dialog2.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                    dialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    Utils.hideKeyBoard(ServiceSearchActivity.this);
                }
                break;

        }
    }

    /**
     * Shows the city list under addressRl. A picked row sets the address label and gives that
     * city's id to both fragments, then closes the popup.
     */
    private void ShowPopWindow(List<Object> list)
    {
        View contentView = View.inflate(this, R.layout.pop_provider_list, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back while it is open.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        showAsDropDown(mPopupWindow, addressRl, 0, 20);
        ListView cityList = (ListView)contentView.findViewById(R.id.pop_recycle);
        ProViderPopAdapter popAdapter = new ProViderPopAdapter(list,
                address.getText()
                        .toString(),
                "", "");
        cityList.setAdapter(popAdapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter was built from the list passed in, which is mCity itself, so the row
                // position indexes the same city.
                address.setText(mCity.get(position)
                        .getName());
                address.setTextColor(Color.parseColor("#0092FF"));
                address_img.setBackgroundResource(R.mipmap.icon_address_yellow);

                searchServiceFragment.setCityParams(mCity.get(position).getId());
                searchProviderFragment.setCityParams(mCity.get(position).getId());

                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * 适配7.0popupwindow 显示
     * @param popupWindow  popupwindow对象
     * @param anchor       锚点view
     * @param xoff         x坐标
     * @param yoff         y坐标
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff)
    {
        // From Android 7.0 on, the popup height is set to the space below the anchor before it is
        // shown. For example, with a screen 1920px high and an anchor whose visible bottom is at
        // 300px, the height becomes 1620px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources()
                    .getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
        else
        {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Used after the history is cleared. A null or empty list only hides the section and leaves
     * the adapter's old data in place.
     */
    private void initRecentlyHistory()
    {
        List<String> list = mSession.getRecentlyServiceLabels();
        if (null != list && list.size() > 0)
        {
            mRecordsAdapter.setData(list);
            recentlySearchLl.setVisibility(View.VISIBLE);
        }
        else
        {
            recentlySearchLl.setVisibility(View.GONE);
        }
    }


    /**
     * The only message kind mHandler acts on, posted by OnDataResponseReceiver and removed in
     * onDestroy.
     */
    private static final int MSG_CHECK_DATA = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // A true flag needs no action. A false flag is either the fallback's own empty reply,
            // which resets skipOwnEmptyResult, or a search page's empty result, which starts the
            // fallback list.
            if (msg.what == MSG_CHECK_DATA)
            {
                // msg.obj holds the boxed Boolean set by the receiver and is unboxed here.
                boolean isData = (boolean)msg.obj;
                if (!isData) {
                    if (skipOwnEmptyResult) {
                        skipOwnEmptyResult = false;
                    } else {
                        showNoSearchContent();
                    }
                }

            }

        }
    };

    @OnEditorAction(R.id.titleSearchET)
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent e) {
        // IME_NULL covers the hardware Enter key, so both the keyboard's search key and Enter
        // start a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            Utils.hideKeyBoard(this);
            String searchText = mSearchEt.getText().toString();
            // Empty text only shows a toast, but true is still returned so the key event is
            // consumed.
            if (TextUtils.isEmpty(searchText)) {
                ShowMessage.showToast(this, "请输入筛选内容");
            } else {

                // Unlike searchByKey, this path saves the key but does not rebuild the recent
                // tags, so they show the new key only after the next rebuild.
                saveSearchHistory(searchText);
                serviceSRL.setVisibility(View.GONE);
                labelLayoutLl.setVisibility(View.GONE);
                searchProviderFragment.refreshData(mSearchEt.getText().toString());
                searchServiceFragment.refreshData(mSearchEt.getText().toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps at most 20 distinct recent keys, newest first. An existing key is moved to the front
     * with the size unchanged. A new key with 20 stored drops the last one (index 19), so after
     * inserting at 0 the size is still 20. A null stored list starts empty.
     */
    private void saveSearchHistory(String key) {
        List<String> list = mSession.getRecentlyServiceLabels();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(key)) {
            list.remove(key);
        } else {
            if (list.size() >= 20) {
                list.remove(19);
            }
        }
        list.add(0, key);
        mSession.setRecentlyServiceLabels(list);
    }

    /**
     * Shows the fallback list and requests the current page of hot services; errors are ignored
     * and the refresh state is left as it is.
     */
    private void showNoSearchContent(){
        serviceSRL.setVisibility(View.VISIBLE);
        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        ApiClient.getApi()
                .hotService(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SearchService>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SearchService> hotServiceList) {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        if (hotServiceList != null && hotServiceList.size() > 0) {
                            // On the first page the old items are cleared, and a true result is
                            // broadcast so the activity's own receiver sees data.
                            if (page == 1){
                                serviceList.clear();
                                FRApplication.getContext().sendBroadcast(new Intent(ACTION_GET_DATA).putExtra("hasData",true));
                            }
                            serviceList.addAll(hotServiceList);
                            searchServiceListAdapter.setDatas(serviceList);
                        }else {
                            if (page == 1){
                                // The flag is set before the broadcast so the handler drops this
                                // empty reply instead of calling showNoSearchContent again, which
                                // would otherwise repeat the request.
                                skipOwnEmptyResult = true;
                                FRApplication.getContext().sendBroadcast(new Intent(ACTION_GET_DATA).putExtra("hasData",false));
                            }
                        }

                        // Load-more is turned on only when this page returned items; an empty or
                        // null page turns it off.
                        serviceSRL.setEnableLoadMore(hotServiceList != null && hotServiceList.size() > 0);
                    }
                });
    }

    /**
     * Opens the provider detail screen with no extras, whatever the tapped item.
     */
    @Override
    public void onItemClick(View parentView, View itemView, RecyclerView.ViewHolder holder, int pos, Object item)
    {
        startActivity(new Intent(ServiceSearchActivity.this,ProviderDetailActivity.class));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pending check messages are dropped so a late broadcast cannot touch views after destroy,
        // then the receiver registered in initReceiver is removed.
        mHandler.removeMessages(MSG_CHECK_DATA);
        mHandler.removeCallbacksAndMessages(null);
        if (onDataResponseReceiver != null)
        {
            unregisterReceiver(onDataResponseReceiver);
        }
    }
}
