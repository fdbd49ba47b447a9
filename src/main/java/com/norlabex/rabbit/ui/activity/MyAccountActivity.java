/*
 * Shows the logged-in user's balance and points and opens the balance, points and ticket screens
 * from their rows. initViews sends two requests: one for the user's card info, keyed by the
 * session uid, and one for the balance. Each result fills its own text view, and each failure is
 * only logged. The back icon closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的账户
 * */
public class MyAccountActivity extends BaseActivity {

    @Override protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @BindView(R.id.tv_yue) TextView mYueTv;
    @BindView(R.id.tv_jifen) TextView mJifenTv;
    @BindView(R.id.titleTV) TextView mTitleTv;

    @Override protected void initViews(Bundle savedInstanceState) {
        mTitleTv.setText("我的账户");
        // Needs a logged-in user in the session, since its uid is read directly.
        String uid = mSession.getUserLogin().getUid();
        Map<String, Object> para = new HashMap<>();
        // The uid is sent under the key "target".
        para.put("target", uid);
        // The result replaces the session's user info and also fills the points view.
        ApiClient.getApi().cardinfo(para).map(ApiClient::map).subscribe(userInfo -> {
            mSession.setUserInfo(userInfo);
            mJifenTv.setText(userInfo.getPoints_amount() + "");
        }, throwable -> Log.e("MyAccountActivity", "cardinfo failed", throwable));
        // The balance view shows the balance that the balance history also reads.
        ApiClient.getApi().balance(new HashMap<>()).map(ApiClient::map).subscribe(response -> {
            mYueTv.setText(response.getBalance() + "");
        }, throwable -> Log.e("MyAccountActivity", "balance failed", throwable));
    }

    /**
     * Each row opens its own screen; the back icon closes this one.
     */
    @OnClick({ R.id.rl_yue, R.id.rl_jifen, R.id.rl_ticket, R.id.backIV })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yue:
                startActivity(new Intent(this, BalanceDetailActivity.class));
                break;
            case R.id.rl_jifen:
                startActivity(new Intent(this, MyPointsActivity.class));
                break;
            case R.id.rl_ticket:
                startActivity(new Intent(this, MyTicketActivity.class));
                break;
            case R.id.backIV:
                finish();
                break;
        }
    }
}
