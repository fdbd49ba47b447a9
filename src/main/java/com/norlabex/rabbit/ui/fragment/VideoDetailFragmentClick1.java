package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fadai.particlesmasher.ParticleSmasher;

/**
 * Click listener that forwards fifteen captured widgets, including a particle smasher, to the
 * fragment's static onPlayVideoSmashClick.
 */
public final class VideoDetailFragmentClick1 implements View.OnClickListener {
    /**
     * Holding the fragment and its widgets keeps them alive while this listener stays attached.
     */
    private final VideoDetailFragment videoDetailFragment;
    private final ImageView imageView;
    private final TextView textView;
    private final ParticleSmasher particleSmasher;
    private final TextView textView2;
    private final RelativeLayout relativeLayout;
    private final ImageView imageView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final ImageView imageView3;
    private final TextView textView6;
    private final ImageView imageView4;
    private final LinearLayout linearLayout;
    private final TextView textView7;

    /**
     * Seven TextViews and four ImageViews are told apart only by position. A reordering here or in
     * the call below still compiles.
     */
    public VideoDetailFragmentClick1(VideoDetailFragment videoDetailFragment, ImageView imageView, TextView textView, ParticleSmasher particleSmasher, TextView textView2, RelativeLayout relativeLayout, ImageView imageView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView3, TextView textView6, ImageView imageView4, LinearLayout linearLayout, TextView textView7) {
        this.videoDetailFragment = videoDetailFragment;
        this.imageView = imageView;
        this.textView = textView;
        this.particleSmasher = particleSmasher;
        this.textView2 = textView2;
        this.relativeLayout = relativeLayout;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView3 = imageView3;
        this.textView6 = textView6;
        this.imageView4 = imageView4;
        this.linearLayout = linearLayout;
        this.textView7 = textView7;
    }

    @Override
    public final void onClick(View view) {
        // The order must match onPlayVideoSmashClick's parameters. The clicked view is passed
        // last.
        VideoDetailFragment.onPlayVideoSmashClick(this.videoDetailFragment, this.imageView, this.textView, this.particleSmasher, this.textView2, this.relativeLayout, this.imageView2, this.textView3, this.textView4, this.textView5, this.imageView3, this.textView6, this.imageView4, this.linearLayout, this.textView7, view);
    }
}
