/*
 * Shows a list of OrderBean options as selectable tiles. On the first bind of position 0, that
 * item is marked selected. A selected item gets a highlighted background and blue text. An empty
 * title hides the subtitle, and the "6人起订" title greys out both texts.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.OrderBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ResAdapter extends CommonAdapter<OrderBean> {

    /**
     * This ensures the default selection is applied only once. Later binds of position 0 therefore
     * do not re-select an item the caller has deselected.
     */
    private boolean isFirst=true;

    public ResAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean orderBean, int position) {

        if (isFirst&&position==0) {
            orderBean.setSelected(true);
            // The flag is cleared, so from now on selection comes only from the beans' own state.
            isFirst=false;
        }


        holder.setText(R.id.nameTv,orderBean.getName());
        holder.setText(R.id.text,orderBean.getTitle());

        if (orderBean.isSelected()){

            holder.getConvertView().setBackgroundResource(R.drawable.bg_orange_radiuseightdp);
            holder.setTextColor(R.id.nameTv,Color.parseColor("#0092FF"));
            holder.setTextColor(R.id.text,Color.parseColor("#0092FF"));
        }else {

            // Resource 0 clears the background, so a recycled row loses any earlier highlight.
            holder.getConvertView().setBackgroundResource(0);
            holder.setTextColor(R.id.nameTv,Color.parseColor("#333333"));
            holder.setTextColor(R.id.text,Color.parseColor("#333333"));

        }


        // An empty title hides the subtitle view. The visibility must be set in both branches
        // because rows are recycled.
        if (orderBean.getTitle().equals("")){
            holder.getView(R.id.text).setVisibility(View.GONE);
        }else {

            // This runs after the selection colours, so a "6人起订" item is grey even when it is
            // selected.
            if (orderBean.getTitle().equals("6人起订")){
                holder.setTextColor(R.id.nameTv,Color.parseColor("#999999"));
                holder.setTextColor(R.id.text,Color.parseColor("#999999"));
            }

            holder.getView(R.id.text).setVisibility(View.VISIBLE);
        }


    }
}
