/*
 * Full-screen advert built from the Advert passed as the "data" extra. A six-second countdown
 * labels the skip button and then opens MainActivity and finishes. The skip button goes to
 * MainActivity at once. Tapping the image opens MainActivity and then, based on location_type, a
 * web page or the coupon screen. onDestroy cancels the timer so that onFinish cannot launch
 * MainActivity after the screen has closed.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Advert;
import com.jaeger.library.StatusBarUtil;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn)
    TextView btn;

    private CountDownTimer mTimer;
    private Advert mAdvert;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar translucent with alpha 0, so the image draws under it.
        StatusBarUtil.setTranslucentForImageView(mContext, 0, null);
        mAdvert = (Advert)getIntent().getSerializableExtra("data");
        // Needs mAdvert to be non-null. Glide shows a placeholder while loading and keeps the
        // image in its disk cache.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).diskCacheStrategy(DiskCacheStrategy.ALL)).load(mAdvert.getImage()).into(image);
        setCountDownTimer();
    }
    int time = 5;
    private void setCountDownTimer() {
        // Runs for 6000 ms with a tick about every 1000 ms. The label uses integer division, so
        // 5990 ms left shows "5 s跳过".
        mTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops updating the label once the activity is finishing.
                if (!isFinishing()){
                    int number = (int)(millisUntilFinished / 1000);
                    btn.setText(String.valueOf(number + " s跳过"));
                }

            }
            @Override
            public void onFinish() {
                // When the countdown ends, opens the main screen and closes this one.
                startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                finish();
            }

        }.start();
    }

    @OnClick({R.id.btn, R.id.image})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.image:
                // When no advert is present, a tap on the image does nothing.
                if (mAdvert != null){
                    // MainActivity starts first, so it sits under the target screen and back
                    // navigation lands there. Location type 0 opens the URL, type 1 opens the
                    // coupon screen, and any other value opens only MainActivity.
                    startActivity(new Intent(AdvertisingActivity.this, MainActivity.class));
                    if (mAdvert.getLocation_type() == 0){
                        ShopWebViewActivity.showH5(mContext,mAdvert.getUrl());
                    }else if (mAdvert.getLocation_type() == 1) {
                        startActivity(new Intent(mContext,AdiscountActivity.class));
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents a pending onFinish from starting MainActivity after this screen has
        // gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
