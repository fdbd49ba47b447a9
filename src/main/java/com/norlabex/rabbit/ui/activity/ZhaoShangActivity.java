/*
 * Builds the franchise listing screen from several independent requests and keeps two paged lists
 * in step with their pull-to-refresh layouts. initViews reads the intent extras, starts the
 * banner, hot-list, type and marketing requests, and wires the views. The main list cannot load
 * until the franchise types arrive, because every getDataFor call reads the selected type's id
 * from jiamengtypes. Type and price filters are picked in a drop-down PopupWindow. A pick stores
 * its position in a field and its server id in a hidden TextView, then reloads the main list from
 * page 1.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.HotShopFoodBean;
import com.norlabex.rabbit.model.JiamengPrice;
import com.norlabex.rabbit.model.JiamengType;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.HotShopAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.SelectorAdapter;
import com.norlabex.rabbit.ui.adapter.ZhaoShangShopAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.utils.TransverseItemDecoration;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.ConstraintHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * This screen shows the franchise listing: a banner, a horizontal hot list, marketing modules, and
 * a paged list filtered by franchise type and price through drop-down popups.
 */
public class ZhaoShangActivity extends BaseActivity {
    private static final String TAG = "ZhaoShangActivity";

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.img_size)
    ImageView img_size;

    @BindView(R.id.img_type)
    ImageView img_type;

    @BindView(R.id.txt_price)
    TextView txt_price;

    @BindView(R.id.txt_price_id)
    TextView txt_price_id;

    @BindView(R.id.txt_jiameng_type)
    TextView txt_jiameng_type;

    @BindView(R.id.txt_jiameng_type_id)
    TextView txt_jiameng_type_id;

    @BindView(R.id.filterLL)
    LinearLayout filterLL;
    /**
     * Each list keeps its own page counter. pageCount is sent by getDataFor, and hotPageCount is
     * sent by getHotList.
     */
    private int pageCount = 1;
    private int hotPageCount = 1;
    //展示可选内容的PopupWindow
    private PopupWindow mPopupWindow;
    //筛选项的adapter
    private SelectorAdapter selectorAdapter;
    /**
     * Backing list for mNewShopAdapter. getDataFor clears it on page 1 and appends on later pages,
     * then hands the same list back to the adapter.
     */
    private List<ZhaoShangBean> zhaoShangBeanArrayList = new ArrayList<>();

    /**
     * Static, so all instances of this activity share it. initDropData clears and refills it on
     * each creation, which keeps it at four entries.
     */
    private static final List<JiamengPrice.DataBean> prices = new ArrayList<>();

    /**
     * Franchise types from the server. Index jiamengtype into this list gives the cate_id sent by
     * getDataFor, so the main list waits until it is filled.
     */
    private List<JiamengType.DataBean> jiamengtypes = new ArrayList<>();


    /**
     * Zero-based positions of the chosen price and type. They preselect the popup rows. Both start
     * at 0, so the first type is used before any pick.
     */
    private int price = 0;
    private int jiamengtype = 0;
    private int city = 0;
    /**
     * Passed to getDataFor, but no line here ever assigns it, so it stays 0.
     */
    private int cityid = 0;
    private int cate_id = 0;
    private int type = 0;

    /**
     * 需要对应的id
     */
    private int headerId;

    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_contact)
    Button btn_contact;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    private BaseConfig mBaseConfig;
    @BindView(R.id.join_investment_marketing_rv)
    RecyclerView mMarketingRecyclerView;
    private MarketingModuleAdapter mMarketingModuleAdapter;

    private HotShopAdapter mShopChooseBannerAdapter;

    @BindView(R.id.banner_recycleview)
    RecyclerView banner_recycleview;

    @BindView(R.id.banner_join_investment)
    MZBannerView mBanner;
    private List<HotShopFoodBean> hotList = new ArrayList<>();
    private ZhaoShangShopAdapter mNewShopAdapter;

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;

    /**
     * Set by onClick to the list the delayed popup should show. The posted runnable reads it only
     * when it runs, so a second tap within 300 ms changes which list appears.
     */
    List datas = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhao_shang;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read once here, and read later by the empty-state call button; it may be null.
        mBaseConfig = mSession.getBaseConfig();
        Intent intent = getIntent();
        // Each extra defaults to 0 when absent. header_id is sent with the banner and
        // marketing-module requests.
        cate_id = intent.getIntExtra("cate_id", 0);
        type = intent.getIntExtra("type", 0);
        headerId = intent.getIntExtra("header_id", 0);

        initTitleBar();
        // The loading indicator is dismissed by the banner's onNext or by either callback of
        // getHotList, whichever comes first.
        showLoading();
        getBannerData();
        getHotList();
        initBannerReqList();

        initDropData();
        initRefreshLayoutHot();
        initRefreshLayout();
        initContextList();
        initMarketingRecyclerView();
        getMarketingModuleData();
    }

    private void initTitleBar() {
        titleTV.setText("招商加盟");
        titleTV.setTextColor(getResources().getColor(R.color.font_gray));
        titleTV.getPaint().setFakeBoldText(true);
    }

    //获取头图数据
    private void getBannerData() {
        // Type 18 and headerId select this screen's banners. getMarketingModuleData sends the same
        // pair.
        Map<String, Object> param = new HashMap<>();
        param.put("type", 18);
        param.put("header_id", headerId);


        ApiClient.getApi().getNewMainBannerData(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeans) {
                        // An empty or null banner list leaves the banner untouched, but loading is
                        // still dismissed.
                        if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
                            setBanner(homeBannerBeans);
                        }
                        dismissLoading();
                    }
                });

    }

    private void setBanner(final List<BannerBean> homeBannerBeans) {
        /**
         * 设置指示器边距
         */
        RelativeLayout indicator_container = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator_container.getLayoutParams();
        // Clears the margins of the layout that holds the indicator, so the dots sit flush inside
        // the banner.
        layoutParams.setMargins(0, 0, 0, 0);
        //判断banner张数
        if (homeBannerBeans.size() <= 1) {
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            //幻灯片 ---》指示器
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        // Each holder gets the full bean list plus the literal "type", and the holder handles the
        // binding. start() then begins auto-play.
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder(mContext, homeBannerBeans, "type");
            }
        });
        //开始启动
        mBanner.start();
    }

    //专业版块

    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Created with no data. getMarketingModuleData fills it later with setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(mContext, R.layout.item_main_marketing_module, null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }

    private void getMarketingModuleData() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 18);
        param.put("header_id", headerId);
        ApiClient.getApi().getContentModuleData(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> marketingModuleBeans) {

                        // Only the first module's info decides visibility. If it is null, the
                        // whole list is hidden even when later modules have content. The callback
                        // expects at least one module.
                        if (marketingModuleBeans.get(0).getInfo() == null) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeans);
                        }

                    }
                });
    }

    private void initRefreshLayout() {
        // hotSRl drives the main filtered list. Refresh resets to page 1. Load-more bumps
        // pageCount before the request, and getDataFor's onError steps it back.
        hotSRl.setOnRefreshListener(refreshLayout -> {
                    pageCount = 1;
                    getDataFor(cityid);
                }
        );

        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            pageCount++;
            getDataFor(cityid);
        });

    }

    private void initRefreshLayoutHot() {
        // mSmartRefreshLayout drives the horizontal hot list through hotPageCount, following the
        // same reset and increment pattern as the main list.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                    hotPageCount = 1;
                    getHotList();
                }

        );

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            hotPageCount++;
            getHotList();
        });

    }

    private void initContextList() {
        // The adapter gets zhaoShangBeanArrayList itself, so later setDatas calls pass back that
        // same list instance.
        mNewShopAdapter = new ZhaoShangShopAdapter(this, R.layout.item_shop_zhaoshang, zhaoShangBeanArrayList);
        requirementCateRlv.setAdapter(mNewShopAdapter);
        requirementCateRlv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Main-list items pass the clicked bean as the second argument of startShopDetailActivity.
        // Hot-list items pass it as the third.
        mNewShopAdapter.setOnItemClickListener((view, view1, holder, position, o) -> ZhaoShangDetailActivity.startShopDetailActivity(ZhaoShangActivity.this, o,null));

    }


    private void initDropData() {
        // Clearing first stops the static list from growing each time the activity is created.
        prices.clear();
        List<String> pices = new ArrayList();

        pices.add("一万元以下");
        pices.add("1-5万元");
        pices.add("5-10万元");
        pices.add("10-20万元");

        for (int i = 0; i < pices.size(); i++) {
            JiamengPrice.DataBean data = new JiamengPrice.DataBean();
            // ++i then --i leaves i unchanged for the loop, but the id is one above the position.
            // i=0 gives id 1 for pices.get(0), and i=3 gives id 4. So ids run 1 to 4 while price
            // stores positions 0 to 3.
            data.setId(++i);
            data.setPrice(pices.get(--i));
            prices.add(data);
        }

        ApiClient.getApi()
                .getJoinInvestmentTypeData()
                .subscribe(new Subscriber<JiamengType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Zhaoshang", e.getMessage());
                    }

                    @Override
                    public void onNext(JiamengType jiamengType) {
                        if (jiamengType != null) {
                            jiamengtypes.clear();
                            jiamengtypes.addAll(jiamengType.getData());
                            // The first main-list load starts here, once jiamengtypes is filled. A
                            // null response or a failure (only logged) leaves the list unloaded.
                            getDataFor(cityid);
                        }


                    }
                });

    }

    @OnClick({R.id.backIV, R.id.filterPriceLl, R.id.filterSizeLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.filterPriceLl:
                // The app bar is collapsed before the popup opens, because the popup is anchored
                // below filterLL.
                app_bar_layout.setExpanded(false);
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arraw_up_orange));
                img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                // The price branch below mirrors this one: the tapped filter's arrow points up and
                // the other's points down.
                datas = jiamengtypes;
                // A tap while any popup is showing only closes it, so tapping either filter again
                // acts as a toggle. Because the popup is focusable, the closing tap may go to the
                // popup's outside-touch dismissal first.
                if (mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }else {
                    // Opening waits 300 ms while the app bar collapse runs. A tap that falls
                    // within that delay posts a second, separate popup.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopwindow(datas, "jiamengtype");
                        }
                    },300);
                }

                break;
            case R.id.filterSizeLl:
                app_bar_layout.setExpanded(false);
                img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arraw_up_orange));
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                datas = prices;
                if (mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPopwindow(datas, "price");
                        }
                    }, 300);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 显示可选的信息，例如：加盟类型，价格
     *
     * @param datas
     */
    private void showPopwindow(List<Object> datas, String str) {
        // A fresh PopupWindow is built on every call and replaces mPopupWindow. The previous
        // window's listeners still refer to the field, so they act on the newest popup.
        View view = View.inflate(this, R.layout.pop_zhaoshaopop, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches and the focusable flag together let a touch outside close the popup. The
        // blank view inside the layout closes it as well.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(filterLL, 0, 0);

        View blank = view.findViewById(R.id.join_investment_blank);
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        ConstraintHeightListView listView = (ConstraintHeightListView) view.findViewById(R.id.lv_select_contents);
        selectorAdapter = new SelectorAdapter(datas);
        selectorAdapter.Type = str;
        // The stored position becomes the highlighted row. The "city" branch reads jiamengtype,
        // not city.
        if (str.equals("price")) {
            selectorAdapter.selectPosition = price;
        } else if (str.equals("jiamengtype")) {
            selectorAdapter.selectPosition = jiamengtype;
        } else if (str.equals("city")) {
            selectorAdapter.selectPosition = jiamengtype;
        }
        listView.setAdapter(selectorAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (selectorAdapter.Type.equals("price")) {
                    // Picking the second price row sets price to 1 and txt_price_id to "2", so
                    // getDataFor sends price_id "2". The position selects the row; the id is what
                    // the server receives.
                    price = i;
                    selectorAdapter.selectPosition = price;
                    img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                    txt_price.setText(prices.get(i).getPrice());
                    txt_price_id.setText(String.valueOf(prices.get(i).getId()));
                    txt_price.setTextColor(Color.parseColor("#0092FF"));

                } else if (selectorAdapter.Type.equals("jiamengtype")) {
                    jiamengtype = i;
                    selectorAdapter.selectPosition = jiamengtype;
                    img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                    txt_jiameng_type.setText(String.valueOf(jiamengtypes.get(i).getName()));
                    txt_jiameng_type_id.setText(String.valueOf(jiamengtypes.get(i).getId()));
                    txt_jiameng_type.setTextColor(Color.parseColor("#0092FF"));
                } else if (selectorAdapter.Type.equals("city")) {
                    city = i;
                    selectorAdapter.selectPosition = city;
                    img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                }
                // Any pick restarts paging at page 1, so onNext replaces the list instead of
                // appending to it.
                pageCount = 1;
                getDataFor(cityid);
                selectorAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();

            }
        });

    }


    private void getDataFor(int cityid) {
        Map<String, Object> json = new HashMap<>();

        // Expects jiamengtypes to have an entry at index jiamengtype. The cate_id field read from
        // the intent is not sent. With no pick yet, position 0 gives the first type's id.
        json.put("cate_id", jiamengtypes.get(jiamengtype).getId());
        // The price is sent only once one is picked: txt_price_id stays empty until then.
        if (txt_price_id.length() > 0) {
            json.put("price_id", txt_price_id.getText().toString());
        }
        // pageCount is read when the request is built. A load-more has already raised it, and
        // onError lowers it again.
        json.put("page", pageCount);

        ApiClient.getApi().getJoinInvestmentListData(json)
                .map(ApiClient::map)
                .subscribe(

                        new Subscriber<List<ZhaoShangBean>>() {
                            @Override
                            public void onCompleted() {
                                SmartRefreshLayoutUtils.onLoad(hotSRl);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed load-more takes pageCount back, so the next one asks
                                // for the same page again.
                                if (pageCount > 1) {
                                    pageCount--;
                                }
                                SmartRefreshLayoutUtils.onLoad(hotSRl);
                            }

                            @Override
                            public void onNext(List<ZhaoShangBean> zhaoShangBeans) {
                                // Page 1 clears the list before new rows are added. An empty first
                                // page therefore shows no stale rows from an earlier filter.
                                if (pageCount == 1) {
                                    zhaoShangBeanArrayList.clear();
                                    mNewShopAdapter.setDatas(zhaoShangBeanArrayList);
                                }

                                // The empty view shows only when page 1 is empty. An empty later
                                // page keeps the existing rows and just disables load-more.
                                if (zhaoShangBeans != null && zhaoShangBeans.size() > 0) {
                                    zhaoShangBeanArrayList.addAll(zhaoShangBeans);
                                    mNewShopAdapter.setDatas(zhaoShangBeanArrayList);
                                    emptyRl.setVisibility(View.GONE);
                                } else if (pageCount == 1) {
                                    emptyRl.setVisibility(View.VISIBLE);
                                    btn_publish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (mSession.getUserLogin() != null) {
                                                PublishDemandActivity.startPublishDemandActivity(mContext,null,null);
                                            } else {
                                                LoginActivity.startLoginActivity(mContext);
                                            }

                                        }
                                    });
                                    btn_contact.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (mBaseConfig != null) {
                                                MyUiUtils.showCallDialog(mBaseConfig.getContact(), ZhaoShangActivity.this);
                                            }
                                        }
                                    });
                                }
                                // Load-more stays on only while the last page returned rows. A
                                // later refresh or filter pick turns it back on once a page has
                                // data.
                                hotSRl.setEnableLoadMore(zhaoShangBeans != null && zhaoShangBeans.size() > 0);

                            }
                        }
                );
    }

    private void getHotList() {
        Map<String, Object> param = new HashMap<>();
        // Only the page number is sent. The hot list does not depend on the filters.
        param.put("page", hotPageCount);

        ApiClient.getApi().getJoinInvestmentHostListData(param)
                .subscribe(new Subscriber<BaseResponse<List<HotShopFoodBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<HotShopFoodBean>> homeBannerBeans) {
                        // Unlike the other requests, this response is not passed through
                        // ApiClient::map, so the list is read from BaseResponse.getData. It may be
                        // null.
                        List<HotShopFoodBean> hotFoodBeen = homeBannerBeans.getData();

                        // Same page-1 reset as the main list. Both setDatas calls pass hotList
                        // itself.
                        if (hotPageCount == 1) {
                            hotList.clear();
                            mShopChooseBannerAdapter.setDatas(hotList);
                        }
                        if (hotFoodBeen != null && hotFoodBeen.size() > 0) {
                            hotList.addAll(hotFoodBeen);
                            mShopChooseBannerAdapter.setDatas(hotList);
                        }

                        // Hot-list load-more is turned off by the first empty or null page.
                        // onError leaves hotPageCount as it was.
                        mSmartRefreshLayout.setEnableLoadMore(hotFoodBeen != null && hotFoodBeen.size() > 0);
                        dismissLoading();
                    }
                });
    }

    private void initBannerReqList() {
        // Starts with no data, and getHotList's onNext fills it. The decoration sets item spacing
        // from three dp values converted to pixels.
        mShopChooseBannerAdapter = new HotShopAdapter(this, R.layout.item_hot_list, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        banner_recycleview.setLayoutManager(linearLayoutManager);
        banner_recycleview.addItemDecoration(new TransverseItemDecoration(MyUiUtils.dip2Px(15), MyUiUtils.dip2Px(10), MyUiUtils.dip2Px(15)));
        banner_recycleview.setAdapter(mShopChooseBannerAdapter);
        // The clicked hot item goes in the third argument, and the second is null.
        mShopChooseBannerAdapter.setOnItemClickListener((view, viewType, holder, position, o) -> ZhaoShangDetailActivity.startShopDetailActivity(ZhaoShangActivity.this, null, o));

    }

    /**
     * Created on the thread that builds the activity, so the runnables posted by onClick run on
     * the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup still showing so its window does not outlive the activity. Runnables
        // already posted to handler are not removed here.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
