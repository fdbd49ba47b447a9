/*
 * Receives coupon type, goods id and price as extras from startDiscountOrderActivity. It gives
 * each of its two tabs a DiscountOrderFragment built from those extras. The two tabs differ only
 * in their IndicatorType, 1 for usable and 2 for unusable.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.norlabex.rabbit.model.IndicatorType;
import com.norlabex.rabbit.ui.fragment.DiscountOrderFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 选择优惠券：订单（coupon_type、goods_id、应付 price）可用与不可用的优惠券，选中或取消由 DiscountOrderFragment 经 EventBus 告知下单页
 */
public class DiscountOrderActivity extends TabPagerActivity {

    /**
     * Starting through this helper guarantees all three extras that tab reads.
     */
    public static void startDiscountOrderActivity(Context context, int couponType, String goodsId, String price) {
        Intent intent = new Intent(context, DiscountOrderActivity.class);
        intent.putExtra("coupon_type", couponType);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    protected String getScreenTitle() {
        return "选择优惠券";
    }

    @Override
    protected List<String> getTabTitles() {
        return Arrays.asList("可用优惠券", "不可用优惠券");
    }

    @Override
    protected List<Fragment> getTabFragments() {
        // The order matches the tab titles: type 1 under the usable tab, type 2 under the unusable
        // tab.
        return Arrays.asList(tab(1), tab(2));
    }

    /** 可用（type 1）或不可用（type 2）的一页 */
    private Fragment tab(int type) {
        IndicatorType indicator = new IndicatorType();
        indicator.setType(type);
        // Both null arguments are passed as they stand; coupon_type falls back to 0 if the
        // activity was started without it.
        return DiscountOrderFragment.newInstance(indicator, null, getIntent().getStringExtra("goods_id"),
                getIntent().getStringExtra("price"), null, getIntent().getIntExtra("coupon_type", 0));
    }
}
