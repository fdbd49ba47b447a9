/*
 * Pages one class ranking list per title in a state-saving pager; setData sets the titles and
 * notifies the pager.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.ui.fragment.MoreClassFragment1;

import java.util.List;

/**
 * Class ranking tabs (read, hot, collected): page i lists ranking type i + 1.
 */
public class RabbitClassAdapter1 extends FragmentStatePagerAdapter {

    private List<String> mTitles;

    public RabbitClassAdapter1(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Ranking types start at 1, so page 0 asks for type 1 and page 2 asks for type 3.
        return MoreClassFragment1.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A NullPointerException while restoring saved pages is swallowed; other exceptions
            // propagate.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
