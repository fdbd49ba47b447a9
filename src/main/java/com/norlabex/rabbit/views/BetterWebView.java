package com.norlabex.rabbit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for content inside a scrolling page: with wrap_content height it takes the full height
 * of its content, so the outer scroll view scrolls it.
 */
public class BetterWebView extends WebView {

    public BetterWebView(Context context) {
        super(context);
    }

    public BetterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
