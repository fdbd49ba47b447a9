/*
 * Supplies one RecommandCateFragment page per MovieCate, and every page gets the same findId.
 * setData swaps in a new list and refreshes the pager, and getCount treats a null list as zero
 * pages.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.ui.fragment.RecommandCateFragment;

import java.util.List;

public class RecommandCateFragmentAdapter extends FragmentStatePagerAdapter {

    private List<MovieCate> mData;
    /**
     * A single value shared by every page, not one value per category.
     */
    private int findId;

    public RecommandCateFragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    public void setData (List<MovieCate> data,int findId){
        this.mData=data;
        this.findId=findId;
        // This makes the pager re-read getCount and the new list.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
       // A fresh fragment is built from the category at this position. The list must be set before
       // the pager asks for a page.
       return RecommandCateFragment.newInstance(mData.get(position),findId);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

        try{
            super.restoreState(state, loader);
        }   catch (NullPointerException e) {
            //忽略恢复状态时的空指针异常
        }
    }
}
