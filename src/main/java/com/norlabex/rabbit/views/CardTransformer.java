/*
 * Scales each ViewPager page by its distance from the centre: the centred page is drawn at 1.2
 * times its size, and a page at offset 1 is drawn at normal size. Pages on either side of the
 * centre are also shifted slightly toward it.
 */
package com.norlabex.rabbit.views;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 1) {
            // For example, position 0.5 gives 1.0 + 0.5 * 0.2 = 1.1.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);
            if (position > 0) {
                // The shift is twice the scale in pixels, so about 2 to 2.4.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
