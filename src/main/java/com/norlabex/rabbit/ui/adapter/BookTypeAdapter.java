/*
 * Lists the log types as filter rows. The row whose title equals the constructor's selection is
 * coloured blue, and taps go to an OnItemClick listener that is set afterwards.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogReceiverListBean;

import java.util.List;

/**
 * Log type filter of the log book; the type whose title equals the current selection is blue.
 */
public class BookTypeAdapter extends CommonAdapter<LogReceiverListBean.DataBean.TypeBean> {

    /**
     * Final with no setter, so showing a new selection needs a new adapter.
     */
    private final String mSelected;
    private OnItemClick mOnItemClick;

    public BookTypeAdapter(Context context, List<LogReceiverListBean.DataBean.TypeBean> datas, String type, String selected) {
        super(context, R.layout.item_filter_cate, datas);
        mSelected = selected;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, LogReceiverListBean.DataBean.TypeBean item, int position) {
        // A null title never counts as selected, even when the selection is null too.
        boolean selected = item.getTitle() != null && item.getTitle().equals(mSelected);
        holder.setText(R.id.nameTv, item.getTitle());
        holder.setTextColor(R.id.nameTv, Color.parseColor(selected ? "#0092FF" : "#666666"));
        // The listener is read at tap time, so setOnItemClick may come after binding; the flag
        // passed is the one computed for this row.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClick != null) {
                mOnItemClick.onItemClick(selected, position);
            }
        });
    }

    public interface OnItemClick {
        void onItemClick(boolean selected, int position);
    }
}
