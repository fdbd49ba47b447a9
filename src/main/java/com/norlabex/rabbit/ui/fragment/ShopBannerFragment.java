/*
 * Shows a paged, pull-to-refresh list of shops for one city, in one of three modes chosen by the
 * type argument, and lets the user sort it by price, by area or by a heat flag. initViews reads
 * the city and mode, sets the numeric shop type, issues the first request and wires the adapter
 * for that mode. Every later request goes through getDataFor, which builds its query from fields
 * that the refresh listeners and sort clicks change first. Responses accumulate in one shared list
 * shown by the mode's adapter. When the first page comes back empty, the list is hidden and an
 * empty view offers to publish a demand or call the contact from the base config.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.norlabex.rabbit.ui.activity.ShopDetailActivity;
import com.norlabex.rabbit.ui.adapter.ShopChooseAdapter;
import com.norlabex.rabbit.ui.adapter.ShopLinjieAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class ShopBannerFragment extends BaseFragment {
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.requirementCateRlv)
    RecyclerView requirementCateRlv;
    @BindView(R.id.emptyRl)
    LinearLayout emptyRl;
    @BindView(R.id.filterPriceTv)
    TextView filterPriceTv;
    @BindView(R.id.filterSizeTv)
    TextView filterSizeTv;

    @BindView(R.id.filterSizeLl)
    LinearLayout filterSizeLl;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.btn_contact)
    Button btn_contact;
    @BindView(R.id.btn_publish)
    Button btn_publish;

    @BindView(R.id.hotRl)
    LinearLayout hotRl;

    @BindView(R.id.hotSRl)
    SmartRefreshLayout hotSRl;
    /**
     * Which sort header was tapped last: 0 none, 1 price, 2 area; tapping the same header again
     * flips the order instead of resetting it.
     */
    private int currentPos;
    private String order_type_price = "price";
    private String order_type_area = "room_area";
    /**
     * Direction appended to the price or area sort key, either desc or asc.
     */
    private String order_by = "desc";
    private int cityid = 0;
    private String type = "";
    /**
     * Numeric type sent with each request: 1 for select, 2 for transfer, 3 for closeStreet.
     */
    private int shoptype = 0;
    private ShopChooseAdapter mShopChooseAdapter;
    private ShopLinjieAdapter mShopLinjieAdapter;
    /**
     * Page sent with each request; it is reset to 1 on refresh and on every sort tap, and raised
     * by load-more.
     */
    private int pageCount = 1;
    /**
     * Shared by whichever adapter the mode uses; it is cleared when page 1 returns.
     */
    private List<ShopChooseBean> shopChooseBeanArrayList = new ArrayList<>();
    private BaseConfig mBaseConfig;
    /**
     * Sent only in closeStreet mode; the hot header toggles it between 1 and 0.
     */
    private int heat = 1; //1 排序开始
    /**
     * Still 0 during the first request in initViews and 1 afterwards, so sort keys can only be
     * sent from the second request on.
     */
    private int tag = 0;
    /**
     * Chosen sort: 0 none, 1 price, 2 area.
     */
    private int price = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_banner;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Dismissed by the first request's onNext or onError.
        showLoading();
        mBaseConfig = mSesson.getBaseConfig();

        Bundle bundle = getArguments();
        // Without arguments, nothing is requested and no adapter is set.
        if(bundle == null){
            return;
        }
        cityid = bundle.getInt("cityid");
        String cityname = bundle.getString("cityname");
        type = bundle.getString("type");
        Log.e("hbc", "ShopBannerFragment: " + type);
        // Every mode requests data before tag is raised, so the first query carries no sort key.
        if(type.equals("select")){
            shoptype = 1;
            getDataFor(cityid);
            tag = tag + 1;
            txt_location.setText(cityname);
            initRefreshLayout();
            Log.e("hbc", "initViews: " + 1);
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(getContext()));
            mShopChooseAdapter = new ShopChooseAdapter(getContext(), R.layout.item_shop_choose, shopChooseBeanArrayList);
            requirementCateRlv.setAdapter(mShopChooseAdapter);
            requirementCateRlv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            mShopChooseAdapter.setOnItemClickListener((parent, view1, holder, position, item) -> {

                // Opens the detail screen with the tapped shop and the mode name.
                ShopDetailActivity.startShopDetailActivity(getContext(),item,"select");

            });
        }else if(type.equals("transfer")){
            shoptype = 2;
            getDataFor(cityid);
            tag = tag + 1;
            txt_location.setText(cityname);
            initRefreshLayout();
            Log.e("hbc", "initViews: " + 2);
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(getContext()));
            mShopChooseAdapter = new ShopChooseAdapter(getContext(), R.layout.item_shop_choose, shopChooseBeanArrayList);
            requirementCateRlv.setAdapter(mShopChooseAdapter);
            requirementCateRlv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            mShopChooseAdapter.setOnItemClickListener((parent, view1, holder, position, item) -> {

                ShopDetailActivity.startShopDetailActivity(getContext(),item,"transfer");

            });
        }else if(type.equals("closeStreet")){
            shoptype = 3;
            Log.e("hbc", "initViews: " + 3);
            // closeStreet shows the hot header, hides the area filter, and uses the linjie adapter
            // with its own item layout.
            hotRl.setVisibility(View.VISIBLE);
            filterSizeLl.setVisibility(View.GONE);
            getDataFor(cityid);
            tag = tag + 1;
            txt_location.setText(cityname);
            initRefreshLayout();
            requirementCateRlv.setLayoutManager(new LinearLayoutManager(getContext()));
            mShopLinjieAdapter = new ShopLinjieAdapter(getContext(), R.layout.item_shop_linjie, shopChooseBeanArrayList);
            requirementCateRlv.setAdapter(mShopLinjieAdapter);
            requirementCateRlv.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
            mShopLinjieAdapter.setOnItemClickListener((parent, view1, holder, position, item) -> {

                ShopDetailActivity.startShopDetailActivity(getContext(),item,"closeStreet");

            });
        }

    }

    private void initRefreshLayout() {

        // Pull-to-refresh restarts from page 1, which makes onNext replace the list.
        hotSRl.setOnRefreshListener(refreshLayout -> {
            pageCount = 1;
            getDataFor(cityid);

        });

        //加载更多
        hotSRl.setOnLoadMoreListener(refreshLayout -> {

            // Load-more asks for the next page, which onNext appends.
            pageCount++;
            getDataFor(cityid);
        });

    }

    private void getDataFor(int cityId) {
        HashMap<String, Object> map = new HashMap<>();
        // A city id of 0 or below sends no address, so the query is not filtered by city.
        if(cityId > 0){
            map.put("address", cityId);
        }
        if(type.equals("closeStreet")){
            map.put("heat",heat);
        }
        map.put("type",shoptype);
        map.put("page", pageCount);
        // Example: after a first price tap, tag is 1, price is 1 and order_by is desc, so the
        // query gets price="price,desc"; an area choice sends area="room_area,desc" instead.
        if(tag != 0){
            if(price == 1){
                map.put("price", order_type_price + "," + order_by);
            }else if(price == 2) {
                map.put("area", order_type_area + "," + order_by);
            }
        }

        Log.e("hbc", "getDataFor: ");
        // ApiClient::map turns the shops response into the list of ShopChooseBean that the
        // subscriber receives.
        ApiClient.getApi()
                .shops(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ShopChooseBean>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both pass the layout to
                        // SmartRefreshLayoutUtils.onLoad, so that step runs whether the request
                        // succeeds or fails.
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SmartRefreshLayoutUtils.onLoad(hotSRl);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(List<ShopChooseBean> list) {
                        dismissLoading();
                        // Any response first shows the list and hides the empty view; only an
                        // empty first page reverses that below.
                        hotSRl.setVisibility(View.VISIBLE);
                        emptyRl.setVisibility(View.GONE);

                        if (pageCount == 1) {
                            shopChooseBeanArrayList.clear();
                        }

                        if (list != null && list.size() > 0) {
                            shopChooseBeanArrayList.addAll(list);
                            // The mode decides which adapter exists, so the whole accumulated list
                            // goes to that one.
                            if(type.equals("closeStreet")){
                                mShopLinjieAdapter.setDatas(shopChooseBeanArrayList);
                            }else {
                                mShopChooseAdapter.setDatas(shopChooseBeanArrayList);
                            }

                        } else {
                            if (pageCount == 1) {
                                hotSRl.setVisibility(View.GONE);
                                emptyRl.setVisibility(View.VISIBLE);
                                // The empty view's buttons get their listeners only here, when the
                                // first page is empty.
                                btn_publish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PublishDemandActivity.startPublishDemandActivity(getContext(), null, null);
                                    }
                                });

                                btn_contact.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // No dialog is shown when the session had no base config.
                                        if (mBaseConfig != null) {
                                            showCallDialog(mBaseConfig.getContact());
                                        }
                                    }
                                });
                            }
                        }

                        // An empty or null page turns load-more off; a later non-empty response,
                        // such as a refresh, turns it back on.
                        hotSRl.setEnableLoadMore(list != null && list.size() > 0);

                    }
                });
    }

    @OnClick({R.id.filterSizeLl, R.id.filterPriceLl,R.id.hotRl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filterPriceLl:

                if (currentPos != 1) {//如果是当前已经选择的item就倒序或正序显示
                    // Switching to price from another header resets the direction to desc and
                    // clears the other icons before the new icon is set.
                    currentPos = 1;
                    reset();
                    order_type_price = "price";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";
                }

                // The icon follows the direction: down for desc, up for asc.
                if (order_by.equals("desc")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                }

                // Every sort tap restarts at page 1, so the reordered results replace the current
                // list.
                price = 1;
                pageCount = 1;
                getDataFor(cityid);

                break;

            case R.id.filterSizeLl:

                // Same flow as the price header: the first tap resets to room_area desc, and
                // repeat taps flip the direction.
                if (currentPos != 2) {
                    currentPos = 2;
                    reset();
                    order_type_area = "room_area";
                } else {
                    order_by = order_by.equals("desc") ? "asc" : "desc";
                }

                if (order_by.equals("desc")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_down);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_up);
                    filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                }

                price = 2;
                pageCount = 1;
                getDataFor(cityid);

                break;
            case R.id.hotRl:

                // Each tap switches heat between 1 and 0, sets the icon for the new state and
                // reloads from page 1; heat only reaches the query in closeStreet mode.
                if(heat == 0){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_botpull);
                    tv_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                    heat = 1;
                    pageCount = 1;
                    getDataFor(cityid);

                }else if(heat == 1){
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arraw_up_orange);
                    tv_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//设置右边图标
                    heat =0;
                    pageCount = 1;
                    getDataFor(cityid);

                }
                break;
        }
    }

    /**
     * Returns the direction to desc and all three header icons to their unselected images; heat
     * itself is left unchanged.
     */
    private void reset() {
        order_by = "desc";
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_filter_default);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_botpull);
        tv_hot.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);//恢复没选择的图标
        filterSizeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//恢复没选择的图标
        filterPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//恢复没选择的图标
    }


    /**
     * Asks before dialing; confirming sends an ACTION_DIAL tel: intent, which opens the phone
     * dialer with the number filled in but does not place the call.
     */
    private void showCallDialog(final String contact) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + contact + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog's buttons exist only after show, so their colors are set after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
