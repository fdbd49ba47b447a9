/*
 * Shows a paged, sortable list of service providers fetched by keyword, city and sort order. The
 * filter state (key, Cityid, order_by, order_type, page) lives in fields. refreshData, the sales
 * and rating buttons, a row picked in a drop-down popup, setCityParams, setPriceTypeParams and
 * load-more each change that state and then call getDataFromServe, which builds the request from
 * it. Results build up in providerList, which is cleared whenever page is 1 and is handed to the
 * adapter. The city list is fetched once in initViews and later fills the address popup, and
 * load-more is only wired after the first refreshData call.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ProviderDetailActivity;
import com.norlabex.rabbit.ui.adapter.ProViderPopAdapter;
import com.norlabex.rabbit.ui.adapter.ProviderListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SearchProviderFragment extends BaseFragment {

    @BindView(R.id.providerRlv)
    RecyclerView providerRlv;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    @BindView(R.id.providerSRL)
    SmartRefreshLayout providerSRL;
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
    @BindView(R.id.priseRl)
    TextView priseRl;
    private ProviderListAdapter providerListAdapter;
    /**
     * The 1-based page number sent to the server. It is reset to 1 on any new query, raised by
     * load-more and stepped back when a later page fails.
     */
    private int page = 1;
    private String key;
    /**
     * The raw list handed to the popup: mCity for the address popup and mList for the sort popup.
     */
    private List datas;
    private List<Provider> providerList = new ArrayList<>();
    //定义弹窗
    private PopupWindow mPopupWindow;
    /**
     * Sort labels for the sort popup; each index matches a branch that maps it to order_by and
     * order_type in the popup click handler.
     */
    private List<String> mList;
    /**
     * Cities from serviceCitys; stays null until that call succeeds with non-null data.
     */
    private List<CityBean> mCity;
    /**
     * Sort field and direction sent to the server; both are null until a sort is chosen and become
     * empty strings when the first sort option is picked.
     */
    private String order_by;
    private String order_type;
    /**
     * The selected city id; 0 means no city is chosen, and getDataFromServe then sends a fixed
     * default id instead.
     */
    private int Cityid=0;
    private OneBtnFatDialog mDialog;
    /**
     * The latest provider request, unsubscribed in onDestroyView.
     */
    private Subscription mSubscription;

    public static SearchProviderFragment newInstance() {
        return new SearchProviderFragment();
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
        initContent();
        initList();
        getCity();
    }

    private void initList() {
        mList = new ArrayList<>();
        mList.add("综合");
        mList.add("评分降序");
        mList.add("价格升序");
        mList.add("价格降序");
    }

    private void getCity() {
        // The lambda parameter shadows the field, so the field is only set through this.mCity. A
        // null result leaves any earlier city list in place, and an error is only shown as a
        // toast.
        ApiClient.getApi()
                .serviceCitys()
                .map(ApiClient::map)
                .subscribe(mCity -> {
                    if (mCity != null) {
                        this.mCity = mCity;
                    }
                }, e -> ShowMessage.showToast(mActivity, e.getMessage()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_provider;
    }

    private void initContent() {
        providerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled later by setDatas in getDataFromServe.
        providerListAdapter = new ProviderListAdapter(getContext(), R.layout.item_cate_provider, null);
        providerRlv.setAdapter(providerListAdapter);
        providerListAdapter.setItemOnClick(provider -> {
            // Only providers whose is_assure equals 1 open the detail screen; any other value
            // shows a one-button notice whose button and close action both just dismiss it.
            if (provider.getIs_assure()==1){
                ProviderDetailActivity.startServiceDetailActivity(getContext(), provider.getId());
            }else{
                mDialog = new OneBtnFatDialog(mActivity,"我们正在对服务商进行审核认证，暂不可查看详细信息，敬请期待", "好的"){
                    @Override
                    protected void onGo() {
                        if (mDialog.isShowing()) {
                            // dismiss() resolves to the dialog's own method here, because this
                            // code runs inside the anonymous subclass.
                            dismiss();
                        }
                    }

                    @Override
                    protected void onClose() {
                        if (mDialog.isShowing()) {
                            dismiss();
                        }
                    }
                };
                mDialog.show();
            }
        });
    }

    @OnClick({R.id.addressRl, R.id.amountRl, R.id.priseRl, R.id.serviceRl})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.addressRl:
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
            case R.id.amountRl:
                amountRl.setTextColor(Color.parseColor("#0092FF"));
                service.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                // The sales-amount sort takes effect at once, with no popup.
                order_by = "deal_amount";
                order_type="desc";
                page = 1;
                getDataFromServe();
                break;
            case R.id.priseRl:
                priseRl.setTextColor(Color.parseColor("#0092FF"));
                service.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_botpull);
                order_by = "comment_ratio";
                order_type="desc";
                page = 1;
                getDataFromServe();
                break;
            case R.id.serviceRl:
                datas = mList;
                service.setTextColor(Color.parseColor("#0092FF"));
                amountRl.setTextColor(Color.parseColor("#666666"));
                priseRl.setTextColor(Color.parseColor("#666666"));
                serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowPopWindow(datas, "composite");
                }
                break;
        }
    }


    /**
     * 加载弹出框
     *
     * @param list
     */
    private void ShowPopWindow(List<Object> list, String type) {
        // Builds a new popup on each call and stores it in mPopupWindow, replacing the earlier
        // reference. type picks how a tapped row is applied: "address" reads the city at that
        // position from mCity, and "composite" reads the label from mList and maps its index to a
        // sort.
        View view = View.inflate(mActivity, R.layout.pop_provider_list, null);
        //设置弹窗宽高
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        // A focusable popup receives touches and the back key while it is shown.
        mPopupWindow.setFocusable(true);
        showAsDropDown(mPopupWindow, addressRl, 0, 20);//显示在筛选栏下方
        ListView listViews = view.findViewById(R.id.pop_recycle);
        ProViderPopAdapter proViderPopAdapter = new ProViderPopAdapter(list, address.getText().toString(), service.getText().toString(), "");
        listViews.setAdapter(proViderPopAdapter);
        listViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("address")) {
                    // position indexes mCity directly, so the rows must be in the same order as
                    // the list that was passed in as datas.
                    address.setText(mCity.get(position).getName());
                    address.setTextColor(Color.parseColor("#0092FF"));
                    address_img.setBackgroundResource(R.mipmap.icon_address_yellow);
                    Cityid = mCity.get(position).getId();
                }
                if (type.equals("composite")) {
                    service.setText(mList.get(position));
                    service.setTextColor(Color.parseColor("#0092FF"));
                    serviceImage.setBackgroundResource(R.mipmap.icon_top_yellow);
                    // For example, tapping the third row (position 2) sends order_by=price and
                    // order_type=asc, while position 0 clears both to empty strings.
                    if (position==0){
                        order_by="";
                        order_type="";
                    }else if(position==1){
                        order_by="comment_ratio";
                        order_type="desc";
                    }else if(position==2){
                        order_by="price";
                        order_type="asc";
                    }else if(position==3){
                        order_by="price";
                        order_type="desc";
                    }
                }
                // Any pick restarts from page 1, so onNext clears the old list before adding the
                // new results.
                page = 1;
                getDataFromServe();
                proViderPopAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 初始化上拉加载
     */
    private void initRefreshLayout() {
        //上拉加载
        providerSRL.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request is sent; onError steps it back if that page fails.
            page++;
            getDataFromServe();
        });
    }

    /**
     * 通过关键词刷新数据
     *
     * @param key
     */
    public void refreshData(String key) {
        // Entry point for a new keyword search: it resets to page 1, empties the collected list,
        // wires load-more and fetches. The chosen city and sort are kept.
        this.page = 1;
        this.key = key;
        providerList.clear();
        initRefreshLayout();
        getDataFromServe();
    }

    /**
     * 从服务端获取数据
     */
    public void getDataFromServe() {
        // Key, order_by and order_type may be null and are put into the map as they are.
        Map<String,Object> params = new HashMap<>();//参数
        params.put("key_word", key);//关键字
        if (Cityid==0) {
            params.put("city_id", 14);//未选城市时使用默认城市
        }else{
            params.put("city_id", Cityid);
        }
        params.put("order_by",order_by);//排序字段
        params.put("order_type",order_type);//排序类型
        params.put("page", page);//页数
        mSubscription = ApiClient.getApi().servicePvd(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<Provider>>() {
                    @Override
                    public void onCompleted() {
                        // onLoad runs in every callback, so the refresh layout's loading state
                        // ends whether the request succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                        // A failed later page steps page back, so the next load-more asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        ShowMessage.showToast(mActivity, e.getMessage());
                    }

                    @Override
                    public void onNext(List<Provider> providers) {
                        SmartRefreshLayoutUtils.onLoad(providerSRL);
                        // A first page replaces the list instead of adding to it. For example,
                        // load-more at page 3 appends after pages 1 and 2, while a new sort sets
                        // page 1 and the list starts over.
                        if (page == 1) {
                            providerList.clear();
                        }
                        if (providers != null && providers.size() > 0) {
                            if (page == 1) {
                                // The hasData broadcast is sent only for a first page: true here,
                                // and false for an empty first page below.
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", true));
                            }
                            emptyRl.setVisibility(View.GONE);
                            providerList.addAll(providers);
                            providerListAdapter.setDatas(providerList);
                        } else {
                            // An empty later page just ends paging. Only an empty first page empties
                            // the list and shows the empty view.
                            if (page == 1) {
                                providerListAdapter.setDatas(providerList);
                                emptyRl.setVisibility(View.VISIBLE);
                                getContext().sendBroadcast(new Intent("action_get_data").putExtra("hasData", false));
                            }
                        }
                        // Load-more stays on only while the last page returned at least one
                        // provider; a null or empty page turns it off.
                        providerSRL.setEnableLoadMore(providers == null ? false : (providers.size() > 0 ? true : false));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the latest request so its callbacks do not touch views that no longer exist.
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog or popup still on screen so neither outlives the fragment.
        if (mDialog!=null&&mDialog.isShowing()){
            mDialog.dismiss();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 在锚点下方显示弹窗；SDK 24 及以上先把弹窗高度设为锚点下方剩余的屏幕高度
     *
     * @param mPopupWindow
     * @param anchor
     * @param x
     * @param y
     */
    public static void showAsDropDown(PopupWindow mPopupWindow, View anchor, int x, int y) {
        // For example, on a 1920-pixel-high display with the anchor's visible bottom at 400, the
        // popup height becomes 1520. x and y are passed to showAsDropDown unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, x, y);
        } else {
            mPopupWindow.showAsDropDown(anchor, x, y);
        }
    }

    /**
     * 通过城市设置参数
     * @param cityId
     */
    public void setCityParams(int cityId) {
        // Unlike a pick in the popup, this does not update the address label; it also empties the
        // list before fetching.
        Cityid = cityId;
        page = 1;
        providerList.clear();
        getDataFromServe();
    }
    /**
     * 通过价格排序
     * @param order_type
     */
    public void setPriceTypeParams(String order_type) {
        // order_type is used as given, like the asc or desc the popup sets; the sort label text is
        // not changed.
        this.order_by = "price";
        this.order_type = order_type;
        page = 1;
        providerList.clear();
        getDataFromServe();
    }




}
