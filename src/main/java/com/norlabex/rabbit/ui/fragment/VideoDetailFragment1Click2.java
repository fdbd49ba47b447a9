package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlabex.rabbit.model.MovieListBean;

/**
 * Click listener that passes its captured widgets and bean to the fragment's static
 * onPlayVideoClick.
 */
public final class VideoDetailFragment1Click2 implements View.OnClickListener {
    private final VideoDetailFragment1 videoDetailFragment1;
    private final TextView goProvider;
    private final RelativeLayout rl_view;
    private final ImageView providerIv;
    private final TextView providerTv;
    private final TextView dianzanTv;
    /**
     * Here the bean sits seventh, after five widgets, and not second as in the smash listener.
     */
    private final MovieListBean movieListBean;
    private final TextView commentTv;
    private final TextView videoTitleTv;
    private final ImageView headerIv;
    private final TextView nameTv;
    private final ImageView focusTv;
    private final LinearLayout infoLl;
    private final TextView shareTv;
    private final ImageView dianzanAnimIv;

    /**
     * Positional parameters of repeated types must be given in exactly this order. The forwarding
     * call relies on it.
     */
    public VideoDetailFragment1Click2(VideoDetailFragment1 videoDetailFragment1, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, MovieListBean movieListBean, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focusTv, LinearLayout infoLl, TextView shareTv, ImageView dianzanAnimIv) {
        this.videoDetailFragment1 = videoDetailFragment1;
        this.goProvider = goProvider;
        this.rl_view = rl_view;
        this.providerIv = providerIv;
        this.providerTv = providerTv;
        this.dianzanTv = dianzanTv;
        this.movieListBean = movieListBean;
        this.commentTv = commentTv;
        this.videoTitleTv = videoTitleTv;
        this.headerIv = headerIv;
        this.nameTv = nameTv;
        this.focusTv = focusTv;
        this.infoLl = infoLl;
        this.shareTv = shareTv;
        this.dianzanAnimIv = dianzanAnimIv;
    }

    @Override
    public final void onClick(View view) {
        // The order must match onPlayVideoClick's parameters, with the clicked view last.
        VideoDetailFragment1.onPlayVideoClick(this.videoDetailFragment1, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.dianzanTv, this.movieListBean, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focusTv, this.infoLl, this.shareTv, this.dianzanAnimIv, view);
    }
}
