/*
 * Builds one ProviderOrderFragment tab per ServiceType. Each page gets the type's value, and its
 * title is the type's display string. The type list is fixed at construction, and a null list
 * gives no tabs.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlabex.rabbit.model.ServiceType;
import com.norlabex.rabbit.ui.fragment.ProviderOrderFragment;

import java.util.List;

/**
 * Service order tabs: one ProviderOrderFragment per service order type, listing that type's orders.
 */
public class ServiceOrderFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<ServiceType> mTypes;

    public ServiceOrderFragmentAdapter(FragmentManager fm, List<ServiceType> types) {
        super(fm);
        mTypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        // getValue selects which orders the page loads; getValueStr in getPageTitle supplies the
        // matching tab label.
        return ProviderOrderFragment.newInstance(mTypes.get(position).getValue());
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
        try {
            // A NullPointerException while restoring saved tab state is swallowed, so the
            // exception does not propagate from the restore.
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }
}
