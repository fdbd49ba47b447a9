/*
 * Shows the goods of one order list entry as rows of the item_goods_detail layout;
 * GoodsOrderAdapter builds one of these for each order row and attaches it to that row's nested
 * RecyclerView. Binding matches GoodsInfoAdapter for SKU name, cover, quantity, price and the
 * group-buy tag. Here prices always use the currency format, and a tap on any row opens the
 * order's details rather than a goods page.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.ui.activity.OrderDetailsActivity;

class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {
    /**
     * The OrderListItem whose getGoods_list() supplies every row; it must be non-null, because
     * getItemCount reads its size directly.
     */
    private final OrderListItem list;
    private final Context context;


    public GoodsListAdapter(Context context, OrderListItem list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_goods_detail, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.standard.setText(list.getGoods_list().get(i).getSku_name());
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(list.getGoods_list().get(i).getGoods_cover())
                .into(viewHolder.goodsImage);
        viewHolder.countTV.setText("x" + list.getGoods_list().get(i).getNum());

        // Appending an empty string turns the price into a String before it is formatted, whatever
        // type getPrice returns.
        viewHolder.originCountTv.setText(StringUtils.formatPriceWithPrefix(list.getGoods_list().get(i).getPrice() + ""));

        //是否拼购
        if (list.getGoods_list().get(i).getIs_group() == 1) {
            viewHolder.tv_gpinggou.setVisibility(View.VISIBLE);
            // While the tag is visible, the name is padded with three U+3000 spaces and one
            // ordinary space.
            viewHolder.descTv.setText("\u3000\u3000\u3000 " + list.getGoods_list().get(i).getGoods_name());
        } else {
            viewHolder.tv_gpinggou.setVisibility(View.GONE);
            viewHolder.descTv.setText(list.getGoods_list().get(i).getGoods_name());
        }


        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every row of the same order opens the same screen, with the order's
                        // module type, its id and the goods order type; the row position is not
                        // used.
                        OrderDetailsActivity.startOrderDetailActivity(context, list.getModule_type(), list.getId(),
                                OrderDetailsActivity.OrderType.TYPE_GOODS
                        );

                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.getGoods_list().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView standard, countTV, descTv, originCountTv, tv_gpinggou;


        public ViewHolder(View itemView) {
            super(itemView);
            standard = (TextView) itemView.findViewById(R.id.standard);
            goodsImage = (ImageView) itemView.findViewById(R.id.goodsImage);
            countTV = (TextView) itemView.findViewById(R.id.countTV);
            descTv = (TextView) itemView.findViewById(R.id.descTv);
            originCountTv = (TextView) itemView.findViewById(R.id.originCountTv);
            tv_gpinggou = (TextView) itemView.findViewById(R.id.tv_gpinggou);
        }
    }
}
