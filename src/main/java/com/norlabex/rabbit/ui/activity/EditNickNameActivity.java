/*
 * Lets the user change their display name. initViews turns the top-right nextTV label into a plain
 * text button. Tapping it sends the entered name to updateInfo. On a 200 code the screen hides the
 * keyboard, returns the name to its caller under UserInfoActivity.RESULT_CODE_EDITNAME, and
 * closes.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.nextTV)
    TextView nextTv;
    @BindView(R.id.et_nickname)
    EditText nicknameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleTv.setText("个人信息");
        nextTv.setText("保存");
        nextTv.setTextColor(getResources().getColor(R.color.color_app_title));
        nextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Removes all four compound drawables, so the label shows text only.
        nextTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nextTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.nextTV, R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                editNickName();
                break;
            default:
                break;
        }
    }

    private void editNickName() {
        // Final so the success lambda can put it into the result intent.
        final String nickname = nicknameEt.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ShowMessage.showToast(this,"请输入昵称");
            return;
        }
        mSession.getUserInfo();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", nickname);
        ApiClient.getApi().updateInfo(map).subscribe(baseResponse -> {
            final int flag = baseResponse.getCode();
            // Shows a fixed success text when the code is 200, and the server's message for any
            // other code.
            ShowMessage.showToast(EditNickNameActivity.this, 200 == flag ? "修改成功" : baseResponse.getMsg());
            if(200 == flag) {
                Utils.hideKeyBoard(EditNickNameActivity.this);
                // The caller reads the new name from the "name" extra. On any failure the screen
                // stays open with the input unchanged.
                Intent data = new Intent();
                data.putExtra("name", nickname);
                setResult(UserInfoActivity.RESULT_CODE_EDITNAME, data);
                finish();
            }
        }, throwable -> {
            // Network or parsing errors show a fixed failure text instead of a server message.
            ShowMessage.showToast(EditNickNameActivity.this, "修改失败");
        });
    }

}
