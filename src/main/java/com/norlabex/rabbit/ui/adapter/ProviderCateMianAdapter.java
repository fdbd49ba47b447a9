/*
 * Pager adapter for the home tabs. setData supplies the categories, and getItem picks a fragment
 * class and its arguments from each category's module type. The page for module type 16 also
 * receives its index and the nested-scrolling parent given to setTest, so setTest has to run
 * before that page is created. Because getItemPosition returns POSITION_NONE, each
 * notifyDataSetChanged makes the pager drop and recreate its pages.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.activity.LiveListFragment;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.ui.fragment.EducationListFragment;
import com.norlabex.rabbit.ui.fragment.FindJobFragment;
import com.norlabex.rabbit.ui.fragment.FreeServiceFragment;
import com.norlabex.rabbit.ui.fragment.GoodsListFragment;
import com.norlabex.rabbit.ui.fragment.HotRequirementFragment;
import com.norlabex.rabbit.ui.fragment.HottalkFragment;
import com.norlabex.rabbit.ui.fragment.MoreClassFragment;
import com.norlabex.rabbit.ui.fragment.NewsArticleFragment;
import com.norlabex.rabbit.ui.fragment.RabbitToolFragment;
import com.norlabex.rabbit.ui.fragment.RecommandCateFragment;
import com.norlabex.rabbit.ui.fragment.SecondReplacementFragment;
import com.norlabex.rabbit.ui.fragment.ShangChengFragment;
import com.norlabex.rabbit.ui.fragment.ZhaoShangFragment;
import com.norlabex.rabbit.views.NestedScrollingParent2LayoutImpl3;

import java.util.List;

public class ProviderCateMianAdapter extends FragmentStatePagerAdapter {

    /** This adapter's own pages (one per home tab page). */
    private List<RequirementCate> list;

    public void setData(List<RequirementCate> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ProviderCateMianAdapter(FragmentManager fm) {

        super(fm);
    }

    /**
     * Parent layout handed to the module-type-16 page. It stays null until setTest is called, and
     * a later call does not reach a page that was already created.
     */
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;

    public void setTest(NestedScrollingParent2LayoutImpl3 param) {
        mNestedScrollingParent2Layout = param;
    }

    @Override
    public Fragment getItem(int position) {

        BaseFragment fragment = null;
        Log.i("TAG", "getItem: **** " + list.get(position).getModule_type());
        // the page's fragment depends on the category's module type; unknown types give an empty page
        switch (list.get(position).getModule_type()) {
            // Types 1, 6, 7 and 16 all build a ShangChengFragment with the category id and 3. They
            // differ only in the last argument, which is 3, 4, 2 and 1 respectively.
            case 1:
                fragment = ShangChengFragment.newInstance(list.get(position).getId(), 3, 3);
                break;
            case 2:
                // Types 2 to 5 share NewsArticleFragment, passing 1 to 4 in order as the second
                // argument.
                fragment = NewsArticleFragment.newInstance(list.get(position).getId(), 1);
                break;
            case 3:
                fragment = NewsArticleFragment.newInstance(list.get(position).getId(), 2);
                break;
            case 4:
                fragment = NewsArticleFragment.newInstance(list.get(position).getId(), 3);
                break;
            case 5:
                fragment = NewsArticleFragment.newInstance(list.get(position).getId(), 4);
                break;
            case 6:
                fragment = ShangChengFragment.newInstance(list.get(position).getId(), 3, 4);
                break;
            case 7:
                fragment = ShangChengFragment.newInstance(list.get(position).getId(), 3, 2);
                break;
            case 8:
                fragment = SecondReplacementFragment.newInstance(list.get(position).getId());
                break;
            case 9:
                // Type 9 passes a freshly constructed MovieCate with nothing set on it, together
                // with 0.
                MovieCate movieCate=new MovieCate();

                fragment = RecommandCateFragment.newInstance(list.get(position).getId(),movieCate,0);
                break;
            case 10:
                fragment = LiveListFragment.newInstance(list.get(position).getId());
                break;
            case 11:
                fragment = MoreClassFragment.newInstance(list.get(position).getId(), 2);
                break;
            case 12:
                fragment = HotRequirementFragment.newInstance(list.get(position).getId());
                break;
            case 13:
                fragment = FindJobFragment.newInstance(list.get(position).getId(), 1);
                break;
            case 14:
                // Type 14 passes the category id as both the first and the second argument.
                fragment = GoodsListFragment.newInstance(list.get(position).getId(), list.get(position).getId(), 6);
                break;
            case 15:
                fragment = HottalkFragment.newInstance(list.get(position).getId(), 3,0);
                break;
            case 16:
                ShangChengFragment s=ShangChengFragment.newInstance(list.get(position).getId(), 3, 1);

                // Only the type 16 page gets its position index and the nested-scrolling parent,
                // set after the fragment is created.
                s.setIndex(position);
                s.setNestedParentLayout(mNestedScrollingParent2Layout);
                fragment = s;

                break;
            case 17:
                fragment = FreeServiceFragment.newInstance(list.get(position).getId());
                break;
            case 18:
                fragment = ZhaoShangFragment.newInstance(list.get(position).getId());
                break;
            case 19:
                fragment = RabbitToolFragment.newInstance(list.get(position).getId(), 2);

                break;
            // There is no case for 20, so a category with module type 20 also lands on the empty
            // page.
            case 21:
                fragment = EducationListFragment.newInstance(list.get(position).getId(), 3);
                break;
            case 22:
                fragment = EducationListFragment.newInstance(list.get(position).getId(), 2);
                break;

        }
        // Returning a plain Fragment keeps getItem from ever returning null to the pager.
        return fragment != null ? fragment : new Fragment();

    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place. After setData, it
     * destroys all current fragments and asks getItem for fresh ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
