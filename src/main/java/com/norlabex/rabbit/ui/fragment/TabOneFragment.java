/*
 * Home tab screen where the user types a demand and a phone number, then publishes the demand. The
 * phone field is for display only. The number actually sent is kept in mMobile, which comes from
 * the logged-in session (shown masked) or from the verify dialog once the server accepts a mobile
 * and SMS code. In that dialog, getMsgCode signs the code request and starts a one-second
 * countdown that the handler runs on the dialog's send button. Publishing checks the input in
 * JudgeIsExit, then PublishDemand posts mobile and title and shows a success dialog, while
 * scrolling posts direction strings on the default EventBus.
 */
package com.norlabex.rabbit.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.MyOrderListActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SHA1;
import com.norlabex.rabbit.views.OneBtnFatDialog;
import com.norlabex.rabbit.views.PublishDemandDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

//首页一界面
public class TabOneFragment extends BaseFragment {
    /**
     * Message code the countdown handler reacts to; getMsgCode posts it first and the handler then
     * re-posts it to itself.
     */
    private static final int MSG_TIME_COUNT = 1;
    @BindView(R.id.edit_name)
    EditText Nameedit;
    @BindView(R.id.edit_phone)
    EditText Phoneedit;
    @BindView(R.id.update_phone)
    TextView Phoneupdate;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * mMobile is the unmasked number used for publishing; mName and mPhone hold the trimmed field
     * texts read during validation.
     */
    private String mName,mPhone,mMobile;
    /**
     * Phone and code last read from the verify dialog; CheckMobileExist copies mEd_phone into
     * mMobile on success.
     */
    private String mEd_msgcode,mEd_phone;
    private OneBtnFatDialog mDialog;
    private AlertDialog mDialog1;
    private PublishDemandDialog mDemandDialog ;
    /**
     * Send-code button of the most recently built verify dialog, kept as a field so the handler
     * can update its text and enabled state.
     */
    private Button mDialogBtnMsg ;
    /**
     * Seconds left on the resend countdown; it starts at 60 and is set back to 60 when a countdown
     * ends.
     */
    private int countTime=60;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_one;
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message uses up one second: from 60 the button shows 59, 58 and so on, and the
            // message is queued again one second later; at 0 the button text and enabled state are
            // restored and the counter is reset, so a full run takes 60 ticks.
            if (msg.what== MSG_TIME_COUNT){
               countTime--;
                if (countTime>0){
                    mDialogBtnMsg.setText(String.valueOf(countTime));
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                }else{
                    mDialogBtnMsg.setText("获取验证码");
                    mDialogBtnMsg.setEnabled(true);
                    countTime=60;
                }
            }
        }
    };
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Fills mMobile and the masked phone text from the session before any click can reach
        // validation.
        checkLogin();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                //判断上下滑动方向
                if (scrollY > oldScrollY) {
                    // Scrolling down posts the string "gson" and scrolling up posts "visible" to
                    // the default EventBus; an unchanged position posts nothing.
                    EventBus.getDefault().post("gson");
                    Log.e("=====","下滑");
                }
                if (scrollY < oldScrollY) {
                    Log.e("=====","上滑");
                    EventBus.getDefault().post("visible");
                }
                if (scrollY == 0 ) {
                    Log.e("=====","滑倒顶部");
                }
                // The bottom is reached when the scroll offset equals content height minus
                // viewport height, e.g. 2400 - 1600 = 800.
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight())-(v.getMeasuredHeight()))) {
                    Log.e("=====","滑倒底部");
                }
            }
        });
    }

    /**
     * The phone field opens the verify dialog only while it is empty, whereas the update link
     * always opens it.
     */
    @OnClick({R.id.publishBtn,R.id.update_phone,R.id.edit_phone})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.publishBtn:
                // JudgeIsExit returns true when input is invalid, so publishing happens only on a
                // false result.
                if (!JudgeIsExit()){
                    PublishDemand();
                }
                break;
            case R.id.update_phone:
                MessageCode();
                break;
            case R.id.edit_phone:
                if (Phoneedit.getText().toString().equals("")){
                    MessageCode();
                }
                break;
        }
    }
    private void PublishDemand() {
        Map<String, Object> map = new HashMap<>();
        // Sends mMobile rather than the phone field text, because the field may hold a masked
        // number such as 138****5678.
        map.put("mobile",mMobile );
        map.put("title", Nameedit.getText().toString());
        ApiClient.getApi().addDemand(map)
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        Log.e("error",e.toString());
                    }

                    @Override public void onNext(BaseResponse<String> userLogin) {
                        int code = userLogin.getCode();
                        // Any progress indicator is dismissed before the response code is checked,
                        // on success and on failure alike.
                        if (ProgressUtils.isShow()) {
                            ProgressUtils.dismiss();
                        }
                        // Code 0 means success; any other code shows the server message as a
                        // toast.
                        if (code == 0) {
                            mDialog = new OneBtnFatDialog(mActivity, "您的需求已经发布成功了，平台客服会尽快联系您确认详细需求", "查看订单") {
                                @Override
                                protected void onGo() {
                                    // With a session the order list opens and the host activity is
                                    // finished; without one the button only closes the dialog.
                                    if (mSesson.getUserLogin() != null) {
                                        MyOrderListActivity.startOrderaListActivity(mContext, null, ServiceType.ALL);
                                        getActivity().finish();
                                    } else {
                                        dismiss();
                                    }
                                }
                                @Override protected void onClose() {
                                    dismiss();
                                }
                            };
                            mDialog.show();
                        }else{
                            ShowMessage.showToast(mActivity,userLogin.getMsg());
                        }
                    }
                });

    }
    /**
     * Checks the demand title, then mMobile, stopping at the first failure with a toast; mMobile
     * stays empty until checkLogin or a successful verify sets it.
     */
    private boolean JudgeIsExit() {
        mName = Nameedit.getText().toString().trim();
        mPhone = Phoneedit.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ShowMessage.showToast(mActivity, "请输入您的需求");
            return true;
        }
        if (TextUtils.isEmpty(mMobile)) {
            ShowMessage.showToast(mActivity, "请输入手机号");
            return true;
        }
        // Accepts exactly 11 digits: one of the listed three-digit prefixes followed by 8 more
        // digits.
        if(!mMobile.matches("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$")){
            ShowMessage.showToast(mActivity,"请输入正确的手机号");
            return true;
        }
        return false;
    }
    /**
     * Builds a new verify dialog on every call, replacing mDialog1 and mDialogBtnMsg, so the
     * countdown always drives the latest dialog's button.
     */
    private void MessageCode() {
        mDialog1 = new AlertDialog.Builder(mActivity).create();
        // Color 0 is fully transparent, so the inflated layout draws the only visible background.
        mDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view =View.inflate(mActivity, R.layout.dialog_alterphone, null);
        mDialog1.setView(view);
        mDialog1.show();
        final EditText msgCode =view.findViewById(R.id.dialog_msgcode);
        final EditText phone = view.findViewById(R.id.dialog_phone);
        final Button time = view.findViewById(R.id.dialog_btn_msgcode);
        view.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog1.isShowing())
                    mDialog1.dismiss();
            }
        });
        mDialogBtnMsg = view.findViewById(R.id.dialog_btn_msgcode);
        mDialogBtnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEd_phone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(mEd_phone)) {
                    ShowMessage.showToast(mActivity, "请输入手机号");
                    return;
                }
                // Same pattern check as JudgeIsExit, applied before a code is requested.
                if (!mEd_phone.matches("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$")) {
                    ShowMessage.showToast(mActivity, "请输入正确的手机号");
                    return;
                }
                // time and mDialogBtnMsg refer to the same button, so getMsgCode disables it and
                // the handler later enables it again.
                getMsgCode(mEd_phone, handler, time);
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEd_phone = phone.getText().toString().trim();
                mEd_msgcode = msgCode.getText().toString().trim();
                // Only emptiness is checked here; the server decides whether phone and code match.
                if (TextUtils.isEmpty(mEd_phone)) {
                    ShowMessage.showToast(mActivity, getResources().getString(R.string.input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(mEd_msgcode)) {
                    ShowMessage.showToast(mActivity, getResources().getString(R.string.input_code));
                    return;
                }
                HashMap<String ,Object> map=new HashMap<>();
                map.put("mobile",mEd_phone);
                map.put("code",mEd_msgcode);
                //判断手机号是否存在数据库
                CheckMobileExist(map);
            }
        });
    }
    /**
     * On success, closes the dialog and makes the verified phone the number to publish, showing it
     * unmasked in the phone field. A failure code only shows the server message, and network
     * errors are ignored.
     */
    private void CheckMobileExist(HashMap<String ,Object> map) {
        ApiClient.getApi().checkMobileExist(map)
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                    }
                    @Override public void onNext(BaseResponse checkMobile) {
                        if (checkMobile.getCode()==0) {
                            ToastUtil.show(mActivity,checkMobile.getMsg(),0);
                            if (mDialog1!=null&&mDialog1.isShowing()){
                                mDialog1.dismiss();
                            }
                            mMobile=mEd_phone;
                            Phoneedit.setText(mEd_phone);
                        }else{
                            ToastUtil.show(mActivity,checkMobile.getMsg(),0);
                        }
                    }
                });
    }
    /**
     * Masks the session mobile by keeping the first three characters and everything from index 7
     * on, e.g. 13812345678 becomes 138****5678, while mMobile keeps the full number.
     */
    private void checkLogin() {
        UserLogin userLogin = mSesson.getUserLogin();
        if (userLogin != null) {
            mMobile = userLogin.getMobile();
            String substring = mMobile.substring(0,3);
            String substring1 = mMobile.substring(7,mMobile.length());
            String con = substring+"****"+substring1;
            Phoneedit.setText(con);
        }
    }
    /**
     * Returns the current time in milliseconds as a decimal string.
     */
    public static synchronized String getAuth() {
        Long current = System.currentTimeMillis();//当前时间毫秒数
        return current + "";
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDemandDialog != null && mDemandDialog.isShowing()) {
            mDemandDialog.dismiss();
        }
    }
    /**
     * Requests an SMS code of type 2 for the phone. One timestamp goes into both the request and
     * the signature, whose input lists key, mobile, time and type in alphabetical order; the sign
     * is the uppercase MD5 of the SHA-1 of that string.
     */
    private void getMsgCode(String phone, Handler handler,Button time) {
        String time1 = getAuth();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", 2);
        map.put("time", time1);
        String authkey = "YOUR_SIGN_KEY";
        String type = "2";
        String parem = "key=" + authkey + "&mobile=" + phone + "&time=" + time1 + "&type=" + type;
        map.put("sign", MD5Utils.encode(SHA1.encode(parem)).toUpperCase());
        ApiClient.getApi().getCode(map)
                .subscribe(it -> {
                    if (it != null) {
                        if (it.getCode() == 0) {
                            ShowMessage.showToast(mActivity, getString(R.string.send_code_success));
                            time.setEnabled(false);
                            // Shows 60 and waits one second before the first tick, after which the
                            // handler counts down.
                            time.setText(String.valueOf(countTime));
                            handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                        } else {
                            ShowMessage.showToast(mActivity, it.getMsg());
                        }
                    }
                }, throwable -> {
                    ShowMessage.showToast(mActivity, getString(R.string.send_code_failed));
                });
    }
}
