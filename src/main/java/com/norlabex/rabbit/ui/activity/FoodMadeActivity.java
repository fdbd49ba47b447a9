/*
 * Fills in the two hooks MadeServiceActivity asks for, giving this food customization screen its
 * layout and title.
 */
package com.norlabex.rabbit.ui.activity;

import com.norlabex.rabbit.R;

/**
 * 食品定制服务
 */
public class FoodMadeActivity extends MadeServiceActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_made;
    }

    @Override
    protected String getScreenTitle() {
        return "食品定制";
    }
}
