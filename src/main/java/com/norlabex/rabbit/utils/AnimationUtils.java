/*
 * Short view-animation helper for list selectors.
 */
package com.norlabex.rabbit.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class AnimationUtils {

    /**
     * Slides a selector list down from above its own top edge.
     */
    public static void selectorAnima(ListView listView) {
        // Y moves from -1 to 0 times the list's own height, so the list starts one full height
        // above its place; X stays put. The slide lasts 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        listView.startAnimation(animation);
    }
}
