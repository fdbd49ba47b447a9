/*
 * Drives a tab pager whose page count comes from the titles given to setData.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.AllVideosFragment;
import com.norlabex.rabbit.ui.fragment.FindOutFragment;

import java.util.List;

/**
 * Choiceness tabs: the first page is the discovery feed, the second the video channel.
 */
public class ProviderCateMianAdapter1 extends FragmentPagerAdapter {

    private List<String> mTitles;

    public ProviderCateMianAdapter1(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the discovery feed and any other position is the video channel, so a third
        // title would add a second video page.
        if (position == 0) {
            return FindOutFragment.newInstance();
        }
        return AllVideosFragment.newInstance();
    }

    @Override
    public int getCount() {
        // With no titles the pager has no pages.
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
