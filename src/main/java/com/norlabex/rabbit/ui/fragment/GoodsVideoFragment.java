/*
 * Shows one banner video for a goods item: a cover image over a VideoView, with a play button that
 * toggles playback. The banner arrives serialized in the arguments and is read at the start of
 * initViews. Its mov_url feeds both the cover load and the video path. While the fragment is
 * attached, a broadcast receiver lets other code pause playback by sending ACTION_VIDE_PAUSE, and
 * every pause path turns the play button back to full opacity.
 */
package com.norlabex.rabbit.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsBanner;

public class GoodsVideoFragment extends BaseFragment {
    @BindView(R.id.videView)
    VideoView videView;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    /**
     * Action string the receiver listens for; one broadcast pauses every attached instance at
     * once.
     */
    public static final String ACTION_VIDE_PAUSE = "com.norlabex.goodsvideo.pause";

    private GoodsBanner goodsBanner;
    private OnPauseBroadCast onPauseBroadCast;

    /**
     * Stores the banner under the "banner" key, which handleIntent reads back, so both places must
     * use the same key.
     */
    public static GoodsVideoFragment newInstance(GoodsBanner goodsBanner) {
        Bundle args = new Bundle();
        args.putSerializable("banner",goodsBanner);
        GoodsVideoFragment fragment = new GoodsVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Must run first, because every following line dereferences goodsBanner.
        handleIntent();
        Glide.with(getContext())
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(goodsBanner.getMov_url()).into(coverIv);
        videView.setVideoPath(goodsBanner.getMov_url());
        // Any info event from the player, such as rendering start, fades the cover out over 200
        // ms; returning false leaves the event unhandled by this listener.
        videView.setOnInfoListener((mp, what, extra) -> {
            coverIv.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();
            return false;
        });
        // On finishing, rewinds to the start and shows the play button again, so the next tap
        // replays from the beginning.
        videView.setOnCompletionListener(mp -> {
            videView.seekTo(0);
            imgPlay.animate()
                    .alpha(1f)
                    .start();
        });
        // The button's alpha tracks the state: opaque while paused, transparent while playing. A
        // tap checks isPlaying to decide which way to switch.
        imgPlay.setOnClickListener(view1 -> {
            if(videView.isPlaying()){
                imgPlay.animate()
                        .alpha(1f)
                        .start();
                videView.pause();
            }else {
                imgPlay.animate()
                        .alpha(0f)
                        .start();
                videView.start();
            }
        });
    }

    private void handleIntent(){
        goodsBanner = (GoodsBanner) getArguments().getSerializable("banner");
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onPauseBroadCast = new OnPauseBroadCast();
        // Registered on the context passed in here; onDetach unregisters this same instance
        // through getContext().
        context.registerReceiver(onPauseBroadCast,new IntentFilter(ACTION_VIDE_PAUSE));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(onPauseBroadCast!=null){
            getContext().unregisterReceiver(onPauseBroadCast);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_video;
    }

    // Pauses playback when ACTION_VIDE_PAUSE is broadcast
    public class OnPauseBroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            imgPlay.animate()
                    .alpha(1f)
                    .start();
            videView.pause();
        }
    }
}
