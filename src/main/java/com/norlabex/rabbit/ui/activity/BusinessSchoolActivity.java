/*
 * Main screen that hosts page fragments in one container and a mini audio player bar, relaRl,
 * driven by the StarrySky player. A local broadcast on "com.norlabex.btnplay" carries a
 * LiveArticle. initPlay turns that article into a SongInfo and starts it, and the player's start
 * callback then syncs the bar through playAudio. String events posted on EventBus let other
 * screens show, hide, pause or end the bar. The flags isPlay and isComplete are shared by the
 * click handler, the player callbacks and those events. While a logged-in user is playing, a
 * handler runnable reports study time every 60 seconds, and a timer task keeps the circular
 * progress view in step with playback.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.RabbitFragment;
import com.norlabex.rabbit.ui.fragment.RabbitMineFragment;
import com.norlabex.rabbit.ui.fragment.RabbitPlanningFragment;
import com.norlabex.rabbit.ui.fragment.RabbitToolFragment;
import com.norlabex.rabbit.utils.AndroidWorkaround;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.views.CircleProgressView;
import com.jaeger.library.StatusBarUtil;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class BusinessSchoolActivity extends BaseActivity {
    private RabbitPlanningFragment mRabbitPlanningFragment;
    private RabbitFragment     mRabbitFragment;
    private RabbitToolFragment mRabbitToolFragment;
    private RabbitMineFragment mRabbitMineFragment;
    private MessageStatusReceiver messageStatusReceiver;
    private MessageStatusReceiver1 messageStatusReceiver1;
    private MessageStatusReceiver2 messageStatusReceiver2;
    /**
     * Last article received through the local broadcast; initPlay builds the current SongInfo from
     * it.
     */
    private  LiveArticle rabbdata;
    @BindView(R.id.cpv_progress)
    CircleProgressView mProgressView;
    @BindView(R.id.iv_play)
    ImageView          mIvPlay;
    @BindView(R.id.DurationTimeTv)
    TextView           mDurationTimeTv;
    /**
     * Filled only by the "songinfo" EventBus event; playAudio prefers it over songInfo when
     * resuming.
     */
    private SongInfo nowPlayingSongInfo;
    private SongInfo songInfo ;
    @BindView(R.id.iv_dismiss)
    ImageView iv_dismiss;
    private PlayerControl      mPlayerControl;
    private TimerTaskManager   mTimerTask;
    /**
     * Mirrors the play button state: when true, an iv_play click pauses; when false, it plays.
     */
    private boolean isPlay;
    /**
     * True after a new track has been requested, so the player's onPlayerStart callback only
     * refreshes the UI. When false, playAudio itself asks the player to play, which is how a
     * paused track is resumed.
     */
    private boolean isComplete = true;
    @BindView(R.id.relaRl)
    RelativeLayout relaRl;
    @BindView(R.id.teacher_img)
    ImageView teacher_img;
    @BindView(R.id.second_title)
    TextView second_title;
    // 标记当前选择的tab
    private int selectPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_school;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Makes the status bar transparent so the layout can draw beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(mContext)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Needed for getSongInfo to receive events; it is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        RabbitFragment mb = new RabbitFragment();
        // The first page is added straight into fragment_page when the screen opens.
        transaction.add(R.id.fragment_page,mb);
        transaction.commit();
        intMessageReciver();
        intMessageReciver1();
        intMessageReciver2();// btn点击事件
        // initTime creates the runnable after the listener is registered; the listener reads the
        // runnable only when playback events fire later.
        initPlayer();
        initTimer();
        initTime();
    }
    private Handler handler = new Handler();
    String                  date;
    private Runnable runnable;

    // 初始化播放器
    private void initPlayer() {
        mPlayerControl = StarrySky.with();
        mPlayerControl.prepare();
        mPlayerControl.addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onMusicSwitch(@NotNull SongInfo songInfo) {

            }

            @Override
            public void onPlayerStart() {
                Log.e("TAG", "onPlayerStart: 财政赤字");


                // After initPlay, isComplete is true, so this call only marks the button as
                // playing and shows the duration.
                playAudio();

                if (mSession.getUserLogin() != null) {

                    // Removing any pending post first keeps repeated starts, such as a resume
                    // after a pause, from stacking extra timers. The first report goes out 60 s
                    // after the start, and the runnable then reposts itself.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 60000);
                }
            }

            @Override
            public void onPlayerPause() {
                // Pausing stops study-time reporting until the next start.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onPlayerStop() {

            }

            @Override
            public void onPlayCompletion(@NotNull SongInfo songInfo) {
                // On completion, the bar is hidden, the player is stopped, the flags are reset and
                // reporting is cancelled.
                relaRl.setVisibility(View.GONE);
                StarrySky.with().stopMusic();
                stopAudio();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onError(int errorCode, @NotNull String errorMsg) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void intMessageReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.messageplaygone");
        messageStatusReceiver = new MessageStatusReceiver();
        // This receiver and the next are registered with the context, while the third uses
        // LocalBroadcastManager. onDestroy must unregister each one through the same mechanism
        // that registered it.
        registerReceiver(messageStatusReceiver, filter);
    }

    private void intMessageReciver1() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.backfinsh");
        messageStatusReceiver1 = new MessageStatusReceiver1();
        registerReceiver(messageStatusReceiver1, filter);
    }

    private void intMessageReciver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlabex.btnplay");
        messageStatusReceiver2 = new MessageStatusReceiver2();
        LocalBroadcastManager.getInstance(this).registerReceiver(messageStatusReceiver2, filter);
    }

    public class MessageStatusReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the "isread" extra, which defaults to 0 when it is absent.
            Log.e("hbc",  "MessageStatusReceiver: "+intent.getIntExtra("isread", 0));
        }
    }
    public class MessageStatusReceiver1 extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("hbc",  "MessageStatusReceiver: ");
        }
    }
    public class MessageStatusReceiver2 extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

                // The extra is cast to LiveArticle, and initPlay reads its fields at once, so the
                // sender must include "rabbdata".
                rabbdata = (LiveArticle) intent.getSerializableExtra("rabbdata");

                initPlay(rabbdata);
        }
    }

    // 初始化mp3播放路径
    private void initPlay(LiveArticle rabbdata) {
        songInfo = new SongInfo();
        // The article string serves as both the song id and the displayed name.
        songInfo.setSongId(rabbdata.getArticle());
        songInfo.setSongName(rabbdata.getArticle());
        songInfo.setSongCover(rabbdata.getImage());
        songInfo.setSongUrl(rabbdata.getUrl_address());
        if (relaRl.getVisibility()!= View.VISIBLE){
            relaRl.setVisibility(View.VISIBLE);
        }

            // Resetting the flags before playMusicByInfo leaves isComplete true, so the
            // onPlayerStart that follows only syncs the UI and does not request playback a second
            // time.
            stopAudio();
            isComplete = true;
            mPlayerControl.playMusicByInfo(songInfo);
            second_title.setText(songInfo.getSongName() + "");

        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.default_hearimg)

                .centerCrop())
                .load(songInfo.getSongCover())
                .into(teacher_img);

    }
    @OnClick({R.id.iv_play, R.id.iv_dismiss,R.id.relaRl})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_play:
                // Toggles on isPlay, so the same button starts and pauses playback.
                if (!isPlay) {
                    // 开始播放
                    playAudio();
                } else {
                    // 暂停播放
                    pauseAudio();
                }
                break;

            case R.id.iv_dismiss:
                // Dismissing hides the bar, stops the player, clears the button state and cancels
                // study-time reporting.
                relaRl.setVisibility(View.GONE);
                StarrySky.with().stopMusic();

                mIvPlay.setSelected(false);
                isComplete = true;
                isPlay = true;
                ToastUtil.showToast(mContext, "停止播放");
                handler.removeCallbacks(runnable);

                break;
        }
    }

    /**
     * Switches the visible page: every created fragment is hidden, then the chosen one is created
     * and added on first use, or shown if it already exists. For example, choosing 1 and then 0
     * and 1 again creates RabbitToolFragment once and only shows it the second time.
     */
    private void onTabItemSelected(int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (id) {
            case 0:
                selectPosition  = 0;
                hideFragments(transaction);
                if (mRabbitFragment == null) {
                    mRabbitFragment = RabbitFragment.newInstance();
                    transaction.add(R.id.fragment_page, mRabbitFragment);
                } else {
                    transaction.show(mRabbitFragment);
                }
                break;
            case 1:
                selectPosition  = 1;
                hideFragments(transaction);
                if (mRabbitToolFragment == null) {
                    mRabbitToolFragment = new RabbitToolFragment();
                    transaction.add(R.id.fragment_page, mRabbitToolFragment);
                } else {
                    transaction.show(mRabbitToolFragment);
                }
                break;
            case 2:
                selectPosition  = 2;
                hideFragments(transaction);
                if (mRabbitPlanningFragment == null) {
                    mRabbitPlanningFragment = new RabbitPlanningFragment();
                    transaction.add(R.id.fragment_page, mRabbitPlanningFragment);
                } else {
                    transaction.show(mRabbitPlanningFragment);
                }
                break;
            case 3:
                hideFragments(transaction);
                if (mRabbitMineFragment == null) {
                    mRabbitMineFragment = RabbitMineFragment.newInstance();
                    transaction.add(R.id.fragment_page, mRabbitMineFragment);
                } else {
                    transaction.show(mRabbitMineFragment);
                }
                break;
        }
        // commitNow applies the hide and show changes synchronously, before this method returns.
        transaction.commitNow();
        Log.e("TAG", "onTabItemSelected: " + getFragmentManager().getBackStackEntryCount());
    }

    /**
     * The null checks skip pages that have not been created yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mRabbitFragment != null) {
            transaction.hide(mRabbitFragment);
        }
        if (mRabbitToolFragment != null) {
            transaction.hide(mRabbitToolFragment);
        }
        if (mRabbitPlanningFragment != null) {
            transaction.hide(mRabbitPlanningFragment);
        }
        if (mRabbitMineFragment != null) {
            transaction.hide(mRabbitMineFragment);
        }
    }
    private void initTime() {
        // Each run formats the current time, sends a study-time report and reposts itself 60000 ms
        // later. It repeats once a minute until removeCallbacks is called.
        runnable = new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");//设置日期格式
                date = df.format(new Date());// new Date()为获取当前系统时间
                Log.d("Date", "获取时间" + date);
                submitFeedBack();
                handler.postDelayed(this, 60000);
            }
        };
    }
    /**
     * Sends a study-time request through the API. On success only the returned message is logged;
     * on failure a toast is shown.
     */
    private void submitFeedBack() {
        HashMap<String, Object> map = new HashMap<>();

        ApiClient.getApi().addStudyTime(map).
                subscribe(re->{
                    re.getCode();
                    Log.e("cxzczczc", "submitFeedBack: "+re.getMsg() );
                },throwable->{
                    ShowMessage.showToast(mContext,"绑定失败");

                });

    }

    @Override
    protected void onDestroy() {
        // The player is stopped and its listeners are cleared before super.onDestroy, so no
        // callback reaches this activity's views afterwards. Removing the runnable stops further
        // minute-by-minute reports.
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayerEventListener();
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        if (messageStatusReceiver1!=null){
            unregisterReceiver(messageStatusReceiver1);
        }
        if (messageStatusReceiver!=null){
            unregisterReceiver(messageStatusReceiver);
        }
        if (messageStatusReceiver2!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageStatusReceiver2);
        }

        // Stops the progress task started in initTimer.
        if (mTimerTask != null) {
            mTimerTask.removeUpdateProgressTask();
        }
        super.onDestroy();
    }
    // 开始播放
    private void playAudio() {
        // With isComplete true, the player has already been asked to play, so this branch only
        // updates the UI. Otherwise it replays nowPlayingSongInfo, falling back to songInfo.
        if (isComplete) {
            isComplete = false;
            mIvPlay.setSelected(true);
            isPlay = true;
                // The duration shown is the player's current total length, formatted by MyUiUtils.
                mDurationTimeTv.setText(MyUiUtils.formatMusicTime(StarrySky.with().getDuration()));
        } else {
            if (nowPlayingSongInfo != null) {
                StarrySky.with().playMusicByInfo(nowPlayingSongInfo);
            } else {
                StarrySky.with().playMusicByInfo(songInfo);
            }
            mIvPlay.setSelected(true);
            isPlay = true;
                mDurationTimeTv.setText(MyUiUtils.formatMusicTime(StarrySky.with().getDuration()));
        }
    }

    // 暂停播放
    private void pauseAudio() {
        // Only acts while the player is actually playing; otherwise the button and flags are left
        // unchanged.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic();
            mIvPlay.setSelected(false);
            isPlay = false;
        }

    }

    // 停止播放
    private void stopAudio() {
        // Only resets the button and flags; the player itself is stopped by the callers that need
        // it.
        mIvPlay.setSelected(false);
        isPlay = false;
        isComplete = true;

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSongInfo(String songinfo) {
        if (songinfo.equals("songinfo")) {
            relaRl.setVisibility(View.VISIBLE);
            // Another screen has started playback, so the bar adopts the player's current track.
            nowPlayingSongInfo = StarrySky.with().getNowPlayingSongInfo();
            // Clearing isComplete means a later play click resumes through
            // playMusicByInfo(nowPlayingSongInfo) and does not just refresh the UI.
            if (isComplete){
                isComplete = false;
            }
            mIvPlay.setSelected(true);
            isPlay = true;

            if (nowPlayingSongInfo != null) {
                second_title.setText(nowPlayingSongInfo.getSongName() + "");
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.default_hearimg)

                                .centerCrop())
                        .load(nowPlayingSongInfo.getSongCover())
                        .into(teacher_img);
            }else {
                Log.e("XZCZC","getSongInfo: " + nowPlayingSongInfo);
            }


        }else if (songinfo.equals("playcompletion")){
            Log.e("playcompletion","getSongInfo: 播放完毕");
            relaRl.setVisibility(View.GONE);
            StarrySky.with().stopMusic();
            // Handled the same way as onPlayCompletion in the player listener.
            stopAudio();
            handler.removeCallbacks(runnable);

        }

        else if (songinfo.equals("onPlayerPause")){

            StarrySky.with().pauseMusic();
            mIvPlay.setSelected(false);
            isPlay = false;
        }
        else if (songinfo.equals("playseear")){
            Log.e("playseear","拖动: "+(int) StarrySky.with().getPlayingPosition()+"  "+StarrySky.with().getDuration());

            // After a seek, only the button is marked as playing; isPlay is left unchanged.
            mIvPlay.setSelected(true);
        }
        else if (songinfo.equals("visible")){
            // The bar is shown only while a track is playing or paused, and hidden otherwise.
            if (StarrySky.with().isPlaying()||StarrySky.with().isPaused()){

            relaRl.setVisibility(View.VISIBLE);
            }else {
                relaRl.setVisibility(View.GONE);
            }
        }
        else if (songinfo.equals("gson")){
            relaRl.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Announces "rabbVisible" on each resume once a track has been adopted from the "songinfo"
        // event.
        if (nowPlayingSongInfo!=null) {
            EventBus.getDefault().post("rabbVisible");
        }
    }

    // 初始化任务更新进度
    private void initTimer() {
        mTimerTask = new TimerTaskManager();
        // Each tick reads the position and duration from the player. The maximum is reset only
        // when the duration changes, and both values are cast to int for the view. For example, a
        // duration of 180000 and a position of 90000 fill the circle halfway.
        mTimerTask.startToUpdateProgress();
        mTimerTask.setUpdateProgressTask(() -> {

            long position = StarrySky.with().getPlayingPosition();
            // 歌曲总时长
            long duration = StarrySky.with().getDuration();
                if (mProgressView.getMaxProgress() != duration) {

                    mProgressView.setMaxProgress((int) duration);

                }
                    mProgressView.setProgress((int) position);

        });
    }
}
