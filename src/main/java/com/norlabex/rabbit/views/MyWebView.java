/*
 * A WebView that sorts each scroll change into page end, page top or ordinary scroll, and reports
 * exactly one of them to a single optional listener.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports scrolling, and reaching the top or the end of the page.
 */
public class MyWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the end and top checks are skipped entirely.
        if (mOnScrollChangeListener == null) {
            return;
        }
        // getContentHeight is in CSS pixels, so it is multiplied by the scale to compare with the
        // on-screen bottom. Content 1000 × scale 2 = 2000; height 800 + scrollY 1200 = 2000, so
        // this counts as the end.
        float contentHeight = getContentHeight() * getScale();
        float visibleBottom = getHeight() + getScrollY();
        // A tolerance under 1 px absorbs float rounding. The end check runs first, so a page that
        // fits without scrolling reports end rather than top.
        if (Math.abs(contentHeight - visibleBottom) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
