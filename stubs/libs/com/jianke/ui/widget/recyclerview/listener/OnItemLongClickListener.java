// Stand-in for the private com.jianke.ui list long-click listener.
package com.jianke.ui.widget.recyclerview.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(View parent, View view, RecyclerView.ViewHolder holder, int position, T item);
}
