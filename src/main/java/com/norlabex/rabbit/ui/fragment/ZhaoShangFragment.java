/*
 * Lists shops in a paged RecyclerView, filtered by an index id from the arguments and by city,
 * price and category choices made in a drop-down panel. initViews reads the id, requests the first
 * page, wires refresh and load-more, and fetches the three option lists. Tapping a filter header
 * fills one shared ListView panel with that list through clickSelect. Picking a row records its
 * position and id, resets to page 1 and fetches again. getDataFor builds the query from the
 * current filters and pageCount, and its subscriber replaces or appends rows or shows the empty
 * view.
 */
package com.norlabex.rabbit.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.JiamengPrice;
import com.norlabex.rabbit.model.JiamengType;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ZhaoShangDetailActivity;
import com.norlabex.rabbit.ui.adapter.SelectorAdapter;
import com.norlabex.rabbit.ui.adapter.ZhaoShangShopAdapter;
import com.norlabex.rabbit.utils.AnimationUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ZhaoShangFragment extends BaseFragment {
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    @BindView(R.id.lv_select_contents)
    ListView lv_select_contents;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.fl_select)
    RelativeLayout fl_select;
    @BindView(R.id.v_hint_selector)
    View v_hint_selector;
    private PopupWindow menuPopupWindow;
    @BindView(R.id.pop)
    LinearLayout pop;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.img_size)
    ImageView img_size;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.txt_jiameng_type)
    TextView txt_jiameng_type;

    /**
     * These views hold the chosen price id and category id as text. getDataFor reads them back to
     * build the query, and an empty view means no filter.
     */
    @BindView(R.id.txt_price_id)
    TextView txt_price_id;
    @BindView(R.id.txt_jiameng_type_id)
    TextView txt_jiameng_type_id;

    /**
     * clickSelect recreates this each time the panel opens. Its Type string tells the item
     * listener which option list the positions refer to.
     */
    SelectorAdapter selectorAdapter;
    private BaseConfig mBaseConfig;

    private ZhaoShangShopAdapter mNewShopAdapter;
    /**
     * The index id from the arguments. getInt gives 0 when it is absent, and 0 leaves index_id out
     * of the query.
     */
    private int id;
    /**
     * The 1-based page sent as "page". Refresh and every filter pick reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    int pageCount = 1;

    /**
     * Static, so every instance of this fragment shares the price options. The shopsPrice
     * subscriber replaces its contents.
     */
    static final List<JiamengPrice.DataBean> prices = new ArrayList<>();

    private List<ZhaoShangBean> zhaoShangBeanArrayList = new ArrayList<>();
    List<JiamengType.DataBean> jiamengtypes = new ArrayList<>();
    List<BannerCity.DataBean> strList;
    /**
     * The positions last picked in each option list. They mark the selected row when the panel
     * reopens and start at 0, the first row.
     */
    int price = 0;
    int jiamengtype = 0;
    int city = 0;
    /**
     * The city id sent as city_id. It stays 0 until a city is picked, which leaves that filter
     * out.
     */
    int cityid = 0;

    /**
     * The id is stored under "id", and handleIntent reads it back into the id field before the
     * first request.
     */
    public static ZhaoShangFragment newInstance(int id) {
        ZhaoShangFragment fragment = new ZhaoShangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        Log.e("hbc", "initViews: " + cityid);
        handleIntent();
        // Requests page 1 while cityid is still 0 and the id views are still empty, so only
        // index_id and page are sent.
        getDataFor(cityid);
        initRefreshLayout();
        initContextList();

        // Handles a pick in the shared panel. selectorAdapter.Type, set by clickSelect, decides
        // which list the position indexes into.
        lv_select_contents.setOnItemClickListener((parent, view1, position, id) -> {
            if (selectorAdapter.Type.equals("price")) {
                price = position;
                selectorAdapter.selectPosition = price;
                img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                // The price id lands in txt_price_id, which is the value getDataFor sends as
                // price_id.
                txt_price.setText(String.valueOf(prices.get(position).getPrice()));
                txt_price_id.setText(String.valueOf(prices.get(position).getId()));
                Log.e("hbc", "onItemClick: " + txt_price_id.getText().toString());

                txt_price.setTextColor(Color.parseColor("#0092FF"));
            } else if (selectorAdapter.Type.equals("jiamengtype")) {
                jiamengtype = position;
                selectorAdapter.selectPosition = jiamengtype;
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                txt_jiameng_type.setText(String.valueOf(jiamengtypes.get(position).getName()));
                txt_jiameng_type_id.setText(String.valueOf(jiamengtypes.get(position).getId()));
                Log.e("hbc", "onItemClick: " + txt_jiameng_type.getText().toString());
                Log.e("hbc", "onItemClick: " + txt_jiameng_type_id.getText().toString());
                txt_jiameng_type.setTextColor(Color.parseColor("#0092FF"));
            } else if (selectorAdapter.Type.equals("city")) {
                city = position;
                selectorAdapter.selectPosition = city;
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                txt_location.setText(String.valueOf(strList.get(position).getName()));
                // The city id goes through the jiage view as text and is parsed back into cityid.
                // For example, id 12 becomes "12" and then 12 again.
                jiage.setText(String.valueOf(strList.get(position).getId()));
                Log.e("hbc", "onItemClick111111111: " + jiage.getText().toString());
                cityid = Integer.parseInt(jiage.getText().toString());

                txt_location.setTextColor(Color.parseColor("#0092FF"));
            }
            // Every pick restarts at page 1, so the subscriber clears the old rows instead of
            // appending.
            pageCount = 1;
            getDataFor(cityid);
            selectorAdapter.notifyDataSetChanged();
            // After 200 ms, clickSelect receives a one-element list. The list is not empty, so the
            // panel is hidden if still shown, which closes the selector after a pick.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                List<Object> list = new ArrayList<>();
                String message = "";
                list.add("");
                clickSelect(list, message, "");
            }, 200);
        });
        // strList is created here, after the first request and the listener setup. initDropData
        // then fills it from the city request.
        strList = new ArrayList<>();
        initDropData();
        dismissLoading();
    }

    private void handleIntent() {
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
    }

    /**
     * Refresh goes back to page 1. Load-more asks for the next page with the same filters.
     */
    private void initRefreshLayout() {
        hotSRl.setOnRefreshListener(refreshLayout -> {
            pageCount = 1;
            getDataFor(cityid);
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            pageCount++;
            getDataFor(cityid);
        });
    }

    /**
     * The adapter wraps zhaoShangBeanArrayList, the same list getDataFor clears and appends to.
     * Tapping a row opens ZhaoShangDetailActivity with that row's item.
     */
    private void initContextList() {
        mNewShopAdapter = new ZhaoShangShopAdapter(getContext(), R.layout.item_shop_zhaoshang, zhaoShangBeanArrayList);
        requirementCateRlv.setAdapter(mNewShopAdapter);
        requirementCateRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mNewShopAdapter.setOnItemClickListener((convertView, parent, viewHolder, position, o) -> ZhaoShangDetailActivity.startShopDetailActivity(getContext(), o, null));
    }

    /**
     * Fires three independent requests for the city, category and price options. Each onNext
     * replaces its list, and a null response keeps the earlier contents. Only the city request
     * dismisses the loading view.
     */
    private void initDropData() {

        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        ApiClient.getApi().getCity(map).subscribe(new Subscriber<BannerCity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(BannerCity bannerCity) {
                if (bannerCity != null) {
                    strList.clear();
                    strList.addAll(bannerCity.getData());
                }
                dismissLoading();
            }

        });

        ApiClient.getApi().shopsType().subscribe(new Subscriber<JiamengType>() {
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
                }
            }

        });

        ApiClient.getApi().shopsPrice().subscribe(new Subscriber<JiamengPrice>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("Zhaoshang", e.getMessage());
            }

            @Override
            public void onNext(JiamengPrice jiamengPrice) {
                if (jiamengPrice != null) {
                    prices.clear();
                    prices.addAll(jiamengPrice.getData());
                }
            }

        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.pop, R.id.txt_price, R.id.txt_jiameng_type, R.id.v_hint_selector, R.id.txt_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the city list. strList is passed as a raw List to fit the List<Object>
            // parameter of clickSelect.
            case R.id.pop:
                //下拉筛选框
                clickSelect((List) strList, "", "city");
                Log.e("hbc", "onClick: " + txt_location.getText().toString());
                break;
            // Resets both arrows and passes clickSelect a one-element list, which hides the panel
            // while it is shown.
            case R.id.v_hint_selector:
                img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_botpull));
                List<Object> list1 = new ArrayList<>();
                String message = "";
                list1.add("");
                clickSelect(list1, message, "");
                break;
            // Turns the arrow up and toggles the panel with the price options. Tapping again while
            // the panel is open closes it.
            case R.id.txt_price:
                img_size.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arraw_up_orange));
                clickSelect((List) prices, "", "price");
                txt_price.setTextColor(Color.parseColor("#0092FF"));

                break;
            case R.id.txt_jiameng_type:
                img_type.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arraw_up_orange));
                clickSelect((List) jiamengtypes, "", "jiamengtype");
                Log.e("hbc", "onClick: " + txt_jiameng_type.getText().toString());
                txt_jiameng_type.setTextColor(Color.parseColor("#0092FF"));
                break;

        }

    }

    /**
     * 公共点击方法
     *
     * @param listData
     */
    final void clickSelect(List<Object> listData, String message, String type) {
        // A null or empty list shows message as a toast and hides the panel. This is the case
        // while an option request has not yet filled its list.
        if (listData == null || listData.size() == 0) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            fl_select.setVisibility(View.INVISIBLE);
            v_hint_selector.setVisibility(View.INVISIBLE);
            return;
        }

        // A tap on any header while the panel is open only closes it, even when another list was
        // asked for. Switching lists therefore takes two taps.
        if (fl_select.isShown()) {
            fl_select.setVisibility(View.INVISIBLE);
            v_hint_selector.setVisibility(View.INVISIBLE);
        } else {
            v_hint_selector.setVisibility(View.VISIBLE);
            fl_select.setVisibility(View.VISIBLE);
            // A fresh adapter is made on each opening, and selectPosition is restored from the
            // stored position for that list.
            selectorAdapter = new SelectorAdapter(listData);
            selectorAdapter.Type = type;
            if (type.equals("price")) {
                selectorAdapter.selectPosition = price;
            } else if (type.equals("jiamengtype")) {
                selectorAdapter.selectPosition = jiamengtype;
            } else if (type.equals("city")) {
                selectorAdapter.selectPosition = city;
            }
            lv_select_contents.setAdapter(selectorAdapter);
            AnimationUtils.selectorAnima(lv_select_contents);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_select.getLayoutParams();
            // The height follows the row count. Fewer than 4 items get 60 dp each plus 1 dp, so 3
            // items give 181 dp. 4 to 6 items get 210 dp, and 7 or more are capped at 300 dp, with
            // the list scrolling.
            if (listData.size() < 4) {
                layoutParams.height = MyUiUtils.dp2px(60.0) * listData.size() + MyUiUtils.dp2px(1.0);
            } else if (listData.size() < 7 && listData.size() > 3) {
                layoutParams.height = MyUiUtils.dp2px(210.0);
            } else {
                layoutParams.height = MyUiUtils.dp2px(300.0);
            }
            fl_select.setLayoutParams(layoutParams);
        }
    }

    /**
     * Results arrive in the subscriber below, where ApiClient.map turns the response into a list
     * of shops.
     */
    final void getDataFor(int cityId) {
        Map<String, Object> map = new HashMap<>();
        if (id != 0) {
            map.put("index_id", id);
        }
        // Each filter is sent only once the user has picked it: cityId stays 0 and the id views
        // empty until then.
        if (cityId != 0) {
            map.put("city_id", cityId);
        }
        if (txt_price_id.length() > 0) {
            map.put("price_id", txt_price_id.getText().toString());
        }
        if (txt_jiameng_type_id.length() > 0) {
            map.put("cate_id", txt_jiameng_type_id.getText().toString());
        }
        // page is always sent, so a refresh asks for page 1 and load-more asks for the incremented
        // value.
        map.put("page", pageCount);

        ApiClient.getApi()
                .getJoinInvestmentListData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ZhaoShangBean>>() {
                    @Override
                    public void onCompleted() {
                        // Ends the refresh or load-more animation on hotSRl, as onError also does
                        // on failure.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more takes pageCount back, so the next one asks for the
                        // same page again.
                        if (pageCount > 1) {
                            pageCount--;
                        }
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onNext(List<ZhaoShangBean> shops) {
                        hotSRl.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);

                        // Page 1 replaces the rows, and later pages append to them.
                        if (pageCount == 1) {
                            zhaoShangBeanArrayList.clear();
                        }

                        if (shops != null && shops.size() > 0) {
                            zhaoShangBeanArrayList.addAll(shops);
                            mNewShopAdapter.setDatas(zhaoShangBeanArrayList);
                        } else if (pageCount == 1) {
                            hotSRl.setVisibility(View.GONE);
                            emptyRl.setVisibility(View.VISIBLE);
                        }

                        // Load-more stays enabled only while the last page returned rows. An empty
                        // page ends paging until a refresh or filter pick brings rows again.
                        hotSRl.setEnableLoadMore(shops != null && shops.size() > 0);
                    }
                });
    }

    /**
     * The layout must contain every view id bound by this fragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_zhaoshang;
    }
}
