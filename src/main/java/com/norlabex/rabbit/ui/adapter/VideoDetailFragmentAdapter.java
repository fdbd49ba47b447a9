/*
 * Builds one VideoDetailFragment page per MovieCate. Each page gets its item, its position and a
 * tag that is shared by all pages. setData replaces the list and the tag together and notifies the
 * pager. No page titles are provided.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.ui.fragment.VideoDetailFragment;

import java.util.List;

/**
 * Pages of VideoDetailFragment, one per MovieCate. Every page gets the same tag.
 */
public class VideoDetailFragmentAdapter extends FragmentStatePagerAdapter {

    private List<MovieCate> mData;
    /**
     * A single value for the whole pager; changing it requires a new setData call.
     */
    private int tag;

    public VideoDetailFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<MovieCate> data, int tag) {
        mData = data;
        this.tag = tag;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed along so that each fragment knows its index in the list.
        return VideoDetailFragment.newInstance(mData.get(position), position, tag);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException during restore is caught and ignored, so the exception does
            // not propagate.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
