/*
 * Binds template cards in a two-column style grid. Each card's width is forced to half of the
 * screen width minus 45dp. Tapping the image opens the template URL in a web view, or the photo
 * viewer when there is no URL. Tapping payTv forwards the item to the add-to-cart listener, if one
 * is set.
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
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopFreeTemplateAdapter extends CommonAdapter<ShopTemplate.DataBean> {
    /**
     * Declared with the ShopTemplateAdapter listener type, so setAddCartListener must be given
     * that type.
     */
    private ShopTemplateAdapter.AddCartListener addCartListener;

    public void setAddCartListener(ShopTemplateAdapter.AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public ShopFreeTemplateAdapter(Context context, List<ShopTemplate.DataBean> list) {
        super(context, R.layout.item_shop_free_template, list);
    }

    @Override
    protected void convert( ViewHolder holder, ShopTemplate.DataBean data, int position) {
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).load(data.getThumbnail())
                .into(holder.getImageView(R.id.goodsImage));
        holder.getView(R.id.goodsImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null URL falls back to the photo viewer with getImages(); an empty but
                // non-null URL still goes to the web view.
                if (data.getUrl() != null){
                    WebViewActivity.showH5(mContext,data.getUrl());

                }else{
                    PhotoShowActivity.startPhotoShowActivity(mContext, data.getImages());
                }

            }
        });
        Log.e("hah", "conve1111111111111111111111111111111111111111111rt: "+data.getPrice());
        // A null price shows empty text; otherwise the price gets a ¥ prefix.
        if (data.getPrice() != null) {
            holder.setText(R.id.priceTv, "¥" + data.getPrice());
        } else {
            holder.setText(R.id.priceTv, "");
        }
        Log.e("hah", "convert: " +data.getPrice());
        holder.setText(R.id.tv_cate,data.getCate());

        // A payStatus of 1 relabels payTv as purchased and removes its background.
        if (data.getPayStatus() == 1) {//已支付
            holder.setText(R.id.payTv, "已购买");
            holder.getView(R.id.payTv).setBackgroundDrawable(null);
            holder.getView(R.id.payTv).setOnClickListener(null);
        }

        // The click passes only the bound item; nothing is sent when no listener is set.
        holder.setOnClickListener(R.id.payTv, view -> {
            if (addCartListener != null) {
                addCartListener.addTocart(data);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The superclass binds first, which runs convert, and then the width is overridden.
        super.onBindViewHolder(holder, position, payloads);
        //设置宽度一半减少的距离
        int addItemWidth = (DensityUtil.getScreenPixel(mContext)[0]- DensityUtil.dip2px(mContext,45f))/2;
        holder.itemView.getLayoutParams().width = addItemWidth;
    }

    public interface AddCartListener {
        void addTocart(ShopTemplate.DataBean data);

    }
}
