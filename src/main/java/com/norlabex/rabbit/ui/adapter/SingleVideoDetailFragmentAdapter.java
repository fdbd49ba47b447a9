/*
 * Shows one video's detail as the single page of a view pager. Each getItem call copies the
 * video's URL, name and id into a new MovieListBean, using the URL as the cover, and builds a
 * detail fragment from it.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.UserVideo;
import com.norlabex.rabbit.ui.fragment.SingleVideoDetailFragment;

public class SingleVideoDetailFragmentAdapter extends FragmentStatePagerAdapter {
    private final UserVideo userVideo;

    public SingleVideoDetailFragmentAdapter(FragmentManager fm, UserVideo bean) {
        super(fm);
        this.userVideo = bean;
    }

    @Override
    public Fragment getItem(int position) {
        MovieListBean movieListBean = new MovieListBean();
        movieListBean.setCover(userVideo.getUrl());
        movieListBean.setName(userVideo.getName());
        movieListBean.setId(userVideo.getId());
        return SingleVideoDetailFragment.newInstance(movieListBean);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A NullPointerException thrown while restoring saved pager state is caught and dropped,
        // so it does not propagate to the caller.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public int getCount() {
        // Always exactly one page.
        return 1;
    }
}
