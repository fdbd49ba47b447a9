package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fadai.particlesmasher.ParticleSmasher;
import com.norlabex.rabbit.model.MovieListBean;

/**
 * Click listener that passes its captured bean, widgets and particle smasher to the fragment's
 * static onPlayVideoSmashClick.
 */
public final class VideoDetailFragment1Click1 implements View.OnClickListener {
    private final VideoDetailFragment1 videoDetailFragment1;
    /**
     * The bean is fixed when the listener is built. A later click still acts on this same item.
     */
    private final MovieListBean movieListBean;
    private final ImageView dianzanAnimIv;
    private final TextView dianzanTv;
    private final ParticleSmasher particleSmasher;
    private final TextView goProvider;
    private final RelativeLayout rl_view;
    private final ImageView providerIv;
    private final TextView providerTv;
    private final TextView commentTv;
    private final TextView videoTitleTv;
    private final ImageView headerIv;
    private final TextView nameTv;
    private final ImageView focusTv;
    private final LinearLayout infoLl;
    private final TextView shareTv;

    /**
     * Many parameters share a widget type, so a swap is not caught by the compiler. The order must
     * agree with the forwarding call below.
     */
    public VideoDetailFragment1Click1(VideoDetailFragment1 videoDetailFragment1, MovieListBean movieListBean, ImageView dianzanAnimIv, TextView dianzanTv, ParticleSmasher particleSmasher, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv) {
        this.videoDetailFragment1 = videoDetailFragment1;
        this.movieListBean = movieListBean;
        this.dianzanAnimIv = dianzanAnimIv;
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
        this.focusTv = focusTv;
        this.infoLl = infoLl;
        this.shareTv = shareTv;
    }

    @Override
    public final void onClick(View view) {
        // The argument list mirrors onPlayVideoSmashClick's parameter order, ending with the
        // clicked view.
        VideoDetailFragment1.onPlayVideoSmashClick(this.videoDetailFragment1, this.movieListBean, this.dianzanAnimIv, this.dianzanTv, this.particleSmasher, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focusTv, this.infoLl, this.shareTv, view);
    }
}
