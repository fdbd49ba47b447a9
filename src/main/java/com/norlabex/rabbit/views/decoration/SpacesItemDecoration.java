/*
 * Computes each item's offsets from its adapter position and the layout manager's span count. Only
 * when built with a colour does onDraw paint the offset areas of every child. Both sizes are
 * pixels fixed at construction, and paint stays null in the two-argument form, which turns drawing
 * off.
 */
package com.norlabex.rabbit.views.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Gaps between list items: leftRight between items side by side, topBottom between rows. The
 * outer edges get none. With a colour, the gaps are painted in it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final Paint paint;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.paint = null;
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, and its outRect is left
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        if (spanCount > 1) {
            // Columns come from position alone, which matches the rows when each item takes one
            // span. Each column gets a share of leftRight so that neighbours add up to leftRight
            // and the outer edges get 0. With leftRight 30 and three columns, the left/right pairs
            // are 0/20, 10/10 and 20/0.
            int column = position % spanCount;
            outRect.left = column * leftRight / spanCount;
            outRect.right = leftRight - (column + 1) * leftRight / spanCount;
            // Only the first spanCount positions, the top row, get no top gap.
            outRect.top = position >= spanCount ? topBottom : 0;
            return;
        }
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // With no adapter, count is 0 and no position equals -1, so every item gets the gap.
        boolean last = position == count - 1;
        if (horizontal) {
            outRect.right = last ? 0 : leftRight;
        } else {
            outRect.bottom = last ? 0 : topBottom;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Paints three strips per child inside its decorated bounds: below it across its width, to
        // its right over the full decorated height, and above it across its width. Left offsets
        // are not painted.
        if (paint == null) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), lm.getDecoratedBottom(child), paint);
            c.drawRect(child.getRight(), lm.getDecoratedTop(child), lm.getDecoratedRight(child), lm.getDecoratedBottom(child), paint);
            c.drawRect(child.getLeft(), lm.getDecoratedTop(child), child.getRight(), child.getTop(), paint);
        }
    }
}
