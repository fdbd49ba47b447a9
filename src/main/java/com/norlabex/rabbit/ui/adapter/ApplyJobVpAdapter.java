/*
 * Supplies one FindJobFragment page for each CateBean passed to setData, giving it the category id
 * and the value 2. getCount stays zero while mData is null, so the pager asks getItem for no page
 * until a list has been set.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.ui.fragment.FindJobFragment;

import java.util.List;

/**
 * 招聘
 * 找工作
 */
public class ApplyJobVpAdapter extends FragmentStatePagerAdapter {

    private List<CateBean> mData;

    /**
     * Keeps the list by reference and asks the pager to rebuild its pages.
     */
    public void setData(List<CateBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public ApplyJobVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created each time the pager asks for this position.
        return FindJobFragment.newInstance(mData.get(position).getId(),2);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 防止 java.lang.NullPointerException:
     * Attempt to invoke virtual method 'android.os.Parcelable android.os.Bundle.getParcelable(java.lang.String)' on a null object reference
     * @param state
     * @param loader
     */
    @Override public void restoreState(Parcelable state, ClassLoader loader) {
        // Only NullPointerException is caught, so any other exception from the restore still
        // reaches the caller.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException nullExcept) {
            //如果加载状态时发生NPE，请不要崩溃。
        }
    }
}
