/*
 * Pages a CommentFragment at position 0 and a SnapFragment at every later position. Both are built
 * from the value passed to setData as type, and the list's strings only set the count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.CommentFragment;
import com.norlabex.rabbit.ui.fragment.SnapFragment;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

public class MyPagerAdapter2 extends FragmentPagerAdapter {

    private static List<String> list;
    /**
     * Static like the list, so every instance uses the id last set.
     */
    private static int id;

    public void setData(List<String> list, int type) {
        this.list = list;
        this.id = type;
        notifyDataSetChanged();
    }

    public MyPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter creates each position's fragment once and keeps it, so a new id from
     * setData reaches only pages not yet built.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Log.e("czxczcxz","getItem: "+id);
            return CommentFragment.newInstance(id,0);
        } else {
            return SnapFragment.newInstance(id);
        }

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
