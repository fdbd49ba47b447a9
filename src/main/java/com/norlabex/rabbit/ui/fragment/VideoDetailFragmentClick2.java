package com.norlabex.rabbit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Click listener that forwards its captured layout, text and image views to the fragment's static
 * onPlayVideoClick.
 */
public final class VideoDetailFragmentClick2 implements View.OnClickListener {
    /**
     * The fragment and views stay reachable for as long as this listener is attached.
     */
    private final VideoDetailFragment videoDetailFragment;
    private final TextView textView;
    private final RelativeLayout relativeLayout;
    private final ImageView imageView;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final ImageView imageView2;
    private final TextView textView6;
    private final ImageView imageView3;
    private final LinearLayout linearLayout;
    private final TextView textView7;
    private final ImageView imageView4;

    /**
     * This class's parameter order differs from the other click classes of this fragment. Each
     * constructor must be called in its own order.
     */
    public VideoDetailFragmentClick2(VideoDetailFragment videoDetailFragment, TextView textView, RelativeLayout relativeLayout, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView2, TextView textView6, ImageView imageView3, LinearLayout linearLayout, TextView textView7, ImageView imageView4) {
        this.videoDetailFragment = videoDetailFragment;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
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
        // Arguments are positional and must track onPlayVideoClick's signature. The clicked view
        // comes last.
        VideoDetailFragment.onPlayVideoClick(this.videoDetailFragment, this.textView, this.relativeLayout, this.imageView, this.textView2, this.textView3, this.textView4, this.textView5, this.imageView2, this.textView6, this.imageView3, this.linearLayout, this.textView7, this.imageView4, view);
    }
}
