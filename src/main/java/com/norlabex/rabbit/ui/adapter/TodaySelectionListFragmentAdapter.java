/*
 * Builds one TodaySelectionListFragment page per title bean. Each page is given the title's id and
 * shows the bean's title as its tab text. setData swaps the list and notifies the pager, and
 * getCount is zero until a list has been set.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.TodaySelectionTitleBean;
import com.norlabex.rabbit.ui.fragment.TodaySelectionListFragment;

import java.util.List;

/**
 * One goods list per today-selection title.
 */
public class TodaySelectionListFragmentAdapter extends FragmentStatePagerAdapter {

    private List<TodaySelectionTitleBean> mData;

    public TodaySelectionListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<TodaySelectionTitleBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the id crosses into the fragment, which uses it to choose what its list shows.
        return TodaySelectionListFragment.newInstance(mData.get(position).getId());
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getTitle();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException from restoring saved pager state is caught and ignored, so it
            // does not reach the caller.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
