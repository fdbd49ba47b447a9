/*
 * Back-key handling for a fragment manager, with overloads that take an activity or a fragment and
 * pass its manager in. The manager's fragments are offered the key from the last added down, and
 * the first to accept ends the search. If none accepts, one back-stack entry is popped. The result
 * tells the caller whether the key was consumed.
 */
package com.norlabex.rabbit.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.norlabex.rabbit.interf.HandleBackInterface;

import java.util.List;

/**
 * Hands the back key to the visible fragments (topmost first) that implement HandleBackInterface,
 * then pops the fragment back stack.
 */
public class HandleBackUtil {

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Uses the child manager, for back handling inside nested fragments.
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean isFragmentBackHandled(Fragment fragment) {
        // Short-circuits, so onBackPressed is called only on fragments that are shown and have the
        // user-visible hint set, such as the current page of a pager.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof HandleBackInterface
                && ((HandleBackInterface) fragment).onBackPressed();
    }
}
