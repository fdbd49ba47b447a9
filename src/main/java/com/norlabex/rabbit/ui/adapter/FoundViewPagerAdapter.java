/*
 * Supplies ViewPager pages from a list of RequirementCate, one page per entry, with the page kind
 * chosen by the entry's module_type. setData swaps in the list and notifies the pager. Because
 * getItemPosition always returns POSITION_NONE, every existing page is then dropped and rebuilt
 * from the new list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.activity.FoundVideosFragment;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.ui.fragment.HottalkFragment;

import java.util.List;

public class FoundViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<RequirementCate> list ;

    public void setData(List<RequirementCate> data){
        list=data;
        notifyDataSetChanged();
    }
    public FoundViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is reached only while getCount is positive, which requires setData to have
        // supplied a list.
        int source = list.get(position).getModule_type();

        return getFragmentData(source,position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    private Fragment getFragmentData(int source,int index){
        BaseFragment fragment = null;
        // module_type 9 gives a video page with argument 2, and 15 a posts page with argument 1
        // plus the type. Every other type yields an empty page.
        switch (source){


            case 9:	//视频
                fragment = FoundVideosFragment.newInstance(list.get(index).getId(),2);

                break;
            case 15:	//贴子
                fragment = HottalkFragment.newInstance(list.get(index).getId(),1,source);

                break;
            default:
                fragment = null;
                break;
        }

        // An unknown type still yields a page, a plain Fragment, so the number of pages always
        // equals the list size.
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getItemPosition(Object object) {

        return PagerAdapter.POSITION_NONE;
    }
}
