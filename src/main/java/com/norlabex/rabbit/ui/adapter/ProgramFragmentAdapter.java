/*
 * Pages one ProgrammFragment per IndicatorType and titles each tab with the type's name. setData
 * replaces the list and notifies the pager so the count and titles are re-read.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.fragment.ProgrammFragment;

import java.util.List;

/**
 * My programme pages, one ProgrammFragment per tab type.
 */
public class ProgramFragmentAdapter extends FragmentStatePagerAdapter {

    private List<IndicatorType> mData;

    public ProgramFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndicatorType> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return ProgrammFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        // Before setData the pager has no pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getName();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException while restoring saved pages is swallowed, leaving the pager
            // without them; other exceptions propagate.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
