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
     * Many parameters share a widget type, so a swap is not caught by the compiler. The order must
     * agree with the forwarding call below.
     */
    public VideoDetailFragment1Click1(VideoDetailFragment1 videoDetailFragment1, MovieListBean movieListBean, ImageView imageView, TextView textView, ParticleSmasher particleSmasher, TextView textView2, RelativeLayout relativeLayout, ImageView imageView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView3, TextView textView6, ImageView imageView4, LinearLayout linearLayout, TextView textView7) {
        this.videoDetailFragment1 = videoDetailFragment1;
        this.movieListBean = movieListBean;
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
        // The argument list mirrors onPlayVideoSmashClick's parameter order, ending with the
        // clicked view.
        VideoDetailFragment1.onPlayVideoSmashClick(this.videoDetailFragment1, this.movieListBean, this.imageView, this.textView, this.particleSmasher, this.textView2, this.relativeLayout, this.imageView2, this.textView3, this.textView4, this.textView5, this.imageView3, this.textView6, this.imageView4, this.linearLayout, this.textView7, view);
    }
}
