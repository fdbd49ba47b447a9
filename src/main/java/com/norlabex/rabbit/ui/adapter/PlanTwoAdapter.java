/*
 * Pages one provider list per child category of SonCateBean and titles each tab with the child's
 * name; setData replaces the children and notifies the pager.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.SonCateBean;
import com.norlabex.rabbit.ui.fragment.PlanProviderListFragment;

import java.util.List;

/**
 * Second-level plan categories, one provider list per child category (filtered by cate_id).
 */
public class PlanTwoAdapter extends FragmentStatePagerAdapter {

    private List<SonCateBean.ChildBean> mData;

    public PlanTwoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<SonCateBean.ChildBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the child's id is passed on, with null as the second argument.
        return PlanProviderListFragment.newInstance(mData.get(position).getId(), null);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getName();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException while restoring saved pages is swallowed, so the pager goes
            // on without that state; other exceptions propagate.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
