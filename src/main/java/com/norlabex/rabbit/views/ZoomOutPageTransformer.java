/*
 * Page transformer that scales pages down from full size toward 0.8 as they move away from the
 * centre.
 */
package com.norlabex.rabbit.views;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private final static float MIN_SCALE = 0.8f;
    private final static float MAX_SCALE = 1f;

    @Override
    public void transformPage(View page, float position) {

        if (position <= 1) {

            // position 0 gives 1.0, ±0.5 gives 0.9 and ±1 gives 0.8. Positions below -1 also reach
            // this branch, so -2 gives 0.6.
            float scaleFactor = MIN_SCALE
                    + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(scaleFactor);

            // Pages on the right shift left and pages on the left shift right by twice the scale;
            // position 0 keeps its earlier translation.
            if (position > 0) {
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }

            page.setScaleY(scaleFactor);
        } else {
            // (1,+Infinity]
            // Keep the page at the minimum scale.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }
}
