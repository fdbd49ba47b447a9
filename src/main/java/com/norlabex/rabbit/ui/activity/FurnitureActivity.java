/*
 * Fills in the two hooks MadeServiceActivity asks for, giving this furniture customization screen
 * its layout and title.
 */
package com.norlabex.rabbit.ui.activity;

import com.norlabex.rabbit.R;

/**
 * 家具定制服务
 */
public class FurnitureActivity extends MadeServiceActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_furniture;
    }

    @Override
    protected String getScreenTitle() {
        return "家具定制";
    }
}
