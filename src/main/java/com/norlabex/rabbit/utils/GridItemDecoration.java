/*
 * Splits each gap between columns across the two neighbouring cells, so every cell loses the same
 * width. Every row except the first gets a top gap. onDraw paints the resulting offset strips
 * around each child in the paint colour.
 */
package com.norlabex.rabbit.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Equal gaps of the given size between the cells of a grid (none on the outer edges), filled with
 * the given colour.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // Any other layout manager, or none, counts as one column, which gives no side offsets.
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // The column comes from the position alone, which holds when every item fills exactly one
        // span.
        int column = position % spanCount;
        // With spacing 30 and 3 columns, the lefts are 0, 10 and 20 and the rights 20, 10 and 0:
        // each cell gives up 20, and each inner gap is 20 + 10 = 30. With spacing 10, integer
        // division still makes every gap sum to 10.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 is fully transparent, so drawing is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = lm.getDecoratedLeft(child);
            int top = lm.getDecoratedTop(child);
            int right = lm.getDecoratedRight(child);
            int bottom = lm.getDecoratedBottom(child);
            // Fills the left, right and top strips between the decorated bounds and the child's
            // own bounds; no bottom offset is ever set.
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
        }
    }
}
