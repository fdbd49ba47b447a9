/*
 * Drives a phone-number login screen: the user requests an SMS code, enters it, and submits, and
 * both requests carry a signature built from their parameters and a timestamp taken once during
 * initViews. After a code is sent, a Handler counts the resend button down once per second. A
 * successful login goes into the session, starts the user-info load and the push-ID report, closes
 * the screen with RESULT_OK, and then registers or logs the phone number into the chat client. The
 * agreement and privacy links open URLs from a cached display config that controlDisplay refreshes
 * from the server on each start.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jpush.android.api.JPushInterface;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ControlDisplayBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Cache;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.Logger;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * <p>登录注册Activity</p>
 */
public class LoginActivity extends BaseActivity {
    //验证码倒计时60s
    private int countTime = 60;
    /**
     * The only message type the countdown handler reacts to; onDestroy removes any pending ones.
     */
    private static final int MSG_TIME_COUNT = 1;

    @BindView(R.id.iv_mobile)
    ImageView ivMobile;

    @BindView(R.id.et_mobile)
    EditText mMobileEt;

    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.et_code)
    EditText mCodeEt;

    @BindView(R.id.tv_get_code)
    TextView getCodeTv;

    @BindView(R.id.loginIv)
    TextView loginIv;

    @BindView(R.id.acceptTv)
    TextView acceptTv;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.relaRl)
    RelativeLayout relaRl;

    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;

    @BindView(R.id.parentRl)
    RelativeLayout parentRl;

    @BindView(R.id.lineView)
    View lineView;

    @BindView(R.id.privacy_policy)
    TextView privacy_policyTv;

    @BindView(R.id.user_agreement)
    TextView user_agreementTv;

    /**
     * Starts true, so the agreement counts as accepted unless the user taps acceptTv; login sends
     * it as is_strategy 1 or 0.
     */
    private boolean isAccept = true;

    /**
     * Holds isAccept as 1 or 0 so the same number goes into both the request map and the signed
     * string.
     */
    private int isStrategy;
    private TwoBtnFatDialog mDialog;
    // 隐私政策与用户授权协议
    private String user_agreement,privacy_policy,time;
    private IWXAPI api;

    /**
     * 验证码计时器
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_COUNT:
                    // Each tick lowers countTime and schedules the next tick one second later
                    // until the count reaches zero. Traced from getCode: 60 is shown, the first
                    // tick shows 59, the 59th shows 1, and the 60th reaches 0, restores the red
                    // label and re-enables the button, so the button stays off for about 60
                    // seconds.
                    countTime--;
                    if (countTime > 0) {
                        getCodeTv.setText(String.valueOf(countTime));
                        handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                    } else {
                        getCodeTv.setTextColor(Color.parseColor("#FB5940"));
                        getCodeTv.setText("获取验证码");
                        getCodeTv.setEnabled(true);
                        // Reset here so the next countdown starts from 60 again; getCode shows
                        // countTime without resetting it.
                        countTime = 60;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the screen with no extras; the RESULT_OK set after a successful login only reaches a
     * caller that used startActivityForResult.
     */
    public static void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        lineView.setVisibility(View.GONE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        titlebarLl.setBackgroundColor(getResources().getColor(R.color.transparent));
        user_agreementTv.setText(Html.fromHtml("<u>使用协议</u>"));
        privacy_policyTv.setText(Html.fromHtml("<u>隐私政策</u>"));
        registToWx();
        // Captured once and reused by every later getCode and login call on this screen, so both
        // signatures carry the same time value however long the user stays.
        time = getAuth();
        //读取缓存的页面显示配置
        Cache<ControlDisplayBean> sCache = new Cache<>();
        // Cached config fills the agreement URLs at once, and controlDisplay overwrites them when
        // the server replies; if both stay empty, onClick falls back to a fixed default URL.
        ControlDisplayBean displayData = sCache.get("displayViewDataCache");
        if (displayData != null) {
            user_agreement = displayData.getUser_agreement();
            privacy_policy = displayData.getPrivacy_policy();
        }
        controlDisplay();
    }

    /**
     * Creates the SDK handle bound to this activity and registers the app id with it.
     */
    private void registToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.backIV, R.id.acceptTv, R.id.relaRl, R.id.loginIv, R.id.tv_get_code,R.id.privacy_policy,R.id.user_agreement})
    public void onClick(View view) {
        // relaRl is also wired to this handler but has no case, so its taps reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.backIV:   //返回
                finish();
                break;
            case R.id.acceptTv: //接受协议
                // Toggles acceptance and swaps the left drawable between the checked and gray box;
                // nothing is sent until login reads the flag.
                isAccept = !isAccept;
                acceptTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isAccept ? R.mipmap.ic_login_check_agreement :
                        R.mipmap.icon_check_gray), null, null, null);
                break;
            case R.id.loginIv:  //登录注册
                login();
                break;

            case R.id.tv_get_code: //发送验证码
                getCode();
                break;
            case R.id.user_agreement:///用户协议
                //跳转到webview
                WebViewActivity.showH5(this,TextUtils.isEmpty(user_agreement) ?
                        "http://h5.example/wap/privacy" : user_agreement,"用户协议");
                break;
            case R.id.privacy_policy://隐私政策
                //跳转到webview
                WebViewActivity.showH5(this,TextUtils.isEmpty(privacy_policy) ?
                        "http://h5.example/wap/privacy" : privacy_policy,"隐私政策");
                break;
            default:
                break;
        }
    }

    /**
     * @description 新版登录请求
     */
    private void login() {
        // Both fields are only checked for emptiness; any non-empty mobile and code go to the
        // server.
        final String mobile = mMobileEt.getText().toString();
        String code = mCodeEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(LoginActivity.this, getResources().getString(R.string.input_mobile));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowMessage.showToast(LoginActivity.this, getResources().getString(R.string.input_code));
            return;
        }

        // The signature covers code, is_strategy, key, mobile and time, joined as k=v with & in
        // alphabetical key order. The key appears only in the signed string and not in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        if (isAccept) {
            map.put("is_strategy", 1);
            isStrategy = 1;
        } else {
            map.put("is_strategy", 0);
            isStrategy = 0;
        }
        map.put("time", time);
        String toSign = "code=" + code + "&is_strategy=" + isStrategy + "&key=YOUR_SIGN_KEY&mobile=" + mobile + "&time=" + time;
        // Digest is SHA1 of the string, then MD5 of that result, upper-cased; any change to the
        // field set, order or values changes the digest.
        map.put("sign", MD5Utils.encode(SHA1.encode(toSign)).toUpperCase());

        // ApiClient::map turns the response into a UserLogin before onNext; any failure reaching
        // onError shows its message as a toast.
        ApiClient.getApi().newLogin(map)
                .map(ApiClient::map)
                .subscribe(new Subscriber<UserLogin>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(LoginActivity.this, e.getMessage());

                    }

                    @Override
                    public void onNext(UserLogin userLogin) {
                        Log.e("qweq",  "onNext: "+userLogin.toString());

                        // The login is stored in the session before the two follow-up requests
                        // start, and setResult comes before finish so a caller waiting for a
                        // result receives RESULT_OK.
                        if (userLogin != null){
                            userLogin.setMobile(mobile);
                            mSession.setUserLogin(userLogin);
                            getUserInfo();

                            // 极光上报id
                            uploadJpushId();
                            setResult(RESULT_OK);
                            ShowMessage.showToast(LoginActivity.this, "登录成功");
                            finish();
                            // Chat sign-in runs after finish(): it first registers the mobile
                            // number as a chat account and, on success, logs in with the same
                            // credentials.
                            ChatClient.getInstance().register(userLogin.getMobile(), "123", new Callback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("aaa",   "onSuccess2: "+userLogin.getMobile());
                                    ChatClient.getInstance().login(userLogin.getMobile(), "123", new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            Log.e("aaa",   "onSuccess3: "+userLogin.getMobile());

                                        }

                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }
                                    });

                                }

                                // Only error code 203 leads to a login attempt; any other code
                                // ends chat sign-in with no retry.
                                @Override
                                public void onError(int i, String s) {
                                    // 203: 账号已注册，直接登录
                                    if (i==203){
                                        ChatClient.getInstance().login(userLogin.getMobile(), "123", new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                Log.e("aaa",   "onSuccess3: "+userLogin.getMobile());

                                            }

                                            @Override
                                            public void onError(int i, String s) {

                                            }

                                            @Override
                                            public void onProgress(int i, String s) {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });


                        }






                    }
                });
    }

    /**
     * 提供证明的弹窗
     */
    private void ProvePop(){
        // All three outcomes finish this activity: going to enterprise certification, declining,
        // or closing. mDialog is kept so onDestroy can dismiss it if it is still showing.
        mDialog = new TwoBtnFatDialog(mContext,"为了更好地为您提供企业服务，请您认证公司信息及姓名","不了", "去认证") {
            @Override
            protected void onGo() {
                //跳转到企业认证页面
                EnterpriseCertificationActivity.startApplyProviderActivity(mContext);
                finish();
            }

            @Override
            protected void onLeft() {
                finish();
            }

            @Override
            protected void onClose() {
                finish();
            }
        };
        mDialog.show();
    }

    /**
     * 已登录情况下上报极光id
     */
    private void uploadJpushId() {
        // Sends this device's push registration ID; a failure is dropped without notice and
        // success is only logged.
        final String regId = JPushInterface.getRegistrationID(this);//---获取极光设备id
        Map<String, Object> map = new HashMap<>();
        map.put("id", regId);
        ApiClient.getApi().jpushReport(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        Logger.d("MyReceiver", "[MyReceiver] 上报极光id成功," + regId);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Only a body code of 200 updates the session; the broadcast then carries the
        // unread-message flag to receivers registered for that action.
        ApiClient.getApi().getUserInfoData()
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hbc", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response.getCode() == 200) {
                            Log.e("hbc", "onNext: " + response);
                            final UserInfo userinfo = response.getData();
                            mSession.setUserInfo(userinfo);
                            //---发送消息刷新我的界面
                            Intent intent = new Intent("com.norlabex.message");
                            intent.putExtra("isread", userinfo.getHas_unread_msg());
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * 获取登录设备是否可获取积分
     */
    private void getIntegral() {
        // Body code 0 stores the returned amount and sets haveMoney false; any other code sets
        // haveMoney true and leaves the stored amount alone.
        ApiClient.getApi().dailyincrease()
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(mContext, e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.getCode() == 0) {
                            mSession.setMoney(response.getData());
                            mSession.setHaveMoney(false);

                        } else {
                            mSession.setHaveMoney(true);
                        }
                    }
                });
    }

    /**
     * Returns the current epoch time in milliseconds as a decimal string, which both requests use
     * as the signed time field.
     */
    public static synchronized String getAuth() {
        return System.currentTimeMillis() + "";
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The code request signs key, mobile, time and type in alphabetical order, with type fixed
        // at 1 in both the map and the string.
        final String mobile = mMobileEt.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(LoginActivity.this, getResources().getString(R.string.input_mobile));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", 1);
        map.put("time", time);
        String toSignVerify = "key=YOUR_SIGN_KEY&mobile=" + mobile + "&time=" + time + "&type=1";
        map.put("sign", MD5Utils.encode(SHA1.encode(toSignVerify)).toUpperCase());

        ApiClient.getApi().getVerificationCode(map)
                .subscribe(response -> {
                    // The button is disabled and the countdown started only on a 200 response; a
                    // non-200 shows the server message and leaves the button usable.
                    if (response == null) return;
                    if (response.getCode() != 200) {
                        ShowMessage.showToast(LoginActivity.this, response.getMsg());
                        return;
                    }
                    ShowMessage.showToast(LoginActivity.this, getString(R.string.send_code_success));
                    getCodeTv.setEnabled(false);
                    getCodeTv.setTextColor(Color.parseColor("#CCCCCC"));
                    // Shows the current countTime (60 on a fresh start) before the first tick
                    // arrives one second later.
                    getCodeTv.setText(String.valueOf(countTime));
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                }, throwable -> ShowMessage.showToast(LoginActivity.this, getString(R.string.send_code_failed)));
    }

    /**
     * 获取显示页面控制
     */
    private void controlDisplay(){
        // On error nothing changes, so the cached URLs stay in use. A non-null reply replaces both
        // URLs, and the reply is written back to the cache for the next start.
        ApiClient.getApi().setDisplayViewData()
                .map(ApiClient::map)
                .subscribe(new Subscriber<ControlDisplayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ControlDisplayBean controlDisplayBeans) {
                        if (controlDisplayBeans != null){
                            user_agreement = controlDisplayBeans.getUser_agreement();
                            privacy_policy = controlDisplayBeans.getPrivacy_policy();
                        }
                        Cache.put("displayViewDataCache", controlDisplayBeans);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks are removed so the handler no longer updates views after
        // destruction; removeCallbacksAndMessages(null) clears anything else queued on it.
        handler.removeMessages(MSG_TIME_COUNT);
        handler.removeCallbacksAndMessages(null);
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginreuse;
    }

}
