/*
 * Shows the goods of one order detail as rows of the item_goods_detail layout, and opens a goods
 * detail screen when a row is tapped. The adapter holds the whole GoodsOrderDetail and reads
 * getGoods_list() again in every bind and count, so that list must be non-null and its size sets
 * the row count. Each bind fills in the SKU name, the cover image through Glide, the quantity, the
 * price and the goods name. It also switches the group-buy tag and the points or currency price
 * for each item.
 */
package com.norlabex.rabbit.ui.adapter;

import android.app.Activity;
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
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;

public class GoodsInfoAdapter extends RecyclerView.Adapter<GoodsInfoAdapter.ViewHolder> {
    /**
     * Holds the whole order detail rather than a list: its getGoods_list() supplies the rows and
     * its module type feeds the tap target.
     */
    private final GoodsOrderDetail list;
    private final Activity context;

    public GoodsInfoAdapter(Activity context, GoodsOrderDetail list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout_ attributes on the item layout's root are not
        // applied and RecyclerView gives the row its layout manager's default params.
        View view = View.inflate(context, R.layout.item_goods_detail, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.standard.setText(list.getGoods_list().get(i).getSku_name());
        // Each bind starts a new Glide request into the same ImageView, which replaces any earlier
        // load on a recycled row; the placeholder shows until the cover arrives.
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                .load(list.getGoods_list().get(i).getGoods_cover())
                .into(viewHolder.goodsImage);
        viewHolder.countTV.setText("x" + list.getGoods_list().get(i).getNum());

        viewHolder.originCountTv.setText(StringUtils.formatPriceWithPrefix(list.getGoods_list().get(i).getPrice()));
        //是否拼购
        if (list.getGoods_list().get(i).getIs_group() == 1) {
            viewHolder.tv_gpinggou.setVisibility(View.VISIBLE);
            // Three U+3000 ideographic spaces go before the name only while the group-buy tag is
            // visible, and are left out when it is hidden.
            viewHolder.descTv.setText("\u3000\u3000\u3000" + list.getGoods_list().get(i).getGoods_name());
        } else {
            viewHolder.tv_gpinggou.setVisibility(View.GONE);
            viewHolder.descTv.setText(list.getGoods_list().get(i).getGoods_name());
        }
        //是否积分
        if (list.getGoods_list().get(i).getType() == 2) {
            // Type 2 shows the raw price with the points suffix, so a price of 100 becomes 100积分;
            // any other type gets the currency format from StringUtils.
            viewHolder.originCountTv.setText(list.getGoods_list().get(i).getPrice() + "积分");
        } else {
            viewHolder.originCountTv.setText(StringUtils.formatPriceWithPrefix(list.getGoods_list().get(i).getPrice()));
        }
        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap uses the position i captured at bind time, and the order's
                        // module type turned into a string for Constants.getEnterType.
                        GoodsDetailActivity.startGoodsDetailActivity(context, list.getGoods_list().get(i).getGoods_id(),
                                Constants.getEnterType(String.valueOf(list.getModule_type())));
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
