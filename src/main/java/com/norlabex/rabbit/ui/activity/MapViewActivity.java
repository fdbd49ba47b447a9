/*
 * Shows one target place on a Baidu map and keeps telling the user how far away it is, with a
 * choice of opening Baidu or Gaode navigation. Location permission is checked first, and initMap
 * runs only once it is granted, either at once or later through onPermissionReqResult. initMap
 * reads the target from the intent, reverse-geocodes it and starts a location client. The geocode
 * callback places the marker and zooms in. Each location fix recomputes the distance string.
 * onDestroy stops the client and geocoder before it releases the map view.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FoodDetail;
import com.norlabex.rabbit.model.JobDetail;
import com.norlabex.rabbit.utils.PermissionRequestUtil;
import com.norlabex.rabbit.views.MapUtil;
import com.norlabex.rabbit.views.MapViewDialog;

/**
 * 地图位置
 */

public class MapViewActivity extends BaseActivity implements
        PermissionRequestUtil.PermissionRequestListener, MapViewDialog.OnVideoBtnClickListener, MapViewDialog.OnPhotoBtnClickListener, OnGetGeoCoderResultListener {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    private BaiduMap mBaiduMap;
    // 地理编码检索类
    private GeoCoder mGeoCoder;
    // 是否第一次定位
    private boolean isFirstLoc = true;
    // 定位客户端LocationClient
    private LocationClient mLocationClient;
    // 纬度
    private double mLatitude;
    // 经度
    private double mLongitude;
    private String mAddress;
    /**
     * Target point kept for the zoom animation in onGetReverseGeoCodeResult, which centres on it
     * instead of on the geocoder's returned location.
     */
    private LatLng mLatLng;
    private JobDetail mData;
    /**
     * Request code shared by the permission request in initViews and the match in
     * onPermissionReqResult; results with any other code are ignored.
     */
    private static final int myCode = 17;
    private FoodDetail.DataBean mResDetail;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // If permission still has to be requested, initMap is deferred until the grant arrives in
        // onPermissionReqResult.
        if (PermissionRequestUtil.judgePermissionOver23(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, myCode)) {
            initMap();
        }
    }

    private void initMap() {
        mAddress = getIntent().getStringExtra("address");
        mData = (JobDetail) getIntent().getSerializableExtra("data");
        mResDetail = (FoodDetail.DataBean) getIntent().getSerializableExtra("resDetail");
        address.setText(mAddress);
        // Coordinates come from a JobDetail or a FoodDetail entry. When both extras are present
        // the FoodDetail values win, because they are assigned second. When neither is present the
        // target stays at 0, 0.
        if (mData != null) {
            mLatitude = mData.getLatitude();
            mLongitude = mData.getLongitude();
        }

        if (mResDetail != null) {
            mLatitude = Double.parseDouble(mResDetail.getLat());
            mLongitude = Double.parseDouble(mResDetail.getLon());
        }
        // 初始化GeoCoder实例
        mGeoCoder = GeoCoder.newInstance();
        // 注册编码结果监听
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mLatLng = new LatLng(mLatitude, mLongitude);
        // 逆地理编码
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng));
        // 初始化地图
        mBaiduMap = mMapView.getMap();
        // 设置指南针是否显示
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        // 不显示比例尺
        mMapView.showScaleControl(false);
        // 是否显示缩放控件
        mMapView.showZoomControls(false);
        // 隐藏百度地图的LOGO
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.GONE);
        }
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 1000 ms, so the distance label refreshes about once a second while
        // the client runs.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);//表示需要返回地址信息
        mLocationClient.setLocOption(option);
        MyLocationListeners myLocationListener = new MyLocationListeners();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    public class MyLocationListeners extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mMapView is set to null in onDestroy, so a fix that arrives after teardown is
            // dropped here.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            LatLng currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng targetLatLng = new LatLng(mLatitude, mLongitude);
            String distance1 = Distance(currentLatLng, targetLatLng);
            distance.setText("距离当前位置" + distance1);
        }
    }

    /**
     * 计算两点距离
     *
     * @param one 位置一
     * @param two 位置二
     * @return 地点间的距离，不足1千米时以m为单位，否则以km为单位
     */
    public String Distance(LatLng one, LatLng two) {
        double EARTH_RADIUS = 6371.0;//千米
        double radiansAX = one.latitude * (Math.PI / 180); // A纬弧度
        double radiansAY = one.longitude * (Math.PI / 180); // A经弧度
        double radiansBX = two.latitude * (Math.PI / 180); // B纬弧度
        double radiansBY = two.longitude * (Math.PI / 180); // B经弧度
        // 公式中“cosβ1cosβ2cos（α1-α2）+sinβ1sinβ2”的部分，得到∠AOB的cos值
        double cos = Math.cos(radiansAX) * Math.cos(radiansBX) * Math.cos(radiansAY - radiansBY) + Math.sin(radiansAX)
                * Math.sin(radiansBX);
        double acos = Math.acos(cos); // 反余弦值
        double dis = EARTH_RADIUS * acos; // 最终结果 千米
        if (dis < 1) {
            int i = (int) (dis * 1000);
            return i + "m";
        } else {
            return String.format("%.2f", dis) + "km";
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // When the lookup fails or returns null, a toast is shown and no marker or zoom is
        // applied.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // 清除地图上所有的图层
        mBaiduMap.clear();
        // 坐标图标
        MarkerOptions options = new MarkerOptions()
                .position(result.getLocation())  //必传参数
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_map)); //必传参数
        // 地图上添加Marker，并显示
        mBaiduMap.addOverlay(options);
        // 地图状态更新
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        // 地图状态构造器
        MapStatus.Builder builder = new MapStatus.Builder();
        // 修改状态 target设置地图的中心点坐标 zoom设置缩放级别
        builder.target(mLatLng).zoom(18.0f);
        // 更新地图
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @OnClick({R.id.backIv, R.id.goMap})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.goMap:
                // The activity registers as both dialog listeners, so the dialog's two buttons
                // lead to onVideoBtnClick (Baidu) and onPhotoBtnClickListener (Gaode).
                MapViewDialog dialog = new MapViewDialog();
                dialog.setOnPhotoBtnClickListener(this);
                dialog.setOnVideoBtnClickListener(this);
                dialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onVideoBtnClick() {
        if (MapUtil.isBaiduMapInstalled()) {
            // Passes 0, 0 and null ahead of the destination, which is read from mData together
            // with mAddress, not from the FoodDetail coordinates.
            MapUtil.openBaiDuNavi(this,
                    0, 0, null,
                    mData.getLatitude(), mData.getLongitude(), mAddress);
        } else {
            Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPhotoBtnClickListener() {
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(mContext, 0, 0, null,
                    mData.getLatitude(), mData.getLongitude(), mAddress);
        } else {
            Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * The location client is stopped before the map view is destroyed and nulled, so no further
     * fixes reach a released view.
     */
    @Override
    protected void onDestroy() {
        // 关闭定位功能
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mGeoCoder != null) {
            // 释放检索对象
            mGeoCoder.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

        if (mMapView != null) {
            // 释放地图资源
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionReqResult(int requestCode, boolean result) {
        switch (requestCode) {
            case myCode:
                // A denial closes the screen, because the map cannot work without the location
                // permission.
                if (result) {
                    initMap();
                } else {
                    ShowMessage.showToast(mContext, "已禁止该权限");
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionRequestUtil; onPermissionReqResult is this
        // activity's listener callback for the outcome.
        PermissionRequestUtil.solvePermissionRequest(this, requestCode, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // MapViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_view;
    }
}
