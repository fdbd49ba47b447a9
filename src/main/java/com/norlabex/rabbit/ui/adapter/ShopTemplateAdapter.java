/*
 * Binds shop templates to item_shop_template, filling a thumbnail, price, category and a pay
 * button. Tapping the thumbnail opens the template's URL in a web view when one is present, and
 * the image viewer otherwise. Pay taps are forwarded to an optional AddCartListener registered by
 * the host. onBindViewHolder runs the normal binding and then sets each item's width so that two
 * items fit side by side.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopTemplateAdapter extends CommonAdapter<ShopTemplate.DataBean> {

    /**
     * Stays null until setAddCartListener is called. Pay taps are ignored while no listener is
     * set.
     */
    private AddCartListener addCartListener;

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public ShopTemplateAdapter(Context context, List<ShopTemplate.DataBean> data) {
        super(context, R.layout.item_shop_template, data);
    }

    @Override
    protected void convert(com.jianke.ui.widget.recyclerview.base.ViewHolder holder, ShopTemplate.DataBean dataBean, int position) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image_middle).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).setDefaultRequestOptions(options).load(dataBean.getThumbnail())
                .into(holder.getImageView(R.id.goodsImage));
        holder.getView(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL falls back to the image viewer. A non-null URL opens the web page,
                // even if it is empty.
                if (dataBean.getUrl() != null) {
                    WebViewActivity.showH5(mContext, dataBean.getUrl());
                } else {
                    PhotoShowActivity.startPhotoShowActivity(mContext, dataBean.getImages());
                }
            }
        });
        // A null price shows an empty label rather than a lone currency sign.
        if (dataBean.getPrice() != null) {
            holder.setText(R.id.priceTv, "¥" + dataBean.getPrice());
        } else {
            holder.setText(R.id.priceTv, "");
        }
        holder.setText(R.id.tv_cate, dataBean.getCate());
        // Purchased templates get a purchased label and lose the button's background.
        if (dataBean.getPayStatus() == 1) {
            holder.setText(R.id.payTv, "已购买");
            holder.getView(R.id.payTv).setBackgroundDrawable(null);
            holder.getView(R.id.payTv).setOnClickListener(null);
        }

        // Attached on every bind and handed the row's bean. It calls back only when a listener is
        // set.
        holder.setOnClickListener(R.id.payTv, v -> {

            if (addCartListener != null) {
                addCartListener.addTocart(dataBean);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull com.jianke.ui.widget.recyclerview.base.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Width is half the screen after subtracting 45dp of spacing. On a 1080px screen at a
        // density of 3, that is (1080 - 135) / 2 = 472px.
        int mScreenWidth = DensityUtil.getScreenPixel(mContext)[0];
        int width = (mScreenWidth - DensityUtil.dip2px(mContext, 45)) / 2;
        // Changes the LayoutParams in place after super has bound the row, so the width applies
        // when the view is next laid out.
        holder.itemView.getLayoutParams().width = width;
    }

    /**
     * Implemented by the host to react when a template's pay button is tapped.
     */
    public interface AddCartListener {
        void addTocart(ShopTemplate.DataBean goods);
    }
}
