package com.norlabex.rabbit.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a horizontal list: first is before the first item, middle between items, last
 * after the last item.
 */
public class TransverseItemDecoration extends RecyclerView.ItemDecoration {

    private final int first;
    private final int middle;
    private final int last;

    public TransverseItemDecoration(int first, int middle, int last) {
        this.first = first;
        this.middle = middle;
        this.last = last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? first : middle;
        outRect.right = position == count - 1 ? last : 0;
    }
}
