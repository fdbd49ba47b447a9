/*
 * Pages one MoreClassFragment per CityBean, built from the bean's id with a second argument of 1.
 * getCount is 0 until setData supplies a list, and notifyDataSetChanged makes the pager count
 * again.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.ui.fragment.MoreClassFragment;

import java.util.List;

public class RabbitClassAdapter extends FragmentStatePagerAdapter {

    private List<CityBean> mData;
    public RabbitClassAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<CityBean> data) {
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return MoreClassFragment.newInstance(mData.get(position).getId(),1);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        // Any NullPointerException thrown while the base class restores saved page state is
        // swallowed, so restoration stops there instead of crashing.
        try {
            super.restoreState(arg0, arg1);
        } catch (NullPointerException e) {

        }
    }

}
