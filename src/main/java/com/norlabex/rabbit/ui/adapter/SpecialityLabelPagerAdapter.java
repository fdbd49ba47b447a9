/*
 * Pages one SpecialityLabelFragment per RequirementCate, created from the category id. The list is
 * static, so setData on any instance replaces the data seen by every instance. Because
 * getItemPosition returns POSITION_NONE, the ViewPager recreates all pages after
 * notifyDataSetChanged.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.fragment.SpecialityLabelFragment;

import java.util.List;

public class SpecialityLabelPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared by all instances through the static field.
     */
    private static List<RequirementCate> list;


    public void setData(List<RequirementCate> list) {
        SpecialityLabelPagerAdapter.list = list;
        notifyDataSetChanged();

    }

    public SpecialityLabelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return SpecialityLabelFragment.newInstance(list.get(position).getId());
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager can be attached before setData is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
