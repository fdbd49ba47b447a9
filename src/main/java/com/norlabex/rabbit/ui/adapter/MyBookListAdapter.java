/*
 * Binds receiver rows in a RecyclerView and reports taps to one listener. The listener can be
 * replaced at any time, because the click handlers read mListener only when tapped.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogReceiverListBean;

import java.util.List;

/**
 * Receivers in the log book. A tap on the row and a tap on its delete button go to
 * onSlidingViewClickListener; removeData drops a row at once.
 */
public class MyBookListAdapter extends CommonAdapter<LogReceiverListBean.DataBean.ListBean> {

    private onSlidingViewClickListener mListener;

    public MyBookListAdapter(Context context, int layoutId, List<LogReceiverListBean.DataBean.ListBean> datas,
                             onSlidingViewClickListener listener) {
        super(context, layoutId, datas);
        mListener = listener;
    }

    public void setOnSlidListener(onSlidingViewClickListener listener) {
        mListener = listener;
    }

    public void removeData(int position) {
        // Out-of-range positions, including -1, are ignored.
        if (position >= 0 && position < getDatas().size()) {
            getDatas().remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are rebound so their positions stay current; with 5 rows
            // and position 1 removed, the 3 rows from position 1 on are refreshed.
            notifyItemRangeChanged(position, getDatas().size() - position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, LogReceiverListBean.DataBean.ListBean item, int position) {
        holder.setText(R.id.nameTv, item.getName());
        holder.getView(R.id.contentLl).setOnClickListener(v -> {
            if (mListener != null) {
                // getAdapterPosition is read at tap time instead of the bind-time position, so it
                // stays right after removals; RecyclerView gives -1 if the row has no position at
                // that moment.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.setOnClickListener(R.id.delBtn, v -> {
            if (mListener != null) {
                // The id comes from the item captured at bind time, while the position comes from
                // the holder at tap time.
                mListener.onDeleteBtnCilck(v, holder.getAdapterPosition(), item.getId());
            }
        });
    }

    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position, int id);
    }
}
