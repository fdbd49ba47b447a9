/*
 * Pages through second-level categories, building one SecondCateFragment per map entry. The map is
 * keyed by page index 0, 1, 2 and so on. setData replaces the map and enterType and notifies the
 * pager, and the count stays 0 until it is called.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.fragment.SecondCateFragment;

import java.util.ArrayList;
import java.util.Map;

public class SecondCateFragmentAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ArrayList<RequirementCate>> mData;
    private int enterType;


    public SecondCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(Map<Integer, ArrayList<RequirementCate>> data, int enterType) {
        mData = data;
        this.enterType = enterType;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The map is looked up by position, so its keys must run consecutively from 0. The flag is
        // true when there is more than one page or the first page holds 5 or more entries; a
        // single page of 3 gives false.
        return SecondCateFragment.newInstance(mData.get(position), mData.size() > 1 || mData.get(0).size() >= 5, enterType);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        try {
            super.restoreState(arg0, arg1);
        } catch (NullPointerException e) {

        }
    }
}
