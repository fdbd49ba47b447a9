/*
 * Shows a strip of city names in which one tapped city is highlighted. mSelected records the
 * chosen row. Each tap stores that row, repaints the whole strip and passes the city's id and name
 * to the registered listener. setData clears the selection before loading a new list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;

import java.util.List;

/**
 * City strip above the shop lists. The tapped city turns blue and is handed to onClickItem.
 */
public class ShopChooseBannerAdapter extends CommonAdapter<BannerCity.DataBean> {

    private onClickItem mOnClickItem;
    /**
     * -1 means no city is highlighted, which is the state after construction and after every
     * setData.
     */
    private int mSelected = -1;

    public ShopChooseBannerAdapter(Context context) {
        super(context, R.layout.item_filter_cate, null);
    }

    public void setData(List<BannerCity.DataBean> data) {
        // Reset first so that a highlight index from the old list does not mark an unrelated city
        // in the new one.
        mSelected = -1;
        setDatas(data);
    }

    public void setOnClickItem(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    @Override
    protected void convert(ViewHolder holder, BannerCity.DataBean item, int position) {
        holder.setText(R.id.nameTv, item.getName());
        // Example: with mSelected 2, row 2 is drawn in #0092FF and every other row in #666666.
        holder.setTextColor(R.id.nameTv, Color.parseColor(position == mSelected ? "#0092FF" : "#666666"));
        holder.itemView.setOnClickListener(v -> {
            // The holder's current adapter position is read at tap time, because the position
            // captured at bind time can be stale once rows move.
            mSelected = holder.getAdapterPosition();
            // Rebinds every row so that the previously highlighted city returns to grey.
            notifyDataSetChanged();
            if (mOnClickItem != null) {
                mOnClickItem.onclick(item.getId(), item.getName());
            }
        });
    }

    /**
     * Receives the tapped city's id and name; the listener is optional and is skipped when null.
     */
    public interface onClickItem {
        void onclick(int id, String name);
    }
}
