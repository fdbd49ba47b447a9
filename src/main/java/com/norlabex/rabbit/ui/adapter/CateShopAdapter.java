/*
 * Fills each left-index row from an AllCateBean with its title and styles the row by the bean's
 * selected flag.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;

import java.util.List;

/**
 * Left index of the shop categories; the selected row is bold with its marker line shown.
 */
public class CateShopAdapter extends CommonAdapter<AllCateBean> {

    public CateShopAdapter(Context context, List<AllCateBean> datas) {
        super(context, R.layout.item_all_categories_left, datas);
    }

    @Override
    protected void convert(ViewHolder holder, AllCateBean item, int position) {
        TextView nameTv = holder.getView(R.id.tv_left_item_name);
        nameTv.setText(item.getTitle());
        // Styling is shared with CategoryAdapter.bindSelected, so changing the look there changes
        // both indexes. Because the flag comes from the bean, selection moves by updating the
        // beans and rebinding.
        CategoryAdapter.bindSelected(holder, nameTv, item.isSelected());
    }
}
