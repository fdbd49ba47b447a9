/*
 * Builds one HottalkFragment page per CityBean, passing the city's id. Every page is recreated
 * whenever setData replaces the list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.ui.fragment.HottalkFragment;

import java.util.ArrayList;
import java.util.List;

public class LocalCommunityVpAdapter extends FragmentStatePagerAdapter {

    /**
     * Static and shared by every instance. setData copies the entries in, so later edits to the
     * caller's list do not show here.
     */
    private static List<CityBean> list = new ArrayList<>();

    public void setData(List<CityBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public LocalCommunityVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HottalkFragment.newInstance(list.get(position).getId(), 2, 15);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
