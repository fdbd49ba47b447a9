/*
 * Binds each Ticket into a row that shows its company and id number. Taps on the remove and edit
 * views go to two separately registered listeners, each passed the row's Ticket. Each listener is
 * read when the tap happens, so it may be set or replaced after binding. If a listener is unset,
 * its tap does nothing.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Ticket;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MyTicketAdapter extends CommonAdapter<Ticket> {

    private OnRemoveBtnClickListener onRemoveBtnClickListener;
    private OnEditBtnCLickListener onEditBtnClickListener;


    /**
     * The caller chooses the layout. It must contain the tv_name, tv_code, tv_remove and tv_add
     * views that convert looks up.
     */
    public MyTicketAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override protected void convert(ViewHolder holder, Ticket ticket, int position) {
        TextView nameTV = holder.getView(R.id.tv_name);
        TextView codeTV = holder.getView(R.id.tv_code);
        TextView removeTV = holder.getView(R.id.tv_remove);
        TextView editTV = holder.getView(R.id.tv_add);

        nameTV.setText(ticket.getCompany());
        codeTV.setText(ticket.getIdnumber());

        removeTV.setOnClickListener(v -> {
            if (onRemoveBtnClickListener != null) onRemoveBtnClickListener.onRemoveBtnClick(ticket);
        });

        // The tv_add view acts as the edit button and reports to the edit listener.
        editTV.setOnClickListener(v -> {
            if (onEditBtnClickListener != null) onEditBtnClickListener.onEditBtnClickListener(ticket);
        });

    }

    public void setOnRemoveBtnClickListener(OnRemoveBtnClickListener onRemoveBtnClickListener) {
        this.onRemoveBtnClickListener = onRemoveBtnClickListener;
    }

    public void setOnEditBtnClickListener(OnEditBtnCLickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    public interface OnRemoveBtnClickListener {
        void onRemoveBtnClick(Ticket ticket);
    }


    public interface OnEditBtnCLickListener {
        void onEditBtnClickListener(Ticket ticket);
    }

}
