/*
 * Feeds a ViewPager with one VideoDetailFragment1 per movie category, handing each fragment its
 * category, its position and a tag shared by all pages.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.ui.fragment.VideoDetailFragment1;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

public class VideoDetailFragmentAdapter1 extends FragmentStatePagerAdapter {

    private List<MovieCate> mData;
    private int tag ;
    public VideoDetailFragmentAdapter1(FragmentManager fm) {
        super(fm);

    }


    /**
     * Replaces the list and tag together, then notifies the pager so getCount and getItem read the
     * new values.
     */
    public void setData(List<MovieCate> data , int tag) {
        mData = data;
        this.tag =tag;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Log.e("adada", "getItem: "+position);
        return VideoDetailFragment1.newInstance(mData.get(position),position,tag);
    }

    @Override
    public int getCount() {
        // Before setData is called, the pager has no pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException thrown while restoring saved state is caught and dropped, so
            // it does not propagate out of the pager.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
