/*
 * Shows the real-name verification screen, sets its title and handles the back button; the name
 * and ID-number views are bound but not filled in here.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;

public class IdentifyActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titileTv;
    @BindView(R.id.tv_id_number)
    TextView tv_id_number;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        titileTv.setText("实名认证");
        // The user info returned here is not used.
        mSession.getUserInfo();

    }


    @OnClick({R.id.backIV, R.id.nextTV})
    public void onClick(View view) {
        // Only backIV does anything; a click on nextTV reaches this method and is ignored.
        if (view.getId() == R.id.backIV) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_identify;
    }
}
