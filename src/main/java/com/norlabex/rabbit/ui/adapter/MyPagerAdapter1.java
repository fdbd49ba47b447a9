/*
 * Pages a HottalkFragment at position 0 and a FindJobFragment for each later position, built from
 * that position and 2. The list's strings only set the page count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.FindJobFragment;
import com.norlabex.rabbit.ui.fragment.HottalkFragment;

import java.util.List;

public class MyPagerAdapter1 extends FragmentPagerAdapter {

    /**
     * Static, so all instances share the list last set.
     */
    private static List<String> list;

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MyPagerAdapter1(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter keeps a fragment once it is created, so a later setData changes the
     * count but not the pages already built.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return HottalkFragment.newInstance(0,0,0);
        } else {
           return FindJobFragment.newInstance(position,2);
       }
    }



    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }


}
