/*
 * Supplies the work log pager with one LookLogFragment per indicator entry. setData replaces the
 * list and refreshes the pager, getPageTitle reads the entry's name, and getItem builds the
 * fragment.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.fragment.LookLogFragment;

import java.util.List;

/**
 * Work log tabs (sent by me / copied to me): one LookLogFragment per tab, its type in the
 * "type" argument.
 */
public class LookLogAdapter extends FragmentStatePagerAdapter {

    /**
     * Stays null until setData runs; until then the count is zero, so neither getItem nor
     * getPageTitle is asked for a position.
     */
    private List<IndicatorType> mData;

    public LookLogAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<IndicatorType> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is built empty and gets its entry's type as the int argument "type", which
        // the fragment has to read back under that same key.
        LookLogFragment fragment = new LookLogFragment();
        Bundle args = new Bundle();
        args.putInt("type", mData.get(position).getType());
        fragment.setArguments(args);
        return fragment;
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
        // Only a NullPointerException from the superclass's restore is swallowed.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
