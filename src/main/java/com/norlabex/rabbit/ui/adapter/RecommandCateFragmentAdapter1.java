/*
 * Builds one RecommandCateFragment1 page per MovieCate in the pager. setData replaces the list and
 * tells the pager to refresh. getCount reports zero until a list arrives. getItem and getPageTitle
 * read the entry at the pager's position, so the pager only asks them for indexes below that
 * count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.ui.fragment.RecommandCateFragment1;

import java.util.List;

/**
 * One RecommandCateFragment1 per video category.
 */
public class RecommandCateFragmentAdapter1 extends FragmentStatePagerAdapter {

    /**
     * Starts null, which getCount treats as an empty pager.
     */
    private List<MovieCate> mData;

    public RecommandCateFragmentAdapter1(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<MovieCate> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return RecommandCateFragment1.newInstance(mData.get(position));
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
        // A NullPointerException thrown while saved pager state is restored is caught and dropped,
        // so the host screen keeps running.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
