/*
 * Animates a tab title while the pager scrolls, blending its text colour between the normal and
 * selected colours and scaling it between 0.9 and 1 in step with the scroll fraction.
 */
package com.norlabex.rabbit.views;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * CommonPagerTitleView that blends its colour and scale with the pager movement.
 */
public class CommonScaleTransitionPagerTitleView extends CommonPagerTitleView {

    private static final float MIN_SCALE = 0.9f;

    public CommonScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Colour goes from mNormalColor toward mSelectedColor as the title enters; at enterPercent
        // 0.5 the scale is 0.9 + 0.1 * 0.5 = 0.95.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse of onEnter: at leavePercent 1 the title is back to the normal colour and
        // shrunk to 0.9.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        float scale = 1.0f + (MIN_SCALE - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
