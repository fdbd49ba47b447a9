/*
 * Supplies the rows of a ListView-style column of group names. mSelectItem marks one row, which is
 * drawn in blue text on white, while every other row is dark grey on light grey. Rows reuse
 * recycled views through a tagged Holder, so each bind sets both the text colour and the
 * background for selected and unselected rows.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Bean;

import java.util.List;

/**
 * Left column of the two-level filter pop-up; the selected group is blue on white.
 */
public class TwoWayListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Bean.DataBean> mList;
    /**
     * -1 marks no row, so nothing is highlighted until the caller sets an index.
     */
    private int mSelectItem = -1;

    public TwoWayListAdapter(Context context, List<Bean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The list is not refreshed here, so the caller must notify the list view for the new
     * highlight to be drawn.
     */
    public void setSelectItem(int selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Bean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when there is no recycled view; the Holder stored as its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_cate, parent, false);
            holder = new Holder();
            holder.nameTv = convertView.findViewById(R.id.nameTv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Bean.DataBean item = mList.get(position);
        holder.nameTv.setText(item.getName());
        // Example: with mSelectItem 1, row 1 gets #0092FF text on #FFFFFF and row 0 gets #333333
        // on #F8F8F8.
        boolean selected = position == mSelectItem;
        holder.nameTv.setTextColor(Color.parseColor(selected ? "#0092FF" : "#333333"));
        // The background is set in both branches, because a recycled view may still carry the
        // other state's colour.
        convertView.setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#F8F8F8"));
        return convertView;
    }

    private static class Holder {
        TextView nameTv;
    }
}
