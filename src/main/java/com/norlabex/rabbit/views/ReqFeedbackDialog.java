/*
 * Abstract feedback-form dialog whose fields ButterKnife binds from dialog_req_feedback. initViews
 * pre-fills the mobile field from the session's user info. onClick checks the mobile number, then
 * the contact name, then the message, and at the first failure it shows a toast and stops. Only
 * when all three pass does it hand them to the subclass's submit, then hide the keyboard and
 * close. The close icon skips validation entirely.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.jianke.ui.window.BaseDialog;

public abstract class ReqFeedbackDialog extends BaseDialog {

    /**
     * The bound fields are assigned by the matching _ViewBinding class, which is why none of them
     * is private.
     */
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.contactEt)
    EditText contactEt;
    @BindView(R.id.luyanhintTv)
    TextView luyanhintTv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.mobileEt)
    EditText mobileEt;

    private UserInfo mUserInfo;
    protected ReqFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    public ReqFeedbackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_req_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // When the session holds no user info, the mobile field is left as the layout defines it
        // and the user must type the number.
        mUserInfo = Session.getSession().getUserInfo();
        if (null!=mUserInfo){
            mobileEt.setText(mUserInfo.getMobile());
            // Moves the cursor to the end of the pre-filled number.
            mobileEt.setSelection(mobileEt.getText().length());
        }
    }

    @OnClick({R.id.confirmBtn, R.id.closeIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                // Every input is trimmed, so text made only of spaces counts as empty.
                String str = feedbackEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                String contact = contactEt.getText().toString().trim();
                // The number must be a listed three-digit prefix followed by exactly eight digits.
                // For example, 13812345678 matches as 138 plus 12345678, while 12812345678 fails
                // because no prefix starts with 12.
                String pattern = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";

                if(TextUtils.isEmpty(mobile)) {
                    ShowMessage.showToast(mContext, "请输入手机号");
                    return;
                }else if (!mobile.matches(pattern)){
                    ShowMessage.showToast(mContext, "请输入正确的手机号");
                    return;
                }

                if(TextUtils.isEmpty(contact)) {
                    ShowMessage.showToast(mContext, "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(str)) {
                    ShowMessage.showToast(mContext, "请输入留言内容");
                    return;
                }
                // Receives only values that passed all three checks. The dialog closes as soon as
                // submit returns, without waiting on any result.
                submit(mobile,contact,str);
                Utils.hideKeyBoard(mContext, feedbackEt);
                dismiss();
                break;
            case R.id.closeIv:
                Utils.hideKeyBoard(mContext, feedbackEt);
                dismiss();
                break;
        }
    }

    /**
     * Gets the trimmed mobile number, contact name and message text, in that order.
     */
    protected abstract void submit(String mobile, String contact, String str);
}
