/*
 * Shows a paged list of requirement items from ApiClient, with a banner and a marketing module
 * above it and drop-down popups that narrow the list by amount range, city, order status, sort
 * order and category. Every popup writes its choice into fields (amount, CityId, status,
 * selectSortStr, selectCateId). getProviderList reads those fields, together with the intent's id
 * and source and pageCount, to build each request. Refresh and onResume reset pageCount to 1,
 * load-more increments it, and a failed request steps it back. Results build up in
 * requirementList, which the list adapter shares.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.Bean;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.JieDanBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.SortInfo;
import com.norlabex.rabbit.model.TextBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.CityAdapter;
import com.norlabex.rabbit.ui.adapter.FilterCateAdapter;
import com.norlabex.rabbit.ui.adapter.HotRequListAdapter;
import com.norlabex.rabbit.ui.adapter.MarketingModuleAdapter;
import com.norlabex.rabbit.ui.adapter.MoreAdapter;
import com.norlabex.rabbit.ui.adapter.SelectorAdapter1;
import com.norlabex.rabbit.ui.adapter.StateAdapter;
import com.norlabex.rabbit.ui.adapter.TwoWayListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.BannerViewHolder;
import com.norlabex.rabbit.views.ConstraintHeightListView;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Views are bound by ButterKnife from the ids in activity_hot_requirement, and the header clicks
 * are routed through onclick.
 */
public class HotRequirementActivity extends BaseActivity {

    @BindView(R.id.cityTv) TextView cityTv;
    @BindView(R.id.secondTitleTv) TextView secondTitleTv;
    @BindView(R.id.titleDividerView) View titleDividerView;
    @BindView(R.id.allTv) TextView allTv;
    @BindView(R.id.dealLl) LinearLayout dealLl;
    @BindView(R.id.filterTv) TextView filterTv;
    @BindView(R.id.filterLL) LinearLayout filterLL;
    @BindView(R.id.emptyRl) RelativeLayout emptyRl;
    @BindView(R.id.hotReqRlv) RecyclerView hotReqRlv;
    @BindView(R.id.hotSRl) SmartRefreshLayout hotSRl;
    @BindView(R.id.titleRL) RelativeLayout titleRL;
    @BindView(R.id.statusBar) View statusBar; //状态栏

    @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_search) ImageView ivSearch;

    @BindView(R.id.relative2)
    RelativeLayout mRelativeLayout;


    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.bond)
    TextView bond;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.ll)
    LinearLayout ll;   //付费查看

    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.shaiRl1)
    LinearLayout shaiRl1;
    @BindView(R.id.shaiImage)
    ImageView shaiImage;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.sort)
    ImageView sort;
    @BindView(R.id.hot_requirement_marketing_rv) RecyclerView mMarketingRecyclerView;
    @BindView(R.id.banner_hot_requirement) MZBannerView mBanner;
    @BindView(R.id.tv_vip) TextView tv_vip;
    @BindView(R.id.relative_ok)
    RelativeLayout relative_ok;


    /**
     * Created and registered in registWx and not read again in this class.
     */
    private IWXAPI msgApi;

    /**
     * Supplies the help URL (getDemand_help) and the pay URL (demand_pay) that onclick opens;
     * while it is null those taps do nothing.
     */
    private BaseConfig mBaseConfig;
    /**
     * Built lazily on the first showFilterDialog call and then reused, so choices made in it stay
     * in the mCates, mStart and mCity beans between openings.
     */
    private PopupWindow filterDialog;
    private DisplayMetrics dm; //屏幕显示参数

    /**
     * The 1-based page sent as "page". For example, after two load-mores it is 3, and if that
     * request fails onError sets it back to 2, so the next load-more asks for page 3 again.
     */
    private int pageCount = 1;
    /**
     * Shared with hotRequListAdapter. It is cleared only when a page-1 response arrives, so later
     * pages are appended to it.
     */
    private List<Requirement> requirementList = new ArrayList<>(); //商机列表
    private HotRequListAdapter hotRequListAdapter;

    /**
     * Category from the intent; it is sent as cate_id only while selectCateId is 0.
     */
    private int id; //分类id
    /**
     * Stringified id of the tapped city; null leaves city_id out of the request.
     */
    private String CityId; //城市id
    /**
     * 4 means no "status" parameter is sent. The status grid maps tap index 0 to 7, 1 to 3 and 2
     * to 2.
     */
    private int status = 4; //状态

    /**
     * When it equals "mine", the logged-in user's uid is added to the request.
     */
    private String source; //页面来源
    private String titile; //顶部标题

    /**
     * Sub-category id picked in downPopwindow; a non-zero value replaces id as cate_id.
     */
    private int selectCateId;   //筛选分类id
    /**
     * Empty for default order, otherwise a "field|direction" value such as "amount|asc". It is
     * always sent as "sort".
     */
    private String selectSortStr = ""; //排序字符串

    /**
     * Each of the three popups reassigns this field, so it holds the background view of whichever
     * popup was built most recently.
     */
    private View bgView; //背景
    private View contentLl; //下拉布局
    private View mParent;

    /**
     * Last sort choice plus one, passed to SelectorAdapter1 when the sort popup is rebuilt;
     * tapping allTv sets it back to 0.
     */
    private int position1; //下拉选项1
    /**
     * Index of the last main category tapped. downPopwindow uses it to pick the right-hand list it
     * shows when it opens.
     */
    private int position2; //下拉选项2

    private UserInfo  userInfo;

    private City currentCity; //当前城市

    /**
     * Category tree from getDemandCata. It is null until that response arrives, and downPopwindow
     * does nothing until then.
     */
    private List<Bean.DataBean> mainList;
    /**
     * Amount-range options; a tapped index plus one becomes amount.
     */
    private List<TextBean> mCates;
    /**
     * Filled only by getCityList. The city grid in showFilterDialog is built only when this is
     * non-null.
     */
    private List<CityBean> mCity; //城市列表
    private List<SortInfo> sprtList; //排序选项列表
    private List<JieDanBean> mStart; //订单状态列表
    /**
     * Sub-categories of the main category currently shown in downPopwindow; null when that
     * category has none.
     */
    private List<Bean.DataBean.ListBean> list;


    /**
     * Puts the "id" and "source" extras that handleIntent reads back.
     */
    public static void startHotRequirementActivity(Context context,int id, String source){
        Intent intent = new Intent(context,HotRequirementActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_requirement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator is dismissed by the banner's onNext or by either getProviderList
        // callback, whichever runs first.
        showLoading();
        dm = new DisplayMetrics();
        // Screen metrics that downPopwindow reads.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mBaseConfig = mSession.getBaseConfig();

        if (mSession!=null&&mSession.getUserInfo()!=null){
            userInfo = mSession.getUserInfo();
        }
        // A non-zero getIs_demand shows relative2 and hides the tv_vip prompt, and zero does the
        // reverse. relative_ok is shown in both cases, and with no user info the layout's own
        // visibility is kept.
        if (userInfo!=null){
            if (userInfo.getIs_demand()!=0){
                tv_vip.setVisibility(View.GONE);

                relative_ok.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }else {
                mRelativeLayout.setVisibility(View.GONE);
                tv_vip.setVisibility(View.VISIBLE);
                relative_ok.setVisibility(View.VISIBLE);

            }
        }

        getBannerData();
        //营销模块
        initMarketingRecyclerView();
        getMarketingModuleData();

        // handleIntent sets id and source, which every later getProviderList call reads.
        initModle();
        handleIntent();
        registWx();
        initTitleBar();
        initRefreshLayout();
        initHotReqList();
    }

    /**
     * Requests banner data with type 12. Only onNext reacts: a non-empty list fills the banner,
     * and the loading indicator is dismissed even when the list is empty.
     */
    private void getBannerData(){
        Map<String,Object> data =new HashMap<>();
        data.put("type", 12);
        ApiClient.getApi().getNewMainBannerData(data)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<BannerBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<BannerBean> homeBannerBeen) {
                        if (homeBannerBeen!=null&&homeBannerBeen.size()>0){
                            setBanner(homeBannerBeen);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Clears the margins of the indicator container's parent. A single page hides the indicator
     * and turns looping off; two or more pages show the two-state indicator.
     */
    private void setBanner(List<BannerBean> homeBannerBeans) {
        RelativeLayout mIndicatorContainerParent = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mIndicatorContainerParent.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        if (homeBannerBeans.size()<=1){
            mBanner.setIndicatorVisible(false);
            mBanner.setCanLoop(false);
        } else {
            mBanner.setIndicatorRes(R.mipmap.ic_new_main_indicator, R.mipmap.ic_new_main_white_indictor);
            mBanner.setIndicatorVisible(true);
        }
        mBanner.setPages(homeBannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                // Each holder gets the whole list and the literal "type".
                return new BannerViewHolder(mContext,homeBannerBeans,"type");
            }
        });
        mBanner.start();
    }


    //营销模块
    private void initMarketingRecyclerView() {
        mMarketingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,
                false));

        // Starts with no data; getMarketingModuleData fills it through setDatas.
        mMarketingModuleAdapter = new MarketingModuleAdapter(mContext,R.layout.item_main_marketing_module,null);
        mMarketingRecyclerView.setAdapter(mMarketingModuleAdapter);
    }
    private void getMarketingModuleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 12);
        ApiClient.getApi().getContentModuleData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<MarketingModuleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<MarketingModuleBean> marketingModuleBeen) {
                        // Only a null response hides the module; an empty list leaves it visible
                        // with no rows.
                        if (marketingModuleBeen == null) {
                            mMarketingRecyclerView.setVisibility(View.GONE);
                        } else {
                            mMarketingRecyclerView.setVisibility(View.VISIBLE);
                            mMarketingModuleAdapter.setDatas(marketingModuleBeen);
                        }
                    }
                });
    }




    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the foreground reloads from page 1, which clears the accumulated list
        // when the response arrives.
        pageCount = 1;
        getDataFromServe();
    }

    /**
     * Builds the fixed option lists for the amount and order-status grids from local label arrays,
     * then requests the category tree.
     */
    private void initModle(){
        String[] strings=new String[]{"1000-3000","3000-5000","5000-10000","10000以上","面议","其他"};
        String[] strings1 = new String[]{"已完成","已被接单","未接单"};
        mCates = new ArrayList<>();
        mStart = new ArrayList<>();
        for (int i = 0 ;i<strings.length;i++){
         TextBean textBean = new TextBean();
         textBean.setName(strings[i]);
            Log.e("HAH1", "showFilterDialog: "+textBean.getName().toString());
            mCates.add(textBean);
        }
        for (int i = 0 ;i<strings1.length;i++){
            JieDanBean jieDanBean = new JieDanBean();
            jieDanBean.setName(strings1[i]);
            Log.e("HAH1", "showFilterDialog: "+jieDanBean.getName().toString());
            mStart.add(jieDanBean);
        }
        // This call is not passed through ApiClient::map, so the Bean wrapper arrives here and its
        // getData list becomes mainList. An error is only logged, so mainList stays null.
        ApiClient.getApi()
                .getDemandCata()

                .subscribe(new Subscriber<Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAAAAA", "onError: "+e.toString());
                    }

                    @Override
                    public void onNext(Bean bean) {

                        mainList=bean.getData();


                    }
                });



    }

    /**
     * Builds a new MoreAdapter over morelist on each call, so morelist must already have been
     * found by downPopwindow.
     */
    private void initAdapter(List<Bean.DataBean.ListBean> list){
        moreAdapter = new MoreAdapter(HotRequirementActivity.this, list);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();

    }

    private void registWx(){
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * The adapter shares requirementList, so adding to that list and calling setDatas is enough to
     * show new rows. A tap opens DemandDetailActivity with the tapped item.
     */
    private void initHotReqList(){
        hotRequListAdapter = new HotRequListAdapter(this,R.layout.item_hot_requirement,requirementList,userInfo);
        hotReqRlv.setLayoutManager(new LinearLayoutManager(this));
        hotReqRlv.addItemDecoration(new SpacesItemDecoration(0,30));
        hotReqRlv.setAdapter(hotRequListAdapter);
        hotRequListAdapter.setOnItemClickListener((view, itemView, holder, position, o) ->
                DemandDetailActivity.startDemandDetailActivity(HotRequirementActivity.this, o)
        );

    }



    /**
     * Pull-to-refresh restarts at page 1, and load-more asks for the next page through the same
     * request path.
     */
    private void initRefreshLayout(){
        hotSRl.setOnRefreshListener(layout ->{
            pageCount = 1;
            getDataFromServe();
        });
        hotSRl.setOnLoadMoreListener(layout -> {
            pageCount++;
            getDataFromServe();
        });

    }

    private void getDataFromServe(){



        getProviderList();
    }

    /**
     * Fetches the service cities. A null result keeps the previous mCity, and an error is shown as
     * a toast with its message.
     */
    private void getCityList(){
        ApiClient.getApi()
                .serviceCitys()
                .map(ApiClient::map)
                .subscribe(mCity -> {
                    if (mCity!=null){
                        this.mCity = mCity;
                    }
                },e -> ShowMessage.showToast(this,e.getMessage()));
    }

    /**
     * Builds the request from the current filter fields. For example, with selectCateId 0, id 5,
     * amount 3, CityId "12" and status 4, it sends module_type 12, sort "", cate_id 5, amount_type
     * 3, page and city_id "12", and no status.
     */
    private void getProviderList(){

        Map<String,Object> data = new HashMap<>();
        data.put("module_type", 12);
        data.put("sort",selectSortStr);

        if (selectCateId!=0){

        data.put("cate_id",selectCateId);
        }else {
            data.put("cate_id",id);

        }
        // amount is 0 when no range is chosen, and then amount_type is left out.
        if (amount!=0){
            data.put("amount_type",amount);
        }
        data.put("page",pageCount);
        // "mine" with no UserLogin in the session sends no uid.
        if ("mine".equals(source)){
            UserLogin userLogin = mSession.getUserLogin();
            if (userLogin!=null){
                data.put("uid",userLogin.getUid());
            }
        }
        if (CityId!=null){
        data.put("city_id", CityId);
        }

        if (status!=4){
        data.put("status",status);
        }

        ApiClient.getApi()
                .getDemandListData(data)

                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Requirement>>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh or load-more animation once the stream finishes.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        // Only pages past the first are rolled back, so a failed first page keeps
                        // pageCount at 1.
                        if (pageCount > 1) {
                            pageCount--;
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<Requirement> requirementList1) {
                        // Clearing here, when the response arrives, rather than when the request
                        // is sent keeps the old rows visible until new data is ready.
                        if (pageCount==1){
                            requirementList.clear();
                        }
                        if (requirementList1!=null&&requirementList1.size()>0){
                            requirementList.addAll(requirementList1);
                            hotRequListAdapter.setDatas(requirementList);
                            hotSRl.setVisibility(View.VISIBLE);
                        }else {
                            // An empty first page hides the whole refresh layout. An empty later
                            // page leaves the rows already loaded in place.
                            if (pageCount==1){
                                hotSRl.setVisibility(View.GONE);
                            }
                        }

                        // Load-more is enabled only when the last response had items, so one empty
                        // page stops further paging until a refresh.
                        hotSRl.setEnableLoadMore(requirementList1!=null&&requirementList1.size()>0);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sets the header arrows to their collapsed icon and styles nextTV with a top icon, small text
     * and the title colour.
     */
    private void initTitleBar(){
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
        sort.setBackgroundResource(R.mipmap.icon_botpull);
        titleTV.setText("商机无限");
        nextTV.setVisibility(View.VISIBLE);
        nextTV.setText("帮助");
        nextTV.setVisibility(View.GONE);
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_req_info), null, null);
        nextTV.setCompoundDrawablePadding(DensityUtil.dip2px(this,2));
        nextTV.setTextColor(getResources().getColor(R.color.color_app_title));
    }

    private void handleIntent(){
        Intent intent = getIntent();
        // A missing id gives 0, which is then sent as cate_id. A missing source is null and never
        // matches "mine".
        id = intent.getIntExtra("id",0);
        source = intent.getStringExtra("source");

    }



    /**
     * Plays the slide-in animation on contentLl, which exists only after showFilterDialog has
     * built its view.
     */
    private void showInAnim(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        contentLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Records the last header tab chosen: 0 for allTv, 1 for dealLl, 2 for filterTv.
     */
    private int currentPos;


    /**
     * Builds the filter popup on the first call with amount, city and status grids plus OK and
     * reset buttons. Each later call reuses it, makes its background visible and shows it again
     * under filterLL.
     */
    private void showFilterDialog() {


        if (filterDialog==null){
            View view = LayoutInflater.from(this).inflate(R.layout.include_filter_category, null);
            filterDialog = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 可以被点击
            filterDialog.setFocusable(true);
            filterDialog.showAsDropDown(filterLL);
            contentLl = view.findViewById(R.id.contentLl);
            bgView = view.findViewById(R.id.bgView);
            bgView.setOnClickListener(v ->{
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            } );
            // The grids and buttons are wired only when mCates is non-null; initModle fills it
            // during initViews.
            if (mCates!=null){

                RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.companyLevelRlv);
                FilterCateAdapter filterLevelAdapter = new FilterCateAdapter(this,R.layout.item_filter_cate, mCates);
                mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
                mRecyclerView.setAdapter(filterLevelAdapter);
                // Clearing every flag first and then toggling the tapped bean keeps at most one
                // amount selected. Tapping the first range gives amount 1.
                filterLevelAdapter.setOnItemClickListener((parentView, itemView, holder, position, o) -> {

                        initCateStatus();
                        TextBean textBean = o;
                        textBean.setSelected(!textBean.isSelected());
                        filterLevelAdapter.notifyDataSetChanged();
                        amount = position+1;
                });
                // Built only if the city list has already loaded, so mCityListAdatper stays null
                // otherwise.
                if (mCity!=null){


                    RecyclerView mRecyclerView2 = (RecyclerView) view.findViewById(R.id.cityLevelRlv);
                    mCityListAdatper = new CityAdapter(this,R.layout.item_filter_cate,mCity);
                    mRecyclerView2.setLayoutManager(new GridLayoutManager(this,4));
                    mRecyclerView2.setAdapter(mCityListAdatper);
                    mCityListAdatper.setOnItemClickListener((parentView, itemView, holder, position, o) -> {
                            initCityStatus();
                            CityBean cityBean = o;
                            cityBean.setSelected(!cityBean.isSelected());
                            Log.e("booloone", "showFilterDialog: "+cityBean.isSelected());
                            mCityListAdatper.notifyDataSetChanged();
                            CityId = ""+cityBean.getId();


                    });
                }
                if (mStart!=null){
                    //订单状态
                    RecyclerView mRecyclerView3 = (RecyclerView) view.findViewById(R.id.companyLevelRlv1);
                    mStratAdapter=new StateAdapter(this,R.layout.item_filter_cate,mStart);
                    mRecyclerView3.setLayoutManager(new GridLayoutManager(this,4));
                    mRecyclerView3.setAdapter(mStratAdapter);
                    // position+1 is remapped before it is stored. Index 0 gives 1 and then 7,
                    // index 1 gives 2 and then 3, and index 2 gives 3 and then 2.
                    mStratAdapter.setOnItemClickListener((parentView, itemView, holder, position, o) -> {
                            initStartStatus();
                            JieDanBean jieDanBean = o;
                            jieDanBean.setSelected(!jieDanBean.isSelected());
                            status = position+1;
                            if (status==3){
                                status=2;
                            }else if(status==2){
                                status=3;
                            }else if (status==1){
                                status =7;
                            }
                            mStratAdapter.notifyDataSetChanged();
                    });

                }

                // Applies the choices: highlights the filter tab, restarts at page 1, fetches,
                // then hides the background and closes the popup.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        allTv.setTextColor(getResources().getColor(R.color.font_gray3));
                        filterTv.setTextColor(getResources().getColor(R.color.color_jinse));
                        shaiImage.setBackgroundResource(R.mipmap.icon_arraw_up_orange);


                        pageCount = 1;
                        getProviderList();


                        bgView.setVisibility(View.GONE);
                        filterDialog.dismiss();

                    }
                });
                // Clears the selection flags in the grids and resets CityId, status and amount.
                // The list is not fetched again until OK is tapped.
                view.findViewById(R.id.btn_null).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initCateStatus();
                    TextBean bean = new TextBean();
                    bean.setSelected(!bean.isSelected());
                    filterLevelAdapter.notifyDataSetChanged();

                        initStartStatus();
                        JieDanBean bean1 = new JieDanBean();
                        bean1.setSelected(!bean1.isSelected());
                        mStratAdapter.notifyDataSetChanged();


                        // 城市列表未加载时没有城市适配器
                        if (mCityListAdatper!=null){
                            initCityStatus();
                            CityBean bean2 = new CityBean();
                            bean2.setSelected(!bean2.isSelected());
                            mCityListAdatper.notifyDataSetChanged();
                        }
                        CityId = null;


                        status =0;
                        amount = 0;
                    }
                });

            }





        }



        // Reached on every call, including reuse, so the dimmed background comes back each time
        // the popup opens.
        bgView.setVisibility(View.VISIBLE);



        SecondPop();





    }



    /**
     * Both branches make the same showAsDropDown call under filterLL; the static showAsDropDown
     * helper below is the one that changes the height by version.
     */
    private void SecondPop() {
        if (Build.VERSION.SDK_INT >= 24) {
            new Rect();
            filterDialog.showAsDropDown(filterLL);
        }
        else {
            //适配7.0以下以下版本的进行直接显示
            filterDialog.showAsDropDown(filterLL);
        }
    }
    private MarketingModuleAdapter mMarketingModuleAdapter;

    private MoreAdapter moreAdapter;
    private PopupWindow popWindow;
    private ConstraintHeightListView mainlist;
    private ConstraintHeightListView morelist;
    private TwoWayListAdapter mainAdapter;
    /**
     * Clears every amount flag so the caller can then select a single bean.
     */
    private void initCateStatus(){

        for (TextBean textBean : mCates){
            textBean.setSelected(false);
            Log.e("Taag", "initCateStatus: "+textBean.isSelected());
        }

    }

    /**
     * Iterates mCity, so it needs a loaded city list. Its callers reach it only through the city
     * adapter or behind the mCityListAdatper check.
     */
    private void initCityStatus(){
        for (CityBean cityBean : mCity){
            cityBean.setSelected(false);

        }
    }
//排序
    private void initPauXuStatus(){
        for (SortInfo sortInfo : sprtList){
            sortInfo.setSelected(false);

        }
    }
    //订单状态
    private void initStartStatus(){
        for (JieDanBean jieDanBean : mStart){
            jieDanBean.setSelected(false);

        }
    }

    /**
     * Requires mainList, which downPopwindow has already checked for null.
     */
    private void initMainListStatus(){
        for (Bean.DataBean listBeans : mainList){
            listBeans.setSelected(false);

        }
    }

    /**
     * Requires list to be non-null, and the morelist click handler returns before calling it when
     * list is null.
     */
    private void initMoreListStatus(){
        for (Bean.DataBean.ListBean listBeans : list){
            listBeans.setSelected(false);

        }
    }





    /**
     * 出场动画
     */
    private void showOutAnim(){
        // Dismisses the popup and hides the background only in onAnimationEnd, so the slide-out
        // plays fully before the popup closes.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        contentLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            }
        });
    }

    private StateAdapter mStratAdapter;
    private CityAdapter mCityListAdatper;
    private PopupWindow mPopupWindow;
    /**
     * Index of the chosen amount range plus one; 0 means none.
     */
    private int amount;

    // 排序
    private void showPopwindow(String data) {
        sprtList=new ArrayList<>();
        String[] strings = new String[]{"默认排序", "最新发布", "预算从高到低", "预算从低到高"};
        for (int i = 0;i<strings.length;i++){
            SortInfo sortInfo=new SortInfo();
            sortInfo.setName(strings[i]);
            sprtList.add(sortInfo);
        }

        View view = View.inflate(this, R.layout.pop_shangjiwenxian, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 可以被点击
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bgView = view.findViewById(R.id.bgView);
        bgView.setOnClickListener(v ->{
            mPopupWindow.dismiss();
            bgView.setVisibility(View.GONE);
        } );
        ConstraintHeightListView lv = (ConstraintHeightListView) view.findViewById(R.id.lv_select_contents);

        SelectorAdapter1 adapter = new SelectorAdapter1(this,sprtList, position1);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                initPauXuStatus();
                SortInfo item = (SortInfo) adapter.getItem(position);
                item.setSelected(!item.isSelected());
                position1 = position+1;
                // The tapped row picks the sort string. For example, row 2 gives "amount|desc" and
                // row 0 gives the empty default.
                switch (position) {

                    case 0:
                        selectSortStr = "";
                        break;
                    case 1:
                        selectSortStr = "created_at|desc";
                        break;

                    case 2:
                        selectSortStr = "amount|desc";
                        break;
                    case 3:
                        selectSortStr = "amount|asc";
                        break;
                }
                Log.e("ajsfjdafskj", "onItemClick: "+position1);
                // Restarts at page 1 before fetching so the reordered result replaces the list. It
                // then marks cityTv and the sort arrow as active.
                pageCount = 1;
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                getProviderList();
                allTv.setTextColor(getResources()
                        .getColor(R.color.font_gray3));
                cityTv.setTextColor(getResources()
                        .getColor(R.color.color_jinse));
                sort.setBackgroundResource(R.mipmap.icon_top_yellow);

            }
        });

        bgView.setVisibility(View.VISIBLE);
        //设置可以在布局中显示
        mPopupWindow.showAsDropDown(dealLl, 0, 20);

    }


    /**
     * 刷选
     */




private void downPopwindow(){
    if (mainList == null) {
        return;
    }
    View popView = LayoutInflater.from(this).inflate(R.layout.pop_down, null);

    int displayHeight=dm.heightPixels*2/3; //显示屏高度

    popWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    popWindow.setFocusable(true);
    popWindow.setBackgroundDrawable(new BitmapDrawable());
    popWindow.setOutsideTouchable(true);

    mainlist = (ConstraintHeightListView) popView.findViewById(R.id.classify_mainlist);
    morelist = (ConstraintHeightListView) popView.findViewById(R.id.classify_morelist);

    mainAdapter = new TwoWayListAdapter(this,mainList);
    mainAdapter.setSelectItem(0);
    mainlist.setAdapter(mainAdapter);
    // Tapping a main category swaps the right-hand adapter to its sub-list and remembers the index
    // in position2 for the next opening.
    mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // list is set when a main category is tapped, and also when the drop-down opens with
            // the right-hand list shown at first.
            list=mainList.get(position).getList();
            initMainListStatus();
            initAdapter(list);
            //设置默认控件是显示效果
            position2=position;
            mainAdapter.setSelectItem(position);
            mainList.get(position).setSelected(!mainList.get(position).isSelected());
            mainAdapter.notifyDataSetChanged();//listview控件状态刷新
        }
    });
    mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // Opens on the sub-list of the last main category tapped, which is index 0 the first time.
    list = mainList.get(position2).getList();
    initAdapter(list);


    // Tapping a sub-category stores its id in selectCateId, closes the drop-down and fetches with
    // that category.
    morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            allTv.setTextColor(getResources()
                    .getColor(R.color.font_gray3));
            bond.setTextColor(getResources()
                    .getColor(R.color.color_jinse));
            serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
            Bean.DataBean.ListBean listBean = moreAdapter.getItem(position);
            // If the shown category has no sub-list, list is null and the tap stops here. The
            // header colours above have already changed by then.
            if (list==null){
                return;
            }
            initMoreListStatus();
            listBean.setSelected(!listBean.isSelected());

            selectCateId = listBean.getId();
            moreAdapter.setSelectItem(position);
            popWindow.dismiss();
            moreAdapter.notifyDataSetChanged();//刷新状态
            getProviderList();



        }
    });

    // Tapping the dimmed area outside the lists closes the drop-down and hides the background.
    bgView = popView.findViewById(R.id.bgView);
    bgView.setOnClickListener(v ->{
        popWindow.dismiss();
        bgView.setVisibility(View.GONE);

    } );

    bgView.setVisibility(View.VISIBLE);

    //显示PopupWindow
    popWindow.showAsDropDown(shaiRl1,0,20);

}
    /**
     *   在控件下方显示弹窗，24及以上版本按控件下方剩余高度设置弹窗高度
     * @param window   弹窗
     * @param anchor  控件
     * @param xoff     x轴上的偏移量
     * @param yoff     y轴上的偏移量
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT >= 24){
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                window.setHeight(h);
                window.showAsDropDown(anchor, xoff, yoff);
            } else {
                window.showAsDropDown(anchor, xoff, yoff);
            }

    }


    /**
     * Each header tab toggles or opens its popup, allTv clears all filters, and the other views
     * open help or pay pages or finish the activity.
     */
    @OnClick({R.id.backIV ,R.id.filterTv,R.id.dealLl,R.id.ll,R.id.nextTV,R.id.shaiRl1,R.id.relative2,R.id.tv_vip,R.id.allTv})
    public void onclick(View view) {



        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                if (mBaseConfig!=null){
                    WebViewActivity.showH5(this,mBaseConfig.getDemand_help());
                }

                break;
            case R.id.dealLl:
                // Collapses the app bar. It then closes the sort popup if it is showing, or
                // otherwise builds and shows a new one 300 ms later on handler.
                currentPos = 1;// 在全部的位置上，商机交易方式筛选

                mAppBarLayout.setExpanded(false);



                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    break;
                } else {

                     handler.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             showPopwindow("");

                         }
                     }, 300L);

                    break;
                }

            case R.id.allTv:

                // Puts every filter field back to its default, with status 4 so no status is sent,
                // and restores the header styling before fetching.
                currentPos = 0; //在全部的位置上，查看所有
                 CityId = null;
                 selectCateId = 0;
                 status =4;
                 amount = 0;
                position1 = 0;
                 selectSortStr = "";
                 resetFilter();
                 allTv.setTextColor(getResources().getColor(R.color.color_jinse));
                getProviderList();

                break;
            case R.id.filterTv:
                // When the filter popup exists, the tap toggles it: it closes the popup if
                // showing, otherwise reopens it after 300 ms. The first tap builds it after the
                // same delay.
                if (currentPos != 2) {  // 在全部的位置上，商机筛选
                    currentPos = 2;
                }

                mAppBarLayout.setExpanded(false);



                if (null != filterDialog) {
                    if (!filterDialog.isShowing()){


                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showFilterDialog();;

                        }
                    }, 300L);
                    }else {
                        filterDialog.dismiss();
                        bgView.setVisibility(View.GONE);
                    }




                }else {
                   handler.postDelayed(new Runnable() {
                       @Override
                       public void run() {

                           showFilterDialog();

                       }

                   }, 300L);





                }




                break;
            case R.id.shaiRl1:
                mAppBarLayout.setExpanded(false);





                // This branch checks the sort popup: if it is showing, the tap only closes it;
                // otherwise the category drop-down opens after 300 ms.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    break;
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downPopwindow();
                        }
                    }, 300L);

                    break;
                }

            case R.id.relative2:
            if (mBaseConfig!=null){
                WebViewActivity.showH5(this,mBaseConfig.getDemand_help());
            }
            break;
            // ll and tv_vip both open the demand_pay page in HotRequirementWebViewActivity.
            case R.id.ll:
            if (mBaseConfig!=null){
                HotRequirementWebViewActivity.showH5(this,mBaseConfig.demand_pay);
            }
                break;
            case R.id.tv_vip:
                if (mBaseConfig!=null){
                    HotRequirementWebViewActivity.showH5(this,mBaseConfig.demand_pay);
                }

                    break;
        }




    }
    /**
     * 重置筛选条件
     */
    private void resetFilter(){
        allTv.setTextColor(getResources().getColor(R.color.color_filter_black));
        cityTv.setTextColor(getResources().getColor(R.color.color_filter_black));
        bond.setTextColor(getResources().getColor(R.color.color_filter_black));
        filterTv.setTextColor(getResources().getColor(R.color.color_filter_black));


        shaiImage.setBackgroundResource(R.mipmap.icon_botpull);
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        sort.setBackgroundResource(R.mipmap.icon_botpull);

    }
    /**
     * Created when the activity is constructed; the header clicks use it to post popups 300 ms
     * later.
     */
    private Handler handler = new Handler();


}
