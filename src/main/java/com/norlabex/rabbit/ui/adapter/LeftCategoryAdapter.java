/*
 * Fills the left column of a category picker with category names, using the fixed
 * item_all_categories_left layout. It marks the row whose position equals selectIndex by passing
 * that result to CategoryAdapter.bindSelected.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Category;

import java.util.List;

/**
 * Left column of the requirement category picker; the row at selectIndex is marked selected.
 */
public class LeftCategoryAdapter extends CommonAdapter<Category> {

    private int selectIndex;

    public LeftCategoryAdapter(Context context, List<Category> datas, int selectIndex) {
        super(context, R.layout.item_all_categories_left, datas);
        this.selectIndex = selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds every row, so the row marked before loses its mark while the newly chosen row
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, Category item, int position) {
        TextView nameTv = holder.getView(R.id.tv_left_item_name);
        nameTv.setText(item.getName());
        // Example: with selectIndex 2, row 2 is bound as selected and every other row is bound as
        // not selected.
        CategoryAdapter.bindSelected(holder, nameTv, position == selectIndex);
    }
}
