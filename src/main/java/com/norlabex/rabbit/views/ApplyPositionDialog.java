/*
 * Dialog for applying to a position. It fills in the mobile field from the logged-in user's info,
 * lets the user pick a sex by toggling two labels, and on confirm checks name, mobile and sex
 * before passing the values to the abstract submit, which a subclass implements. The views are
 * injected by ButterKnife through the companion binding class, which also sends the four clickable
 * views to onClick. The sex field is the state shared between the toggle branches and the confirm
 * check: submit runs only when it is 1 or 2, and the dialog is dismissed right after submit
 * returns.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.Session;
import com.jianke.ui.window.BaseDialog;

/**
 * 功能说明：申请岗位
 */
public abstract class ApplyPositionDialog extends BaseDialog {
    /**
     * Bound fields are package-private so the binding class in this package can assign them and
     * later clear them.
     */
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sex_woman)
    TextView sex_woman;
    @BindView(R.id.sex_man)
    TextView sex_man;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.lineRl)
    LinearLayout lineRl;
    // 1为男  2为女
    private int sex = 0;

    /**
     * Read once in initViews; when the session holds no user info it stays null and the mobile
     * field starts empty.
     */
    private UserInfo mUserInfo;

    protected ApplyPositionDialog(@NonNull Context context) {
        super(context);
    }

    public ApplyPositionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mUserInfo = Session.getSession().getUserInfo();
        if (mUserInfo != null){
            mobileEt.setText(mUserInfo.getMobile());
            // Moves the cursor to the end of the filled-in number so typing appends to it rather
            // than inserting before it.
            mobileEt.setSelection(mobileEt.getText().length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply_position;
    }

    @OnClick({R.id.confirmBtn, R.id.cancel, R.id.sex_woman, R.id.sex_man})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                String content = contentEt.getText().toString();
                String mobile = mobileEt.getText().toString();
                String name = nameEt.getText().toString();
                // Checks run in this order and stop at the first failure with a toast; content is
                // never checked, so an empty message reaches submit as an empty string.
                if (TextUtils.isEmpty(name)){
                    ShowMessage.showToast(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ShowMessage.showToast(mContext, "请输入手机号");
                    return;
                }

                // The whole string must be one of the listed three-digit prefixes followed by
                // exactly eight digits, 11 digits in all; for example 13812345678 passes through
                // 13[0-9], while 12812345678 or any 10-digit number is rejected.
                if (!mobile.matches("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$")) {
                    ShowMessage.showToast(mContext, "请输入正确的手机号");
                    return;
                }

                // 0 means no sex chosen yet, or a choice that was tapped a second time and undone.
                if (sex == 0) {
                    ShowMessage.showToast(mContext, "请选择性别");
                    return;
                }
                // Arguments go in the order mobile, name, content, sex; the content lands in the
                // parameter named message.
                submit(mobile,name,content, sex);
                Utils.hideKeyBoard(mContext, contentEt);
                dismiss();
                break;
            case R.id.cancel:
                Utils.hideKeyBoard(mContext, contentEt);
                dismiss();
                break;
            case R.id.sex_woman:
                // Tapping the woman label toggles. The first tap, while the man label is visible,
                // selects 2, hides the man label and shows sexTv. A second tap, when the man label
                // is already gone, resets sex to 0 and restores both labels.
                if (sex_man.getVisibility() == View.GONE) {
                    sex = 0;
                    sex_man.setVisibility(View.VISIBLE);
                    sexTv.setVisibility(View.GONE);
                } else {
                    sex = 2;
                    sexTv.setVisibility(View.VISIBLE);
                    sex_man.setVisibility(View.GONE);
                }
                break;
            case R.id.sex_man:
                // Same toggle for the man label, selecting 1. It also sets the man label's right
                // margin: 180 while both labels show and 0 while it stands alone, so the woman
                // branch never has to touch margins.
                if (sex_woman.getVisibility() == View.GONE) {
                    sex = 0;
                    sex_woman.setVisibility(View.VISIBLE);
                    sexTv.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sex_man.getLayoutParams();
                    layoutParams.setMargins(0,0, 180, 0);
                    sex_man.setLayoutParams(layoutParams);
                } else {
                    sex = 1;
                    sexTv.setVisibility(View.VISIBLE);
                    sex_woman.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sex_man.getLayoutParams();
                    layoutParams.setMargins(0,0, 0, 0);
                    sex_man.setLayoutParams(layoutParams);
                }

                break;
        }
    }

    /**
     * Called only after every check passes, with a non-empty name, a mobile that matches the
     * pattern, and sex 1 or 2.
     */
    protected abstract void submit(String mobile,String name,String message, int sex);
}
