/*
 * Builds a list of place choices and hands the tapped one back to the caller with setResult. The
 * list starts with a no-location entry. Next comes the place passed in as "type" if it has a name,
 * then the session's city name. When a reverse geocode of the session's saved coordinates
 * succeeds, its address is inserted at index 1. Any tap finishes with RESULT_OK. The GeoCoder
 * started in locate is destroyed in onDestroy.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖选择所在位置：不显示位置、当前城市、定位得到的地址；选中后以 "address"（PoiInfo）返回
 */
public class ChooseAddressActivity extends BaseActivity {

    /**
     * The click handler compares row names with this text to recognise the no-location row.
     */
    private static final String NO_LOCATION = "不显示位置";

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.goodsListRlv)
    RecyclerView goodsListRlv;

    /**
     * Shared by the adapter and the geocode callback; index 0 stays the no-location entry, because
     * later inserts go at index 1 or at the end.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    private CommonAdapter<PoiInfo> adapter;
    /**
     * Stays null when locate returns early or a coordinate fails to parse, so onDestroy checks it.
     */
    private GeoCoder geoCoder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_recommand_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTV.setText("所在位置");
        // Hides the empty-state view of the reused list layout so the list shows immediately.
        findViewById(R.id.emptyRl).setVisibility(View.GONE);
        PoiInfo none = new PoiInfo();
        none.name = NO_LOCATION;
        places.add(none);
        PoiInfo chosen = getIntent().getParcelableExtra("type");
        // A place passed without a name is skipped so no blank row appears.
        if (chosen != null && !TextUtils.isEmpty(chosen.getName())) {
            places.add(chosen);
        }
        if (!TextUtils.isEmpty(mSession.getCityName())) {
            PoiInfo city = new PoiInfo();
            city.name = mSession.getCityName();
            places.add(city);
        }
        adapter = new CommonAdapter<PoiInfo>(mContext, R.layout.item_city, places) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo item, int position) {
                // Rows show the name alone, or the name and address on two lines when an address
                // is set; every entry built in this class carries only a name.
                holder.setText(R.id.nameTv, TextUtils.isEmpty(item.getAddress()) ? item.getName()
                        : item.getName() + "\n" + item.getAddress());
            }
        };
        adapter.setOnItemClickListener((parent, view, holder, position, item) -> {
            Intent data = new Intent();
            // The no-location row returns an intent without "address", so the caller reads null
            // for it.
            if (!NO_LOCATION.equals(item.getName())) {
                data.putExtra("address", item);
            }
            setResult(RESULT_OK, data);
            finish();
        });
        goodsListRlv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsListRlv.setAdapter(adapter);
        locate();
    }

    /** 用保存的经纬度反查当前地址 */
    private void locate() {
        // Both coordinates must be present; otherwise the list keeps only the entries added in
        // initViews.
        if (TextUtils.isEmpty(mSession.getCityLat()) || TextUtils.isEmpty(mSession.getCityLang())) {
            return;
        }
        try {
            // Parsing happens before the GeoCoder is created, so a non-numeric string skips the
            // lookup and leaves geoCoder null.
            LatLng latLng = new LatLng(Double.parseDouble(mSession.getCityLat()), Double.parseDouble(mSession.getCityLang()));
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result != null && !TextUtils.isEmpty(result.getAddress())) {
                        PoiInfo here = new PoiInfo();
                        here.name = result.getAddress();
                        // Placed right after no-location: [none, chosen, city] becomes [none,
                        // here, chosen, city].
                        places.add(1, here);
                        // A full refresh is used because the insert shifts every later position.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        } catch (NumberFormatException e) {
            // 没有有效的经纬度时只提供城市
        }
    }

    @OnClick({R.id.backIV})
    public void onClick(View view) {
        if (view.getId() == R.id.backIV) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }
}
