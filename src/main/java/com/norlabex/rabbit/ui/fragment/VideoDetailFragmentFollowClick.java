/*
 * Forwards a click to the static VideoDetailFragment.onPlayVideoClick. The constructor stores the
 * fragment and thirteen widgets. Each click hands all of them over, with the clicked view last.
 */
package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VideoDetailFragmentFollowClick implements View.OnClickListener {
    private final VideoDetailFragment videoDetailFragment;
    private final TextView goProvider;
    private final RelativeLayout rl_view;
    private final ImageView providerIv;
    private final TextView providerTv;
    private final TextView dianzanTv;
    private final TextView commentTv;
    private final TextView videoTitleTv;
    private final ImageView headerIv;
    private final TextView nameTv;
    private final ImageView focustTv;
    private final LinearLayout infoLl;
    private final TextView shareTv;
    private final ImageView dianzanIv;

    /**
     * Stores references, not copies, so every click hands over the same widget instances seen
     * here. The listener keeps them, and the fragment, reachable for as long as a view holds it.
     */
    public VideoDetailFragmentFollowClick(VideoDetailFragment videoDetailFragment, TextView goProvider, RelativeLayout rl_view, ImageView providerIv, TextView providerTv, TextView dianzanTv, TextView commentTv, TextView videoTitleTv, ImageView headerIv, TextView nameTv, ImageView focustTv, LinearLayout infoLl, TextView shareTv, ImageView dianzanIv) {
        this.videoDetailFragment = videoDetailFragment;
        this.goProvider = goProvider;
        this.rl_view = rl_view;
        this.providerIv = providerIv;
        this.providerTv = providerTv;
        this.dianzanTv = dianzanTv;
        this.commentTv = commentTv;
        this.videoTitleTv = videoTitleTv;
        this.headerIv = headerIv;
        this.nameTv = nameTv;
        this.focustTv = focustTv;
        this.infoLl = infoLl;
        this.shareTv = shareTv;
        this.dianzanIv = dianzanIv;
    }

    @Override
    public final void onClick(View view) {
        // The order must match onPlayVideoClick's parameters exactly. Many arguments share the
        // type TextView or ImageView, so swapping two would still compile but pass the wrong
        // widget.
        VideoDetailFragment.onPlayVideoClick(this.videoDetailFragment, this.goProvider, this.rl_view, this.providerIv, this.providerTv, this.dianzanTv, this.commentTv, this.videoTitleTv, this.headerIv, this.nameTv, this.focustTv, this.infoLl, this.shareTv, this.dianzanIv, view);
    }
}
