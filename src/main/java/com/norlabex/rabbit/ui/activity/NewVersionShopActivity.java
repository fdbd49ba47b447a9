/*
 * Hosts a shop screen. The static launcher puts a shop type into the intent, and the layout step
 * reads it back and places a ShopFragment for that type into the layout's container.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.fragment.ShopFragment;

public class NewVersionShopActivity extends BaseActivity {

    /**
     * Starts the screen with the given type under the "shop_type" extra, which initViews reads
     * back.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, NewVersionShopActivity.class);
        intent.putExtra("shop_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // When the extra is absent, the type falls back to 1.
        int type = getIntent().getIntExtra("shop_type", 1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into this container,
        // so this check keeps a second copy from being stacked over it.
        if (fragmentManager.findFragmentById(R.id.new_shop_fragment) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is added into the layout's container unless one is already there.
            transaction.add(R.id.new_shop_fragment, ShopFragment.newInstance(type));
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_version_shop;
    }
}
