/*
 * Feeds a ViewPager with one coupon list page per type; setData swaps both lists together and
 * notifies the pager so it re-reads the count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.AdiscountFragment;

import java.util.ArrayList;

/**
 * Coupon centre tabs: one AdiscountFragment per coupon type, titles and types matched by index.
 */
public class MyAdiscountPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTitles;
    private ArrayList<Integer> mTypes;

    public MyAdiscountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(ArrayList<String> titles, ArrayList<Integer> types) {
        mTitles = titles;
        mTypes = types;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The type at each index goes to the fragment factory, so types [3, 5] make page 1
        // AdiscountFragment.newInstance(5).
        return AdiscountFragment.newInstance(mTypes.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the types, so the titles list needs at least as many entries;
        // before setData the pager has no pages.
        return mTypes == null ? 0 : mTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? null : mTitles.get(position);
    }
}
