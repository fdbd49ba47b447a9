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
    private final TextView textView;
    private final RelativeLayout relativeLayout;
    private final ImageView imageView;
    private final TextView textView2;
    private final TextView textView3;
    /**
     * Here the bean sits seventh, after five widgets, and not second as in the smash listener.
     */
    private final MovieListBean movieListBean;
    private final TextView textView4;
    private final TextView textView5;
    private final ImageView imageView2;
    private final TextView textView6;
    private final ImageView imageView3;
    private final LinearLayout linearLayout;
    private final TextView textView7;
    private final ImageView imageView4;

    /**
     * Positional parameters of repeated types must be given in exactly this order. The forwarding
     * call relies on it.
     */
    public VideoDetailFragment1Click2(VideoDetailFragment1 videoDetailFragment1, TextView textView, RelativeLayout relativeLayout, ImageView imageView, TextView textView2, TextView textView3, MovieListBean movieListBean, TextView textView4, TextView textView5, ImageView imageView2, TextView textView6, ImageView imageView3, LinearLayout linearLayout, TextView textView7, ImageView imageView4) {
        this.videoDetailFragment1 = videoDetailFragment1;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.movieListBean = movieListBean;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView2 = imageView2;
        this.textView6 = textView6;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.textView7 = textView7;
        this.imageView4 = imageView4;
    }

    @Override
    public final void onClick(View view) {
        // The order must match onPlayVideoClick's parameters, with the clicked view last.
        VideoDetailFragment1.onPlayVideoClick(this.videoDetailFragment1, this.textView, this.relativeLayout, this.imageView, this.textView2, this.textView3, this.movieListBean, this.textView4, this.textView5, this.imageView2, this.textView6, this.imageView3, this.linearLayout, this.textView7, this.imageView4, view);
    }
}
