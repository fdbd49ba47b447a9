/*
 * Shows a paged list of restaurants that the user narrows by district, sort order and cuisine,
 * loaded from the API together with the device's coordinates. initViews asks for fine-location
 * permission and either starts the location client at once or waits for onPermissionReqResult; the
 * first location fix, or a refused permission, makes the first getDataFromServer call. The cuisine
 * labels and the city tree load in the background into mCates and mainList, which the drop-down
 * popups read when a filter bar is tapped. Each district, sort or cuisine pick, each
 * pull-to-refresh and each load-more writes the shared fields page, mOrderId, mChildId, mCityId
 * and mCity_child, then requests the list again with those fields.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Bean;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.OrderBean;
import com.norlabex.rabbit.model.ReaurantList;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.MoreAdapter;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.RestaurantAdapter;
import com.norlabex.rabbit.ui.adapter.TwoWayListAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.PermissionRequestUtil;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.ConstraintHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 餐厅
 */

public class RestaurantActivity extends BaseActivity implements PermissionRequestUtil.PermissionRequestListener {
    /**
     * Request code for the location permission; onPermissionReqResult acts only on this code.
     */
    private static final int myCode = 0x11;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.address_img)
    ImageView address_img;
    @BindView(R.id.address)
    TextView address;
    //菜系
    @BindView(R.id.cooking)
    TextView cooking;
    @BindView(R.id.addressRl)
    LinearLayout addressRl;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.serviceRl)
    LinearLayout serviceRl;
    @BindView(R.id.cookingRl)
    LinearLayout cookingRl;
    @BindView(R.id.cookingImage)
    ImageView cookingImage;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 on refresh and on every
     * filter pick, and incremented by load-more, and onNext clears the rows only when it is 1.
     */
    private int page = 1;
    /**
     * Raw type so that the sort list (OrderBean) and the cuisine list (CateLabel) can both be
     * passed to ShowPopWindow's List<Object>.
     */
    private List datas;//popupwindow的数据源
    private List<OrderBean> mOrderByList;//排序的数据源
    private List<CateLabel> mCates;//菜系的数据源
    private PopupWindow mPopupWindow;
    private List<CityBean> mCity;//城市list
    /**
     * Rows collected across all loaded pages; the adapter is handed this same list on each
     * non-empty response.
     */
    private List<ReaurantList> providerList = new ArrayList<>();//列表的数据
    private double mLatitude;//纬度
    private double mLongitude;//经度
    /**
     * Holds the id of the OrderBean picked in the sort popup, one of 1 to 4 from
     * initPopwindowList.
     */
    private int mOrderId;//排序方式
    private int mCityId;//城市id
    private int mChildId;//菜系id
    private RestaurantAdapter mAdapter;
    private TwoWayListAdapter mainAdapter;
    private MoreAdapter moreAdapter;
    /**
     * City tree from getCityList, where each DataBean is a city holding its district list; while
     * it is null or empty the district popup does not open.
     */
    private List<Bean.DataBean> mainList;
    /**
     * District list of the city last tapped in the popup's left column; the right column's click
     * handler returns early while it is null.
     */
    private List<Bean.DataBean.ListBean> list;
    /**
     * Index of the last tapped city; a newly built district popup fills its right column with this
     * city's districts, so the first popup shows those of index 0.
     */
    private int position2;
    private View bgView;
    private String mAddress;
    private DisplayMetrics dm;
    private int mCity_child;
    private LocationClient mLocationClient;
    private PopupWindow popWindow;
    private ConstraintHeightListView morelist;
    private ConstraintHeightListView mainlist;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading indicator is dismissed only in getDataFromServer's onNext or onError, so it
        // stays up until the first list request finishes.
        showLoading();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        boolean permissionOver23 = PermissionRequestUtil.judgePermissionOver23(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                myCode);
        // Created before the permission check so that initLocation, whether called here or later
        // from onPermissionReqResult, and onDestroy both have an instance.
        mLocationClient = new LocationClient(this);
        if (permissionOver23) {
            initLocation();
        }

        initTitleBar();
        initPopwindowList();
        // mAdapter must exist before any list response arrives, because onNext calls setDatas on
        // it.
        initList();
        getFoodMenu();
        getCityList();
        initRefreshLayout();
    }

    /**
     * 初始化popupwindow的排序数据
     */
    private void initPopwindowList() {
        // The ids 1 to 4 are the values later sent as "sort".
        mOrderByList = new ArrayList<>();//默认排序

        mOrderByList.add(new OrderBean(1, "距我最近", ""));
        mOrderByList.add(new OrderBean(2, "成单最高", ""));
        mOrderByList.add(new OrderBean(3, "人均最高", ""));
        mOrderByList.add(new OrderBean(4, "人均最低", ""));
    }

    /**
     * 获取列表数据
     */
    private void getDataFromServer() {
        // Cuisine, sort and city stay 0 until the user picks them, and the district is sent only
        // once one is picked. Coordinates stay 0.0 until a location fix arrives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate", mChildId);//菜系
        map.put("sort", mOrderId);//排序
        map.put("city_id", mCityId);//城市
        if (mCity_child != 0) {
            map.put("area_id", mCity_child);//区县
        }
        map.put("lon", mLongitude);//经度
        map.put("lat", mLatitude);//纬度
        map.put("page", page);//页码
        // ApiClient::map turns the response into the restaurant list that onNext receives.
        ApiClient.getApi().foodLists(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ReaurantList>>() {
                    // RxJava does not call onCompleted after onError, so the refresh and load
                    // indicator is finished in both onCompleted and onError.
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(mallSRL);
                        dismissLoading();
                        ShowMessage.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(List<ReaurantList> data) {
                        // A first-page response replaces the earlier rows and a later page appends
                        // to them; for example, 10 rows already shown plus a page 2 of 10 gives 20
                        // rows.
                        if (page == 1) {
                            providerList.clear();// 先清除，然后再填充
                        }
                        if (data != null && data.size() > 0) {
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(data);
                            mAdapter.setDatas(providerList);
                        } else {

                            // An empty later page leaves the rows already shown; only an empty
                            // first page clears the adapter and shows the empty view.
                            if (page == 1) {
                                mAdapter.setDatas(null);
                                emptyRl.setVisibility(View.VISIBLE);

                            }
                        }
                        // Load-more stays enabled only after a non-empty page, so after an empty
                        // or null page it stays off until a refresh or filter pick returns rows
                        // again.
                        mallSRL.setEnableLoadMore(data != null && data.size() > 0);
                        dismissLoading();
                    }
                });
    }


    /**
     * Asks for bd09ll coordinates with address details and registers a new listener on the shared
     * client each time it runs.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A fix is requested every 1000 ms until the first one arrives. That fix stops the client
        // and triggers the list request.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        RestaurantActivity.MyLocationListeners mLocationListeners = new RestaurantActivity.MyLocationListeners();
        mLocationClient.registerLocationListener(mLocationListeners);
        mLocationClient.start();
    }

    /**
     * A null fix is ignored, so the client keeps scanning until it gets a real one.
     */
    public class MyLocationListeners extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null)
                return;
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            // Without this stop, each 1000 ms scan would fetch the current page again.
            mLocationClient.stop();
            getDataFromServer();
        }
    }

    /**
     * 刷新加载布局
     */
    private void initRefreshLayout() {
        // Refresh sets page to 1 so that onNext replaces the rows; load-more increments it so that
        // onNext appends.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataFromServer();
        });
        mallSRL.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataFromServer();
        });
    }


    /**
     * 初始化列表
     */
    private void initList() {
        mAdapter = new RestaurantAdapter(mContext, R.layout.item_restaurant, null);
        recycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycle.setAdapter(mAdapter);
        // A row tap opens ResaurantDetailActivity with the row's id in the "id" extra.
        mAdapter.setOnItemClickListener((view, viewHolder, holder, position, o) -> {
            ReaurantList entity = o;
            startActivity(new Intent(RestaurantActivity.this, ResaurantDetailActivity.class).putExtra("id", entity.getId()));
        });
    }

    private void initTitleBar() {
        backIV.setVisibility(View.VISIBLE);
        titleTV.setText("餐厅订位");
        address_img.setBackgroundResource(R.mipmap.icon_location);
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        cookingImage.setBackgroundResource(R.mipmap.icon_botpull);
    }


    /**
     * 获取菜品菜系标签
     */
    private void getFoodMenu() {
        // The labels are kept only when non-null; if the call fails, mCates keeps its previous
        // value, which is null before any success, and the cuisine popup receives that.
        ApiClient.getApi().foodMenu()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<CateLabel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(List<CateLabel> data) {
                        if (data != null)
                            mCates = data;
                    }
                });
    }


    /**
     * 获取城市列表
     */
    private void getCityList() {
        // A failure shows a toast; until a response with data arrives, mainList stays null and
        // downPopwindow returns without showing anything.
        ApiClient.getApi().cityList().subscribe(bean -> {
            if (bean.getData() != null) {
                mainList = bean.getData();
            }
        }, throwable -> {
            ShowMessage.showToast(this, throwable.getMessage());
        });
    }

    /**
     * Each filter bar toggles its popup: a tap while that popup is showing dismisses it, otherwise
     * a new popup is built. Sort and cuisine share mPopupWindow, so tapping one of them while the
     * other's popup is open only closes the open one.
     */
    @OnClick({R.id.backIV, R.id.addressRl, R.id.cookingRl, R.id.serviceRl})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressRl:
                // downPopwindow reads mainList, not datas.
                datas = mCity;
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                } else {
                    downPopwindow();
                }
                break;
            case R.id.serviceRl:
                datas = mOrderByList;
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "order");
                }
                break;
            //选择菜系
            case R.id.cookingRl:
                datas = mCates;
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "cooking");
                }
                break;
        }

    }

    /**
     * Builds a new MoreAdapter over the given district list for the right column; it runs when the
     * popup opens and on every city tap.
     */
    private void initAdapter(List<Bean.DataBean.ListBean> list) {
        moreAdapter = new MoreAdapter(this, list);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a two-column popup with cities on the left and the chosen city's districts on the
     * right. Tapping a city only sets mCityId and swaps the right column; the list is requested
     * again only when a district is picked.
     */
    private void downPopwindow() {
        if (mainList == null || mainList.isEmpty()) {
            return;
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.pop_down, null);
        popWindow = new PopupWindow(popView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        mainlist = (ConstraintHeightListView) popView.findViewById(R.id.classify_mainlist);
        morelist = (ConstraintHeightListView) popView.findViewById(R.id.classify_morelist);
        mainAdapter = new TwoWayListAdapter(RestaurantActivity.this, mainList);
        mainAdapter.setSelectItem(0);// 默认第一个item选择
        mainlist.setAdapter(mainAdapter);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0,
                                    View arg1, int arg2, long arg3) {

                // The city id is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException.
                mCityId = Integer.valueOf(mainList.get(arg2).getId());
                list = mainList.get(arg2).getList();
                // Because every city flag is cleared first, the toggle below always leaves the
                // tapped city selected.
                initStartStatus1();
                initAdapter(list);
                // Remembered so that the next popup opens its right column on this city's
                // districts.
                position2 = arg2;
                mainAdapter.setSelectItem(arg2);
                mainList.get(arg2).setSelected(!mainList.get(arg2).isSelected());
                mainAdapter.notifyDataSetChanged();

            }
        });
        mainlist.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);// 设置listview的状态 单选
        initAdapter(mainList.get(position2).getList());
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Bean.DataBean.ListBean item = moreAdapter.getItem(arg2);
                // list is set only by a city tap, so a district tap before any city tap is
                // ignored.
                if (list == null) {
                    return;
                }
                address.setText(item.getName());
                address.setTextColor(getResources().getColor(R.color.color_jinse));
                address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                // Clear every district flag, then toggle, which always leaves the tapped district
                // selected.
                initStartStatus2();
                item.setSelected(!item.isSelected());
                // Sent as area_id; mCityId keeps the value from the last city tap.
                mCity_child = item.getId();
                mAddress = item.getName();
                moreAdapter.setSelectItem(arg2);
                popWindow.dismiss();
                moreAdapter.notifyDataSetChanged();
                // Starting again from page 1 makes the response replace the rows instead of
                // appending.
                page = 1;
                getDataFromServer();
            }
        });
        // A tap on the background view dismisses the popup and hides that view.
        bgView = popView.findViewById(R.id.bgView);
        bgView.setOnClickListener(v1 -> {
            popWindow.dismiss();
            bgView.setVisibility(View.GONE);
        });
        bgView.setVisibility(View.VISIBLE);
        // Shown 20 px below the address bar through the showAsDropDown helper.
        showAsDropDown(popWindow, addressRl, 0, 20);
    }

    /**
     * type 如果是order 显示排序的ITEM   如果是cooking显示菜系
     *
     * @param datas
     * @param type
     */
    private void ShowPopWindow(List<Object> datas, String type) {
        Log.e("ddddddddd", "" + datas);
        View view1 = View.inflate(this, R.layout.pop_provider_list, null);
        mPopupWindow = new PopupWindow(view1, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // Both the sort and the cuisine popups hang below the address bar, and the popup is shown
        // before its list gets an adapter.
        showAsDropDown(mPopupWindow, addressRl, 0, 20);
        ListView recyclerView = (ListView) view1.findViewById(R.id.pop_recycle);
        ProViderPopAdapter adapter = new ProViderPopAdapter(datas, address.getText().toString(),
                service.getText().toString(), cooking.getText().toString());
        recyclerView.setAdapter(adapter);
        // position indexes mOrderByList or mCates directly, which lines up because the adapter was
        // given that same list as datas.
        recyclerView.setOnItemClickListener((parent, view, position, id) -> {
            // type chooses which filter is updated; the other filters keep their values and the
            // request restarts at page 1.
            if (type.equals("order")) {
                service.setText(mOrderByList.get(position).getName());
                service.setTextColor(Color.parseColor("#0092FF"));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                mOrderId = mOrderByList.get(position).getId();
            }
            if (type.equals("cooking")) {
                cooking.setText(mCates.get(position).getName());
                cooking.setTextColor(Color.parseColor("#0092FF"));
                cookingImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                mChildId = mCates.get(position).getId();
            }
            page = 1;
            getDataFromServer();
            adapter.notifyDataSetChanged();
            mPopupWindow.dismiss();
        });
    }

    private void initStartStatus1() {
        for (Bean.DataBean bean : mainList) {
            bean.setSelected(false);
        }

    }

    /**
     * Callers reach this only after checking that list is non-null.
     */
    private void initStartStatus2() {
        for (Bean.DataBean.ListBean listBean : list) {
            listBean.setSelected(false);
        }
    }

    /**
     * 使用兼容性忽略方式申请定位权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 成功失败
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionRequestUtil together with this activity, which
        // implements PermissionRequestListener.
        PermissionRequestUtil.solvePermissionRequest(this, requestCode, grantResults);
    }

    @Override
    public void onPermissionReqResult(int requestCode, boolean result) {
        switch (requestCode) {
            // If granted, location starts and its first fix loads the list; if refused, the list
            // loads at once with coordinates still 0.0.
            case myCode:
                if (result) {
                    //权限申请成功
                    initLocation();
                } else {
                    ShowMessage.showToast(mContext, "已禁止该权限");
                    getDataFromServer();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Stops scanning that is still running, for example when no fix ever arrived before
            // the screen closed.
            mLocationClient.stop();
        }
    }

    /**
     * From API 24 the popup height is set to the space between the anchor's visible bottom and the
     * screen bottom, for example 1920 - 400 = 1520 px; below 24 the popup keeps its WRAP_CONTENT
     * height.
     */
    public static void showAsDropDown(PopupWindow mPopWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopWindow.setHeight(height);
            mPopWindow.showAsDropDown(anchor, xoff, yoff);

        } else {
            mPopWindow.showAsDropDown(anchor, xoff, yoff);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // RestaurantActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound to a field, because the binding throws when a
        // required view is missing.
        return R.layout.activity_restaurant;
    }
}
