/*
 * Binds rental listings. Each row shows an image loaded through Glide, several text fields, and a
 * FlowLayout of tag chips that is rebuilt from the bean's label list on every bind. When the list
 * is empty, the tag area is hidden instead.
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
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopChooseAdapter extends CommonAdapter<ShopChooseBean> {


    public ShopChooseAdapter(Context context, int layoutId, List<ShopChooseBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, ShopChooseBean bean, int position) {

        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.bg_default_fat_long))
                .load(bean.getImages()).into(holder.getImageView(R.id.image));

        holder.setText(R.id.tv_address,bean.getArea());
        // The room area is shown with the suffix 平, so an area of 45 reads "45平".
        holder.setText(R.id.tv_size,bean.getRoom_area()+"平");
        holder.setText(R.id.tv_name,bean.getTitle());
        holder.setText(R.id.tv_price,bean.getPrice());
        holder.setText(R.id.tv_desc,bean.getAddress());
        // The unit and the date are joined with a slash; "a" and "b" become "a/b".
        holder.setText(R.id.tv,bean.getUnit()+"/"+bean.getDate());

        Log.e("hbc", "convert: "+bean.getUnit());

        // getLabel() must be non-null here, since its size is read without a check.
        if(bean.getLabel().size()>0){

            holder.getView(R.id.recycle_tag).setVisibility(View.VISIBLE);

            FlowLayout fl_layout = (FlowLayout)  holder.getView(R.id.recycle_tag);
            // All the tags share this single LayoutParams. setMargins takes pixels, so the margins
            // are 0, 5, 10 and 5 px whatever the screen density.
            LinearLayout.LayoutParams layoutparames = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutparames.setMargins(0, 5, 10,5);
            // Clears the tags from the reused row's earlier bind, so chips do not pile up as rows
            // are recycled.
            if (fl_layout != null)
                fl_layout.removeAllViews();
            for (int i = 0; i < bean.getLabel().size(); i++) {
                TextView text = new TextView(mContext);
                // The padding is in pixels, while setTextSize(10) is in sp.
                text.setPadding(20, 3, 20, 3);
                text.setSingleLine();
                text.setTextSize(10);
                text.setText(bean.getLabel().get(i));
                text.setBackgroundResource(R.drawable.orange_line_radius_twodp);
                text.setLayoutParams(layoutparames);
                text.setTextColor(Color.parseColor("#0092FF"));
                fl_layout.addView(text, layoutparames);

            }

        }else{
            holder.getView(R.id.recycle_tag).setVisibility(View.GONE);
        }

    }
}
