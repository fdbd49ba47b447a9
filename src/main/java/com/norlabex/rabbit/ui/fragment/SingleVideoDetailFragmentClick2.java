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
    private final ImageView mDianzanImg;
    private final TextView mDianzanTv;
    /**
     * Kept alongside the views so the handler gets the same smasher instance on every click.
     */
    private final ParticleSmasher particleSmasher;
    private final TextView mCommentTv;
    private final TextView mVidoInfoTv;
    private final ImageView mHeadIv;
    private final TextView mNameTv;
    private final ImageView mFocusImg;
    private final LinearLayout infoLL;
    private final TextView mShareTv;

    /**
     * Several parameters share a type, so the order is checked only by position. It must line up
     * with the forwarding call below.
     */
    public SingleVideoDetailFragmentClick2(SingleVideoDetailFragment singleVideoDetailFragment, MovieListBean movieListBean, ImageView mDianzanImg, TextView mDianzanTv, ParticleSmasher particleSmasher, TextView mCommentTv, TextView mVidoInfoTv, ImageView mHeadIv, TextView mNameTv, ImageView mFocusImg, LinearLayout infoLL, TextView mShareTv) {
        this.singleVideoDetailFragment = singleVideoDetailFragment;
        this.movieListBean = movieListBean;
        this.mDianzanImg = mDianzanImg;
        this.mDianzanTv = mDianzanTv;
        this.particleSmasher = particleSmasher;
        this.mCommentTv = mCommentTv;
        this.mVidoInfoTv = mVidoInfoTv;
        this.mHeadIv = mHeadIv;
        this.mNameTv = mNameTv;
        this.mFocusImg = mFocusImg;
        this.infoLL = infoLL;
        this.mShareTv = mShareTv;
    }

    @Override
    public final void onClick(View view) {
        // The arguments follow onPlayVideoSmashClick's parameter order, with the clicked view
        // appended last.
        SingleVideoDetailFragment.onPlayVideoSmashClick(this.singleVideoDetailFragment, this.movieListBean, this.mDianzanImg, this.mDianzanTv, this.particleSmasher, this.mCommentTv, this.mVidoInfoTv, this.mHeadIv, this.mNameTv, this.mFocusImg, this.infoLL, this.mShareTv, view);
    }
}
