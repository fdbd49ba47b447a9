/*
 * Binds each restaurant row with its title, cover, order count, distance and address. It also
 * fills a FlowLayout with one chip per label. The chips are rebuilt on every bind, so a recycled
 * row never keeps labels from another restaurant.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ReaurantList;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class RestaurantAdapter extends CommonAdapter<ReaurantList> {

    public RestaurantAdapter(Context context, int layoutId, List<ReaurantList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReaurantList reaurantList, int position) {
        holder.setText(R.id.name,reaurantList.getTitle());

        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image_middle);
        Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(reaurantList.getCover())
                .into(holder.getImageView(R.id.image));
        // The total is wrapped in fixed text, so a total of 12 shows as "已订：12单".
        holder.setText(R.id.num,"已订："+reaurantList.getTotal()+  "单");
        holder.setText(R.id.distance,reaurantList.getRange());
        holder.setText(R.id.address,reaurantList.getAddress());
        // With one or more labels, the flow area is shown and filled. With none, it is made
        // INVISIBLE, which keeps its space in the layout.
        if (reaurantList.getLabel().size()>0){
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);

            FlowLayout mFlowLayout = holder.getView(R.id.flow);
            // One params object is shared by all chips in this row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp, so the chip spacing changes with screen
            // density.
            layoutParams.setMargins(0, 5, 10, 5);

            if (mFlowLayout!=null){
                // Old chips are removed first. Without this step, a recycled holder would append
                // new labels after the previous row's.
                mFlowLayout.removeAllViews();
            }
            for (int i = 0; i <reaurantList.getLabel().size() ; i++) {

                TextView tv=new TextView(mContext);

                // The padding is in pixels.
                tv.setPadding(15,6,15,6);
                // The single-argument setTextSize takes SP, so this is 9sp.
                tv.setTextSize(9);
                tv.setSingleLine(true);

                tv.setText(reaurantList.getLabel().get(i));
                tv.setBackgroundResource(R.drawable.bg_shape_orange);
                tv.setLayoutParams(layoutParams);

                tv.setTextColor(Color.parseColor("#0092FF"));
                // The chip is added with the shared params, matching the params already set on the
                // view.
                mFlowLayout.addView(tv,layoutParams);
            }


        } else {
            holder.getView(R.id.flow).setVisibility(View.INVISIBLE);
        }

    }
}
