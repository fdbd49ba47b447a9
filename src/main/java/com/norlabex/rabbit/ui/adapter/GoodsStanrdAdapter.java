/*
 * Shows SKUs as labels whose background depends on each Sku's selected flag. On the adapter's
 * first bind of position 0, that Sku is marked selected by default. The flag is stored on the Sku
 * object, so it survives rebinds and the caller can read it from its list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Sku;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsStanrdAdapter extends CommonAdapter<Sku> {

    /**
     * One-shot flag for the whole adapter instance; after the first bind of position 0, no later
     * bind applies the default selection again.
     */
    private boolean isFirst = true;

    public GoodsStanrdAdapter(Context context, int layoutId, List<Sku> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Sku data, int position) {
        // Marks the first Sku selected only if position 0 is the first row bound; if a later row
        // is bound first, that bind skips this step, and the flag stays true until position 0 is
        // bound.
        if (isFirst && position == 0) {
            data.setSelected(true);//默认选择第一个
            isFirst = false;
        }
        holder.setText(R.id.nameTv, data.getName());
        // Selected SKUs get the orange-line background, and all others get shape_label.
        holder.getView(R.id.nameTv).setBackgroundResource(data.isSelected() ? R.drawable.bg_orange_line_both_20dp : R.drawable.shape_label);
        if (data.isSelected()) {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FF333333"));
        } else {
            holder.setTextColor(R.id.nameTv, Color.parseColor("#FF333333"));
        }
    }
}
