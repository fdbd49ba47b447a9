/*
 * A SimplePagerTitleView that switches its typeface to bold when its tab is selected and back to
 * normal when it is deselected.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose text is bold while selected.
 */
public class CommonPagerTitleView extends SimplePagerTitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super is called first so the base class's own selection handling still runs before the
        // typeface changes.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
