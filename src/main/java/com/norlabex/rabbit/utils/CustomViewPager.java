/*
 * ViewPager with a flag that switches off its touch handling.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off with setScanScroll(false); pages still change in code.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Swiping is on by default.
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, the pager neither intercepts nor handles touches, so child views
        // still receive them and setCurrentItem keeps working.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
