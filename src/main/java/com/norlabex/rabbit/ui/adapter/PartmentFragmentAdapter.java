/*
 * Pages one PartmentFragment per PartmentType in a state-saving pager; setData replaces the list
 * and notifies the pager so the count is re-read.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.PartmentType;
import com.norlabex.rabbit.ui.fragment.PartmentFragment;

import java.util.List;

/**
 * One PartmentFragment per apartment type.
 */
public class PartmentFragmentAdapter extends FragmentStatePagerAdapter {

    private List<PartmentType> mData;

    public PartmentFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<PartmentType> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The type object itself is handed to the fragment factory.
        return PartmentFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException while restoring saved pages is swallowed, leaving the pager
            // without them; other exceptions pass through.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
