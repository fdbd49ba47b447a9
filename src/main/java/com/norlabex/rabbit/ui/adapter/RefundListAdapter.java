/*
 * Binds each RefundBean to a row with the store name, a status text, one goods item and the refund
 * amount. The row's button opens the refund details page. Status 0 (waiting for the merchant) is
 * the only case that shows the extra description. Statuses 1 and 2 hide it.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.bean.RefundBean;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.ui.activity.RefundDetailsActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class RefundListAdapter extends CommonAdapter<RefundBean> {


    public RefundListAdapter(Context context, int layoutId, List<RefundBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RefundBean refundBean, int position) {
        holder.setText(R.id.tv_goods_order_store_name, refundBean.getCompany().getCompany_name());
        holder.setText(R.id.tv_goods_order_status, "退款/退货");
        // Status codes outside 0–2 match no case. The status text and description then keep
        // whatever a recycled row last showed.
        switch (refundBean.getStatus()) {
            case 0:
                holder.setText(R.id.tv_refund_list_statue_content, "待商家处理");
                holder.setVisible(R.id.tv_refund_list_statue_desc, true);
                break;
            case 1:
                holder.setText(R.id.tv_refund_list_statue_content, "退款已关闭 ");
                holder.setVisible(R.id.tv_refund_list_statue_desc, false);
                break;
            case 2:
                holder.setText(R.id.tv_refund_list_statue_content, "退款成功");
                holder.setVisible(R.id.tv_refund_list_statue_desc, false);
                break;
        }

        // Each refund holds a single goods item, and its fields fill the goods part of the row.
        OrderGoods goods = refundBean.getGoods();
        ShowImageUtils.showImageView(mContext, R.mipmap.ic_default_img, goods.getGoods_cover(), (ImageView) holder.getView(R.id.iv_order_goods_cover));
        holder.setText(R.id.tv_order_goods_title, goods.getGoods_name());
        holder.setText(R.id.tv_order_goods_sku, goods.getSku_name());
        // The count is prefixed with "x", so a num of 3 shows as "x3".
        holder.setText(R.id.tv_order_goods_num, String.valueOf("x" + goods.getNum()));


        TextView tvPrice = holder.getView(R.id.tv_order_list_price);
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_black));
        // The price text is 14sp.
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Fake bold is drawn by the paint, so no bold typeface is needed.
        tvPrice.getPaint().setFakeBoldText(true);
        // The refund price is appended to the fixed prefix as it is, with no formatting.
        tvPrice.setText(String.valueOf("退款:  ¥" + refundBean.getRefund_price()));

        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });
        holder.setOnClickListener(R.id.tv_refund_list_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details page gets both the refund id and its module type.
                RefundDetailsActivity.startRefundDetailsActivity(mContext,refundBean.getId(),refundBean.getModule_type());
            }
        });

    }
}
