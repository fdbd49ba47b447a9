/*
 * Shows the work-report hub: a bold title and a set of tappable entries, each opening another
 * screen. A single onClick handles every tap by switching on the view id. The back view closes the
 * screen and the help view opens a web page whose address comes from the session's base
 * configuration. Every other entry first asks the shared Session for a logged-in user, opening its
 * own screen when one exists and the login screen otherwise.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.network.Session;

public class WorkUpdateActivity extends BaseActivity {

    @BindView(R.id.line_day)
    LinearLayout Dayline;

    @BindView(R.id.line_week)
    LinearLayout Weekline;

    @BindView(R.id.line_month)
    LinearLayout Monthline;

    @BindView(R.id.img_help)
    ImageView Helpimg;

    @BindView(R.id.line_looked)
    LinearLayout Lookedline;

    @BindView(R.id.img_mygroup)
    ImageView Mygroupimg;

    @BindView(R.id.img_logreceiver)
    ImageView Logreceiverimg;
    @BindView(R.id.titleTV)
    TextView titleTV;



    /**
     * Holds the session last fetched by checkLogin; nothing else in this class reads it.
     */
    private Session mSession;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_update;
    }
    @Override
    protected void initViews(Bundle bundle) {
        initTitbleBar();
    }

    //初始化title名
    private void initTitbleBar(){
        titleTV.setText("工作汇报");
        titleTV.setTextColor(this.getResources().getColor(R.color.color_app_blac));
        titleTV.getPaint().setFakeBoldText(true);
        // The single-argument setTextSize takes scaled pixels, so the title is 18sp.
        titleTV.setTextSize(18);
    }

    //检验是否已经登录
    private boolean checkLogin() {
        // Fetched again on every tap rather than cached, so a login completed on another screen
        // counts the next time an entry is tapped.
        mSession = Session.getSession();
        return mSession.getUserLogin() != null;
    }

    /**
     * backIV appears in this list but not as a field, so the back view is bound for clicks alone.
     */
    @OnClick({R.id.line_day, R.id.line_week,R.id.line_month,R.id.line_looked,R.id.img_mygroup,R.id.img_help,R.id.img_logreceiver,R.id.backIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.line_day:
                // The day, week, month, looked, group and log-receiver entries all follow this
                // pattern; only the target screen differs.
                if (checkLogin()) {
                    startActivity(new Intent(this, WriteLogActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.line_week:
                if (checkLogin()) {
                    startActivity(new Intent(this, WeekLogActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.line_month:
                if (checkLogin()) {
                    startActivity(new Intent(this, MonthLogActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.line_looked:
                if (checkLogin()) {
                    startActivity(new Intent(this, DutyActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.img_mygroup:
                if (checkLogin()) {
                    startActivity(new Intent(this, MyBookActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.img_logreceiver:
                if (checkLogin()) {
                    startActivity(new Intent(this, LookLogActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                break;
            case R.id.img_help:
                // With no configuration loaded the tap does nothing and no message is shown.
                BaseConfig baseConfig= Session.getSession().getBaseConfig();
                if (baseConfig!=null) {
                    WebViewActivity.showH5(this, baseConfig.getWork_help());
                }
                break;

        }
    }
}
