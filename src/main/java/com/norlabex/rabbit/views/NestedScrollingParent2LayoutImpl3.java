/*
 * Splits each vertical drag between the outer RecyclerView (the first RecyclerView child, found
 * after inflation) and the inner one set through setChildRecyclerView. The view set with
 * setLastItem, whose top is its distance from the outer list's top, decides which list moves.
 * After each pre-scroll the listener hears whether that item is pinned at the top.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Couples an outer RecyclerView with an inner one that sits in its last item (tabs + pages):
 * scrolling up moves the outer list until the last item reaches the top, then the inner list;
 * scrolling down empties the inner list first. The listener hears the last item's top offset.
 */
public class NestedScrollingParent2LayoutImpl3 extends LinearLayout implements NestedScrollingParent2 {

    private final NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    private RecyclerView parentRecyclerView;
    private RecyclerView childRecyclerView;
    private View lastItemView;
    private OnScrollTopListener onScrollTopListener;

    public NestedScrollingParent2LayoutImpl3(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after XML inflation. A layout built in code keeps
        // parentRecyclerView null, which disables the inner-list branch.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                parentRecyclerView = (RecyclerView) getChildAt(i);
                break;
            }
        }
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        this.childRecyclerView = childRecyclerView;
    }

    /**
     * The item must be a direct child of the outer list for onNestedPreScroll to act.
     */
    public void setLastItem(View lastItemView) {
        this.lastItemView = lastItemView;
    }

    public void setOnScrollTopLisener(OnScrollTopListener listener) {
        this.onScrollTopListener = listener;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Any vertical nested scroll from any descendant is accepted. Horizontal-only scrolls are
        // declined.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Nothing happens until the last item is set and currently attached to the outer list.
        // Once it is recycled or detached, its parent differs.
        if (lastItemView == null || lastItemView.getParent() != parentRecyclerView) {
            return;
        }
        int lastItemTop = lastItemView.getTop();
        boolean hasChild = childRecyclerView != null && childRecyclerView.isAttachedToWindow();
        if (target == parentRecyclerView) {
            // An upward drag on the outer list that would carry the last item past the top hands
            // the excess to the inner list. With top 30 and dy 50, rest is 20, and the outer list
            // keeps the other 30. With top −10 and dy 5, all 5 go inside.
            if (dy > 0 && hasChild && dy > lastItemTop) {
                int rest = dy - Math.max(lastItemTop, 0);
                consumed[1] = rest;
                childRecyclerView.scrollBy(0, rest);
            } else if (dy < 0 && hasChild && lastItemTop <= 0 && childRecyclerView.canScrollVertically(-1)) {
                consumed[1] = dy;
                childRecyclerView.scrollBy(0, dy);
            }
        } else if (target == childRecyclerView && parentRecyclerView != null) {
            // Dragging up on the inner list first moves the outer list by at most lastItemTop.
            // With dy 50 and top 30, the outer list moves 30 and the inner list keeps the other
            // 20.
            if (dy > 0 && lastItemTop > 0) {
                int parentDy = Math.min(dy, lastItemTop);
                parentRecyclerView.scrollBy(0, parentDy);
                consumed[1] = parentDy;
            } else if (dy < 0 && !childRecyclerView.canScrollVertically(-1)) {
                parentRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
        // The top is read again here, so the listener sees the position after this step's
        // scrolling.
        notifyScrollTop(lastItemView.getTop());
    }

    private void notifyScrollTop(int lastItemTop) {
        if (onScrollTopListener == null) {
            return;
        }
        // Negative tops clamp to 0, so onScrollTop fires whenever the item is at or above the top.
        // Otherwise onNoScrollTop gets the remaining distance.
        int offset = Math.max(lastItemTop, 0);
        if (offset == 0) {
            onScrollTopListener.onScrollTop(offset);
        } else {
            onScrollTopListener.onNoScrollTop(offset);
        }
    }

    /**
     * Leftover scroll from the target is not passed on. Only the pre-scroll step moves anything.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }

    public interface OnScrollTopListener {
        void onScrollTop(int currenVerticalOffset);

        void onNoScrollTop(int currenVerticalOffset);
    }
}
