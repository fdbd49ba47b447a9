/*
 * Binds product cards in a half-width grid. Tapping the image opens the product details by id, and
 * payTv shows "get materials" or "buy now" depending on the pay status. Clicks on payTv go to a
 * listener together with the button and the row position, and the width rule matches the other
 * free template adapter.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.ui.activity.ProductDetailsActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopFreeTemplateAdapter1 extends CommonAdapter<ShopTemplate.DataBean> {

    private AddCartListener addCartListener;

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public ShopFreeTemplateAdapter1(Context context, List<ShopTemplate.DataBean> list) {
        super(context, R.layout.item_shop_free_template1, list);
    }

    @Override
    protected void convert(ViewHolder holder, ShopTemplate.DataBean data, int position) {
        // payTv is made visible again on every bind, so a reused row always shows the button.
        holder.getView(R.id.payTv).setVisibility(View.VISIBLE);
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(data.getImage())
                .into(holder.getImageView(R.id.goodsImage));
        holder.getView(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a string before it is passed on.
                ProductDetailsActivity.startGoodsDetailActivity(mContext, "" + data.getId());
            }
        });

        if (data.getPrice() != null) {
            // Unlike the other template adapter, the price is shown without a ¥ prefix; a null
            // price leaves the text empty.
            holder.setText(R.id.priceTv, "" + data.getPrice());
        } else {
            holder.setText(R.id.priceTv, "");
        }
        holder.setText(R.id.tv_cate, "" + data.getTitle());

        // A payStatus of 1 labels the button "get materials", and any other value labels it "buy
        // now". Both branches set the same background, so the label is the only visible
        // difference.
        if (data.getPayStatus() == 1) {//已支付
            holder.setText(R.id.payTv, "获取资料");
            holder.getView(R.id.payTv).setBackgroundResource(R.drawable.orange_line_radius_twodp);
        } else {
            holder.setText(R.id.payTv, "立即购买");
            holder.getView(R.id.payTv).setBackgroundResource(R.drawable.orange_line_radius_twodp);
        }


        holder.setOnClickListener(R.id.payTv, view -> {
            if (addCartListener != null) {
                // Hands the listener the item, this row's payTv and the position captured when the
                // row was bound.
                addCartListener.addTocart(data, holder.getView(R.id.payTv), position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        //设置宽度一半减少的距离
        int addItemWidth = (DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, 45f)) / 2;
        holder.itemView.getLayoutParams().width = addItemWidth;
    }

    public interface AddCartListener {
        void addTocart(ShopTemplate.DataBean data, TextView tv, int postion);

    }

}
