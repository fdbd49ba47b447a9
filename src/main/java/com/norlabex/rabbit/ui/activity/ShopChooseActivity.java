/*
 * Shows a paged, sortable list of shop listings in one of three modes held in type: select,
 * transfer or closeStreet, with transfer as the default. initViews builds the three category
 * labels and calls initContent. initContent sets the title and banner, loads the city strip
 * through getDataBannerReqFor, and connects the list either to ShopChooseAdapter, fed by
 * getDataFor, or to NewShopAdapter, fed by getDataNewShopServer. The fields cityid, pageCount,
 * price, order_by and tag form the query state that both loaders share; refresh, load-more, city
 * taps and sort taps each change some of them and then reload. Choosing a category from the title
 * popup changes type and runs initContent again.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.model.TextBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.FilterCateAdapter;
import com.norlabex.rabbit.ui.adapter.NewShopAdapter;
import com.norlabex.rabbit.ui.adapter.ShopChooseAdapter;
import com.norlabex.rabbit.ui.adapter.ShopChooseBannerAdapter;
import com.norlabex.rabbit.ui.adapter.ShopLinjieAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * Overrides getLayoutId and initViews from BaseActivity; the annotated view fields are bound by
 * resource id through ButterKnife.
 */
public class ShopChooseActivity extends BaseActivity {
    private static final String TAG = "ShopChooseActivity";
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.hotRl)
    LinearLayout hotRl;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.filterSizeTv)
    TextView filterSizeTv;
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;
    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    @BindView(R.id.banner_recycleview)
    RecyclerView banner_recycleview;
    @BindView(R.id.filterSizeLl)
    LinearLayout filterSizeLl;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.btn_contact)
    Button btn_contact;
    /**
     * Read from the session in initViews and may be null, in which case the empty-state contact
     * button does nothing.
     */
    private BaseConfig mBaseConfig;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.txt_banner)
    TextView txt_banner;

    private int cate_id = 0;
    /**
     * Current list mode, compared against select, transfer and closeStreet throughout; starting as
     * transfer means the first screen shows transfer listings.
     */
    String type = "transfer";
    /**
     * Last sort tab tapped: 0 for none yet, 1 for price, 2 for size. Tapping the same tab again
     * flips order_by instead of resetting it.
     */
    private int currentPos;
    /**
     * Category popup, built on the first title tap and reused afterwards; dismissed in onDestroy
     * if it is still showing.
     */
    private PopupWindow filterDialog;
    private View contentLl;
    private View bgView;

    /**
     * Labels for the three modes, shared with the popup's FilterCateAdapter; their selected flags
     * mark the chosen mode.
     */
    private List<TextBean> mCates;
    private ShopChooseBannerAdapter mShopChooseBannerAdapter;
    private ShopLinjieAdapter mShopLinjieAdapter;
    NewShopAdapter mNewShopAdapter;
    ShopChooseAdapter mShopChooseAdapter;
    List<NewShopBean> newShopBeanArrayList = new ArrayList<>();
    /**
     * Not assigned anywhere in this class, so the first load in initContent passes 0 and sends no
     * address parameter.
     */
    private int id;
    private String name;
    /**
     * Sort key for price sorting, joined with order_by to give values such as price,desc or
     * price,asc.
     */
    private String order_type_price = "price";
    private String order_type_area = "room_area";
    /**
     * Direction shared by both sort tabs; set back to desc when switching tabs and toggled on a
     * repeat tap of the same tab.
     */
    private String order_by = "desc";
    /**
     * City picked from the banner strip, where 0 means no address parameter. Refresh, load-more
     * and sort taps reload with it, and initContent sets it back to 0.
     */
    int cityid = 0;
    /**
     * Value of the type parameter in getDataFor: 1 for select, 2 for transfer. The closeStreet
     * loader does not send it.
     */
    int shoptype = 0;
    /**
     * 1-based page sent to the server. A response for page 1 replaces the list contents; higher
     * pages are appended.
     */
    int pageCount = 1;
    /**
     * Backing list for ShopChooseAdapter; the same instance is passed to every new adapter, so a
     * rebuilt adapter starts with the rows already loaded.
     */
    List<ShopChooseBean> shopChooseBeanArrayList = new ArrayList<>();
    private int heat = 0;
    /**
     * Incremented after each reload from initContent or a city tap. While it is 0 the loaders omit
     * sort parameters, so the first load of the screen is never sorted.
     */
    int tag = 0;
    /**
     * Selected sort field: 0 for none, 1 for price, 2 for area. Loaders add a price or area
     * parameter only for 1 or 2, and only when tag is nonzero.
     */
    private int price = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_choose;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The indicator stays up until a loader's onNext, or getDataFor's onError, calls
        // dismissLoading.
        showLoading();
        mBaseConfig = mSession.getBaseConfig();
        Intent intent = getIntent();
        cate_id = intent.getIntExtra("cate_id", 0);
        // Labels for the three modes. showFilterDialog maps a tapped label back to a type string,
        // so these must match the strings it compares.
        String[] cates = new String[]{"店铺转让", "新盘店铺", "店铺选址"};
        mCates = new ArrayList<>();
        for (int i = 0; i < cates.length; i++) {
            TextBean textBean = new TextBean();
            textBean.setName(cates[i]);
            mCates.add(textBean);
        }
        initContent();
        // Added once here rather than in initContent, which runs again on every category change
        // and would stack another divider each time.
        requirementCateRlv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    /**
     * Rebuilds the whole screen for the current type: title, banner text, city strip and list. It
     * sets cityid to 0 and pageCount to 1 and sends a fresh request, so every mode switch starts
     * from page 1 with no city filter.
     */
    private void initContent() {
        if (type.equals("select")) {
            initTitleBar("店铺选址");
            img_banner.setImageDrawable(getResources().getDrawable(R.mipmap.banner_newshop));
            txt_banner.setText("剖析商圈数据  甄选优质店址");
        } else if (type.equals("transfer")) {
            initTitleBar("店铺转让");
            img_banner.setImageDrawable(getResources().getDrawable(R.mipmap.banner_newshop));
            txt_banner.setText("信心托付  极速转让");
        } else if (type.equals("closeStreet")) {
            initTitleBar("新盘店铺");
            img_banner.setImageDrawable(getResources().getDrawable(R.mipmap.banner_newshop));
            txt_banner.setText("把握商业脉搏，抢占稀缺旺铺");
        }
        // Any city chosen in the previous mode is dropped here, and the location label is set back
        // to the nationwide text below.
        cityid = 0;
        initBannerReqList();
        // The city strip is requested with a type code matching the mode, so each mode lists its
        // own cities.
        getDataBannerReqFor();
        if (type == null) {
            txt_location.setText("全国");
        }
        if (type.equals("select")) {
            shoptype = 1;
            pageCount = 1;
            // The request goes out before tag is incremented. On the very first pass tag is still
            // 0, so no sort parameter is sent; later passes include the chosen sort, if any.
            getDataFor(id);
            tag++;
            txt_location.setText("全国");
            // Registers the refresh listeners again on each call. They read type and cityid only
            // when they fire, so they follow the current mode.
            initRefreshLayout();
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(this));
            mShopChooseAdapter = new ShopChooseAdapter(this, R.layout.item_shop_choose, shopChooseBeanArrayList);
            requirementCateRlv.setAdapter(mShopChooseAdapter);
            ShopChooseActivity activity = this;
            // A tap opens ShopDetailActivity with the tapped item and the mode string select.
            mShopChooseAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                ShopDetailActivity.startShopDetailActivity(activity, item, "select");
            });
        } else if (type.equals("transfer")) {
            shoptype = 2;
            pageCount = 1;
            getDataFor(id);
            tag++;
            txt_location.setText("全国");
            initRefreshLayout();
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(this));
            mShopChooseAdapter = new ShopChooseAdapter(this, R.layout.item_shop_choose, shopChooseBeanArrayList);
            requirementCateRlv.setAdapter(mShopChooseAdapter);
            ShopChooseActivity activity = this;
            mShopChooseAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                ShopDetailActivity.startShopDetailActivity(activity, item, "transfer");
            });
        } else if (type.equals("closeStreet")) {
            // shoptype is left unchanged in this branch because getDataNewShopServer does not send
            // it.
            pageCount = 1;
            getDataNewShopServer(id);
            tag++;
            txt_location.setText("全国");
            initRefreshLayout();
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(mContext));
            // Backed by newShopBeanArrayList, which is separate from the list behind
            // ShopChooseAdapter, so closeStreet rows are kept apart from the other modes.
            mNewShopAdapter = new NewShopAdapter(mContext, R.layout.item_shop_choose, newShopBeanArrayList);
            requirementCateRlv.setAdapter(mNewShopAdapter);
            ShopChooseActivity activity = this;
            mNewShopAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                DetailsNewShopsActivity.startNewShopDetailActivity(activity.mContext, item, "newshop");
            });
        }
    }

    /**
     * Pull-to-refresh goes back to page 1, while load-more increments pageCount and requests the
     * next page for cityid. Both choose their loader from the current type.
     */
    void initRefreshLayout() {
        ShopChooseActivity activity = this;
        hotSRl.setOnRefreshListener(refreshLayout -> {
            activity.pageCount = 1;
            if (type.equals("closeStreet")) {
                getDataNewShopServer(cityid);
            } else {
                getDataFor(cityid);
            }
        });
        hotSRl.setOnLoadMoreListener(refreshLayout -> {
            activity.pageCount++;
            if (type.equals("closeStreet")) {
                getDataNewShopServer(cityid);
            } else {
                getDataFor(cityid);
            }
        });
    }

    /**
     * Loads one page of select or transfer listings through the shops call. Example: cityid 0,
     * shoptype 2, pageCount 3, tag 1, price 1 and order_by asc give {type=2, page=3,
     * price=price,asc}; with price 2 the request would carry area=room_area,asc instead.
     */
    void getDataFor(int cityid) {
        HashMap<String, Object> parmers = new HashMap<>();
        // A city id of 0 or below means no filter, and address is left out.
        if (cityid > 0) {
            parmers.put("address", cityid);
        }
        parmers.put("type", shoptype);
        parmers.put("page", pageCount);
        if (tag != 0) {
            if (price == 1) {
                parmers.put("price", order_type_price + "," + order_by);
            } else if (price == 2) {
                parmers.put("area", order_type_area + "," + order_by);
            }
        }
        ApiClient.getApi().shops(parmers)
                .map(ApiClient::map)
                .subscribe(
                        new Subscriber<List<ShopChooseBean>>() {
                            @Override
                            public void onCompleted() {
                                SmartRefreshLayoutUtils.onLoad(hotSRl);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the loading indicator is dismissed here as well,
                                // because onNext, which normally does it, never ran.
                                SmartRefreshLayoutUtils.onLoad(hotSRl);
                                dismissLoading();
                            }

                            @Override
                            public void onNext(List<ShopChooseBean> mData) {
                                // Each response first restores the list and hides the empty view;
                                // they are swapped back only when page 1 comes back empty.
                                hotSRl.setVisibility(View.VISIBLE);
                                emptyRl.setVisibility(View.GONE);
                                // A page 1 response replaces everything: after a refresh, sort tap
                                // or mode change, the old rows are cleared before new ones are
                                // added.
                                if (pageCount == 1) {
                                    shopChooseBeanArrayList.clear();
                                }
                                // A non-empty page is appended, and the whole list is pushed to
                                // the adapter for the current mode.
                                if (mData != null && mData.size() > 0) {
                                    shopChooseBeanArrayList.addAll(mData);
                                    if (type.equals("closeStreet")) {
                                        mShopLinjieAdapter.setDatas(shopChooseBeanArrayList);
                                    } else {
                                        mShopChooseAdapter.setDatas(shopChooseBeanArrayList);
                                    }
                                } else if (pageCount == 1) {
                                    hotSRl.setVisibility(View.GONE);
                                    emptyRl.setVisibility(View.VISIBLE);
                                    // Publishing needs a logged-in session; without one this
                                    // button opens the login screen instead.
                                    btn_publish.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mSession.getUserLogin() != null) {
                                                PublishDemandActivity.startPublishDemandActivity(mContext, null, null);
                                            } else {
                                                LoginActivity.startLoginActivity(mContext);
                                            }
                                        }
                                    });
                                    btn_contact.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mBaseConfig != null) {
                                                MyUiUtils.showCallDialog(mBaseConfig.getContact(), ShopChooseActivity.this);
                                            }
                                        }
                                    });
                                }
                                // Load-more stays enabled only while the last page returned rows,
                                // so an empty page stops further paging until a refresh or reload.
                                hotSRl.setEnableLoadMore(mData != null && mData.size() > 0);
                                dismissLoading();
                            }
                        }
                );
    }

    /**
     * Sets up the horizontal city strip. A tap stores the city id, goes back to page 1 and
     * rebuilds the list for the current mode as initContent does, but leaves the title and banner
     * alone and does not clear the city.
     */
    private void initBannerReqList() {
        mShopChooseBannerAdapter = new ShopChooseBannerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        banner_recycleview.setLayoutManager(layoutManager);
        banner_recycleview.setAdapter(mShopChooseBannerAdapter);
        mShopChooseBannerAdapter.setOnClickItem(new ShopChooseBannerAdapter.onClickItem() {
            @Override
            public void onclick(int itemid, String name) {
                // Stored so that later refresh, load-more and sort taps keep filtering by this
                // city.
                cityid = itemid;
                if (type.equals("select")) {
                    shoptype = 1;
                    pageCount = 1;
                    getDataFor(itemid);
                    tag++;
                    txt_location.setText(name);
                    initRefreshLayout();
                    requirementCateRlv.setLayoutManager(new LinearLayoutManager(ShopChooseActivity.this));
                    mShopChooseAdapter = new ShopChooseAdapter(ShopChooseActivity.this, R.layout.item_shop_choose, shopChooseBeanArrayList);
                    requirementCateRlv.setAdapter(mShopChooseAdapter);
                    ShopChooseActivity activity = ShopChooseActivity.this;
                    mShopChooseAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                        ShopDetailActivity.startShopDetailActivity(activity, item, "select");
                    });
                } else if (type.equals("transfer")) {
                    shoptype = 2;
                    pageCount = 1;
                    getDataFor(itemid);
                    tag++;
                    txt_location.setText(name);
                    initRefreshLayout();
                    requirementCateRlv.setLayoutManager(new LinearLayoutManager(ShopChooseActivity.this));
                    mShopChooseAdapter = new ShopChooseAdapter(ShopChooseActivity.this, R.layout.item_shop_choose, shopChooseBeanArrayList);
                    requirementCateRlv.setAdapter(mShopChooseAdapter);
                    ShopChooseActivity activity = ShopChooseActivity.this;
                    mShopChooseAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                        ShopDetailActivity.startShopDetailActivity(activity, item, "transfer");
                    });
                } else if (type.equals("closeStreet")) {
                    pageCount = 1;
                    getDataNewShopServer(itemid);
                    tag++;
                    // In closeStreet mode the label is set to the nationwide text rather than the
                    // city name, while the request still uses itemid.
                    txt_location.setText("全国");
                    initRefreshLayout();
                    requirementCateRlv.setLayoutManager(new LinearLayoutManager(mContext));
                    mNewShopAdapter = new NewShopAdapter(mContext, R.layout.item_shop_choose, newShopBeanArrayList);
                    requirementCateRlv.setAdapter(mNewShopAdapter);
                    ShopChooseActivity activity = ShopChooseActivity.this;
                    mNewShopAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                        DetailsNewShopsActivity.startNewShopDetailActivity(activity.mContext, item, "newshop");
                    });
                }
            }
        });
    }

    /**
     * Loads one page of new-development listings through shopsRoom. Both branches send page and,
     * when tag is nonzero, the same sort parameter; they differ only in whether address is added.
     * Example: cityId 12, pageCount 1, tag 1, price 2 and order_by desc give {address=12,
     * area=room_area,desc, page=1}.
     */
    void getDataNewShopServer(int cityId) {
        HashMap<String, Object> parmers = new HashMap<>();
        if (cityId > 0) {
            parmers.put("address", cityId);
            if (tag != 0) {
                if (price == 1) {
                    parmers.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    parmers.put("area", order_type_area + "," + order_by);
                }
            }
            parmers.put("page", pageCount);
        } else {
            parmers.put("page", pageCount);
            if (tag != 0) {
                if (price == 1) {
                    parmers.put("price", order_type_price + "," + order_by);
                } else if (price == 2) {
                    parmers.put("area", order_type_area + "," + order_by);
                }
            }
        }
        ApiClient.getApi().shopsRoom(parmers)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<NewShopBean>>() {
                    @Override
                    public void onCompleted() {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        // Steps pageCount back after a failed load-more so the next load-more asks
                        // for the same page again; page 1 stays at 1.
                        if (pageCount > 1) {
                            pageCount -= 1;
                        }
                        ShowMessage.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onNext(List<NewShopBean> mData) {
                        hotSRl.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);
                        // As in getDataFor, a page 1 response clears the old rows first.
                        if (pageCount == 1) {
                            newShopBeanArrayList.clear();
                        }
                        if (mData != null && mData.size() > 0) {
                            newShopBeanArrayList.addAll(mData);
                            // Only NewShopAdapter is updated here, since closeStreet mode uses
                            // that adapter alone.
                            mNewShopAdapter.setDatas(newShopBeanArrayList);
                        } else if (pageCount == 1) {
                            hotSRl.setVisibility(View.GONE);
                            emptyRl.setVisibility(View.VISIBLE);
                            btn_publish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mSession.getUserLogin() != null) {
                                        PublishDemandActivity.startPublishDemandActivity(mContext, null, null);
                                    } else {
                                        LoginActivity.startLoginActivity(mContext);
                                    }
                                }
                            });
                            btn_contact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mBaseConfig != null) {
                                        MyUiUtils.showCallDialog(mBaseConfig.getContact(), mContext);
                                    }
                                }
                            });
                        }
                        // Same paging rule as getDataFor: an empty page turns load-more off.
                        hotSRl.setEnableLoadMore(mData != null && mData.size() > 0);
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the cities for the strip, sending type 1 for select, 2 for transfer and 4 for
     * closeStreet. For any other type the type parameter is left out.
     */
    private void getDataBannerReqFor() {
        HashMap<String, Object> params = new HashMap<>();
        if (type.equals("select")) {
            params.put("type", 1);
        } else if (type.equals("transfer")) {
            params.put("type", 2);
        } else if (type.equals("closeStreet")) {
            params.put("type", 4);
        }
        ApiClient.getApi().getCity(params).subscribe(new Subscriber<BannerCity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; no message is shown to the user.
                Log.i(TAG, e.getMessage());
            }

            @Override
            public void onNext(BannerCity listBaseResp) {
                // The response's data is handed to the strip adapter as it arrives.
                if (listBaseResp != null) {
                    mShopChooseBannerAdapter.setData(listBaseResp.getData());
                }
            }
        });
    }

    /**
     * Shows the mode name with a pull-down arrow. Each call from initContent also restores this
     * arrow after a title tap has switched it to the up icon.
     */
    private void initTitleBar(String name) {
        titleTV.setText(name);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_botpull);
        titleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleTV.setTextColor(getResources().getColor(R.color.font_gray));
        titleTV.getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.backIV, R.id.titleTV, R.id.filterSizeLl, R.id.filterPriceLl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.titleTV:
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_top_yellow);
                titleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                showFilterDialog();
                break;
            case R.id.filterSizeLl: {
                // Switching to the size tab resets the direction to desc and clears both tab
                // icons; tapping it again flips between desc and asc. Example: the first tap sends
                // area=room_area,desc, the second room_area,asc, and the third room_area,desc.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_type_area = "room_area";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";
                }
                // The arrow icon follows order_by: down for desc, up for asc.
                if (order_by.equals("desc")) {
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
                } else {
                    Drawable drawable_down = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
                }
                // price 2 selects the area sort key in both loaders, and pageCount 1 makes the
                // reload replace the list.
                price = 2;
                pageCount = 1;
                if (type.equals("closeStreet")) {
                    getDataNewShopServer(cityid);
                } else {
                    getDataFor(cityid);
                }
            }
            break;
            case R.id.filterPriceLl: {
                // Same pattern as the size tab, using currentPos 1 and the price key; moving here
                // from the size tab resets order_by to desc.
                if (currentPos != 1) {
                    currentPos = 1;
                    reset();
                    order_type_price = "price";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";
                }
                if (order_by.equals("desc")) {
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
                } else {
                    Drawable drawable_down = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
                }
                price = 1;
                pageCount = 1;
                if (type.equals("closeStreet")) {
                    getDataNewShopServer(cityid);
                } else {
                    getDataFor(cityid);
                }
            }
            break;
        }
    }

    /**
     * Builds the category popup on first use, then shows it under the title on every call together
     * with its background view.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.include_filter_switch, null);
            filterDialog = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterDialog.setFocusable(true);
            filterDialog.showAsDropDown(titleTV);
            contentLl = contentView.findViewById(R.id.contentLl);
            bgView = contentView.findViewById(R.id.bgView);
            ShopChooseActivity activity = this;
            // Tapping the background closes the popup and hides the background view.
            bgView.setOnClickListener(v -> {
                filterDialog.dismiss();
                bgView.setVisibility(View.GONE);
            });
            if (mCates != null) {
                RecyclerView mRecycle = (RecyclerView) contentView.findViewById(R.id.companyLevelRlv);
                FilterCateAdapter mAdapter = new FilterCateAdapter(this, R.layout.item_filter_cate, mCates);
                // Three columns, so the three labels sit in a single row.
                mRecycle.setLayoutManager(new GridLayoutManager(this, 3));
                mRecycle.setAdapter(mAdapter);
                mAdapter.setData("type");
                mAdapter.setOnItemClickListener((view, itemView, viewHolder, position, item) -> {
                            // Selection is exclusive: every flag is cleared first, then the tapped
                            // item is toggled, which leaves it selected.
                            activity.initCateStatus();
                            TextBean rshop = item;
                            rshop.setSelected(!rshop.isSelected());
                            mAdapter.notifyDataSetChanged();
                            // The label decides the new type, then initContent rebuilds the screen
                            // for it from page 1.
                            if (rshop.getName().equals("店铺选址")) {
                                type = "select";
                                initContent();
                            } else if (rshop.getName().equals("店铺转让")) {
                                type = "transfer";
                                initContent();
                            } else if (rshop.getName().equals("新盘店铺")) {
                                type = "closeStreet";
                                initContent();
                            }
                            filterDialog.dismiss();
                        }
                );
            }
        }
        // Runs on every call, so the background shows again each time the popup opens after a
        // background tap has hidden it.
        bgView.setVisibility(View.VISIBLE);
        SecondPop();
    }

    /**
     * Clears the selected flag on every category label so that only one can be marked at a time.
     */
    private void initCateStatus() {
        for (TextBean rShop : mCates) {
            rShop.setSelected(false);
        }
    }

    /**
     * Shows the popup anchored below the title text view.
     */
    private void SecondPop() {
        if (Build.VERSION.SDK_INT >= 24) {                //7.0以上
            new Rect();
            filterDialog.showAsDropDown(titleTV);
        } else {
            filterDialog.showAsDropDown(titleTV);
        }
    }

    /**
     * Called only when switching sort tabs. The direction goes back to desc, both tabs get the
     * default icon, and tv_hot gets the pull-down icon.
     */
    private void reset() {
        order_by = "desc";
        Drawable defaultDrawable = getResources().getDrawable(R.mipmap.icon_filter_default);
        Drawable topdraw = getResources().getDrawable(R.mipmap.icon_botpull);
        tv_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, topdraw, null);
        filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultDrawable, null);
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultDrawable, null);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup if it is still showing so that its window is not left attached after
        // the activity is destroyed.
        super.onDestroy();
        if (filterDialog != null) {
            if (filterDialog.isShowing()) {
                filterDialog.dismiss();
            }
        }
    }
}
