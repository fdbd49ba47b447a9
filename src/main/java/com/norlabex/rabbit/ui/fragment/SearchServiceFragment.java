/*
 * Runs a paged keyword search for services and shows the results either as a list or as a
 * two-column grid, both fed from one shared result list. refreshData sets the keyword, resets to
 * page 1, installs the load-more listener and fetches. The filter bar then changes the city, the
 * sort field or the sort direction and refetches from page 1. getDataFromServe sends keyword,
 * page, city and ordering together on every request, so each filter chosen so far stays in force
 * for later fetches. A first page replaces the shown results and broadcasts whether anything was
 * found, while later pages append; the city list is fetched once at start and backs the address
 * popup.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.SearchService;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.SearchServiceListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SearchServiceFragment extends BaseFragment {

    @BindView(R.id.serviceRlv)
    RecyclerView serviceRlv;
    @BindView(R.id.servicegGridRlv)
    RecyclerView servicegGridRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.serviceSRL)
    SmartRefreshLayout serviceSRL;
    @BindView(R.id.address_img)
    ImageView address_img;
    @BindView(R.id.serviceImage)
    ImageView serviceImage;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.addressRl)
    LinearLayout addressRl;
    @BindView(R.id.amountRl)
    TextView amountRl;
    @BindView(R.id.chageToGrid)
    ImageView chageToGrid;
    @BindView(R.id.chageToList)
    ImageView chageToList;
    /**
     * One-based page number sent with each search. It is reset to 1 whenever the query or a filter
     * changes, incremented by load-more and stepped back when that load fails.
     */
    private int page = 1;
    private String key;
    private SearchServiceListAdapter searchServiceListAdapter;
    private SearchServiceListAdapter searchServiceGridAdapter;
    /**
     * Results shown so far across all loaded pages; both adapters are handed this same list.
     */
    private List<SearchService> serviceList = new ArrayList<>();
    /**
     * Sort labels for the composite popup; their order must match the position checks in
     * ShowPopWindow, where position 0 clears ordering and positions 1 to 3 pick a field and
     * direction.
     */
    private List<String> mList;
    /**
     * Cities from serviceCitys; stays null until that call returns a non-null list.
     */
    private List<CityBean> mCity;
    private PopupWindow mPopupWindow;
    private List datas;
    /**
     * Zero means no city has been picked, in which case searches send city id 14.
     */
    private int Cityid=0;
    /**
     * Null until a sort is chosen and sent as is with each search; choosing the first sort label
     * sets both ordering fields to empty strings.
     */
    private String order_by;
    private String order_type;
    /**
     * Holds only the latest search subscription, so onDestroyView can cancel the request that is
     * still in flight.
     */
    private Subscription mSubscription;


    public static SearchServiceFragment newInstance(){
        return new SearchServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_service;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {

        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        // Adapters are created before anything fetches, because the search callback writes into
        // them.
        initContent();
        initList();
        getCity();

    }

    private void initList() {
        mList=new ArrayList<>();
        mList.add("综合");
        mList.add("评分降序");
        mList.add("价格升序");
        mList.add("价格降序");
    }

    /**
     * Loads cities independently of the search; a null result leaves mCity unchanged, and a
     * failure only shows a toast.
     */
    private void getCity() {

        ApiClient.getApi().serviceCitys()
                .map(ApiClient::map)
                .subscribe(cityBeans -> {
                    if (cityBeans != null) {
                        mCity = cityBeans;
                    }
                },throwable -> ShowMessage.showToast(mActivity,throwable.getMessage()));

    }

    /**
     * Entry point for a new keyword: clears the old results so the page-1 response starts from
     * empty. It is also the only place here that installs the load-more listener, so paging works
     * only after it has been called once.
     */
    public void refreshData(String key) {
        page = 1;
        this.key = key;
        serviceList.clear();
        initRefreshLayout();
        getDataFromServe();
    }

    /**
     * Builds the request from the current fields each time; with Cityid 0 and no sort chosen, a
     * first search sends city_id 14 and null order_by and order_type.
     */
    private void getDataFromServe() {
        Map<String,Object> params = new HashMap<>();
        params.put("key_word",key);
        params.put("page",page);
        if (Cityid == 0){
            params.put("city_id",14);
        }else {
            params.put("city_id",Cityid);
        }
        params.put("order_by",order_by);
        params.put("order_type",order_type);
        mSubscription = ApiClient.getApi().serviceSearch(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<SearchService>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh layout's loading state first so the spinner does not
                        // stay up after a failure.
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        // A failed later page steps page back, so the next load-more asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        ShowMessage.showToast(mActivity, e.getMessage());
                    }

                    @Override
                    public void onNext(List<SearchService> list) {
                        SmartRefreshLayoutUtils.onLoad(serviceSRL);
                        // Non-empty page: on page 1 the previous results are dropped first; every
                        // page is then appended and handed to both adapters together with the
                        // keyword via setSearchText.
                        if (list != null && list.size() > 0) {
                            if (page == 1) {
                                //service search
                                getContext().sendBroadcast(new Intent("action_get_service_data").putExtra("serviceData",true));
                                serviceList.clear();
                            }
                            emptyRl.setVisibility(View.GONE);
                            serviceList.addAll(list);
                            searchServiceListAdapter.setSearchText(key);
                            searchServiceGridAdapter.setSearchText(key);
                            searchServiceListAdapter.setDatas(serviceList);
                            searchServiceListAdapter.notifyDataSetChanged();
                            searchServiceGridAdapter.setDatas(serviceList);
                        } else if (page == 1) {
                            serviceList.clear();
                            searchServiceListAdapter.setDatas(serviceList);
                            searchServiceGridAdapter.setDatas(serviceList);
                            emptyRl.setVisibility(View.VISIBLE);
                            //service search
                            getContext().sendBroadcast(new Intent("action_get_service_data").putExtra("serviceData",false));
                        }
                        // Load-more stays enabled only while pages keep returning items; if page 3
                        // comes back empty, pages 1 and 2 stay shown and further loading is
                        // switched off.
                        serviceSRL.setEnableLoadMore(list != null && list.size() > 0);
                    }
                });
    }


    /**
     * Handles the filter bar and the view toggles. Tapping the address or sort header while a
     * popup is showing dismisses it instead of opening another, so each header acts as a toggle.
     */
    @OnClick({R.id.addressRl, R.id.serviceRl, R.id.amountRl, R.id.chageToList, R.id.chageToGrid})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.addressRl:
                // The popup is built from the city list, so its row positions line up with the
                // mCity indexes used in the click handler.
                datas = mCity;
                address.setTextColor(Color.parseColor("#0092FF"));
                address_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_address_yellow));
                service.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "address");
                }
                break;
            case R.id.serviceRl:
                datas = mList;
                service.setTextColor(Color.parseColor("#0092FF"));
                amountRl.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "composite");
                }
                break;
            // Sorting by deal amount applies at once without a popup; resetting page to 1 makes
            // the response replace the current results.
            case R.id.amountRl:
                amountRl.setTextColor(Color.parseColor("#0092FF"));
                service.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                order_by = "deal_amount";
                order_type = "desc";
                page = 1;
                getDataFromServe();
                break;
            // The two toggles swap which RecyclerView and which toggle icon is visible; both views
            // already hold the same data, so nothing is refetched.
            case R.id.chageToList:
                chageToGrid.setVisibility(View.VISIBLE);
                chageToList.setVisibility(View.GONE);
                servicegGridRlv.setVisibility(View.GONE);
                serviceRlv.setVisibility(View.VISIBLE);
                break;
            case R.id.chageToGrid:
                chageToGrid.setVisibility(View.GONE);
                chageToList.setVisibility(View.VISIBLE);
                servicegGridRlv.setVisibility(View.VISIBLE);
                serviceRlv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a fresh popup on each call and stores it in mPopupWindow, so the toggle checks and
     * onDestroy see the latest one. The type string decides which filter a tapped row changes.
     */
    private void ShowPopWindow(List<Object> list, String type) {
        View view1 = View.inflate(mActivity, R.layout.pop_provider_list, null);
        mPopupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // Anchored under the filter bar with a 20 pixel downward offset.
        showAsDropDown(mPopupWindow, addressRl, 0, 20);
        ListView popListView = view1.findViewById(R.id.pop_recycle);
        // Passes the current address and sort labels to the adapter along with the rows.
        ProViderPopAdapter proViderPopAdapter = new ProViderPopAdapter(list, address.getText().toString(), service.getText().toString(),"");
        popListView.setAdapter(proViderPopAdapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into mCity, the list this popup was built from for
                // the address type.
                if (type.equals("address")){
                    address.setText(mCity.get(position).getName());
                    address.setTextColor(Color.parseColor("#0092FF"));
                    address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                    Cityid = mCity.get(position).getId();
                }
                if (type.equals("composite")){
                    service.setText(mList.get(position));
                    service.setTextColor(Color.parseColor("#0092FF"));
                    serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                    // Maps the four sort labels to request values: 0 clears ordering with empty
                    // strings, 1 sorts by comment_ratio descending, 2 by price ascending and 3 by
                    // price descending.
                    if(position == 0){
                        order_by = "";
                        order_type = "";
                    }else if(position == 1){
                        order_by="comment_ratio";
                        order_type = "desc";
                    }else if(position == 2){
                        order_by="price";
                        order_type = "asc";
                    }else if (position == 3){
                        order_by="price";
                        order_type = "desc";
                    }
                }
                // Any selection restarts from page 1 with all current filters, then closes the
                // popup.
                page = 1;
                getDataFromServe();
                proViderPopAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });
    }

    private void initContent() {
        searchServiceListAdapter = new SearchServiceListAdapter(getContext(), R.layout.item_search_service, null,"list");
        serviceRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceRlv.setAdapter(searchServiceListAdapter);
        searchServiceListAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            SearchService searchService = item;
            ServiceDetailsActivity1.startServiceDetailActivity(getContext(), searchService.getId());
        });

        searchServiceGridAdapter = new SearchServiceListAdapter(getContext(), R.layout.item_search_service_grid, null,"grid");
        servicegGridRlv.setLayoutManager(new GridLayoutManager(getContext(),2));
        servicegGridRlv.setAdapter(searchServiceGridAdapter);
        searchServiceGridAdapter.setOnItemClickListener((view, itemView, holder, position, item) -> {
            SearchService searchService = item;
            ServiceDetailsActivity1.startServiceDetailActivity(getContext(), searchService.getId());
        });
    }
    /**
     * Each call sets a new listener on the refresh layout, replacing the previous one; load-more
     * advances page before fetching.
     */
    private void initRefreshLayout() {
        serviceSRL.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getDataFromServe();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the latest search so its callbacks no longer reach views that are gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing when the fragment is destroyed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * On API 24 and later the popup height is set to the space between the anchor's visible bottom
     * and the bottom of the screen before showing; a 1920 pixel screen with the anchor ending at
     * 300 gives a 1620 pixel popup. Older versions keep the wrap-content height set at
     * construction.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= 24) {  //7.0以上版本
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(view, xOffset, yOffset);
        } else {
            popupWindow.showAsDropDown(view, xOffset, yOffset);
        }
    }

    /**
     * Public filter entry that changes the city, restarts at page 1 and clears old results before
     * fetching, keeping the current keyword and sort.
     */
    public void  setCityParams(int cityId){
        this.Cityid = cityId;
        page = 1;
        serviceList.clear();
        getDataFromServe();
    }

    /**
     * Sets price ordering with the direction given by the caller, restarts at page 1 and refetches
     * with the current keyword and city.
     */
    public void setPriceTypeParams(String type){
        order_by = "price";
        this.order_type = type;
        page = 1;
        serviceList.clear();
        getDataFromServe();
    }
}
