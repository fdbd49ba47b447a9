/*
 * Attaches a global-layout listener to the first child of a content FrameLayout. On every layout
 * pass, when the visible-frame figure has changed, the listener writes it into that child's
 * height. The listener keeps the helper alive, so callers need no reference after assistActivity.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the content view's height equal to the visible window area, so a software navigation bar
 * does not cover the bottom of the layout.
 */
public class AndroidWorkaround {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * Does nothing unless content is a FrameLayout with at least one child.
     */
    public static void assistActivity(View content) {
        if (content instanceof FrameLayout && ((FrameLayout) content).getChildCount() > 0) {
            new AndroidWorkaround((FrameLayout) content);
        }
    }

    private AndroidWorkaround(FrameLayout content) {
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass always resizes. Later passes request
        // layout only on a change, which stops the listener from looping.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge, not the frame's height: with the frame spanning 72 to 1920, the
        // child gets 1920.
        return r.bottom;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        return ScreenUtils.hasNavBar(context);
    }
}
