package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.model.MovieListBean;

/**
 * Click listener that keeps the views it was built with and passes them, plus the clicked view, to
 * the fragment's static onPlayVideoClick.
 */
public final class SingleVideoDetailFragmentClick1 implements View.OnClickListener {
    /**
     * The fragment and every view stay reachable for as long as this listener is set on a view.
     */
    private final SingleVideoDetailFragment singleVideoDetailFragment;
    private final TextView textView;
    private final MovieListBean movieListBean;
    private final TextView textView2;
    private final TextView textView3;
    private final ImageView imageView;
    private final TextView textView4;
    private final ImageView imageView2;
    private final LinearLayout linearLayout;
    private final TextView textView5;
    private final ImageView imageView3;

    /**
     * Most parameters are TextView or ImageView. Swapping two of the same type still compiles but
     * hands the handler the wrong widget.
     */
    public SingleVideoDetailFragmentClick1(SingleVideoDetailFragment singleVideoDetailFragment, TextView textView, MovieListBean movieListBean, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, ImageView imageView2, LinearLayout linearLayout, TextView textView5, ImageView imageView3) {
        this.singleVideoDetailFragment = singleVideoDetailFragment;
        this.textView = textView;
        this.movieListBean = movieListBean;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView = imageView;
        this.textView4 = textView4;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView5 = textView5;
        this.imageView3 = imageView3;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match onPlayVideoClick's parameter list exactly. The clicked
        // view goes last.
        SingleVideoDetailFragment.onPlayVideoClick(this.singleVideoDetailFragment, this.textView, this.movieListBean, this.textView2, this.textView3, this.imageView, this.textView4, this.imageView2, this.linearLayout, this.textView5, this.imageView3, view);
    }
}
