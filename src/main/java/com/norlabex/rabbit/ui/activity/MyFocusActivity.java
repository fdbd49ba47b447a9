/*
 * Screen of the user's followed service providers and shops, where TabPagerActivity builds the
 * tabs from the title, tab names and fragments given here; the static starter opens it from any
 * Context.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.norlabex.rabbit.ui.fragment.MyFocusFragment;
import com.norlabex.rabbit.ui.fragment.MyFocusShopFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的关注：关注的服务商与店铺
 */
public class MyFocusActivity extends TabPagerActivity {

    public static void startMyFocusActivity(Context context) {
        context.startActivity(new Intent(context, MyFocusActivity.class));
    }

    @Override
    protected String getScreenTitle() {
        return "我的关注";
    }

    @Override
    protected List<String> getTabTitles() {
        return Arrays.asList("服务商", "店铺");
    }

    @Override
    protected List<Fragment> getTabFragments() {
        // A new fragment list is built on each call, in the same order as the tab titles.
        return Arrays.asList(new MyFocusFragment(), new MyFocusShopFragment());
    }
}
