/*
 * Differs from MadeServiceActivity only in its layout and its screen title.
 */
package com.norlabex.rabbit.ui.activity;

import com.norlabex.rabbit.R;

/**
 * 烹饪定制服务
 */
public class CookingActivity extends MadeServiceActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooking;
    }

    @Override
    protected String getScreenTitle() {
        return "烹饪定制";
    }
}
