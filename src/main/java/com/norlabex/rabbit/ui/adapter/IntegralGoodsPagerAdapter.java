/*
 * Serves pager pages built from MyIntegralGoodsListFragment at position 0 and EarnIntegralFragment
 * at position 1, with the page count taken from the size of a string list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.ui.fragment.EarnIntegralFragment;
import com.norlabex.rabbit.ui.fragment.MyIntegralGoodsListFragment;

import java.util.List;

public class IntegralGoodsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so every instance shares the list from the latest setData call.
     */
    private static List<String> list;

    public void setData(List<String> data) {
        list = data;
        notifyDataSetChanged();
    }

    public IntegralGoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Only positions 0 and 1 build a fragment; any other position returns null.
        switch (position) {
            case 0:
                fragment = new MyIntegralGoodsListFragment();
                break;
            case 1:
                fragment = new EarnIntegralFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
