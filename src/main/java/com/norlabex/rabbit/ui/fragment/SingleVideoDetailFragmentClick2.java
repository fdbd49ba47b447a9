package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fadai.particlesmasher.ParticleSmasher;
import com.norlabex.rabbit.model.MovieListBean;

/**
 * Click listener that hands its captured bean, views and particle smasher to the fragment's static
 * onPlayVideoSmashClick.
 */
public final class SingleVideoDetailFragmentClick2 implements View.OnClickListener {
    private final SingleVideoDetailFragment singleVideoDetailFragment;
    private final MovieListBean movieListBean;
    private final ImageView imageView;
    private final TextView textView;
    /**
     * Kept alongside the views so the handler gets the same smasher instance on every click.
     */
    private final ParticleSmasher particleSmasher;
    private final TextView textView2;
    private final TextView textView3;
    private final ImageView imageView2;
    private final TextView textView4;
    private final ImageView imageView3;
    private final LinearLayout linearLayout;
    private final TextView textView5;

    /**
     * Several parameters share a type, so the order is checked only by position. It must line up
     * with the forwarding call below.
     */
    public SingleVideoDetailFragmentClick2(SingleVideoDetailFragment singleVideoDetailFragment, MovieListBean movieListBean, ImageView imageView, TextView textView, ParticleSmasher particleSmasher, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, ImageView imageView3, LinearLayout linearLayout, TextView textView5) {
        this.singleVideoDetailFragment = singleVideoDetailFragment;
        this.movieListBean = movieListBean;
        this.imageView = imageView;
        this.textView = textView;
        this.particleSmasher = particleSmasher;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.textView5 = textView5;
    }

    @Override
    public final void onClick(View view) {
        // The arguments follow onPlayVideoSmashClick's parameter order, with the clicked view
        // appended last.
        SingleVideoDetailFragment.onPlayVideoSmashClick(this.singleVideoDetailFragment, this.movieListBean, this.imageView, this.textView, this.particleSmasher, this.textView2, this.textView3, this.imageView2, this.textView4, this.imageView3, this.linearLayout, this.textView5, view);
    }
}
