/*
 * Binds shop goods entries into item_mall_goods rows: each row gets a rounded cover image, the
 * name, a price shown either as points or as a formatted price, and an add-to-cart button. The
 * button passes the row's bean to the AddCartListener set through setAddCartListener. The listener
 * is read at tap time, so it can be set after rows are bound.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import cn.jianke.api.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopIndex;
import com.norlabex.rabbit.utils.CornerTransform;
import com.jianke.ui.UiUtils;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MallGoodsAdapter extends CommonAdapter<ShopIndex.OutProductListBean.ListBean> {

    private AddCartListener addCartListener;

    public MallGoodsAdapter(Context context, List<ShopIndex.OutProductListBean.ListBean> datas) {
        super(context, R.layout.item_mall_goods, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopIndex.OutProductListBean.ListBean bean, int position) {
        // Memory cache is skipped, and one default image serves as both placeholder and error
        // image. The corner radius is 8dp converted to pixels for this context.
        Glide.with(mContext)
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.default_image_middle)//加载中的图片，可以传
                                .error(R.mipmap.default_image_middle)//加载失败的图片，可以传
                                .transform(new CornerTransform(mContext, UiUtils.dip2px(mContext, 8.0F)))//圆角
                ).load(bean.getCover())
                .into(holder.getImageView(R.id.coverIV));

        holder.setText(R.id.nameTV, bean.getName());

        // An is_points value of 1 marks a points item, so a price of 200 shows as "200 积分". Any
        // other value goes through formatPriceWithPrefix instead.
        if (bean.getIs_points() == 1) {
            holder.setText(R.id.priceTV, bean.getPrice() + " 积分");
        } else {
            holder.setText(R.id.priceTV, StringUtils.formatPriceWithPrefix(bean.getPrice() + ""));
        }

        final MallGoodsAdapter self = this;
        if (bean.getIs_points() == 1) {

        }
        // With no listener set, a tap does nothing.
        holder.setOnClickListener(R.id.addCartIV, view -> {
            if (self.addCartListener != null) {
                addCartListener.addTocart(bean);
            }
        });
    }


    public interface AddCartListener {
        void addTocart(ShopIndex.OutProductListBean.ListBean bean);
    }

    public void setAddCartListener(AddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }
}
