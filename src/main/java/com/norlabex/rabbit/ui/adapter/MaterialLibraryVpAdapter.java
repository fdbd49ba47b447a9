/*
 * Pages one RabbitToolFragment per CityBean, built from the city's id and the constant 1. setData
 * swaps the list and refreshes the pager.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.ui.fragment.RabbitToolFragment;

import java.util.List;

public class MaterialLibraryVpAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so every instance reads the list last passed to setData by any instance.
     */
    private static List<CityBean> list;

    public void setData(List<CityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MaterialLibraryVpAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return RabbitToolFragment.newInstance(list.get(position).getId(), 1);
    }

    @Override
    public int getCount() {
        // Zero pages until setData supplies a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
        // so new data replaces the existing fragments.
        return POSITION_NONE;
    }

}
