/*
 * Feeds a pager with one ShopCateFragment per map entry. Each page gets the CateBean list stored
 * under its position, plus the shop type. Call setData before paging; until then the count is 0.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.ui.fragment.ShopCateFragment;

import java.util.ArrayList;
import java.util.Map;

public class ShopCateFragmentAdapter extends FragmentStatePagerAdapter {

    private Map<Integer, ArrayList<CateBean>> mData;
    private int shopType;

    public ShopCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the map and the type, then notifies the pager so it re-reads getCount and rebuilds
     * its pages.
     */
    public void setData(Map<Integer, ArrayList<CateBean>> data,int type) {
        this.mData = data;
        this.shopType=type;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used as the map key, so the keys are expected to run from 0 to size−1; a
        // missing key hands null to the fragment.
        return ShopCateFragment.newInstance(mData.get(position),shopType);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException ignored) {
            // restoring saved fragment state may fail; ignore it
        }
    }
}
