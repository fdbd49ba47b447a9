/*
 * Renders the left-hand category column, where each row's look comes from the item's isClick flag.
 * A flagged row shows the indicator line, the top and bottom views, a left-rounded background and
 * bold 16sp dark text. Other rows have a white background and normal 14sp grey text, and those
 * views are invisible. The flag is set elsewhere; a change shows only after the row is bound
 * again.
 */
package com.norlabex.rabbit.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCategoriesBean;

import java.util.List;

public class AllCategoriesLeftAdapter extends BaseQuickAdapter<AllCategoriesBean, BaseViewHolder> {
    public AllCategoriesLeftAdapter(int layoutResId, @Nullable List<AllCategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCategoriesBean item) {
        TextView nameTv = helper.getView(R.id.tv_left_item_name);
        ImageView lineIv = helper.getView(R.id.iv_left_item_line);

        if (item.isClick()) {
            lineIv.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.shape_f8f8f8_left_6dp);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // setTextSize with a float uses scaled pixels, so the size follows the user's font
            // scale.
            nameTv.setTextSize(16.0f);
            helper.getView(R.id.iv_left_item_top_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_left_item_bottom_view).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the hidden views, so rows keep the
            // same layout when the selection moves.
            lineIv.setVisibility(View.INVISIBLE);
            helper.itemView.setBackgroundResource(R.color.white);
            nameTv.setTextColor(Color.parseColor("#666666"));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTv.setTextSize(14.0f);
            helper.getView(R.id.iv_left_item_top_view).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_left_item_bottom_view).setVisibility(View.INVISIBLE);
        }

        nameTv.setText(item.getTitle());
    }
}
