package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Category;

import java.util.List;

/**
 * Right column of the requirement category picker: the children of the selected left category.
 */
public class RightCategoryAdapter extends CommonAdapter<Category> {

    public RightCategoryAdapter(Context context, List<Category> datas) {
        super(context, R.layout.item_filter_cate, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Category item, int position) {
        holder.setText(R.id.nameTv, item.getName());
    }
}
