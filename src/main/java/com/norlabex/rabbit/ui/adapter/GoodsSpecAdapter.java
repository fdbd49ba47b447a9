/*
 * Shows goods specs as a single-choice list. Tapping a row clears the selected flag on every
 * SpecBean, sets it on the tapped one and rebinds all rows, so each check icon follows its bean's
 * flag. The selection therefore lives in the bean objects, and the caller can read it from its own
 * list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Goods;

import java.util.List;

/**
 * @描述 商品规格列表
 */
public class GoodsSpecAdapter extends RecyclerView.Adapter<GoodsSpecAdapter.GoodsSpecHolder> {

    private Context mContext;
    /**
     * List supplied by the caller; the click handler changes its beans' selected flags directly.
     */
    private List<Goods.SpecBean> mData;

    public GoodsSpecAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only swaps the reference; the RecyclerView sees the new list on its next layout pass or
     * notify call.
     */
    public void setData(List<Goods.SpecBean> mData) {
        this.mData = mData;
    }

    @Override
    public GoodsSpecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec, parent, false);
        return new GoodsSpecHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsSpecHolder holder, int position) {
        Goods.SpecBean specBean = mData.get(position);
        if (specBean.isSelected()) {
            holder.checkCb.setImageResource(R.mipmap.icon_cart_c);
        } else {
            holder.checkCb.setImageResource(R.mipmap.icon_card_d);
        }
        holder.nameTv.setText(specBean.getName());
        // The tag carries the position from the latest bind; notifyDataSetChanged rebinds every
        // row, so the tags stay current after each tap.
        holder.parentRl.setTag(position);
        holder.parentRl.setOnClickListener(view -> {
            int position1 = (int) view.getTag();
            Goods.SpecBean specBean1 = mData.get(position1);
            // Clearing before setting leaves exactly one spec selected, and tapping the
            // already-selected row keeps it selected.
            resetSelectStatus();//重置全部状态
            specBean1.setSelected(true);//切换当前状态
            notifyDataSetChanged();
        });
    }

    /**
     * 重置全部状态
     */
    private void resetSelectStatus() {
        for (Goods.SpecBean specBean1 : mData) {
            specBean1.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so onBindViewHolder is not reached before setData.
        return mData == null ? 0 : mData.size();
    }

    public class GoodsSpecHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public ImageView checkCb;
        public RelativeLayout parentRl;

        /**
         * item_goods_spec must contain tv_spec, cb_select and rl_parent.
         */
        public GoodsSpecHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_spec);
            checkCb = itemView.findViewById(R.id.cb_select);
            parentRl = itemView.findViewById(R.id.rl_parent);
        }
    }
}
