/*
 * Binds task notices to the fixed item_message_notice layout and sends two taps per row to a
 * single listener. A tap on contentLl reports the notice itself, while a tap on delBtn reports
 * only the notice's id. Both taps report the holder's adapter position as read at tap time, and
 * neither does anything while no listener is set.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Task notices: each row shows the notice's text and time; an unread notice shows a red dot. A tap on the row and a
 * tap on its delete button go to onSlidingViewClickListener.
 */
public class MessageTaskAdapter extends CommonAdapter<FatMessage> {

    /**
     * Stays null until setOnSlidListener is called, and each tap checks for it first.
     */
    private onSlidingViewClickListener mListener;

    public MessageTaskAdapter(Context context, List<FatMessage> datas) {
        super(context, R.layout.item_message_notice, datas);
    }

    public void setOnSlidListener(onSlidingViewClickListener listener) {
        mListener = listener;
    }

    public void removeAll() {
        // Hands the base class a new empty list instead of clearing the current one.
        setDatas(new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, FatMessage item, int position) {
        holder.setText(R.id.contentTv, item.getContent());
        holder.setText(R.id.timeTv, item.getCreated_at());
        // The dot shows only when is_read is 0; any other value hides it.
        holder.setVisible(R.id.dot, item.getIs_read() == 0);
        holder.getView(R.id.contentLl).setOnClickListener(v -> {
            if (mListener != null) {
                // getAdapterPosition is read when the tap happens, so it reflects moves and
                // removals made since the row was bound; it is NO_POSITION (-1) if the row has
                // left the adapter.
                mListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        holder.setOnClickListener(R.id.delBtn, v -> {
            if (mListener != null) {
                mListener.onDeleteBtnCilck(v, holder.getAdapterPosition(), item.getId());
            }
        });
    }

    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position, FatMessage message);

        void onDeleteBtnCilck(View view, int position, int id);
    }
}
