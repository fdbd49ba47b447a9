/*
 * Feeds a ViewPager whose page count is the size of the list passed to setData. Page 0 is a
 * CityPickerDialogFragment created with false, and every later page is a new ChooseCountyFragment.
 * The strings in the list are not read here, only their count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.ChooseCountyFragment;
import com.norlabex.rabbit.views.citypicker.CityPickerDialogFragment;

import java.util.List;

public class ChooseCityVpAdapter extends FragmentPagerAdapter {

    public void setData(List<String> list) {
        // The list is static, so setData on any instance changes the page count of every
        // ChooseCityVpAdapter.
        ChooseCityVpAdapter.list = list;
        notifyDataSetChanged();
    }

    private static List<String> list;

    public ChooseCityVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // With a list of two strings the pager shows the city picker and then one county page.
        if (position == 0) {
            return CityPickerDialogFragment.newInstance(false);
        } else
            return ChooseCountyFragment.newInstance();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
