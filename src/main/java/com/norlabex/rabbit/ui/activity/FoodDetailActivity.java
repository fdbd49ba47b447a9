/*
 * Shows one food venue, passed in as a serialized LocalFeature, and loads its details from the
 * server by that feature's id. initViews reads the intent first, because the title and the request
 * both use localFeature. It then sets up the banner, rating bar, comment list and pull-to-refresh
 * before requesting. Each response is kept in mFoodInfo and fills the banner, name, price, hours,
 * address and comments. Pull-to-refresh and a successful note submission both rerun the same
 * request. Taps open a map search for the address, a dial dialog for the configured contact, or,
 * for a logged-in user, a feedback dialog whose text is posted as a note.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.FoodComment;
import com.norlabex.rabbit.model.FoodInfo;
import com.norlabex.rabbit.model.LocalFeature;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.FoodCommentListAdapter;
import com.norlabex.rabbit.utils.SmartRefreshLayoutUtils;
import com.norlabex.rabbit.views.FoodFeedbackDialog;
import com.jianke.ui.widget.banner.AdsLooper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class FoodDetailActivity extends BaseActivity {


    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.recommendFoodTv)
    TextView recommendFoodTv;
    @BindView(R.id.startRb)
    AppCompatRatingBar startRb;
    @BindView(R.id.costAmountTv)
    TextView costAmountTv;
    @BindView(R.id.addressLl)
    LinearLayout addressLl;
    @BindView(R.id.businessHoursTv)
    TextView businessHoursTv;
    @BindView(R.id.adderssTv)
    TextView adderssTv;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.commentRlv)
    RecyclerView commentRlv;
    @BindView(R.id.mallSRL)
    SmartRefreshLayout mallSRL;
    @BindView(R.id.messageBtn)
    TextView messageBtn;
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    /**
     * Set once in handleIntent. initTitleBar, getDataFromServer and showMap all read it.
     */
    private LocalFeature localFeature;
    private FoodCommentListAdapter foodCommentListAdapter;
    /**
     * Null until the first response arrives. The message button does nothing while it is null, and
     * showDialog reads its name.
     */
    private FoodInfo mFoodInfo;


    /**
     * The feature travels as a Serializable extra under "localfeature", the same key handleIntent
     * reads back.
     */
    public static void startFoodDetailActivity(Context context, LocalFeature localFeature) {
        Intent intent = new Intent(context, FoodDetailActivity.class);
        intent.putExtra("localfeature", localFeature);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foods_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run first: initTitleBar and getDataFromServer dereference localFeature.
        handleIntent();
        initTitleBar();
        initBanner();
        initInfo();
        initBusenissHours();
        initCommentList();
        initRefreshLayout();
        getDataFromServer();
    }

    private void initRefreshLayout() {
        // A pull reruns the full detail request. The request's onCompleted or onError then ends
        // the refresh animation.
        mallSRL.setOnRefreshListener(refreshLayout -> {
            getDataFromServer();
        });
    }

    private void initCommentList() {
        // Starts with no comments; setCommentList fills it from each response.
        foodCommentListAdapter = new FoodCommentListAdapter(this, R.layout.item_foods_comment, null);
        commentRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentRlv.setAdapter(foodCommentListAdapter);
    }

    private void initInfo() {
        // An initial star count only. setInfoData replaces it with the venue's start_level once
        // data arrives.
        startRb.setNumStars(2);
    }

    /***
     * 营业时间
     * */
    private void initBusenissHours() {

    }

    private void initBanner() {
        // AdsLooper calls this for each page image. Glide loads the uri center-cropped, with a
        // placeholder shown until it arrives.
        banner.setAdsLooperPicLoadListener((uri, imgView) -> {
            Glide.with(getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop().placeholder(R.mipmap.default_image_middle))
                    .load(uri)
                    .into(imgView); });
        // A tap on a banner image opens the photo viewer for that image's uri.
        banner.setOnGalleryClickListener(entity -> PhotoShowActivity.startPhotoShowActivity(FoodDetailActivity.this, entity.getUri()));
    }

    private void handleIntent() {
        localFeature = (LocalFeature) getIntent().getSerializableExtra("localfeature");
    }

    private void initTitleBar() {
        titleTV.setText(localFeature.getName());
    }

    private void getDataFromServer() {

        Map<String, Object> params = new HashMap<>();
        // The venue is looked up only by the id taken from the intent's LocalFeature.
        params.put("id", localFeature.getId());
        ApiClient.getApi().foodInfo(params)
                .map(ApiClient::map).subscribe(new Subscriber<FoodInfo>() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted only when the stream did not fail. On failure, onError
                // finishes the refresh indicator instead.
                SmartRefreshLayoutUtils.onLoad(mallSRL);
            }

            @Override
            public void onError(Throwable e) {
                SmartRefreshLayoutUtils.onLoad(mallSRL);
                ShowMessage.showToast(FoodDetailActivity.this, "加载失败，请重试");
            }

            @Override
            public void onNext(FoodInfo foodInfo) {
                // Stored before the null check, so a null result also clears any earlier FoodInfo.
                // That leaves the message button inactive until a later load succeeds.
                FoodDetailActivity.this.mFoodInfo = foodInfo;
                if (foodInfo!=null){
                    setBannerData(foodInfo);
                    setInfoData(foodInfo);
                    setBusenissHoursData(foodInfo);
                    setCommentList(foodInfo);

                }
            }
        });

    }

    private void setCommentList(FoodInfo foodInfo) {
        // The server's comment list replaces the adapter's data as a whole on every load.
        List<FoodComment> foodCommentList = foodInfo.getComment_list();
        foodCommentListAdapter.setDatas(foodCommentList);
    }

    private void setBusenissHoursData(FoodInfo foodInfo) {
        String work_time = foodInfo.getWork_time();
        String address = foodInfo.getAddress();
        // The hours text is a fixed label and separator followed by work_time. The address goes
        // unchanged into its own view.
        businessHoursTv.setText("营业时间   |   " + work_time);
        adderssTv.setText(address);

    }

    private void setInfoData(FoodInfo foodInfo) {
        String name = foodInfo.getName();
        String food_type_str = foodInfo.getFood_type_str();
        int cost_amount = foodInfo.getCost_amount();
        int start_level = foodInfo.getStart_level();
        // The number of stars drawn follows start_level, so a level of 4 draws four stars.
        startRb.setNumStars(start_level);
        // The integer cost is turned into a string for formatPriceWithPrefix, and a per-person
        // suffix is added. For example, 50 becomes formatPriceWithPrefix("50") followed by "/人".
        costAmountTv.setText(StringUtils.formatPriceWithPrefix(cost_amount + "") + "/人");
        nameTv.setText(name);
        recommendFoodTv.setText("店内推荐：" + food_type_str);

    }

    private void setBannerData(FoodInfo foodInfo) {
        List<String> imgs = foodInfo.getImgs();
        //banner
        List<AdsLooper.AdsEntity> adsEntityList = new ArrayList<>();
        // One banner entity per image URL, in server order. The list from getImgs must not be
        // null, or the loop throws.
        for (String url : imgs) {
            AdsLooper.AdsEntity entity = new AdsLooper.AdsEntity();
            entity.setUri(url);
            adsEntityList.add(entity);
        }
        banner.setDatas(adsEntityList);

    }

    @OnClick({R.id.backIV, R.id.addressLl, R.id.messageBtn, R.id.contactBtn})
    public void onClick(View view) {
        // Read once for every case. The contact and message branches both depend on it being
        // loaded.
        BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.addressLl:
                showMap();
                break;
            case R.id.contactBtn: {
                // If the base config has not been loaded, the contact tap does nothing.
                if (baseConfig != null) {
                    showCallDialog(baseConfig.getContact());
                }
                break;
            }

            case R.id.messageBtn:
                UserLogin userLogin = mSession.getUserLogin();
                UserInfo userInfo = mSession.getUserInfo();
                // Sending a message needs a login. Without one, this only opens the login screen.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {

                    // The message button does nothing until both the venue details and the base
                    // config are present.
                    if (mFoodInfo == null) {
                        return;
                    }
                    if (baseConfig == null) {
                        return;
                    }

                    // With no cached user info, it is fetched first and stored in the Session, and
                    // the dialog opens only after that. A failed fetch shows nothing, since
                    // onError is empty.
                    if (userInfo == null) {
                        ApiClient.getApi().userInfo().map(ApiClient::map).subscribe(new Subscriber<UserInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(UserInfo userInfo) {
                                Session.getSession().setUserInfo(userInfo);
                                showDialog(baseConfig, userLogin, userInfo);

                            }
                        });
                    } else {
                        showDialog(baseConfig, userLogin, userInfo);
                    }
                }
                break;

        }
    }

    private void showDialog(BaseConfig baseConfig, UserLogin userLogin, UserInfo userInfo) {
        // The dialog shows the configured contact and the venue name. Only submit is overridden,
        // to post the typed text.
        new FoodFeedbackDialog(this, baseConfig.getContact(), mFoodInfo.getName()) {
            @Override
            protected void submit(String text) {
                Map<String, Object> params = new HashMap<>();
                // The note carries the login mobile, the user's nickname, the text, and the venue
                // name as data_name, with type fixed at 1.
                params.put("mobile", userLogin.getMobile());
                params.put("name", userInfo.getNick_name());
                params.put("type", 1);
                params.put("content", text);
                params.put("data_name", mFoodInfo.getName());
                ApiClient.getApi().addNote(params).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> pageBaseResponse) {
                        // The server's message is shown for any result code. Only code 0 triggers
                        // a reload of the venue details.
                        ShowMessage.showToast(FoodDetailActivity.this, pageBaseResponse.getMsg());
                        if (pageBaseResponse.getCode() == 0) {
                            getDataFromServer();
                        }
                    }
                });
            }
        }.show();
    }

    /***
     * 拨打电话
     * */
    private void showCallDialog(String tele) {
        // Asks for confirmation before leaving the app for the dialer.
        AlertDialog.Builder dialog = new AlertDialog.Builder(FoodDetailActivity.this);
        dialog.setTitle("联系客服");
        dialog.setMessage("拨打这个号码" + tele + "？");
        dialog.setPositiveButton("确定", (dialog12, which) -> {
            // 拨打电话的意图，调用系统拨打电话界面
            Intent intent;
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tele));
            // Starts the dialer in a new task, apart from this activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.setNegativeButton("取消", null);
        AlertDialog dia = dialog.create();
        dia.show();

        // The dialog's buttons exist only after show, so the colours are set afterwards.
        dia.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dia.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /***
     * 地图
     * */


    public void showMap() {
        // Without a feature there is no address to search, so the tap is ignored.
        if (localFeature == null) {
            return;
        }
        // A geo URI centred at 0,0 with a q query asks map apps to search for the encoded address
        // text rather than a fixed point.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(localFeature.getAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);


        // The chooser lets the user pick which map app handles the search.
        Intent chooser = Intent.createChooser(mapIntent, "请选择地图软件");
        mapIntent.setData(gmmIntentUri);


        // If no app can handle the map intent, nothing starts, which avoids an
        // ActivityNotFoundException.
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }

    }


}
