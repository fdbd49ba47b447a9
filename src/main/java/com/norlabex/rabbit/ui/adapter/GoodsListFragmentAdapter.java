/*
 * Feeds a view pager with one GoodsListFragment per category, each built from the category id and
 * the shop type given in setData. Until setData is called the count is zero, so getItem is not
 * reached with a null list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.ui.fragment.GoodsListFragment;

import java.util.List;

public class GoodsListFragmentAdapter extends FragmentStatePagerAdapter {

    private List<CateBean> mData;
    private int shopType;

    public GoodsListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<CateBean> data, int shopType) {
        mData = data;
        this.shopType = shopType;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsListFragment.newInstance(mData.get(position).getId(), shopType);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after
        // notifyDataSetChanged, so new categories and a new shop type reach pages already on
        // screen.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
            // a failed state restore is ignored
        }
    }
}
