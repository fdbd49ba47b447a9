/*
 * Pages through fragments that the caller builds in advance. As a FragmentPagerAdapter, it keeps
 * each created fragment in the manager.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Service search result pages (the fragments handed in).
 */
public class SeviceSearchPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public SeviceSearchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only the first time a position is shown. After that it
        // reuses the fragment it already added.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
