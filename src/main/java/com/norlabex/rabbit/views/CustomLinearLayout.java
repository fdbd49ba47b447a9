/*
 * A LinearLayout that hides the soft keyboard when a touch starts where
 * MyUiUtils.isShouldHideInput says it should, judged against the currently focused EditText. It
 * only watches touches and never consumes them.
 */
package com.norlabex.rabbit.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norlabex.rabbit.utils.MyUiUtils;

/**
 * Root layout of a form screen: a touch outside the focused text field closes the soft keyboard.
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, and only when the layout's context is an
        // Activity, since the focused view is taken from it; with any other context nothing
        // happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getContext() instanceof Activity) {
            View focus = ((Activity) getContext()).getCurrentFocus();
            // MyUiUtils.isShouldHideInput receives the focused field and the touch; the keyboard
            // is hidden only when it returns true and focus is on an EditText.
            if (focus instanceof EditText && MyUiUtils.isShouldHideInput(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        // The super result is returned unchanged, so children still receive the touch that closed
        // the keyboard.
        return super.onInterceptTouchEvent(ev);
    }
}
