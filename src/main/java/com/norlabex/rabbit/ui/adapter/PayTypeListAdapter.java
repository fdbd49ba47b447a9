/*
 * Lists PayType entries, each showing its label and a check image chosen from its selected flag. A
 * tap selects only the tapped entry by first clearing the flag on every entry. Pay type 5 is
 * greyed out and ignores taps. The selection lives in the PayType objects themselves, so the
 * caller reads the choice back from the list it passed in.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PayType;

import java.util.List;

/**
 * 支付方式列表
 */

public class PayTypeListAdapter extends RecyclerView.Adapter<PayTypeListAdapter.PayTypeHolder> {
    private Context mContext;
    private List<PayType> mData;

    public PayTypeListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the list and triggers no refresh. If rows are already shown, the caller must
     * notify the adapter.
     */
    public void setData(List<PayType> data) {
        mData = data;
    }


    @Override
    public PayTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PayTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(PayTypeHolder holder, int position) {
        final PayType type = mData.get(position);
        if (type.isSelected()) {
            holder.checkCb.setImageResource(R.mipmap.icon_cart_c);
        } else {
            holder.checkCb.setImageResource(R.mipmap.icon_card_d);
        }
        holder.nameTv.setText(type.getPayLabel());

        // Enabled state and text colour are set in both branches. Otherwise recycled holders would
        // carry the greyed look onto other pay types.
        if (type.getPayType() == 5) {
            //暂不支持
            holder.checkCb.setEnabled(false);
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_app_gray));
        } else {
            holder.checkCb.setEnabled(true);
            holder.nameTv.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }

        holder.nameTv.setText(type.getPayLabel());
        // The click handler reads the position back from this tag to find which PayType was
        // tapped.
        holder.parentLl.setTag(position);
        holder.parentLl.setOnClickListener(v -> {
            int pos = (int) v.getTag();
            PayType payType = mData.get(pos);
            if (payType.getPayType() == 5) {
                return;
            }
            // Clearing every flag before setting the tapped one keeps a single selection.
            // notifyDataSetChanged then redraws all rows, so the previously checked row loses its
            // check image too.
            resetSelectStatus();

            payType.setSelected(true);
            notifyDataSetChanged();

        });
    }

    private void resetSelectStatus() {
        for (PayType payType : mData) {
            payType.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public ImageView checkCb;
        public LinearLayout parentLl;

        public PayTypeHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_spec);
            checkCb = (ImageView) itemView.findViewById(R.id.cb_select);
            parentLl = (LinearLayout) itemView.findViewById(R.id.rl_parent);
        }
    }
}
