/*
 * Builds the order-type tabs of a pager from a list that is fixed when the adapter is built. Each
 * position gets a GoodsOrderFragment created from that type's value, and the tab title is the
 * type's value string.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.GoodsOrderType;
import com.norlabex.rabbit.ui.fragment.GoodsOrderFragment;

import java.util.List;

/**
 * Goods order tabs: one GoodsOrderFragment per order type, listing that type's orders.
 */
public class GoodsOrderFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Set once in the constructor and never changed, since there is no setter, so the tabs stay
     * the same for this adapter's lifetime; a null list gives zero tabs.
     */
    private final List<GoodsOrderType> mTypes;

    public GoodsOrderFragmentAdapter(FragmentManager fm, List<GoodsOrderType> types) {
        super(fm);
        mTypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsOrderFragment.newInstance(mTypes.get(position).getValue());
    }

    @Override
    public int getCount() {
        return mTypes == null ? 0 : mTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes.get(position).getValueStr();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Exceptions other than NullPointerException that come from restoring saved state still
        // propagate.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
