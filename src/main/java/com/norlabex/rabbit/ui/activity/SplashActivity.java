/*
 * Runs the launch screen. It starts four independent requests for the service cities, storage
 * credentials, base configuration and home advert. After a one-second delay it opens either the
 * advert screen or the main screen and closes itself. On the first launch that delay starts only
 * after the user accepts the privacy dialog, and declining closes the activity. Results go into
 * Session, CityManager or mData, and the advert result is the one that picks the next screen, read
 * at the moment the timer fires.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Advert;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.CityManager;
import com.norlabex.rabbit.views.PrivacyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import rx.Subscriber;

public class SplashActivity extends Activity {

    Session mSession;
    private PrivacyDialog mPrivacyDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        //如果此activity 被另外的activity 启动，直接finish此activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips every request and the navigation timer.
            finish();
            return;
        }
        getIntent().getData();
        // mSession must be set before the requests and initViews, since their callbacks and
        // isFirstLoad read it.
        mSession = Session.getSession();
        getCityList();
        getOssAuth();
        getBaseConfig();
        getAdv();
        // initViews runs after the requests have started, so the advert request has at least the
        // one-second delay to arrive.
        initViews();
    }

    /**
     * Stays null until the advert request returns code 200. It is read when the delayed navigation
     * fires.
     */
    Advert mData;

    private void getAdv() {
        ApiClient.getApi()
                .homeAdvert()
                .subscribe(new Subscriber<BaseResponse<Advert>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Advert> advertBaseResponse) {
                        // Only a successful answer (code 200) stores the advert. Any other code leaves
                        // mData null, so the main screen opens.
                        if (advertBaseResponse.getCode() == 200) {
                            mData = advertBaseResponse.getData();
                        }
                    }
                });
    }


    private void getBaseConfig() {
        ApiClient.getApi()
                .baseConfig()
                .subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                        // Whatever data the response holds, including null, replaces the session's
                        // base configuration; the response code is not checked here.
                        BaseConfig data = baseConfigBaseResponse.getData();
                        mSession.setBaseConfig(data);
                    }
                });
    }

    private IWXAPI api;

    protected void hideBottomUIMenu() {
        // API 12 to 18 take the first branch; API 19 and above take the second, which combines the
        // hide-navigation, fullscreen and sticky-immersive flags. API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void getOssAuth() {
        ApiClient.getApi().aliSTS()
                .map(ApiClient::map)
                .subscribe(ossBean ->
                                mSession.setOssAuth(ossBean),
                        error ->
                        {
                        });
    }

    private void getCityList() {
        ApiClient.getApi()
                .serviceCity()
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        // A null or empty list leaves CityManager's default city unchanged.
                        if (cities != null && cities.size() > 0) {
                            CityManager.getInstance().setDefaultCity(cities);
                        }
                    }
                });
    }


    protected void initViews() {
        // isFirstLoad decides whether the privacy dialog gates navigation. It is cleared only on
        // agreement, so declining shows the dialog again on the next launch.
        if (mSession.isFirstLoad()) {
            mPrivacyDialog = new PrivacyDialog(SplashActivity.this) {
                @Override
                protected void notArgee() {
                    SplashActivity.this.finish();
                }

                @Override
                protected void argee() {
                    mSession.setFirstLoad(false);
                    // The timer starts at agreement, so here the advert request gets the time
                    // spent on the dialog plus one second.
                    new Handler().postDelayed(() -> {
                        // The advert screen opens only if an advert was stored and its is_show
                        // value is exactly 1; any other value, or no advert yet, opens
                        // MainActivity.
                        if (mData != null && mData.getIs_show() == 1) {
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this, AdvertisingActivity.class).putExtra("data", mData));
                        } else {
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                        // Finishing after startActivity removes the launch screen from the back
                        // stack, so pressing back does not return to it.
                        SplashActivity.this.finish();
                    }, 1000);
                }
            };
            mPrivacyDialog.show();
        } else {
            // Same choice as after agreement, but the second is counted from onCreate.
            new Handler().postDelayed(() -> {
                if (mData != null && mData.getIs_show() == 1) {
                    startActivity(new Intent(SplashActivity.this, AdvertisingActivity.class).putExtra("data", mData));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }, 1000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the finished
        // activity's window.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
        }
    }
}
