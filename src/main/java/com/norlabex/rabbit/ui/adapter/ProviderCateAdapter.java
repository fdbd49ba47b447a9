/*
 * Pager adapter that creates one FreeServiceFragment per category, passing the category's id. The
 * categories arrive through setData. Until then getCount returns 0, so the pager never asks for a
 * page.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.fragment.FreeServiceFragment;

import java.util.List;

public class ProviderCateAdapter extends FragmentStatePagerAdapter {

    private static List<RequirementCate> list;

    /**
     * Replaces the list and notifies the pager, so it reads getCount again and rebuilds its pages.
     */
    public void setData(List<RequirementCate> list) {
        ProviderCateAdapter.list = list;
        notifyDataSetChanged();
    }

    public ProviderCateAdapter(FragmentManager fm) {

        super(fm);
    }


    @Override
    public Fragment getItem(int position) {

        return FreeServiceFragment.newInstance(list.get(position).getId());

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
