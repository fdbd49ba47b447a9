/*
 * Shows the detail page for one shop listing. The launching intent names either a new-shop record
 * or a chosen-shop record, and getDataFor fetches that listing's details by id. It fills the text
 * views, the address image and the photo pager, and keeps the response in mDetails. The collect
 * and cancel-collect requests take the listing id from mDetails and swap the two icons (shouIv,
 * shouedIv) so that only one shows. A single click handler covers back, the feedback note, the
 * customer-service call, sharing and collecting, and both collect actions send a logged-out user
 * to the login screen instead.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.model.ShopChooseDetailBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ViewpageAdapter;
import com.norlabex.rabbit.views.ReqFeedbackDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class DetailsNewShopsActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView Nametv;
    @BindView(R.id.tv_price)
    TextView Pricetv;
    @BindView(R.id.tv_size)
    TextView Sizetv;
    @BindView(R.id.tv_money)
    TextView Moneytv;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.type_money)
    TextView Moneytype;
    @BindView(R.id.type_zufang)
    TextView Zufangtype;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_img)
    ImageView tv_address_img;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.shouIv)
    ImageView shouIv;
    @BindView(R.id.shouedIv)
    ImageView shouedIv;


    private BaseConfig mBaseConfig;
    /**
     * Detail response from the last fetch whose data was non-null; it stays null until then, and
     * collect, cancel and share each check it before use.
     */
    private ShopChooseDetailBean mDetails;
    /**
     * Set only when the launching intent carries a "shopChooseBean" extra;
     * startNewShopDetailActivity puts only "newShopBean" and "shoptype", so on that path this
     * stays null.
     */
    private ShopChooseBean shopChoose;
    private NewShopBean newShopBean;
    /**
     * Overwritten in initViews from the "shoptype" extra; the value "newshop" makes getDataFor
     * take the id from newShopBean, and any other value takes it from shopChoose.
     */
    private String shoptype = "";


    /**
     * Passing "newshop" as shopType is what makes getDataFor read the id from newShopBean, because
     * this launcher supplies no shopChoose.
     */
    public static void startNewShopDetailActivity(Context context,NewShopBean newShopBean,String shopType ) {
        Intent intent = new Intent(context, DetailsNewShopsActivity.class);
        intent.putExtra("newShopBean", newShopBean);
        intent.putExtra("shoptype", shopType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detailnew;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The loading view is dismissed from getDataFor's onNext or onError.
        showLoading();
        // Read once here; the btn_wen click uses its contact number and does nothing while it is
        // null.
        mBaseConfig = mSession.getBaseConfig();
        setTransparentStatusBar();
        shopChoose = (ShopChooseBean) getIntent().getSerializableExtra("shopChooseBean");
        newShopBean = (NewShopBean) getIntent().getSerializableExtra("newShopBean");
        shoptype = getIntent().getStringExtra("shoptype");
        getDataFor();
    }

    /**
     * Sends one request whose only key is "id". onNext fills the views and dismisses loading,
     * while onError only dismisses loading, so a failed fetch leaves every field empty and
     * mDetails null.
     */
    private void getDataFor() {
        HashMap<String, Object> map = new HashMap<>();
        // The match is exact and case-sensitive, so only the literal "newshop" selects
        // newShopBean.
        if (shoptype.equals("newshop")) {
            map.put("id", newShopBean.getId());
        } else{
            map.put("id", shopChoose.getId());
        }
        ApiClient.getApi().detailsNewShops(map).subscribe(new Subscriber<ShopChooseDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(ShopChooseDetailBean bean) {
                // When data is null, only the server's message is toasted; the views and mDetails
                // keep whatever they held before.
                if (bean.getData() != null) {
                    mDetails = bean;
                    // Hiding the share icon here means the shareIv click never runs with a null
                    // share_data.
                    if (mDetails.getData().getShare_data() == null) {
                        shareIv.setVisibility(View.GONE);
                    }
                    // Only is_collect == 1 shows the filled icon; every other value, including 0,
                    // shows the collect icon.
                    if (bean.getData().getIs_collect() == 1){
                        //已经收藏

                            shouedIv.setVisibility(View.VISIBLE);
                            shouIv.setVisibility(View.GONE);

                    }else{
//未收藏

                            shouedIv.setVisibility(View.GONE);
                            shouIv.setVisibility(View.VISIBLE);

                    }

                    if (bean.getData().getTitle() != null) {
                        Nametv.setText(bean.getData().getTitle());
                    }
                    // A unit suffix is appended to each raw value, e.g. a price of 3000 shows as
                    // "3000/月" and a rent of 3 shows as "3月起租".
                    Pricetv.setText(bean.getData().getPrice() + "/月");
                    Sizetv.setText(bean.getData().getBuild_area() + "/㎡");
                    Moneytv.setText(bean.getData().getDay_price() + "/日");
                    tv_address.setText(bean.getData().getAddress());
                    Glide.with(mContext).load(bean.getData().getAddressImg()).into(tv_address_img);
                    Moneytype.setText(bean.getData().getPay_type());
                    type.setText(bean.getData().getShop_type());
                    descTv.setText(bean.getData().getDesc());
                    Zufangtype.setText(bean.getData().getRent() + "月起租");
                    // A new adapter over the returned image list is built on every successful
                    // fetch and replaces the old one.
                    ViewpageAdapter vp = new ViewpageAdapter(bean.getData().getImages(), mContext);
                    viewpager.setAdapter(vp);
                    int position = viewpager.getCurrentItem();
                    viewpager.setCurrentItem(position);
                } else {
                    ToastUtil.show(mContext, bean.getMsg(), 0);
                }

                // Runs for both branches above, so loading ends whether or not data came back.
                dismissLoading();

            }
        });
    }

    //    收藏店铺
    private void CollectShop() {
        // mDetails is set by getDataFor, and until then nothing is sent; its id is sent as shops_room_id.
        if (mDetails == null || mDetails.getData() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The id comes from the fetched details, not from the launching bean.
        map.put("shops_room_id", mDetails.getData().getId());
        ApiClient.getApi().collect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {
                // Re-enables the collect icon once the request stream completes; onError leaves
                // its state untouched.
                shouIv.setEnabled(true);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                // Code 0 swaps the icons to the collected state; any other code only toasts the
                // server message and leaves the icons as they were.
                if (collectBean.getCode() == 0) {
                    shouIv.setVisibility(View.GONE);
                    shouedIv.setVisibility(View.VISIBLE);
                    ToastUtils.showText(DetailsNewShopsActivity.this, collectBean.getMsg());

                } else {
                    ToastUtils.showText(DetailsNewShopsActivity.this, collectBean.getMsg());
                }
            }
        });
    }

    //    取消收藏
    private void cancelShop() {
        // Same guard as CollectShop: without fetched details there is no id to send.
        if (mDetails == null || mDetails.getData() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shops_room_id", mDetails.getData().getId());
        ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                // Only a non-null response with code 0 swaps the icons back and toasts; any other
                // result gives the user no feedback.
                if (collectBean != null && collectBean.getCode() == 0) {
                    shouIv.setVisibility(View.VISIBLE);
                    shouedIv.setVisibility(View.GONE);
                    ToastUtils.showText(DetailsNewShopsActivity.this, collectBean.getMsg());
                }
            }
        });
    }

    /**
     * Handles six views in one switch; userLogin is read before the switch but only the two
     * collect cases use it.
     */
    @OnClick({R.id.backIv, R.id.btn_msg, R.id.shareIv, R.id.btn_wen, R.id.shouIv, R.id.shouedIv})
    public void onClick(View view) {
        UserLogin userLogin = mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.btn_msg:

                // The dialog's submit sends the entered mobile, name and content with a fixed type
                // of 15. Only the server message is toasted, and failures are ignored.
                new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String mobile, String name, String content) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", mobile);
                        map.put("name", name);
                        map.put("type", 15);

                        map.put("content", content);
                        ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                ShowMessage.showToast(getApplicationContext(), stringBaseResponse.getMsg());

                            }
                        });
                    }
                }.show();
                break;
            case R.id.btn_wen:
                if (mBaseConfig != null) {
                    showCallDialog(mBaseConfig.getContact());
                }
                break;
            case R.id.shareIv:
                // mDetails is null until a fetch succeeds, so this does nothing before then;
                // share_data is non-null here because onNext hides this icon when it is null.
                if (null != mDetails) {
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this, mDetails.getData().getShare_data().getUrl(), mDetails.getData().getShare_data().getTitle(), mDetails.getData().getShare_data().getDesc());
                    shareBottomDialog.show();
                }
                break;
            case R.id.shouIv:
                // A logged-out user is sent to login and no collect request is made.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    CollectShop();
                }
                break;
            case R.id.shouedIv:
                // Same login gate as collecting: with no session, cancel is never requested.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(this);
                } else {
                    cancelShop();
                }
                break;
        }
    }

    /**
     * On API 21 and above, content is laid out under a transparent status bar. On API 19–20, the
     * translucent-status flag is used instead, and on older versions the window is left unchanged.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // OR-ing keeps the window flags that are already set instead of replacing them.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
            window.setAttributes(localLayoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Asks for confirmation first; ACTION_DIAL opens the dialer with the number filled in rather
     * than placing the call.
     */
    private void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailsNewShopsActivity.this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + phone + "？");

        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Button colours are set after show() because AlertDialog creates its buttons only when it
        // is shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }


    /*启动聊天界面*/
    public void startChat(Context context) {
        // If the chat client reports an earlier login, opens ChatActivity with nicknames shown and
        // an empty bundle; otherwise opens LoginActivity.
        Bundle bundle = new Bundle();
        //判断是否登录
        if (ChatClient.getInstance().isLoggedInBefore()) {
            //构建跳转到聊天界面的intent
            Intent intent = new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setShowUserNick(true)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setBundle(bundle)
                    .build();
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

}
