/*
 * Shows a paged list of shops for one city, with pull-to-refresh, load-more and two sort toggles
 * for price and area. initViews reads the city from the arguments, requests page 1 and wires up
 * the list. Refresh, load-more and sort taps all funnel into getDataFor. That method builds query
 * parameters from shared state (pageCount, price, order_by and tag). The response either replaces
 * or extends newShopBeanArrayList. When the first page comes back empty, the list is hidden in
 * favour of an empty panel whose buttons lead to publishing a demand or calling the configured
 * contact.
 */
package com.norlabex.rabbit.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.DetailsNewShopsActivity;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class NewShopFragment extends BaseFragment {
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_contact)
    Button btn_contact;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.filterSizeTv)
    TextView filterSizeTv;
    /**
     * Backed by newShopBeanArrayList; it is refreshed with setDatas after each non-empty page.
     */
    private NewShopAdapter mShopChooseAdapter;

    /**
     * Each sort field name is joined with order_by as "field,direction"; for example, the price
     * field with "desc" gives the parameter value "price,desc".
     */
    private String order_type_price = "price";
    private String order_type_area = "build_area";
    private String order_by = "desc";
    /**
     * 0 means no city, and getDataFor then sends no "address" parameter.
     */
    private int cityid = 0;
    private BaseConfig mBaseConfig;
    /**
     * The page number, starting at 1. Refresh and sort taps reset it to 1, load-more raises it,
     * and a failed load above page 1 lowers it again.
     */
    private int pageCount = 1;
    private List<NewShopBean> newShopBeanArrayList = new ArrayList<>();
    /**
     * Sort parameters are sent only when this is nonzero. It is still 0 during the first request
     * in initViews and becomes 1 right after.
     */
    private int tag = 0;
    /**
     * Selects which sort parameter is sent: 1 sends "price", 2 sends "area", and any other value
     * sends none.
     */
    private int price = 0;
    /**
     * The last sort column tapped: 1 for price, 2 for area, and 0 until one is tapped. Tapping the
     * same column again flips the direction instead of resetting it.
     */
    private int currentPos;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_banner;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Cached for the contact button on the empty panel.
        mBaseConfig = mSesson.getBaseConfig();
        Bundle extras = getArguments();
        // Without arguments, no data is loaded and no views are set up.
        if (extras == null)
            return;
        cityid = extras.getInt("cityid");
        String cityname = extras.getString("cityname");
        getDataFor(cityid);
        tag += 1;
        txt_location.setText(cityname);
        initRefreshLayout();
        requirementCateRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mShopChooseAdapter = new NewShopAdapter(getContext(), R.layout.item_shop_choose, newShopBeanArrayList);
        requirementCateRlv.setAdapter(mShopChooseAdapter);
        requirementCateRlv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Opens the detail screen for the tapped shop, tagged with the source "newshop".
        mShopChooseAdapter.setOnItemClickListener((parent, view1, viewHolder, position, o) -> {
            NewShopBean newShopBean = o;
            DetailsNewShopsActivity.startNewShopDetailActivity(getContext(), newShopBean, "newshop");

        });
    }

    private void initRefreshLayout() {
        // Refresh restarts at page 1, and onNext then clears the list before adding new items.
        hotSRl.setOnRefreshListener(refreshLayout -> {
            pageCount = 1;
            getDataFor(cityid);
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request, so onError is what steps it back if
            // the load fails.
            pageCount += 1;
            getDataFor(cityid);
        });
    }

    /**
     * Both branches send the same keys; "address" is added only for a positive city id. Example:
     * cid 5, tag 1, price 1, order_by "asc" and pageCount 2 give {address: 5, price: "price,asc",
     * page: 2}.
     */
    private void getDataFor(int cid) {
        Map<String, Object> params = new HashMap<>();
        if (cid > 0) {
            params.put("address", cid);
            if (tag != 0) {
                if (price == 1) {
                    params.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    params.put("area", order_type_area + "," + order_by);
                }
            }
            params.put("page", pageCount);
        } else {
            params.put("page", pageCount);
            if (tag != 0) {
                if (price == 1) {
                    params.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    params.put("area", order_type_area + "," + order_by);
                }
            }
        }
        ApiClient.getApi().shopsRoom(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<NewShopBean>>() {

                    @Override
                    public void onCompleted() {
                        // Completion and error both call onLoad, so the refresh layout is released
                        // on either path.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        // Page 1 is never lowered, so a failed first load keeps pageCount at 1.
                        if (pageCount > 1) {
                            pageCount -= 1;
                        }
                        showToast("加载失败");
                    }

                    @Override
                    public void onNext(List<NewShopBean> message) {
                        // Restored on every response, which undoes an earlier empty state once
                        // data arrives.
                        hotSRl.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);
                        // The first page replaces the list; later pages append to it.
                        if (pageCount == 1) {
                            newShopBeanArrayList.clear();
                        }
                        if (message != null && message.size() > 0) {
                            newShopBeanArrayList.addAll(message);
                            mShopChooseAdapter.setDatas(newShopBeanArrayList);
                        } else {
                            // An empty later page leaves the shown items in place, and only an
                            // empty first page switches to the empty panel.
                            if (pageCount == 1) {
                                hotSRl.setVisibility(View.GONE);
                                emptyRl.setVisibility(View.VISIBLE);
                                // Listeners are set again each time this branch runs;
                                // setOnClickListener replaces the previous one.
                                btn_publish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PublishDemandActivity.startPublishDemandActivity(getContext(), null, null);
                                    }
                                });
                                btn_contact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mBaseConfig != null) {
                                            MyUiUtils.showCallDialog(mBaseConfig.getContact(), getContext());
                                        }
                                    }
                                });
                            }
                        }
                        // Load-more stays enabled only while pages return items. For example, an
                        // empty page 3 disables it until a refresh brings back a non-empty page.
                        hotSRl.setEnableLoadMore(message != null && message.size() > 0);
                    }
                });
    }

    /**
     * The first tap on a column selects it in descending order, and a repeat tap flips the
     * direction. Example: price tap, price, desc; price again, asc; area tap, area, desc, with the
     * price icon back to default.
     */
    @OnClick({R.id.filterPriceLl, R.id.filterSizeLl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filterPriceLl:
                if (currentPos != 1) {
                    currentPos = 1;
                    // reset sets the direction back to desc and clears both arrows before the
                    // chosen column's arrow is drawn below.
                    reset();
                    order_type_price = "price";
                } else {

                    order_by = order_by.equals("desc") ? "asc" : "desc";

                }
                if (order_by.equals("desc")) {
                    Drawable drawable_right = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
                } else {
                    Drawable drawable_right = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
                }
                // Page 1 is requested so the re-sorted result replaces the list instead of being
                // appended.
                price = 1;
                pageCount = 1;
                getDataFor(cityid);
                break;
            case R.id.filterSizeLl:
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_type_area = "build_area";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";

                }
                if (order_by.equals("desc")) {
                    Drawable drawable_right = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
                } else {
                    Drawable drawable_right = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
                }
                price = 2;
                pageCount = 1;
                getDataFor(cityid);
                break;
            default:
                break;
        }
    }

    /**
     * Both columns get the neutral icon; the active column's arrow is then set by the caller.
     */
    private void reset() {
        order_by = "desc";
        Drawable drawable_default = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_default, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_default, null);
    }
}
