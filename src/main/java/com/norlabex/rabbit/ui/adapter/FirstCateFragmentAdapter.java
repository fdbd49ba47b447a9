/*
 * Turns a map from page index to category list into pager pages. setData stores the map, and
 * getItem passes the list under key position to a new FirstCateFragment.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.fragment.FirstCateFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages of the home category grid: page i shows the categories stored under key i.
 */
public class FirstCateFragmentAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ArrayList<RequirementCate>> mData;

    public FirstCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Map<Integer, ArrayList<RequirementCate>> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Keys must run from 0 to size minus 1, because getCount uses the map size; a missing key
        // passes null to the fragment.
        return FirstCateFragment.newInstance(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after setData, so a new map
        // shows up instead of old fragments.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
