/*
 * Feeds a fragment pager from a category list given through setData; pages are built lazily in
 * getItem and counted from the list size.
 */
package com.norlabex.rabbit.model;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.ui.fragment.MadeMoreListFragment;

import java.util.List;

/**
 * One MadeMoreListFragment per category; every page gets the same location type.
 */
public class MadeMoreAdapter extends FragmentStatePagerAdapter {

    private List<CateBean> mData;
    private int mType;

    public MadeMoreAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<CateBean> data, int type) {
        mData = data;
        mType = type;
        // Makes the pager read getCount again; without it a new list would not change the number
        // of pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return MadeMoreListFragment.newInstance(mData.get(position).getId(), mType);
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so the pager asks getItem for no position before setData
        // runs.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
