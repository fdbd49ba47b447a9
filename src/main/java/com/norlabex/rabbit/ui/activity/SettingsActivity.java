/*
 * Settings screen showing the image cache size, the app version and a logout row that appears only
 * when a user is logged in. The user-agreement and privacy-policy URLs are read from a local cache
 * first. A network request then refreshes them and writes the result back to the same cache key.
 * One onClick handles back, opening either document in WebViewActivity, dialing a support number,
 * clearing the image cache, and a confirmed logout that clears the session.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ControlDisplayBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Cache;
import com.norlabex.rabbit.utils.GlideCacheUtil;
import com.norlabex.rabbit.utils.Log;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import rx.Subscriber;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.backIV)
    ImageView mBackBtn;
    @BindView(R.id.titleSearchLL)
    LinearLayout mSearchLayout;
    @BindView(R.id.titleTV)
    TextView mTitleTv;
    @BindView(R.id.tv_cache_size)
    TextView mCacheSizeTv;
    @BindView(R.id.tv_version)
    TextView mVersionTv;
    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;
    @BindView(R.id.logoutDivider)
    View logoutDivider;
    /**
     * Start out null. They are filled from the cache and then from the network. onClick falls back
     * to a fixed URL while they are empty.
     */
    private String user_agreement;
    private String privacy_policy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSearchLayout.setVisibility(View.INVISIBLE);
        mTitleTv.setText("设置");
        mTitleTv.getPaint().setFakeBoldText(true);
        UserLogin userLogin = mSession.getUserLogin();
        // Without a login, both the logout row and its divider are removed from the layout.
        rl_logout.setVisibility(userLogin == null ? View.GONE : View.VISIBLE);
        logoutDivider.setVisibility(userLogin == null ? View.GONE : View.VISIBLE);
        initCacheSettings();
        initVerson();
        // The cached values give the document links a target before controlDisplay answers, or
        // when it fails.
        Cache<ControlDisplayBean> displayViewDataCache = new Cache<>();
        ControlDisplayBean cache = displayViewDataCache.get("displayViewDataCache");
        if (cache != null){
            user_agreement = cache.getUser_agreement();
            privacy_policy = cache.getPrivacy_policy();
        }
        controlDisplay();
    }

    private void initVerson() {
        String versionName = mSession.getVersionName();
        mVersionTv.setText(versionName);
    }

    private void initCacheSettings() {
        GlideCacheUtil cacheUtil = GlideCacheUtil.getInstance();
        String cacheSize = cacheUtil.getCacheSize(getApplicationContext());
        mCacheSizeTv.setText(cacheSize);
    }

    private void controlDisplay(){
        // Errors are ignored, so the URLs keep their cached or fallback values.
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
                    public void onNext(ControlDisplayBean controlDisplayBean) {
                        if (controlDisplayBean != null){
                            user_agreement = controlDisplayBean.getUser_agreement();
                            privacy_policy = controlDisplayBean.getPrivacy_policy();
                        }
                        // Stores the latest response under the same key read in initViews, so the
                        // next visit starts from it.
                        Cache.put("displayViewDataCache", controlDisplayBean);
                    }
                });
    }

    @OnClick({R.id.backIV, R.id.rl_clear_cache, R.id.user_agreement, R.id.privacy_policy,R.id.rl_setting_contact_service,R.id.rl_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.privacy_policy:
                // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
                // fixed URL.
                WebViewActivity.showH5(SettingsActivity.this,
                        !TextUtils.isEmpty(privacy_policy)?privacy_policy:"http://h5.example/wap/privacy",
                        "隐私政策");
                break;
            case R.id.user_agreement:
                WebViewActivity.showH5(SettingsActivity.this,
                        !TextUtils.isEmpty(user_agreement)?user_agreement:"http://h5.example/wap/privacy",
                        "用户协议");
                break;
            case R.id.rl_setting_contact_service:
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_clear_cache:
                GlideCacheUtil.getInstance().clearImageAllCache(SettingsActivity.this);
                ShowMessage.showToast(this,"清除成功");
                // The label is set to "0KB" directly instead of measuring the cache again.
                mCacheSizeTv.setText("0KB");
                break;
            case R.id.rl_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出登录");
                // The chat logout runs asynchronously, and its callbacks only log. The session is
                // cleared and the screen closed right away, whatever the result.
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    //huanxin
                    ChatClient.getInstance().logout(false, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e("afzc","onSuccess: afna");
                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.e("afzc","onSuccess: "+i+"  "+s);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                    // Clears the login, user info and both address fields, so no user data from
                    // this session is left behind.
                    mSession.setUserLogin(null);
                    mSession.setUserInfo(null);
                    mSession.setDefaultAddress(null);
                    mSession.setAddressList(null);
                    ShowMessage.showToast(this, "已退出登录");
                    finish();
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定要退出吗？");
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

// 获取按钮对象
                Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button cancelButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

// 设置按钮文本颜色
                okButton.setTextColor(Color.BLUE);
                cancelButton.setTextColor(Color.BLACK);
                break;
        }
    }
}
