/*
 * Supplies TabPagerActivity with a title, two tab titles and two fragments, listed in the same
 * order: shop coupons first, service coupons second.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.v4.app.Fragment;

import com.norlabex.rabbit.ui.fragment.ServiceDiscountFragment;
import com.norlabex.rabbit.ui.fragment.ShopDiscountFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券：商城券与服务券
 */
public class DiscountActivity extends TabPagerActivity {
    @Override
    protected String getScreenTitle() {
        return "我的优惠券";
    }

    @Override
    protected List<String> getTabTitles() {
        return Arrays.asList("商城优惠券", "服务优惠券");
    }

    @Override
    protected List<Fragment> getTabFragments() {
        // Builds new fragment instances on every call.
        return Arrays.asList(new ShopDiscountFragment(), new ServiceDiscountFragment());
    }
}
