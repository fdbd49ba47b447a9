/*
 * Shows one requirement (a service demand) that it loads from the server by the id of the
 * Requirement passed in the launching Intent, and lets the viewer take the order, mark service
 * done, share, leave a message or open the pay agreement. initViews reads the base config, takes
 * the Requirement from the Intent, sets up the WeChat API and two pay broadcast receivers, then
 * calls getDataFromServer. Its onNext fills the bound views and sets the main action button's text
 * and click handler from the detail's status. Grabbing or finishing a demand, a payment-success
 * broadcast, and an Alipay result of "9000" each call getDataFromServer again, so the page redraws
 * from fresh server data. onDestroy dismisses any dialog still showing and unregisters both
 * receivers.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.FRRequirementDetail;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.AccessoriesImageAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.ReqFeedbackDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.norlabex.rabbit.views.decoration.SpacesItemDecoration;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DemandDetailActivity extends BaseActivity {

    /**
     * The Message.what value that the Alipay worker thread uses to post its result map to handler;
     * handleMessage only reacts to this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Starts this screen with the given Requirement under the "requirement" extra, which
     * handleIntent reads back with getSerializableExtra, so the Requirement must be Serializable.
     */
    public static void startDemandDetailActivity(Context context, Requirement requirement) {
        Intent intent = new Intent(context, DemandDetailActivity.class);
        intent.putExtra("requirement", requirement);
        context.startActivity(intent);
    }

    /**
     * Latest detail from the server, set in onNext; it stays null until the first load succeeds,
     * which is why the share click checks it before use.
     */
    private FRRequirementDetail currentDetail;
    private TwoBtnFatDialog mFatDialog;
    private TwoBtnFatDialog mFatDialog1;
    private TwoBtnFatDialog mMDialog;
    private BaseConfig mBaseConfig;
    private OneBtnFatDialog mDialog;
        /**
         * Toggled by each tap on acceptTv and only picks which check icon that view shows.
         */
        private boolean isAccept = false;
        private UserInfo userInfo;
    /**
     * Set by handleIntent from the launching Intent; every request here sends its id, so it must
     * be set before getDataFromServer, wxPay or aliPay runs.
     */
    private Requirement requirement;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    /**
     * The order matters: mBaseConfig and requirement must be set before the first load, whose
     * click handlers read them, and the receivers are registered before the load so a pay
     * broadcast that arrives later reloads the page.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
            // Cached once; the pay-entry dialog and the agreement link read this copy, while
            // showDialog reads the session's config again when clicked.
            mBaseConfig = mSession.getBaseConfig();
            handleIntent();
            initPayLayout();
        registWx();
        initPaySuccessReceiver();
        initPayFailedReceiver();
            getDataFromServer();
    }
    private String cover;
    private List<String> list;
    /**
     * Shows the detail's images in a four-column grid with 15-pixel horizontal item spacing; when
     * img_list is null the list is left unset and the RecyclerView shows whatever it had.
     */
    private void initContentList() {
        if (currentDetail.getImg_list() != null) {
            AccessoriesImageAdapter imgListAdapter = new AccessoriesImageAdapter(mContext, currentDetail.getImg_list());
            // addItemDecoration adds to the decorations already on the view, and this method runs
            // on every reload.
            imageRlv.addItemDecoration(new SpacesItemDecoration(15, 0));
            imageRlv.setLayoutManager(new GridLayoutManager(mContext, 4));
            imageRlv.setAdapter(imgListAdapter);
        }
    }
    private void initPayLayout() {
    }
    private IWXAPI msgApi;
    /**
     * Creates the WeChat API and registers the app id so wxPay can later hand a PayReq to WeChat
     * through msgApi.
     */
    private void registWx() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        String appId="YOUR_WECHAT_APP_ID";
        msgApi.registerApp(appId);
    }
    /**
     * Both receivers are kept in fields so onDestroy can unregister the same instances
     * registerReceiver was given.
     */
    private PaySuccessReceiver paySuccessReceiver;
    private PayFailedReceiver payFailedReceiver;
    /**
     * Listens for the "com.norlabex.fatrabbit.doneService" action; its receiver reloads the
     * detail.
     */
    private void initPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.fatrabbit.doneService");
        paySuccessReceiver = new PaySuccessReceiver();
        registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * Listens for "com.norlabex.rabbit.pay.failed"; its receiver only dismisses the progress
     * indicator.
     */
    private void initPayFailedReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.rabbit.pay.failed");
        payFailedReceiver = new PayFailedReceiver();
        registerReceiver(payFailedReceiver, intentFilter);
    }


    /**
     * Fired on the "com.norlabex.fatrabbit.doneService" action. It reloads the detail so the status and
     * button reflect the completed payment.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
                getDataFromServer();
        }
    }

    /**
     * Fired on a failed payment; the page data is not reloaded, only the spinner shown while
     * ordering is removed.
     */
    public class PayFailedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ProgressUtils.dismiss();
        }
    }

    /**
     * Shown after an Alipay result of "9000". onGo opens the call dialog with the contact from the
     * session's BaseConfig when one exists and then dismisses; onLeft only dismisses; onClose does
     * nothing, so that path leaves the dialog open.
     */
    private void showDialog() {
        mMDialog = new TwoBtnFatDialog(this,
                "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000000联系我们！", "确定", "联系我们") {

            @Override
            protected void onGo() {
                if (mSession.getBaseConfig() != null)
                    MyUiUtils.showCallDialog(mSession.getBaseConfig().getContact(), mContext);
                dismiss();
            }

            @Override
            protected void onClose() {

            }

            @Override
            protected void onLeft() {
                dismiss();
            }
        };
        mMDialog.show();
    }

    /**
     * Reads the Requirement that startDemandDetailActivity put in the Intent; if the extra is
     * absent requirement stays null.
     */
    private void handleIntent() {
        requirement = (Requirement) getIntent().getSerializableExtra("requirement");
    }


    /**
     * Fetches the detail for requirement.getId() and redraws the page in onNext. ApiClient::map
     * turns the raw response into an FRRequirementDetail before it reaches the subscriber.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", requirement.getId());
        ApiClient.getApi().getDemandInfoData(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<FRRequirementDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are swallowed here, so a failed load or reload leaves the views
                    // showing what they already had.
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs once per successful load and again after each reload; every view below
                    // is overwritten, and zhifuTv's text and click handler are chosen from status,
                    // is_server and is_agree.
                    @Override
                    public void onNext(FRRequirementDetail frRequirementDetail) {
                        // Stored so the share button can later read share_data from the same
                        // detail shown on screen.
                        currentDetail = frRequirementDetail;
                        // The share icon is made visible only when the server sends share data; it
                        // is not hidden again here when share data is missing.
                        if (currentDetail.getShare_data() != null) {
                            shareIv.setVisibility(View.VISIBLE);
                        }

                        String sn = frRequirementDetail.getSn();

                        cover = frRequirementDetail.getCover();
                        initContentList();
                        String title = frRequirementDetail.getTitle();
                        nameTv.setText("" + title);
                        String note = frRequirementDetail.getNote();
                        int isAgree = frRequirementDetail.getIs_agree();
                        String createAt = frRequirementDetail.getCreated_at();
                        String endtime = frRequirementDetail.getEnd_time();
                        String price = frRequirementDetail.getAmount();
                        String address = frRequirementDetail.getCity_name();
                        int isOwner = frRequirementDetail.getIs_owner();
                        int deposit = frRequirementDetail.getDeposit();
                        int payStatus = frRequirementDetail.getPay_status();
                        int status = frRequirementDetail.getStatus();
                        Log.e("aczcz", "onNext: " + status);
                        String digest = frRequirementDetail.getDigest();


                        Log.e("hbc", "onNext: " +status);
                        // String.valueOf on a concatenated String returns the same text; the "" +
                        // prefix turns a null city name into the text "null" instead of failing.
                        lookTv.setText(String.valueOf("浏览数：" + frRequirementDetail.getPv()));
                        cityTv.setText(String.valueOf(""+frRequirementDetail.getCity_name()));
                        // Button choice, traced by status: 7 with is_server 1 gives "完成服务" (finish
                        // service); 7 otherwise gives "已完成" (done); 3 to 6 gives "已被接单" (already
                        // taken), e.g. status 5; any other value, such as 1 or 8, gives "我要接单"
                        // (take the order).
                        if(status==7&&frRequirementDetail.getIs_server()==1){//完成服务按钮
                            zhifuTv.setText("完成服务");
                            zhifuTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mSession.getUserLogin() != null) {
                                        // Reports the demand finished; the user must be logged in,
                                        // otherwise the login screen opens instead.
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("id",requirement.getId());
                                        ApiClient.getApi().finishDemands(params)
                                                .subscribe(new Subscriber<DelReceiverBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(DelReceiverBean delReceiverBean) {
                                                        // A code of 0 means the finish was accepted, so the
                                                        // page reloads to show the new status; any other
                                                        // code only shows the server's message.
                                                        if (delReceiverBean.getCode() == 0) {
                                                            ShowMessage.showToast(mContext,delReceiverBean.getMsg());
                                                            getDataFromServer();
                                                        } else {
                                                            ShowMessage.showToast(mContext,delReceiverBean.getMsg());
                                                        }
                                                    }
                                                });
                                    } else {
                                        LoginActivity.startLoginActivity(mContext);
                                    }

                                }
                            });
                        }else{                          //状态为7表示完成
                            // Status 7 here means is_server was not 1; the text and gray
                            // background change, but no new click handler is set in this branch.
                            if(status==7){
                                zhifuTv.setText("已完成");
                                zhifuTv.setBackgroundResource(R.drawable.bg_gray_radius);
                            } else if(status>2&&status<=6) { //已被接单
                                zhifuTv.setText("已被接单");
                                zhifuTv.setBackgroundResource(R.drawable.bg_gray_radius);
                                zhifuTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mSession.getUserLogin() != null) {
                                            mDialog = new OneBtnFatDialog(mContext,
                                                    "当前需求已有服务商接单啦，请您寻找其他需求进行服务吧～", "好的") {
                                                @Override
                                                protected void onGo() {
                                                    dismiss();
                                                }

                                                @Override
                                                protected void onClose() {
                                                    dismiss();
                                                }
                                            };
                                            mDialog.show();
                                        } else {
                                            LoginActivity.startLoginActivity(mContext);
                                        }
                                    }
                                });
                            }else{
                                // Reached for status 2 or lower and above 7; tapping starts the
                                // grab flow below.
                                zhifuTv.setText("我要接单");
                                zhifuTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mSession.getUserLogin() != null) {
                                                // The user info is read fresh from the session on
                                                // each tap, so an entry-fee payment made elsewhere
                                                // is seen without reloading this page.
                                                userInfo = mSession.getUserInfo();
                                                // is_demand of 0 means the entry fee is not paid:
                                                // onLeft opens the fee page from
                                                // mBaseConfig.demand_pay, onGo only closes. A null
                                                // userInfo falls through to the confirm dialog
                                                // instead.
                                                if (userInfo != null && userInfo.getIs_demand() == 0) {
                                                        mFatDialog = new TwoBtnFatDialog(mContext,
                                                                "您暂未支付平台入驻费，无业务接单权限，点击申请", "支付", "取消") {
                                                            @Override
                                                            protected void onGo() {
                                                                dismiss();
                                                            }

                                                            @Override
                                                            protected void onLeft() {
                                                                if (mBaseConfig != null)
                                                                    HotRequirementWebViewActivity.showH5(DemandDetailActivity.this, mBaseConfig.demand_pay);
                                                                dismiss();
                                                            }

                                                            @Override
                                                            protected void onClose() {

                                                            }
                                                        };
                                                        mFatDialog.show();
                                                } else {
                                                        // Confirm dialog before grabbing: onGo sends the
                                                        // grab request, onLeft just closes.
                                                        mFatDialog1 = new TwoBtnFatDialog(mContext,
                                                                "请确保可以满足客户需求", "我再想想", "确认接单") {
                                                            @Override
                                                            protected void onGo() {
                                                                // The grab request carries only the requirement id.
                                                                Map<String, Object> map = new HashMap<>();
                                                                map.put("id", requirement.getId());
                                                                ApiClient.getApi().demandgrab(map)
                                                                        .subscribe(new Subscriber<BaseResponse<String>>() {
                                                                            @Override
                                                                            public void onCompleted() {

                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable e) {

                                                                            }

                                                                            @Override
                                                                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                                                                // On code 0 the grab succeeded: changeStatus sends
                                                                                // its own request, the server's message is toasted
                                                                                // and the page reloads, which moves status into a
                                                                                // taken range so the button changes. Other codes
                                                                                // only toast; "" + turns a null message into "null".
                                                                                if (stringBaseResponse.getCode() == 0) {
                                                                                    changeStatus();
                                                                                    ShowMessage.showToast(mContext, stringBaseResponse.getMsg() + "");
                                                                                    getDataFromServer();
                                                                                } else {
                                                                                    ShowMessage.showToast(mContext, stringBaseResponse.getMsg() + "");
                                                                                }
                                                                            }
                                                                        });


                                                                // Runs right after subscribing, so the dialog closes
                                                                // without waiting for the grab reply.
                                                                dismiss();
                                                            }

                                                            @Override
                                                            protected void onLeft() {
                                                                dismiss();
                                                            }

                                                            @Override
                                                            protected void onClose() {

                                                            }
                                                        };
                                                        mFatDialog1.show();
                                                }

                                        } else {
                                            LoginActivity.startLoginActivity(mContext);
                                        }

                                    }
                                });
                            }
                        }

                        // Prefixes the amount with a yuan sign; a null amount shows as "¥null".
                        moneyTv1.setText(String.valueOf("¥" + frRequirementDetail.getAmount()));
                        // A null or empty digest shows a placeholder text telling the user no
                        // description was added.
                        if (digest == null || digest.isEmpty()) {
                            descTv.setText("该用户尚未添加描述哦~");
                        } else {
                            descTv.setText(String.valueOf(digest));
                        }
                        // Each outer pass clears the FlowLayout and adds one TextView per label,
                        // so after the loop it holds exactly one chip per label. With an empty
                        // list the body never runs and any chips from an earlier load remain.
                        for (int i = 0; i < frRequirementDetail.getLabel().size(); i++) {
                            if (frRequirementDetail.getLabel().size()>0){
                                FlowLayout footer = moneyTv;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(10, 5, 10, 5);
                                if (footer != null) {
                                    footer.removeAllViews();
                                }
                                // Every chip shares one LayoutParams with 10/5 margins, 10sp
                                // single-line text and a blue rounded background.
                                for (int j=0;j<frRequirementDetail.getLabel().size();j++) {
                                    TextView tv = new TextView(mContext);
                                    tv.setPadding(15, 6, 15, 6);
                                    tv.setTextSize(10);

                                    tv.setSingleLine(true);
                                    tv.setText(frRequirementDetail.getLabel().get(j));
                                    tv.setBackgroundResource(R.drawable.bg_shape_blue);

                                        tv.setLayoutParams(params);
                                    tv.setTextColor(Color.parseColor("#4CAAF5"));

                                    footer.addView(tv, params);
                                }
                            }
                        }

                        Log.e("Tag", "onNext.size: " + frRequirementDetail.getSpeed().size());
                        Log.e("Tag", "onNext.size: " + frRequirementDetail.getSpeed().toString());

                        startTimeTv.setText(createAt);
                        yajinTv.setText("¥" + deposit);
                        reqDescTv.setText(note);
                        Log.e("Taf", "reqDescTv: " +note);
                        // is_owner of 1 hides the line layout, any other value shows it.
                        if (isOwner == 1) {
                        line.setVisibility(View.GONE);
                        } else {
                        line.setVisibility(View.VISIBLE);
                        }
                        // Set last, so whatever branch chose the text above, the button is visible
                        // only when is_agree equals 99 and gone otherwise.
                        zhifuTv.setVisibility(frRequirementDetail.getIs_agree() == 99?View.VISIBLE:View.GONE);
                    }

                });
    }

    /**
     * Opens the customer-service chat when the chat client reports an earlier login, passing an
     * empty Bundle; otherwise it sends the user to LoginActivity.
     */
    public void startChat(Context mContext){
        Bundle bundle =new Bundle();
        if(ChatClient.getInstance().isLoggedInBefore()){
            Intent intent = new IntentBuilder(mContext)
                    .setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                    .setShowUserNick(true)
                    .setTitleName("Example Co.")
                    .setBundle(bundle)
                    .build();
            mContext.startActivity(intent);
        }else{
            Intent intent = new Intent();
            
            intent.setClass(mContext,LoginActivity.class);
            mContext.startActivity(intent);
        }

    }

    /**
     * Sends a state change of type 2 after a successful grab; no id is sent, and the reply does
     * not affect the page.
     */
    private void changeStatus() {
        HashMap<String, Object> params_delete = new HashMap<>();
        params_delete.put("type", 2);
        ApiClient.getApi().modifystate(params_delete)
                .subscribe(new Subscriber<DelReceiverBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DelReceiverBean delReceiverBean) {
                        delReceiverBean.getCode();
                    }
                });
    }

    /**
     * Asks the server for a WeChat Pay order for this requirement, with order_id set to the
     * requirement id and type 1, then hands the signed request to WeChat through msgApi, so
     * registWx must have run first.
     */
    private void wxPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", requirement.getId());
        params.put("type", 1);
        ApiClient.getApi().wxPayOrder(params)
                .map(ApiClient::map)
                .subscribe(s -> {
                    // A null payload means the server gave no order, so the user sees "下单失败"
                    // (order failed) and the progress indicator is dismissed; a network error
                    // takes the same path in the error lambda.
                    if (s != null) {
                        JSONObject json = JSONObject.parseObject(s);
                        PayReq req = new PayReq();
                        req.appId = json.getString("appid");
                        req.partnerId = json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.packageValue = json.getString("package");
                        req.nonceStr = json.getString("noncestr");
                        req.timeStamp = json.getString("timestamp");
                        req.sign = json.getString("sign");
                        // The PayReq fields are copied one to one from the server's signed JSON
                        // keys. The result comes back through the "com.norlabex.fatrabbit.doneService"
                        // or "com.norlabex.rabbit.pay.failed" broadcasts.
                        msgApi.sendReq(req);
                    } else {
                        ShowMessage.showToast(DemandDetailActivity.this, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(DemandDetailActivity.this, "下单失败");
                });
    }

    /**
     * Same order request as wxPay but to the Alipay endpoint; the returned order string is passed
     * to PayTask.payV2.
     */
    private void aliPay() {
        DemandDetailActivity activity = this;
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", requirement.getId());
        params.put("type", 1);
        ApiClient.getApi().aliPayOrder(params)
                .map(ApiClient::map)
                .subscribe(s -> {
                    if (s != null) {
                        // The spinner is dismissed before the Alipay UI opens, because from here
                        // on Alipay shows its own screen.
                        ProgressUtils.dismiss();
                        // PayTask.payV2 blocks until the user finishes paying, so it runs on a
                        // separate thread and posts the result map to handler rather than touching
                        // views itself.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //构造PayTask 对象
                                PayTask alipay = new PayTask(activity);
                                //调用支付接口，获取支付结果
                                Map<String, String> payMap = alipay.payV2(s, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = payMap;
                                handler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        ShowMessage.showToast(activity, "下单失败");
                        ProgressUtils.dismiss();
                    }
                }, throwable -> {
                    ProgressUtils.dismiss();
                    ShowMessage.showToast(activity, "下单失败");
                });
    }

    /**
     * Created as a field during activity construction on the main thread, so handleMessage runs on
     * the main thread and may update views and show dialogs.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map comes from payV2 through msg.obj; only resultStatus and memo are
                    // read.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");

                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDialog();
                        ShowMessage.showToast(DemandDetailActivity.this, "支付成功");
                        getDataFromServer();
                    } else {
                        // Any other status, such as a cancel, only shows Alipay's memo text and
                        // does not reload the page.
                        ShowMessage.showToast(DemandDetailActivity.this, resultMap.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * One handler for the bound clicks. The zhifuTv case has no branch here, so its action comes
     * only from the listener set in onNext.
     */
    @OnClick({R.id.shareIv, R.id.zhifuTv, R.id.lookxieyiTv, R.id.backIV, R.id.llcollect, R.id.liuyanTv, R.id.acceptTv,R.id.tv_demand_detail_leave_btn})
    public void onClick(View view) {
        // Read once per click, but only the liuyanTv case checks it.
        UserLogin userLogin = mSession.getUserLogin();

        switch (view.getId()) {
            case R.id.shareIv: {
                if (currentDetail != null) {
                    // Opens the share sheet with the URL, title and description from the loaded
                    // detail's share data.
                    new ShareBottomDialog(this, currentDetail.getShare_data().getUrl(), currentDetail.getShare_data().getTitle(), currentDetail.getShare_data().getDesc()).show();

                }
                break;
            }

            case R.id.tv_demand_detail_leave_btn:
                // Message dialog that posts the entered phone, name and content to addNote with
                // type 11; the reply's message is toasted and errors are ignored.
                ReqFeedbackDialog reqFeedbackDialog11 = new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String phoneNumber, String name, String content) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobile", phoneNumber);
                        params.put("name", name);
                        params.put("type", 11);
                        params.put("content", content);
                        ApiClient.getApi().addNote(params)
                                .subscribe(new Subscriber<BaseResponse<String>>() {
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
                };
                reqFeedbackDialog11.show();

                break;
            case R.id.llcollect:
                // Same message flow as the button above but with note type 4.
                ReqFeedbackDialog reqFeedbackDialog = new ReqFeedbackDialog(this) {
                    @Override
                    protected void submit(String phoneNumber, String name, String content) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("mobile", phoneNumber);
                        params.put("name", name);
                        params.put("type", 4);
                        params.put("content", content);
                        ApiClient.getApi().addNote(params)
                                .subscribe(new Subscriber<BaseResponse<String>>() {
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
                };
                reqFeedbackDialog.show();
                break;
            case R.id.lookxieyiTv:
                // Opens the pay agreement page from the cached config; nothing happens if no
                // config was loaded.
                if (mBaseConfig != null)
                    WebViewActivity.showH5(this, mBaseConfig.getDemand_pay_url());
                break;
            case R.id.backIV:
                finish();
                break;
            case R.id.liuyanTv:
                if (userLogin != null) {
                    // Logged-in users go to MainActivity1; others are sent to log in first.
                    startActivity(new Intent(mContext, MainActivity1.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.acceptTv:
                // Flips the flag and swaps acceptTv's left drawable: icon_cart_c when checked,
                // icon_card_d when not.
                isAccept = !isAccept;
                Drawable drawable = isAccept ? getResources().getDrawable(R.mipmap.icon_cart_c) : getResources().getDrawable(R.mipmap.icon_card_d);
                acceptTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }
    }

    /**
     * Dismisses any dialog still showing so none outlives the activity window, then unregisters
     * the receivers added in initViews; the null checks cover an exit before they were created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mMDialog != null && mMDialog.isShowing()) {
            mMDialog.dismiss();
        }
        if (mFatDialog != null && mFatDialog.isShowing()) {
            mFatDialog.dismiss();
        }
        if (mFatDialog1 != null && mFatDialog1.isShowing()) {
            mFatDialog1.dismiss();
        }
        if (paySuccessReceiver != null) {
            unregisterReceiver(paySuccessReceiver);
        }
        if (payFailedReceiver != null) {
            unregisterReceiver(payFailedReceiver);
        }

    }

    /**
     * ButterKnife fills these fields from the layout at bind time; the ids are used as they stand.
     */
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.zhifuTv)
    TextView zhifuTv;
    @BindView(R.id.lookTv)
    TextView lookTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.moneyTv1)
    TextView moneyTv1;
    @BindView(R.id.shijian1)
    TextView shijian1;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.orderNumTv)
    TextView orderNumTv;
    @BindView(R.id.moneyTv)
    FlowLayout moneyTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.shijian3)
    TextView shijian3;
    @BindView(R.id.shijian4)
    TextView shijian4;
    @BindView(R.id.heshi)
    TextView heshi;
    @BindView(R.id.imageListRlv)
    RecyclerView imageRlv;
    @BindView(R.id.progressbar)
    ImageView progressbar;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.fabu)
    TextView fabu;
    @BindView(R.id.jiedan)
    TextView jiedan;
    @BindView(R.id.yanshou)
    TextView yanshou;
    @BindView(R.id.reqDescTv)
    TextView reqDescTv;
    @BindView(R.id.yajinTv)
    TextView yajinTv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.lookxieyiTv)
    TextView lookxieyiTv;
    @BindView(R.id.payLl)
    LinearLayout payLL;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.acceptTv)
    TextView acceptTv;
    @BindView(R.id.liuyanTv)
    TextView liuyanTv;
    @BindView(R.id.zixunTv)
    TextView zixunTv;
    @BindView(R.id.llcollect)
    LinearLayout llcollect;
}
