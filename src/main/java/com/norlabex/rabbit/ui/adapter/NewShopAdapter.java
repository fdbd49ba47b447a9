/*
 * Binds NewShopBean listings into rows: a Glide-loaded image, area, size, title, price and
 * address, a unit/date line, and tag labels built in code inside a FlowLayout. The tag row is
 * hidden when the bean has no labels. Otherwise it is cleared and refilled on every bind.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class NewShopAdapter extends CommonAdapter<NewShopBean> {

    public NewShopAdapter(Context context, int layoutId, List<NewShopBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewShopBean shopBean, int i) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_default_fat_long))
                .load(shopBean.getImages())
                .into(holder.getImageView(R.id.image));
        holder.setText(R.id.tv_address, shopBean.getArea());
        // The build area is shown with the "平" suffix appended directly after the value.
        holder.setText(R.id.tv_size, shopBean.getBuild_area() + "平");
        holder.setText(R.id.tv_name, shopBean.getTitle());
        holder.setText(R.id.tv_price, shopBean.getPrice());
        holder.setText(R.id.tv_desc, shopBean.getAddress());
        // Unit and date are joined with a slash, so unit "A" and date "B" show as "A/B".
        holder.setText(R.id.tv, shopBean.getUnit() + "/" + shopBean.getDate());
        if (shopBean.getLabel().size() > 0) {
            holder.getView(R.id.recycle_tag).setVisibility(View.VISIBLE);
            FlowLayout dynamicTagFlowLayout = holder.getView(R.id.recycle_tag);
            LinearLayout.LayoutParams mFlowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // One params object is shared by every label in the row, with margins in raw pixels: 0
            // left, 5 top, 10 right, 5 bottom.
            mFlowParams.setMargins(0, 5, 10, 5);
            if (dynamicTagFlowLayout != null) {
                // Clearing first matters because rows are recycled. Without it, a reused row would
                // keep the previous listing's tags and append these after them.
                dynamicTagFlowLayout.removeAllViews();
            }
            // Adds one single-line TextView per label, in list order, with 20 px side padding, 3
            // px vertical padding and 10 sp text.
            for (int j = 0; j < shopBean.getLabel().size(); j++) {
                TextView label = new TextView(mContext);
                label.setPadding(20, 3, 20, 3);
                label.setSingleLine();
                label.setTextSize(10);
                label.setText(shopBean.getLabel().get(j));
                label.setBackgroundResource(R.drawable.orange_line_radius_twodp);
                label.setLayoutParams(mFlowParams);
                label.setTextColor(Color.parseColor("#0092FF"));
                dynamicTagFlowLayout.addView(label, mFlowParams);
            }
        } else {
            holder.getView(R.id.recycle_tag).setVisibility(View.GONE);
        }

    }
}
