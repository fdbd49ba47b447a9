/*
 * Pages MemberCenterInterestFragment instances, one per string in the list. The strings only set
 * the page count, and every page gets the same levelValue.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.ui.fragment.MemberCenterInterestFragment;

import java.util.List;

public class MemberCenterRightPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so all instances share the list last set.
     */
    private static List<String> list;
    private int levelValue;

    public void setData(List<String> list, int levelValue) {
        this.list = list;
        this.levelValue = levelValue;
        notifyDataSetChanged();
    }

    public MemberCenterRightPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position is ignored; each page is built from the current levelValue.
        return MemberCenterInterestFragment.newInstance(levelValue);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, so a new levelValue reaches all
        // pages.
        return POSITION_NONE;
    }
}
