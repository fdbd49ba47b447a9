/*
 * Pages through a fragment list supplied later through setFragments. It shows no pages until then.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments set through setFragments.
 */
public class TaskAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public TaskAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this after construction; it notifies the pager so that the page count is read again.
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Reached only for positions below getCount, which is zero while the list is null.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
