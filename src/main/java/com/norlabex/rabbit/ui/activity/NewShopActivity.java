/*
 * Shows a paged, pull-to-refresh list of shops with a horizontal strip of city choices and price
 * or area sort toggles. initViews sends the intent's type with the city request, loads page one
 * with no city filter and builds the list adapter over newShopBeanArrayList. Picking a city,
 * refreshing, loading more and tapping a sort header all go through getDataFor. It builds the
 * query from cityid, pageCount, price and order_by, then updates the shared list, the empty view
 * and the load-more switch in its callbacks. Tapping a row opens the detail screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.ui.adapter.ShopChooseBannerAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class NewShopActivity extends BaseActivity {
    private static final String TAG = "NewShopActivity";

    @BindView(R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.banner_recycleview)
    RecyclerView banner_recycleview;

    private ShopChooseBannerAdapter mShopChooseBannerAdapter;
    private int cate_id = 0;
    /**
     * Read from the intent extra "type" (default 0) and sent as the "type" parameter of the city
     * request.
     */
    private int type = 0;
    /**
     * Active sort header: 0 for none, 1 for price, 2 for area. Tapping the active header again
     * flips order_by; tapping the other header resets it.
     */
    private int currentPos;

    @BindView(R.id.img_banner)
    ImageView img_banner;

    @BindView(R.id.txt_banner)
    TextView txt_banner;

    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;

    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_contact)
    Button btn_contact;


    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;

    NewShopAdapter mShopChooseAdapter;

    @BindView(R.id.txt_location)
    TextView txt_location;

    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.filterSizeTv)
    TextView filterSizeTv;

    /**
     * The sort field and order_by are joined as "field,direction", for example "price,desc" or
     * "build_area,asc".
     */
    private String order_type_price = "price";
    private String order_type_area = "build_area";
    private String order_by = "desc";

    /**
     * 0 means no city filter; a city tap in the banner strip sets it to that city's id.
     */
    int cityid = 0;
    /**
     * Page 1 replaces the list, higher pages append to it. onError steps it back after a failed
     * load-more.
     */
    int pageCount = 1;

    /**
     * A single list shared with every NewShopAdapter created here; onNext clears it or appends to
     * it in place.
     */
    List<NewShopBean> newShopBeanArrayList = new ArrayList<>();
    private BaseConfig mBaseConfig;
    /**
     * getDataFor adds sort parameters only when this is non-zero. It is incremented after the
     * initial load and after each city pick, so the very first request never carries a sort key.
     */
    int tag = 0;
    /**
     * Chooses the sort key sent: 1 sends "price", 2 sends "area", 0 sends neither.
     */
    private int price = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newshop;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cate_id = intent.getIntExtra("cate_id", 0);
        type = intent.getIntExtra("type", 0);
        mBaseConfig = mSession.getBaseConfig();
        initTitleBar("新盘店铺");
        img_banner.setImageDrawable(getResources().getDrawable(R.mipmap.banner_newshop));
        txt_banner.setText("剖析商圈数据  甄选优质店址");
        getDataBannerReqFor();
        initBannerReqList();
        // At this point tag is still 0, so the first request asks for page 1 of all cities without
        // sorting.
        getDataFor(cityid);
        tag++;
        txt_location.setText("全国");
        initRefreshLayout();
        requirementCateRlv.setLayoutManager(new LinearLayoutManager(this));
        mShopChooseAdapter = new NewShopAdapter(this, R.layout.item_shop_choose, newShopBeanArrayList);
        requirementCateRlv.setAdapter(mShopChooseAdapter);
        requirementCateRlv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A row tap passes the tapped bean and the literal "newshop" to the detail screen.
        mShopChooseAdapter.setOnItemClickListener((view, anotherView, holder, position, item) -> {
            NewShopBean choosesShopBean = item;
            DetailsNewShopsActivity.startNewShopDetailActivity(NewShopActivity.this, choosesShopBean,
                    "newshop");
        });


    }

    /**
     * Loads the city strip for the current type. A response is handed to the banner adapter, while
     * an error is only logged, leaving the strip as it was.
     */
    private void getDataBannerReqFor() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        ApiClient.getApi()
                .getCity(param)
                .subscribe(new Subscriber<BannerCity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(BannerCity bannerCity) {
                        if (bannerCity != null) {
                            mShopChooseBannerAdapter.setData(bannerCity.getData());
                        }
                    }
                });
    }


    private void initBannerReqList() {
        mShopChooseBannerAdapter = new ShopChooseBannerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        banner_recycleview.setLayoutManager(linearLayoutManager);
        banner_recycleview.setAdapter(mShopChooseBannerAdapter);
        mShopChooseBannerAdapter.setOnClickItem(new ShopChooseBannerAdapter.onClickItem() {
            @Override
            public void onclick(int cityId, String province) {
                cityid = cityId;
                pageCount = 1;
                getDataFor(cityId);
                tag++;
                txt_location.setText(province);
                initRefreshLayout();
                requirementCateRlv.setLayoutManager(new LinearLayoutManager(NewShopActivity.this));
                mShopChooseAdapter = new NewShopAdapter(NewShopActivity.this, R.layout.item_shop_choose, newShopBeanArrayList);
                requirementCateRlv.setAdapter(mShopChooseAdapter);
                mShopChooseAdapter.setOnItemClickListener((view, anotherView, holder, position, item) -> {
                    NewShopBean choosesShopBean = item;
                    DetailsNewShopsActivity.startNewShopDetailActivity(NewShopActivity.this, choosesShopBean
                            , "newshop");
                });
            }
        });
    }


    private void initTitleBar(String title) {
        titleTV.setText(title);
        titleTV.setTextColor(getResources().getColor(R.color.font_gray));
        // Fake bold is set on the text paint, which thickens the glyphs without needing a bold
        // typeface.
        titleTV.getPaint().setFakeBoldText(true);
    }

    /**
     * Both listeners read the cityid field at the time of the gesture. Refresh restarts at page 1,
     * while load-more bumps pageCount before requesting; onError undoes that bump if the request
     * fails.
     */
    final void initRefreshLayout() {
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
     * Both branches add the same page and sort keys; only a positive cityId adds "address". For
     * example, cityId 5, tag 1, price 1 and order_by "asc" give {address=5, price="price,asc",
     * page=1}. cityId 0 with price 2 gives {page=n, area="build_area,desc"}.
     */
    final void getDataFor(int cityId) {
        Map<String, Object> param = new HashMap<>();
        if (cityId > 0) {
            param.put("address", cityId);
            if (tag != 0) {
                if (price == 1) {
                    param.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    param.put("area", order_type_area + "," + order_by);
                }
            }
            param.put("page", pageCount);
        } else {
            param.put("page", pageCount);
            if (tag != 0) {
                if (price == 1) {
                    param.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    param.put("area", order_type_area + "," + order_by);
                }
            }
        }
        ApiClient.getApi()
                .shopsRoom(param)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<NewShopBean>>() {

                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks pass hotSRl to SmartRefreshLayoutUtils.onLoad,
                        // so it runs whether the request completes or fails.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        // A failed load-more rolls the page back so the next attempt asks for the
                        // same page again. For example, if page 3 fails, pageCount returns to 2
                        // and the next load-more requests 3 again. Page 1 is never lowered.
                        if (pageCount > 1) {
                            pageCount -= 1;
                        }
                        ShowMessage.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(List<NewShopBean> newShopBeans) {
                        // Every delivered response first shows the list and hides the empty view;
                        // an empty page 1 swaps them back below.
                        hotSRl.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);

                        // Page 1 clears the list before adding, so a refresh, city change or sort
                        // change replaces the rows instead of appending.
                        if (pageCount == 1) {
                            newShopBeanArrayList.clear();
                        }
                        if (newShopBeans != null && newShopBeans.size() > 0) {
                            newShopBeanArrayList.addAll(newShopBeans);
                            mShopChooseAdapter.setDatas(newShopBeanArrayList);
                        } else {
                            // An empty later page keeps the rows already shown. Only an empty
                            // first page shows the empty view, whose publish button opens login
                            // when no user is logged in and whose contact button dials only when a
                            // base config exists.
                            if (pageCount == 1) {
                                hotSRl.setVisibility(View.GONE);
                                emptyRl.setVisibility(View.VISIBLE);
                                btn_publish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mSession.getUserLogin() != null) {
                                            PublishDemandActivity.startPublishDemandActivity(mContext, null, null);
                                        } else {
                                            LoginActivity.startLoginActivity(mContext);
                                        }
                                    }
                                });
                                btn_contact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mBaseConfig != null) {
                                            MyUiUtils.showCallDialog(mBaseConfig.getContact(), NewShopActivity.this);
                                        }
                                    }
                                });
                            }
                        }
                        // Load-more stays on only while the last response had rows, so the first
                        // empty page stops further paging until a reset to page 1.
                        hotSRl.setEnableLoadMore(newShopBeans != null && newShopBeans.size() > 0);
                    }
                });
    }

    /**
     * The first tap on a header makes it active, resets the order to "desc" and shows the down
     * icon. A repeat tap toggles between "desc" and "asc". For example, price, price, size gives
     * price ascending and then size descending, with the price icon back to default. Every tap
     * reloads from page 1.
     */
    @OnClick({R.id.filterPriceLl, R.id.filterSizeLl, R.id.backIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filterPriceLl:
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_type_price = "price";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";
                }
                if (order_by.equals("desc")) {
                    Drawable downbtn = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, downbtn, null);
                } else {
                    Drawable upbtn = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, upbtn, null);
                }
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
                    Drawable downbtn = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, downbtn, null);
                } else {
                    Drawable upbtn = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, upbtn, null);
                }
                price = 2;
                pageCount = 1;
                getDataFor(cityid);
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }

    /**
     * Puts both headers back on the default icon and the order back to descending; the caller then
     * sets the chosen header's arrow.
     */
    private void reset() {
        order_by = "desc";
        Drawable defaultbtn = getResources().getDrawable(R.mipmap.icon_filter_default);
        filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultbtn, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultbtn, null);
    }
}
