package com.norlabex.rabbit.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a vertical list: first above the first item, middle between items, last below the
 * last item.
 */
public class LongitudinalItemDecoration extends RecyclerView.ItemDecoration {

    private final int first;
    private final int middle;
    private final int last;

    public LongitudinalItemDecoration(int first, int middle, int last) {
        this.first = first;
        this.middle = middle;
        this.last = last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.top = position == 0 ? first : middle;
        outRect.bottom = position == count - 1 ? last : 0;
    }
}
