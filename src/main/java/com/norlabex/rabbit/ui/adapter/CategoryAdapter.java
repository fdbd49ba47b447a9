/*
 * Fills each left-index row from an AllCateItemBean and styles it by its selected flag. The
 * styling is done by bindSelected, a package-level helper that CateShopAdapter also calls for its
 * own rows.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateItemBean;

import java.util.List;

/**
 * Left index of the requirement categories; the selected row is bold with its marker line shown.
 */
public class CategoryAdapter extends CommonAdapter<AllCateItemBean> {

    public CategoryAdapter(Context context, List<AllCateItemBean> datas) {
        super(context, R.layout.item_all_categories_left, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllCateItemBean item, int position) {
        TextView nameTv = holder.getView(R.id.tv_left_item_name);
        nameTv.setText(item.getName());
        bindSelected(holder, nameTv, item.isSelected());
    }

    /**
     * Expects the row to hold the line, top and bottom marker views; both callers inflate
     * item_all_categories_left.
     */
    static void bindSelected(ViewHolder holder, TextView nameTv, boolean selected) {
        // INVISIBLE rather than GONE keeps the marker views' space, so rows do not shift when the
        // selection moves.
        int visibility = selected ? View.VISIBLE : View.INVISIBLE;
        holder.getView(R.id.iv_left_item_line).setVisibility(visibility);
        holder.getView(R.id.iv_left_item_top_view).setVisibility(visibility);
        holder.getView(R.id.iv_left_item_bottom_view).setVisibility(visibility);
        // Every property is set in both branches because a recycled row keeps whatever the
        // previous item left. Selected rows get 16 and bold, the others 14 and normal.
        if (selected) {
            holder.itemView.setBackgroundResource(R.drawable.shape_f8f8f8_left_6dp);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTv.setTextSize(16.0f);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
            nameTv.setTextColor(Color.parseColor("#666666"));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTv.setTextSize(14.0f);
        }
    }
}
