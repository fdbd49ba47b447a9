// Stand-in for the private com.jianke.ui divider: draws a line of the given height and colour below each row.
package com.jianke.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomerDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int dividerHeight;
    private final Paint paint = new Paint();

    public CustomerDecoration(Context context, int leftMargin, int dividerHeight, int color) {
        this.leftMargin = leftMargin;
        this.dividerHeight = dividerHeight;
        paint.setColor(color);
    }

    /** A 1px light grey line across the full width. */
    public static CustomerDecoration getDefaultDecoration(Context context) {
        return new CustomerDecoration(context, 0, 1, 0xFFE4E4E4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
