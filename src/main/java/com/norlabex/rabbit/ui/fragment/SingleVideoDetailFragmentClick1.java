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
    private final TextView mDianzanTv;
    private final MovieListBean movieListBean;
    private final TextView mCommentTv;
    private final TextView mVidoInfoTv;
    private final ImageView mHeadIv;
    private final TextView mNameTv;
    private final ImageView mFocusImg;
    private final LinearLayout infoLL;
    private final TextView mShareTv;
    private final ImageView mDianzanImg;

    /**
     * Most parameters are TextView or ImageView. Swapping two of the same type still compiles but
     * hands the handler the wrong widget.
     */
    public SingleVideoDetailFragmentClick1(SingleVideoDetailFragment singleVideoDetailFragment, TextView mDianzanTv, MovieListBean movieListBean, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv, ImageView mDianzanImg) {
        this.singleVideoDetailFragment = singleVideoDetailFragment;
        this.mDianzanTv = mDianzanTv;
        this.movieListBean = movieListBean;
        this.mCommentTv = mCommentTv;
        this.mVidoInfoTv = mVidoInfoTv;
        this.mHeadIv = mHeadIv;
        this.mNameTv = mNameTv;
        this.mFocusImg = mFocusImg;
        this.infoLL = infoLL;
        this.mShareTv = mShareTv;
        this.mDianzanImg = mDianzanImg;
    }

    @Override
    public final void onClick(View view) {
        // The argument order must match onPlayVideoClick's parameter list exactly. The clicked
        // view goes last.
        SingleVideoDetailFragment.onPlayVideoClick(this.singleVideoDetailFragment, this.mDianzanTv, this.movieListBean, this.mCommentTv, this.mVidoInfoTv, this.mHeadIv, this.mNameTv, this.mFocusImg, this.infoLL, this.mShareTv, this.mDianzanImg, view);
    }
}
