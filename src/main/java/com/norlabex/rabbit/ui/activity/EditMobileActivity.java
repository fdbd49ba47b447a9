/*
 * Lets the user enter a mobile number and an SMS code and submit them to bind the number. A tap on
 * the get-code view sends the number to the sms endpoint. A tap on the next view sends the number
 * and the code to bindmobile; on success it fetches the user's card info again and stores it in
 * the session. Each request checks only that its fields are non-empty, and every outcome is
 * reported as a toast.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EditMobileActivity extends BaseActivity {

    @BindView(R.id.nextTV)
    TextView        nextTv;
    @BindView(R.id.titleTV)
    TextView        titileTv;
    @BindView(R.id.et_mobile)
    EditText        mobileEt;
    @BindView(R.id.et_code)
    EditText        codeEt;
    @BindView(R.id.tv_get_code)
    TextView        getCodeTv;

    /**
     * Read from the "type" extra in initViews.
     */
    private EditType type;
    /**
     * Defaults to 0 when the "uid" extra is absent. It is used only to reload user info after a
     * successful bind.
     */
    private int      uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titileTv.setText("个人信息");
        nextTv.setText("保存");
        // The caller must put an EditType under "type", because the switch below dereferences it.
        type = (EditType) getIntent().getSerializableExtra("type");
        uid = getIntent().getIntExtra("uid", 0);
        switch (type) {
            case TYPE_EDIT:

                break;
            case TYPE_BIND:

                break;
        }
    }

    /**
     * One handler serves three ids; any other id reaches default and is ignored.
     */
    @OnClick({R.id.nextTV, R.id.tv_get_code, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.nextTV:
                editMobile();
                break;
            default:
                break;
        }
    }

    private void getCode() {
        String mobile = mobileEt.getText().toString();
        // An empty number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, getResources().getString(R.string.input_mobile));
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("type", 1);
        // A null response shows nothing. A code of 1 shows the sent message; any other code shows
        // the server's own message.
        ApiClient.getApi().sms(map).subscribe(response -> {
            if (response != null) {
                if (response.getCode() == 1) {
                    ShowMessage.showToast(EditMobileActivity.this, getString(R.string.send_code_success));
                } else {
                    ShowMessage.showToast(EditMobileActivity.this, response.getMsg());
                }
            }
        }, throwable -> {
            // Network or parsing errors reach this consumer and show a fixed failure text.
            ShowMessage.showToast(EditMobileActivity.this, getString(R.string.send_code_failed));
        });
    }


    private void editMobile() {
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ShowMessage.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowMessage.showToast(this, "请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("code", code);
        // A code of 1 counts as success here, the same value getCode checks.
        ApiClient.getApi().bindmobile(map).subscribe(baseResponse -> {
            int flag = baseResponse.getCode();
            String message = baseResponse.getMsg();
            if (flag == 1) {
                ShowMessage.showToast(EditMobileActivity.this, "绑定成功");
                // Reloads the stored user info only after a successful bind, never on failure.
                getUserInfo(uid);
            } else {
                ShowMessage.showToast(EditMobileActivity.this, message);
            }
        }, throwable -> {
            ShowMessage.showToast(EditMobileActivity.this, "绑定失败");
        });
    }

    private void getUserInfo(int uid) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The uid goes to the server as "target". ApiClient::map turns the response into the
        // object set on mSession, and the empty error consumer drops failures without any message.
        map.put("target", uid);
        ApiClient.getApi().cardinfo(map)
            .map(ApiClient::map)
            .subscribe(userInfo -> mSession.setUserInfo(userInfo), throwable -> {
            });
    }

    /**
     * Passed to this screen as a Serializable intent extra under "type".
     */
    public enum EditType implements Serializable {
        TYPE_EDIT, TYPE_BIND
    }

}
