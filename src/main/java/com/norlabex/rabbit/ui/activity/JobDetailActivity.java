/*
 * Shows one job's details and lets the user apply for it. The activity reads the job id from its
 * start intent, requests the detail from the API, and fills the title, pay, company, tag chips,
 * description and content list when it arrives. The same response's coordinates are then sent to a
 * Baidu reverse geocoder, whose callback places a marker and an address bubble on a
 * non-interactive map. Apply and contact actions check for a logged-in user in the session, and
 * the map view and geocoder follow the activity's resume, pause and destroy calls.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.JobDetail;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.JobDesAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.ApplyPositionDialog;
import com.norlabex.rabbit.views.FlowLayout;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Registered with mGeoCoder as its listener, so reverse-geocode results for mPtCenter arrive in
 * onGetReverseGeoCodeResult.
 */
public class JobDetailActivity extends BaseActivity implements OnGetGeoCoderResultListener{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.moreRl)
    RelativeLayout moreRl;
    @BindView(R.id.moresRl)
    RelativeLayout moresRl;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.iv_bond)
    ImageView iv_bond;
    @BindView(R.id.tv_bond)
    TextView tv_bond;
    @BindView(R.id.iv_label)
    ImageView iv_label;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.company_desTv)
    TextView company_desTv;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.inviteJob)
    TextView inviteJob;
    /**
     * Holds the last non-null detail response; initInfo, the geocode callback and the info-window
     * click read it after onNext has set it.
     */
    private JobDetail mData;
    /**
     * Job id from the start intent, 0 when the extra is missing; it is the only parameter of the
     * detail request.
     */
    private int mId;
    private JobDesAdapter mUpdateAdapter;
    /**
     * Receives the first five content lines when the content has more than five; see initInfo.
     */
    private List<String> mList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    /**
     * Stores the id under the "id" key that handleIntent reads back.
     */
    public static void startJobDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private BaiduMap mBaiduMap;
    //定位相关
    private LocationClient mLocationClient;
    private boolean isFirstLoc = true;//是否首次定位
    private GeoCoder mGeoCoder;
    /**
     * Job coordinates from the detail response; used as the geocode query, then as the zoom target
     * and the info-window anchor once the result arrives.
     */
    private LatLng mPtCenter;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Loading is dismissed from onNext after the detail arrives, or from onError.
        showLoading();
        mList = new ArrayList<>();
        // The geocoder is created before getDataFromServer so the response handler can start a
        // reverse geocode on it.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        // handleIntent must run before getDataFromServer, which sends mId; initDetail also runs
        // first, so the adapter exists when initInfo fills it.
        handleIntent();
        initTitleBar();
        initDetail();
        getDataFromServer();
        initMap();
    }

    private void initDetail() {
        mUpdateAdapter = new JobDesAdapter(mContext);
        recycle.setAdapter(mUpdateAdapter);
        recycle.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
    }

    private void getDataFromServer() {
        Map<String ,Object> map=new HashMap<>();
        map.put("id", mId);
        // The response passes through ApiClient::map before onNext; a failure at any stage ends in
        // onError.
        ApiClient.getApi().getJobDetailData(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<JobDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows nothing to the user; the screen only stops loading.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(JobDetail jobDetail) {
                        // A null detail leaves every view unchanged, but the loading indicator is
                        // still dismissed below.
                        if (jobDetail!=null){
                            mData=jobDetail;
                            Log.e("求职详情",jobDetail.toString());
                            title.setText(jobDetail.getTitle());
                            moneyTv.setText(jobDetail.getPrice());
                            company.setText(jobDetail.getCompany_name());
                            // The bond text is a fixed string, not taken from the response.
                            String textBond = "已缴纳1000元担保金";
                            tv_bond.setText(String.valueOf(textBond));
                            company_desTv.setText(jobDetail.getCompany_desc());
                            // Called after setText so that the posted line-count check measures
                            // the new description.
                            getCompanyDesc(jobDetail.getCompany_desc());
                            iv_bond.setBackgroundResource(R.mipmap.icon_pro_boned);
                            iv_label.setBackgroundResource(R.mipmap.icon_label);
                            // An is_apply of 1 means the user already applied: the button turns
                            // gray and its click listener is removed, so OnClick never sees
                            // inviteJob. Any other value keeps the listener and shows the apply
                            // label.
                            if (jobDetail.getIs_apply()==1){
                                inviteJob.setBackgroundResource(R.drawable.bg_gray_all_threedp);
                                inviteJob.setText("已申请");
                                inviteJob.setOnClickListener(null);
                            }else{
                                inviteJob.setBackgroundResource(R.drawable.bg_shape_blue_color);
                                inviteJob.setText("申请职位");
                            }
                            // initInfo posts its work to recycle, so the content list fills on a
                            // later turn of the main thread.
                            initInfo();
                            // The tag chips are rebuilt from scratch on each response; with no
                            // categories the flow layout is hidden.
                            if (jobDetail.getCate_name().size()>0){
                                flow.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Margins are raw pixels (0, 5, 10, 5), and every chip shares this
                                // one params object.
                                params.setMargins(0, 5, 10, 5);
                                if (flow!=null){
                                    flow.removeAllViews();
                                }
                                for (int i = 0; i <jobDetail.getCate_name().size(); i++) {//动态添加标签
                                    TextView text = new TextView(mContext);
                                    // Padding is in pixels and text size 10 is in sp;
                                    // setSingleLine keeps a long tag from wrapping inside its
                                    // chip.
                                    text.setPadding(15, 6, 15, 6);
                                    text.setTextSize(10);
                                    text.setSingleLine(true);
                                    text.setText(jobDetail.getCate_name().get(i));
                                    text.setBackgroundResource(R.drawable.bg_shape_blue);
                                    text.setLayoutParams(params);
                                    text.setTextColor(Color.parseColor("#4CAAF5"));
                                    flow.addView(text, params);
                                }
                            }else{
                                flow.setVisibility(View.GONE);
                            }

                            // LatLng takes latitude first. The reverse geocode is asynchronous and
                            // reports to onGetReverseGeoCodeResult.
                            mPtCenter = new LatLng(jobDetail.getLatitude(), jobDetail.getLongitude());
                            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(mPtCenter));
                        }
                        dismissLoading();
                    }

                });
    }

    private void getCompanyDesc(String company_desc) {
        // The line count is known only after layout, since getLineCount returns 0 before that, so
        // the check is posted to the view's queue.
        company_desTv.post(() -> {
            int lineCount = company_desTv.getLineCount();
            // A null description hides the text view; the line-count check below still runs.
            if (company_desc==null){
                company_desTv.setVisibility(View.GONE);
            }
            // More than one line shows the expand row: a 4-line description shows it, and tapping
            // more then lifts the line limit. One line or fewer hides the row and caps the view at
            // 2 lines.
            if(lineCount>1) {
                moresRl.setVisibility(View.VISIBLE);
            }else{
                moresRl.setVisibility(View.GONE);
                company_desTv.setMaxLines(2);
            }
        });
        // Expanding is one-way; nothing restores the earlier line limit.
        more.setOnClickListener(v -> {
            company_desTv.setMaxLines(Integer.MAX_VALUE);
            moresRl.setVisibility(View.GONE);
        });
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        // The map serves as a static preview: the compass, scale, zoom controls and all gestures
        // are turned off.
        mBaiduMap = mMapView.getMap();
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);//指南针不显示
        mMapView.showScaleControl(false);
        //关闭地图手势
        mUiSettings.setAllGesturesEnabled(false);
        //关闭缩放控件
        mMapView.showZoomControls(false);
        // Child index 1 is hidden only when it is an ImageView or ZoomControls, so a different
        // child order leaves the map unchanged.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            //获取指定索引（这里是1）的View
            View zoomControls = mMapView.getChildAt(1);
            zoomControls.setVisibility(View.GONE);//隐藏缩放按钮
        }
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed or empty lookup leaves the map blank, and no marker or bubble is drawn.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Clearing first keeps a single marker if the callback fires more than once.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_map)));
        // The camera jumps to the geocoded point, then animates to the job coordinates at zoom
        // level 18.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(mPtCenter).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //在地图上显示一个自定义的View
        View inflate = View.inflate(this, R.layout.item_map, null);
        TextView address = (TextView) inflate.findViewById(R.id.address);
        // Reads mData, which onNext set before it started this lookup.
        address.setText(mData.getAddress());
        // The bubble is anchored at the job coordinates with a y offset of -50 pixels.
        InfoWindow mInfoWindow = new InfoWindow(inflate, mPtCenter, -50);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MapViewActivity.class);
                intent.putExtra("address",address.getText().toString());
                // Passing the whole detail as an extra requires JobDetail to be Serializable or
                // Parcelable.
                intent.putExtra("data", mData);
                startActivity(intent);
            }
        });
        mBaiduMap.showInfoWindow(mInfoWindow);
    }
    private void initTitleBar() {
        titleTv.setText("职位详情");
        titleTv.getPaint().setFakeBoldText(true);//字体加粗
    }


    private void handleIntent() {
        mId = getIntent().getIntExtra("id", 0);
    }

    private void initInfo() {
        // A list longer than five shows only the first five lines plus the more row. With 8 lines,
        // 5 are shown, and tapping more shows all 8 and hides the row. Null content hides both the
        // list and the row.
        recycle.post(() -> {
            if ( mData.getContent()!=null){
                if ( mData.getContent().size()>5){
                    moreRl.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 5; i++) {
                        mList.add(mData.getContent().get(i));
                    }
                    mUpdateAdapter.setDatas(mList);
                }else {
                    moreRl.setVisibility(View.GONE);
                    mUpdateAdapter.setDatas(mData.getContent());
                }
            }else{
                recycle.setVisibility(View.GONE);
                moreRl.setVisibility(View.GONE);
            }

        });

        // Swaps the five-line preview for the full content; the row then hides itself, so it
        // cannot be pressed twice.
        moreRl.setOnClickListener(v ->{
            mUpdateAdapter.setDatas(mData.getContent());
            moreRl.setVisibility(View.GONE);
        });
    }
    /**
     * 申请弹出框
     */
    private ApplyPositionDialog mDialog;
    /**
     * One handler serves all five bound views and dispatches by id; tapping the map does nothing.
     */
    @OnClick({R.id.backIV,R.id.iphone,R.id.inviteJob,R.id.tv_contact,R.id.mapView})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.backIV:
                finish();
                break;
            case R.id.iphone:
                // Without a base config in the session, the call button does nothing.
                if (mSession.getBaseConfig()!=null){
                    MyUiUtils.showCallDialog(mSession.getBaseConfig().getContact(),mContext);
                }
                break;
            case R.id.inviteJob:
                // Applying needs a logged-in user; otherwise the login screen opens and no dialog
                // is shown.
                if (mSession.getUserLogin()!=null){
                    mDialog=new ApplyPositionDialog(mContext){
                        @Override
                        protected void submit(String phone, String name, String desc, int sex) {
                            Map<String ,Object> map=new HashMap<>();
                            // The request sends the job id from mData along with the phone, name,
                            // sex and description entered in the dialog.
                            map.put("id",mData.getId());
                            map.put("name",name);
                            map.put("phone",phone);
                            map.put("sex",sex);
                            map.put("desc",desc);
                            ApiClient.getApi().jobApply(map)
                                    .subscribe(new Subscriber<DelReceiverBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }
                                        @Override
                                        public void onError(Throwable e) {
                                            ShowMessage.showToast(mContext,"申请失败");
                                        }
                                        @Override
                                        public void onNext(DelReceiverBean bean) {
                                            // Code 0 marks success and disables the button the
                                            // same way as an is_apply of 1; any other code shows
                                            // the server's message.
                                            if (bean.getCode()==0){
                                                ShowMessage.showToast(mContext,"申请成功");
                                                inviteJob.setBackgroundResource(R.drawable.bg_gray_all_threedp);
                                                inviteJob.setText("已申请");
                                                inviteJob.setOnClickListener(null);
                                            }else{
                                                ShowMessage.showToast(mContext,bean.getMsg());
                                            }
                                        }
                                    });
                        }
                    };
                    mDialog.show();
                    mDialog.setCanceledOnTouchOutside(true);
                }else{
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.tv_contact:
                // Contacting also needs a logged-in user; otherwise the login screen opens
                // instead.
                if (mSession.getUserLogin()!=null){
                    startActivity(new Intent(mContext,MainActivity1.class));
                }else{
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.mapView:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();

    }
    @Override
    protected void onDestroy() {
        // The map and geocoder are released before super.onDestroy, and mMapView is nulled after
        // its own destroy call.
        mMapView.onDestroy();
        mMapView = null;
        mGeoCoder.destroy();
        super.onDestroy();
        // An open apply dialog is dismissed so that its window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Opens the chat screen with an empty bundle when the chat client reports an earlier login;
     * otherwise it opens LoginActivity.
     */
    public void startChat(Context context) {
        // 设置用户自定义信息，该参数可选
        Bundle bundle = new Bundle();

        // 如果已经登录，则直接进入会话界面
        if (ChatClient.getInstance().isLoggedInBefore()) {
            context.startActivity(new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)// 必传，指定跳转到的聊天页面
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")// 必选，设置客服帐号，当多个技能组时，需要指定技能组的ID
                    .setShowUserNick(true)// 可选 是否显示用户昵称，默认：false
                    .setTitleName("示例网络集团")// 可选 标题栏要显示的内容，要是不设置显示的就是TargetClass指定的Activity名字
                    .setBundle(bundle)// 可选，传入要保留的数据（用户自定义内容）
                    .build());
        } else {
            Intent intentLogin = new Intent();
            intentLogin.setClass(context, LoginActivity.class);
            context.startActivity(intentLogin);
        }
    }
}
