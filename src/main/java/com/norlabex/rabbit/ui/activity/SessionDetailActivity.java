/*
 * Shows one session's detail screen. A static starter passes the session id as the "id" intent
 * extra. initViews then creates a music-stream MediaPlayer, reads that id, sets up the title bar
 * and builds the request parameters. Clicks on back, share and the two play controls arrive
 * through one onClick, which tells them apart by view id and keeps the isPlay flag and the play
 * icon in step. The MediaPlayer is released in onDestroy.
 */
package com.norlabex.rabbit.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveSoundDetails;
import com.norlabex.rabbit.views.CircleProgressImageView;
import com.norlabex.rabbit.views.ShareBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SessionDetailActivity extends BaseActivity{
    private String mId;
    private MediaPlayer mediaPlayer;
    private boolean isPlay;
    private boolean isComplete=true;
    private LiveSoundDetails.ListBean mDataData;
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * The id stored under "id" here is read back by handleIntent, so both sides must use this key.
     */
    public static void stcartSessionDetailActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, SessionDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_session_detail;
    }

    /**
     * The binding fills these fields when the layout is bound. titleTv is bound to R.id.titleTV
     * while titleTvs is bound to R.id.titleTv, two ids that differ only in letter case.
     */
    @BindView(R.id.titleTV)
    TextView titleTv;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.titleTv)
    TextView titleTvs;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.teacher_img)
    ImageView teacher_img;
    @BindView(R.id.personTv)
    TextView personTv;
    @BindView(R.id.second_title)
    TextView second_title;
    @BindView(R.id.time_video)
    TextView time_video;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.relaRl)
    RelativeLayout relaRl;
    @BindView(R.id.playIv)
    CircleProgressImageView circleProgressView;
    @BindView(R.id.play)
    ImageView play;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        play.setBackgroundResource(R.mipmap.video_play);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // handleIntent has to run before getDataFromServer, which reads mId into the case_id
        // parameter; the reverse order would put null there.
        handleIntent();
        initTitleBar();
        getDataFromServer();
    }
    private void handleIntent() {
        mId = getIntent().getStringExtra("id");
    }

    /**
     * 初始化 标题栏
     **/
    @TargetApi(23)
    private void initTitleBar() {
        titleTv.setText("课堂详情");
        SenextTV.setVisibility(View.VISIBLE);
        SenextTV.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.mipmap.icon_share_black),null,null,null);
        // hide the bar while scrolling down, show it again when scrolling up
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // i1 and i3 are the new and old vertical scroll offsets. Scrolling from 280 to 300
                // gives 20, so relaRl hides, while a move from 300 to 280 or no vertical change
                // (0) shows it.
                if (i1 - i3>0){
                    relaRl.setVisibility(View.GONE);
                }else {
                    relaRl.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.SenextTV,R.id.backIV,R.id.playIv,R.id.play})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.playIv:
                // The playIv and play cases are identical: either control toggles isPlay. The icon
                // always changes on the play view, showing pause while playing and video_play
                // while stopped.
                if (!isPlay){
                    playAudio();
                    play.setBackgroundResource(R.mipmap.pause);


                }else {
                    pauseAudio();
                    play.setBackgroundResource(R.mipmap.video_play);
                }
                break;
            case R.id.play:
                if (!isPlay){
                    playAudio();
                    play.setBackgroundResource(R.mipmap.pause);


                }else {
                    pauseAudio();
                    play.setBackgroundResource(R.mipmap.video_play);
                }
                break;
            case R.id.SenextTV:
                // Sharing needs the loaded details; while mDataData is null the tap is ignored.
                if(mDataData!=null){
                    new ShareBottomDialog(this, mDataData.getShare_data().getUrl(),
                            mDataData.getShare_data().getTitle(), mDataData.getShare_data().getDesc()).show();
                }
                break;
        }
    }

    private void pauseAudio() {
        isPlay = false;
    }
    private void playAudio() {
        isPlay = true;
    }
    /**
     * 格式化时间
     */
    private String formatTime(int curr) {
        Date date=new Date(curr);
        if (curr>1*60*60*1000){
            mSimpleDateFormat=new SimpleDateFormat("HH:mm:ss");
        }else {
            mSimpleDateFormat=new SimpleDateFormat("mm:ss");
        }
        return mSimpleDateFormat.format(date);
    }

    private void stopAudio() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops only a playing player, then releases it and clears the field so the activity holds
        // no reference to the released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void getDataFromServer() {
        Map<String,String> map=new HashMap<>();
        map.put("case_id",mId);
    }
}
