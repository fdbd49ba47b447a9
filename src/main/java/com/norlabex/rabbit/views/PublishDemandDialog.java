/*
 * Posts a help request: the user enters a demand title and a phone number, and the publish button
 * sends both to the server once they pass local checks. For a logged-in user the number comes from
 * the login record and is shown masked. Otherwise, or to change the number, a second dialog
 * collects a new number and an SMS code, and the server must accept them before the number is
 * used. Requesting a code starts a one-second handler countdown on that dialog's button.
 * Subclasses supply ondismiss and onclose, which the success dialog calls after publishing.
 */
package com.norlabex.rabbit.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.MyOrderListActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MD5Utils;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.utils.SHA1;
import com.jianke.ui.window.BaseDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public abstract class PublishDemandDialog extends BaseDialog {
    /**
     * mMobile is the full number that is validated and submitted, while the phone field may show
     * only a masked copy of it; mEd_phone and mEd_msgcode hold the latest input from the
     * change-phone dialog.
     */
    private String mMobile, mName, mPhone, mEd_phone, mEd_msgcode;
    @BindView(R.id.edit_name)
    EditText Nameedit1;
    @BindView(R.id.edit_phone)
    EditText Phoneedit1;
    @BindView(R.id.text1)
    TextView text1;

    private OneBtnFatDialog mDialog;
    private UserInfo mUserInfo;
    private UserLogin userLogin;
    /**
     * Optional prefill values: title goes into the name field and text into text1; both stay null
     * with the theme constructor.
     */
    private String title, text;
    private AlertDialog mPhoneDialog;
    /**
     * Code button of the most recently opened change-phone dialog; the countdown handler updates
     * whichever button this points to.
     */
    private Button mDialogBtnMsg;

    /**
     * Seconds left before a code can be requested again; getMsgCode shows the starting value and
     * the handler counts it down and then resets it.
     */
    private int countTime = 60;
    private static final int MSG_TIME_COUNT = 1;
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIME_COUNT) {
                countTime--;
                if (countTime > 0) {
                    mDialogBtnMsg.setText(String.valueOf(countTime));
                    handler1.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    mDialogBtnMsg.setText("获取验证码");
                    mDialogBtnMsg.setEnabled(true);
                    countTime = 60;
                }
            }
        }
    };


    /**
     * userLogin decides whether the phone is prefilled and which callback the success dialog's
     * button runs; title and text may be null.
     */
    public PublishDemandDialog(@NonNull Context context, UserInfo userInfo, UserLogin userLogin, String title, String text) {
        super(context);
        this.mUserInfo = userInfo;
        this.userLogin = userLogin;
        this.title = title;
        this.text = text;
    }

    /**
     * Leaves login, title and text null, so initViews prefills nothing and the success button
     * takes the ondismiss branch.
     */
    public PublishDemandDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish_demand;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        //检查登录
        checkLogin();
        if (title != null) {
            Nameedit1.setText(title);
        }
        if (text != null) {
            text1.setText(text);
        }
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.edit_phone, R.id.update_phone, R.id.publishBtn})
    public void onClick(View view) {
        switch (view.getId()) {


            // Tapping the phone field opens the change-phone dialog only while the field is empty;
            // once a number is shown, update_phone is the way to change it.
            case R.id.edit_phone:
                if (Phoneedit1.getText().toString().equals("")) {
                    MessageCode();
                }
                break;
            case R.id.update_phone:
                MessageCode();
                break;
            case R.id.publishBtn:
                // A true result means a check failed and its toast was already shown, so
                // publishing is skipped.
                if (JudgeIsExit()) {
                    return;
                }
                PublishDemand();
                break;

        }
    }

    //发布求助
    private void PublishDemand() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends mMobile, not the field text, because the field can hold the masked form with four
        // asterisks.
        map.put("mobile", mMobile);
        Log.e("手机号", mMobile);
        map.put("title", Nameedit1.getText().toString());
        ApiClient.getApi().addDemand(map).subscribe(new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                int code = response.getCode();

                if (ProgressUtils.isShow()) {
                    ProgressUtils.dismiss();
                }
                // Code 0 means success; any other code only toasts the server message and leaves
                // this dialog open.
                if (code == 0) {
                    mDialog = new OneBtnFatDialog(mContext, "您的需求已经发布成功了，平台客服会尽快联系您确认详细需求", "查看订单") {
                        @Override
                        protected void onGo() {
                            // With a login record the button opens the order list across all
                            // service types and then calls onclose; without one it only calls
                            // ondismiss.
                            if (userLogin != null) {
                                MyOrderListActivity.startOrderaListActivity(mContext, null, ServiceType.ALL);
                                dismiss();
                                onclose();
                            }else {
                                dismiss();
                                ondismiss();
                            }

                        }

                        @Override
                        protected void onClose() {
                            dismiss();
                            ondismiss();
                        }
                    };
                    mDialog.show();

                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }

            }
        });
    }


    /**
     * Current time in milliseconds as a decimal string, sent as the time parameter and included in
     * the code request's signature.
     */
    public static synchronized String getAuth() {
        return System.currentTimeMillis() + "";
    }

    //判空
    private boolean JudgeIsExit() {
        //判断他的订单是否完整填写
        mName = Nameedit1.getText().toString().trim();
        mPhone = Phoneedit1.getText().toString().trim();
        // Returns true at the first failed check (empty trimmed title, then empty mMobile, then an
        // mMobile that fails the pattern) and false when all pass.
        if (TextUtils.isEmpty(mName)) {
            ShowMessage.showToast(mContext, "请输入您的需求");
            return true;
        }

        if (TextUtils.isEmpty(mMobile)) {
            ShowMessage.showToast(mContext, "请输入手机号");
            return true;
        } else {
            // Matches only a listed three-digit prefix followed by exactly eight digits, eleven
            // digits in all.
            String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
            if (!mMobile.matches(regex)) {
                ShowMessage.showToast(mContext, "请输入正确的手机号");
                return true;
            }

        }
        return false;
    }


    //弹出修改手机
    private void MessageCode() {

        // Each call builds a new change-phone dialog and overwrites mPhoneDialog, so later dismiss
        // calls reach only the latest one.
        mPhoneDialog = new AlertDialog.Builder(mContext).create();
        mPhoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = View.inflate(mContext, R.layout.dialog_alterphone, null);
//       填充窗体
        mPhoneDialog.setView(view);
        mPhoneDialog.show();
        EditText msgCode = (EditText) view.findViewById(R.id.dialog_msgcode);
        EditText phone = (EditText) view.findViewById(R.id.dialog_phone);
        Button time = (Button) view.findViewById(R.id.dialog_btn_msgcode);
        view.findViewById(R.id.image_del_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneDialog.isShowing()) {
                    mPhoneDialog.dismiss();
                }
            }
        });

        mDialogBtnMsg = (Button) view.findViewById(R.id.dialog_btn_msgcode);


        //获取验证码

        view.findViewById(R.id.dialog_btn_msgcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEd_phone = phone.getText().toString().trim();
                if (TextUtils.isEmpty(mEd_phone)) {
                    ShowMessage.showToast(mContext, "请输入手机号");
                    return;
                } else {
                    //所有号码
                    String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
                    if (!mEd_phone.matches(regex)) {
                        ShowMessage.showToast(mContext, "请输入正确的手机号");
                        return;
                    }
                }
                //获取验证码
                getMsgCode(mEd_phone, handler1, time);

            }
        });

        //监听点击提交修改手机dialog
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm checks only that number and code are non-empty; the server's reply
                // decides whether the number is accepted.
                mEd_phone = phone.getText().toString().trim();
                mEd_msgcode = msgCode.getText().toString().trim();
                if (TextUtils.isEmpty(mEd_phone)) {
                    ShowMessage.showToast(mContext, mContext.getResources().getString(R.string.input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(mEd_msgcode)) {
                    ShowMessage.showToast(mContext, mContext.getResources().getString(R.string.input_code));
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", mEd_phone);
                map.put("code", mEd_msgcode);
                //服务器检验
                CheckMobileExist(map);

            }
        });
    }

    //判断手机号是否存在
    private void CheckMobileExist(HashMap<String, Object> map) {
        ApiClient.getApi().checkMobileExist(map).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse baseBean) {
                // On code 0 the verified number becomes mMobile and is shown unmasked in the phone
                // field; otherwise the dialog stays open with the server message toasted.
                if (baseBean.getCode() == 0) {
                    // 清理
                    ToastUtil.show(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT);
                    if (mPhoneDialog != null) {
                        if (mPhoneDialog.isShowing()) {
                            mPhoneDialog.dismiss();
                        }
                    }
                    mMobile = mEd_phone;
                    Phoneedit1.setText(mEd_phone);
                } else {
                    ToastUtil.show(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }


    //检查登录
    private void checkLogin() {
        // For an 11-digit number the field shows the first three digits, four asterisks and the
        // last four (characters 7 to 10).
        if (userLogin != null) {
            mMobile = userLogin.getMobile();
            String moblie = mMobile.substring(0, 3)
                    + "****"
                    + mMobile.substring(7, mMobile.length());
            Phoneedit1.setText(moblie);
        }
    }

    /**
     * Called when the success dialog is closed, and by its button when there is no login record.
     */
    public abstract void ondismiss();

    /**
     * Called by the success dialog's button after the order list is opened for a logged-in user.
     */
    public abstract void onclose();

    //获取验证码
    private void getMsgCode(String phone, Handler handler, Button status) {
        String time = getAuth();
        // The key, mobile, time and type are joined as query-style pairs and SHA-1 encoded, then
        // MD5 encoded and upper-cased; time and type 2 are also sent as plain parameters.
        String sign = SHA1.encode("key=" + "YOUR_SIGN_KEY" + "&mobile=" + phone + "&time=" + time + "&type=" + 2);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", 2);
        map.put("time", time);
        map.put("sign", MD5Utils.encode(sign).toUpperCase());
        // On code 0 the button is disabled, shows the current countTime and the first tick is
        // posted a second later; a null response does nothing and a failed request only toasts.
        ApiClient.getApi().getCode(map).subscribe(response -> {
            if (response !=null) {
                if (response.getCode() == 0) {
                    ShowMessage.showToast(mContext, mContext.getString(R.string.send_code_success));
                    status.setEnabled(false);
                    status.setText(String.valueOf(countTime));
                    handler.sendEmptyMessageDelayed(MSG_TIME_COUNT, 1000);
                } else {
                    ShowMessage.showToast(mContext, response.getMsg());
                }
            }

        }, throwable -> {
            ShowMessage.showToast(mContext, mContext.getString(R.string.send_code_failed));
        });
    }

}
