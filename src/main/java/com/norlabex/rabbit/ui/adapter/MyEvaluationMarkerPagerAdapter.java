/*
 * Builds comment-list pages for one classroom; setData stores the titles and the id and notifies
 * the pager.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlabex.rabbit.ui.fragment.CommentFragment;

import java.util.List;

/**
 * Classroom detail tabs: every page is the comment list of the classroom id.
 */
public class MyEvaluationMarkerPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private int mId;

    public MyEvaluationMarkerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<String> titles, int id) {
        mTitles = titles;
        mId = id;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not used: every page is CommentFragment.newInstance(mId, 1), so the
        // titles decide only how many tabs there are.
        return CommentFragment.newInstance(mId, 1);
    }

    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
