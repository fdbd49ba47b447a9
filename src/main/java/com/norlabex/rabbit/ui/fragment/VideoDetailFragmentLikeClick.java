/*
 * Forwards a click to the static VideoDetailFragment.onPlayVideoSmashClick, passing the fragment,
 * a ParticleSmasher and thirteen widgets captured at construction, followed by the clicked view.
 * The widget set matches the one the neighbouring listener in this package holds, but dianzanIv
 * and dianzanTv come first and the smasher is inserted after them, so the argument lists are not
 * interchangeable.
 */
package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fadai.particlesmasher.ParticleSmasher;

public final class VideoDetailFragmentLikeClick implements View.OnClickListener {
    private final VideoDetailFragment videoDetailFragment;
    private final ImageView dianzanIv;
    private final TextView dianzanTv;
    /**
     * One smasher instance is captured here and passed on every click, so whatever state it keeps
     * carries over from one click to the next.
     */
    private final ParticleSmasher particleSmasher;
    private final TextView goProvider;
    private final RelativeLayout rl_view;
    private final ImageView providerIv;
    private final TextView providerTv;
    private final TextView commentTv;
    private final TextView videoTitleTv;
    private final ImageView headerIv;
    private final TextView nameTv;
    private final ImageView focustTv;
    private final LinearLayout infoLl;
    private final TextView shareTv;

    /**
     * Arguments are stored in the order given. They must line up with the order used in onClick,
     * where they are passed positionally to a method whose parameters are mostly TextView or
     * ImageView. A mix-up there would still compile.
     */
    public VideoDetailFragmentLikeClick(VideoDetailFragment videoDetailFragment, ImageView dianzanIv, TextView dianzanTv, ParticleSmasher particleSmasher, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focustTv, LinearLayout infoLl, TextView shareTv) {
        this.videoDetailFragment = videoDetailFragment;
        this.dianzanIv = dianzanIv;
        this.dianzanTv = dianzanTv;
        this.particleSmasher = particleSmasher;
        this.goProvider = goProvider;
        this.rl_view = rl_view;
        this.providerIv = providerIv;
        this.providerTv = providerTv;
        this.commentTv = commentTv;
        this.videoTitleTv = videoTitleTv;
        this.headerIv = headerIv;
        this.nameTv = nameTv;
        this.focustTv = focustTv;
        this.infoLl = infoLl;
        this.shareTv = shareTv;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the captured widgets. The argument order must follow
        // onPlayVideoSmashClick's parameters.
        VideoDetailFragment.onPlayVideoSmashClick(this.videoDetailFragment, this.dianzanIv, this.dianzanTv, this.particleSmasher, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focustTv, this.infoLl, this.shareTv, view);
    }
}
