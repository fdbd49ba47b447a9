/*
 * Feeds the host details ViewPager: the page count follows the list given to setData, and each
 * page is a new video fragment built from the same id and isLive.
 */
package com.norlabex.rabbit.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主播详情ViewPager适配器
 */

public class HostDetailsVpAdapter extends FragmentPagerAdapter {
    private List<String> list;
    private int id, isLive;

    /**
     * Stores the values and then calls notifyDataSetChanged, so the pager re-reads getCount.
     */
    public void setData(List<String> list, int id, int isLive) {
        this.list = list;
        this.id = id;
        this.isLive = isLive;
        notifyDataSetChanged();
    }

    public HostDetailsVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // The position i is ignored, so every page shows the same query for the same host.
        return HostDetailsVideoFragment.newInstance(id, isLive);
    }

    @Override
    public int getCount() {
        // Reports zero pages until setData supplies a list.
        return list == null ? 0 : list.size();
    }
}
