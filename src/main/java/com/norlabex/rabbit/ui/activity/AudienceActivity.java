/*
 * Plays a live stream for a viewer. The launching Intent supplies the room id, user id, admin flag
 * and pull URL, and the video view is pointed at that URL. A two-page ViewPager sits over the
 * video, with an empty page first and the AudienceFragment second, and it opens on the second.
 * Playback starts in onResume, pauses in onPause and stops on exit or destroy. Player info is only
 * logged, and player errors either show a one-time prompt or show a toast and close the screen.
 * Back presses go to the fragment first.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.HostLivingAdapter;
import com.norlabex.rabbit.live.LivingEmptyFragment;
import com.norlabex.rabbit.live.PromptPpw;
import com.norlabex.rabbit.ui.fragment.AudienceFragment;
import com.norlabex.rabbit.utils.Log;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.List;

public class AudienceActivity extends BaseActivity {

    private String mPullUrl;
    @BindView(R.id.plv_video)
    PLVideoView mVideoPlv;

    @BindView(R.id.vp_audience_content)
    ViewPager mContentVp;
    private List<Fragment> mFragments = new ArrayList<>();
    private int mLiveUserId;
    private int mLiveRoomId;
    /**
     * Read as an int from the "isAdmin" extra, 0 when absent, and passed unchanged to the
     * fragment.
     */
    private int isAdmin;
    private String TAG = "TAG";
    private AudienceFragment mAudienceFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audience;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        // The order matters. obtainIntent fills mPullUrl and the ids that initVideo and initData
        // use, and initData must fill mFragments before initViewPager hands that list to the
        // adapter.
        obtainIntent();
        initVideo();
        initData();
        initViewPager();
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        mLiveRoomId = intent.getIntExtra("liveId",0);
        mLiveUserId = intent.getIntExtra("userId",0);
        mPullUrl = intent.getStringExtra("pullUrl");
        isAdmin = intent.getIntExtra("isAdmin", 0);
    }

    private void initVideo() {
        mVideoPlv.setDisplayAspectRatio(2);
        mVideoPlv.setOnInfoListener(mOnInfoListener);
        mVideoPlv.setOnErrorListener(mOnErrorListener);
        mVideoPlv.setVideoPath(mPullUrl);
    }

    @Override
    public void initData() {
        // The list is cleared first, so a repeated call does not add the pages twice. Index 0 is
        // the empty page and index 1 is the page that initViewPager selects.
        mFragments.clear();
        mFragments.add(new LivingEmptyFragment());
        mAudienceFragment = new AudienceFragment();
        mAudienceFragment.setRoomId(mLiveRoomId,mLiveUserId, isAdmin);
        mFragments.add(mAudienceFragment);
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages alive, so the AudienceFragment stays alive while the
        // viewer is on the empty page.
        mContentVp.setOffscreenPageLimit(2);
        HostLivingAdapter adapter = new HostLivingAdapter(getSupportFragmentManager(), mFragments);
        mContentVp.setAdapter(adapter);
        mContentVp.setCurrentItem(1);
    }

    @OnClick({
            R.id.iv_audience_exit
    })
    public void onViewClick(View v){
        if (v.getId() == R.id.iv_audience_exit){
            // The fragment hides its input panel before playback stops and the screen closes.
            mAudienceFragment.setHiddenInputPanel();
            if (mVideoPlv != null){
                mVideoPlv.stopPlayback();
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //显示直播
        mVideoPlv.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        mVideoPlv.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlv != null){
            mVideoPlv.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when onBackAction returns false.
        if (!mAudienceFragment.onBackAction()){
            finish();
        }
    }

    /**
     * Guards the -3 branch, so its prompt is shown at most once even if the player reports that
     * code again.
     */
    private boolean isStartPpw = false;

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {

        @Override
        public void onInfo(int what, int extra) {
            // Each listed code only writes its message to the log, and other codes are ignored.
            switch (what) {
                case 200:
                    Log.i(TAG, "Connected !");
                    break;

                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;

                case 3:
                    Log.i(TAG, "Response: " + mVideoPlv.getResponseInfo());
                    break;

                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;

                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;

                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            switch (errorCode) {
                // Code -3 shows a prompt saying the live stream has closed, which back and outside
                // touches cannot dismiss. It returns false without finishing, so the screen closes
                // only on confirm, and cancel does nothing.
                case -3:
                    if (!isStartPpw){
                        isStartPpw = true;
                        new XPopup.Builder(mContext).dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new PromptPpw(mContext)
                                        .setPromptType(2)
                                        .setPromptContent("直播已经关闭")
                                        .setOnPromptPpwClickListener(new PromptPpw.OnPromptPpwClickListener() {
                                            @Override
                                            public void onConfirm() {
                                                finish();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })).show();
                    }
                    return false;
                case -2:
                    ToastUtil.showShort(AudienceActivity.this, "failed to open player !");
                    break;
                case -4:
                    ToastUtil.showShort(AudienceActivity.this, "failed to seek !");
                    break;
                default:
                    ToastUtil.showShort(AudienceActivity.this, "unknown error !");
                    break;
            }
            // Every other code, listed or not, shows its toast, then closes the screen and returns
            // true.
            finish();
            return true;
        }
    };

}
