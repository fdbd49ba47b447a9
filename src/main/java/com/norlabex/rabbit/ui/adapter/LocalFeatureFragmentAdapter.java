/*
 * Supplies a pager with one LocalFeatureFragment per feature type. setData replaces the list and
 * refreshes the pager, getCount follows the list, and getItem hands the whole type object to the
 * new fragment.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.LocalFeatureType;
import com.norlabex.rabbit.ui.fragment.LocalFeatureFragment;

import java.util.List;

/**
 * One LocalFeatureFragment per feature type.
 */
public class LocalFeatureFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Stays null until setData runs, and until then there are no pages.
     */
    private List<LocalFeatureType> mData;

    public LocalFeatureFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<LocalFeatureType> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return LocalFeatureFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Only a NullPointerException from restoring saved state is caught and ignored.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
