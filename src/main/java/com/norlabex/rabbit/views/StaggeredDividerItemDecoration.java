/*
 * Sets per-cell offsets for a RecyclerView from one pixel spacing value. getItemOffsets reads the
 * layout manager and each cell's layout params on every layout pass, and the class keeps no state
 * besides that value.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing around the cells of a staggered grid: full spacing on the outer edges, half on
 * each side between columns, and above every cell.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager, or a child without staggered layout params, gets spacing on
        // its left, top and right and nothing at the bottom.
        if (!(lm instanceof StaggeredGridLayoutManager)
                || !(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            outRect.set(spacing, spacing, spacing, 0);
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // A full-span cell counts as the first column, and the right-hand check below also gives
        // it full spacing. For example, with spacing 20 and three spans, span 0 gets left 20 and
        // right 10, span 1 gets 10 and 10, and span 2 gets 10 and 20.
        int spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
        outRect.left = spanIndex == 0 ? spacing : spacing / 2;
        outRect.right = lp.isFullSpan() || spanIndex == spanCount - 1 ? spacing : spacing / 2;
        outRect.top = spacing;
    }
}
