/*
 * Binds each order in the list to an item_goods_order row: a status label, up to three action
 * buttons, the shop name, the amount paid and a nested list of the order's goods. The status code
 * decides which of cacelBtn, cacelBtnCopy and lastBtn are visible, their labels and their click
 * handlers. Handlers call the GoodsOrderOpeartionListener set by the host, start the refund,
 * refund detail or web view screens directly, or show a toast. Pay, cancel and confirm-receipt
 * clicks also send a broadcast with the action com.norlabex.orderlist. The first goods item
 * supplies the shop name and shop link, so every order needs at least one goods item.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.ui.activity.ApplyRefundActivity;
import com.norlabex.rabbit.ui.activity.RefundDetailsActivity;
import com.norlabex.rabbit.ui.activity.ShopActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsOrderAdapter extends CommonAdapter<OrderListItem> {
    /**
     * Receives the pay, cancel, urge, receipt and review actions; click handlers read this field
     * when tapped, so a listener set after binding still takes effect.
     */
    private GoodsOrderOpeartionListener goodsOrderOpeartionListener;

    /**
     * 商品订单列表操作的回调
     */
    public interface GoodsOrderOpeartionListener {
        /**
         * 立即付款
         */
        void payOrder(OrderListItem order, TextView statusChangTxt);

        /**
         * 取消订单
         */
        void cancelOrder(OrderListItem order);

        /**
         * 删除订单
         */
        void delOrder(OrderListItem order);

        /**
         * 立即评价
         */
        void commentOrder(OrderListItem order);

        /**
         * 再次购买
         */
        void buyAgain(List<OrderGoods> goods);

        /**
         * 催单
         */
        void confirmOrder(OrderListItem order);

        /**
         * 收货
         */
        void shouhuo(OrderListItem order);
    }

    public GoodsOrderAdapter(Context context, List<OrderListItem> datas) {
        super(context, R.layout.item_goods_order, datas);
    }

    private static final int REQUEST_CODE_DETAIL = 1;

    @Override
    protected void convert(ViewHolder holder, OrderListItem orderListItem, int pos) {
        // Stays empty when the status code is outside 1 to 6; in that case no branch touches the
        // buttons, so they keep the state set by the row's previous bind.
        String statusTExt = "";

        // Holders are reused across orders, so cases 1 to 6 each set the visibility of all three
        // buttons for the current order.
        switch (orderListItem.getStatus_code()) {
            case 1://待付款
                statusTExt = "待付款";

                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.GONE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.setText(R.id.cacelBtn, "取消订单");
                holder.setText(R.id.lastBtn, "立即付款");
                // The listener is called here only when it has been set.
                holder.getView(R.id.lastBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsOrderOpeartionListener != null) {
                            // The pay button itself is passed as statusChangTxt; the broadcast
                            // below goes out right after this call returns, whether or not a
                            // listener is set.
                            goodsOrderOpeartionListener.payOrder(orderListItem, holder.getView(R.id.lastBtn));
                        }
                        mContext.sendBroadcast(new Intent("com.norlabex.orderlist"));
                    }
                });

                // Cancel goes through the listener and then broadcasts, in the same way as the pay
                // click.
                holder.getView(R.id.cacelBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsOrderOpeartionListener != null) {
                            goodsOrderOpeartionListener.cancelOrder(orderListItem);
                        }
                        mContext.sendBroadcast(new Intent("com.norlabex.orderlist"));
                    }
                });
                break;

            case 2://待发货
                statusTExt = "待发货";

                // && binds tighter than ||, so the after-sales button hides when there is no
                // refund and getAfter() is 0, or when a refund exists and getRefund() is 0. For
                // example, refund_id 0 with after 1 shows it as 申请售后, refund_id 7 with refund 0
                // hides it, and a negative refund_id matches neither side and shows it;
                // getBtn_list() must be non-null here.
                holder.getView(R.id.cacelBtn).setVisibility(orderListItem.getRefund_id() == 0 && orderListItem.getBtn_list().getAfter() == 0 || orderListItem.getRefund_id() > 0 && orderListItem.getBtn_list().getRefund() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);
                holder.setText(R.id.cacelBtn, orderListItem.getRefund_id() == 0 ? "申请售后" : "查看售后");
                // A notice_shipping of 0 labels the button 催单 and any other value gives 已催单.
                if (orderListItem.getNotice_shipping() == 0) {
                    holder.setText(R.id.cacelBtnCopy, "催单");
                } else {
                    holder.setText(R.id.cacelBtnCopy, "已催单");
                }

                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    // With no refund yet, a GoodsOrderDetail is built from only the id, order
                    // number, amount paid, goods list and module type and passed to the
                    // apply-refund screen; otherwise the existing refund is opened by its id and
                    // module type.
                    if (orderListItem.getRefund_id() == 0) {
                        GoodsOrderDetail orderDetail = new GoodsOrderDetail();
                        orderDetail.setId(orderListItem.getId());
                        orderDetail.setOrder_sn(orderListItem.getOrder_sn());
                        orderDetail.setPay_amount(orderListItem.getPay_amount());
                        orderDetail.setGoods_list(orderListItem.getGoods_list());
                        orderDetail.setModule_type(orderListItem.getModule_type());

                        ApplyRefundActivity.startApplyRefundActivity(mContext, orderDetail);
                    } else {
                        RefundDetailsActivity.startRefundDetailsActivity(mContext, orderListItem.getRefund_id(), orderListItem.getModule_type());
                    }
                });
                // Calls confirmOrder whatever the label reads; the adapter itself does not change
                // notice_shipping.
                holder.getView(R.id.cacelBtnCopy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsOrderOpeartionListener != null) {
                            goodsOrderOpeartionListener.confirmOrder(orderListItem);
                        }
                    }
                });
                break;

            case 3://待收货
                statusTExt = "待收货";

                // Same after-sales rule and label as the pending-shipment case; here lastBtn
                // confirms receipt and cacelBtnCopy opens logistics.
                holder.getView(R.id.cacelBtn).setVisibility(orderListItem.getRefund_id() == 0 && orderListItem.getBtn_list().getAfter() == 0 || orderListItem.getRefund_id() > 0 && orderListItem.getBtn_list().getRefund() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.VISIBLE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);

                holder.setText(R.id.cacelBtn, orderListItem.getRefund_id() == 0 ? "申请售后" : "查看售后");
                holder.setText(R.id.lastBtn, "确认收货");
                holder.setText(R.id.cacelBtnCopy, "查看物流");

                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.shouhuo(orderListItem);
                        // This broadcast is sent only when a listener is set, unlike the
                        // broadcasts after the pay and cancel calls.
                        mContext.sendBroadcast(new Intent("com.norlabex.orderlist"));
                    }
                });

                holder.getView(R.id.cacelBtnCopy).setOnClickListener(v -> {
                    // TextUtils.isEmpty covers both a null and an empty URL, so either one shows
                    // the no-logistics toast instead of opening the web view.
                    if (!TextUtils.isEmpty(orderListItem.getFast_url())) {
                        WebViewActivity.showH5(mContext, orderListItem.getFast_url());
                    } else {
                        ShowMessage.showToast(mContext, "暂无物流信息");
                    }
                });
                // Same refund routing as the after-sales button of case 2.
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    if (orderListItem.getRefund_id() == 0) {
                        GoodsOrderDetail orderDetail = new GoodsOrderDetail();
                        orderDetail.setId(orderListItem.getId());
                        orderDetail.setOrder_sn(orderListItem.getOrder_sn());
                        orderDetail.setPay_amount(orderListItem.getPay_amount());
                        orderDetail.setGoods_list(orderListItem.getGoods_list());
                        orderDetail.setModule_type(orderListItem.getModule_type());

                        ApplyRefundActivity.startApplyRefundActivity(mContext, orderDetail);
                    } else {
                        RefundDetailsActivity.startRefundDetailsActivity(mContext, orderListItem.getRefund_id(), orderListItem.getModule_type());
                    }
                });
                break;

            case 4://待评价
                statusTExt = "待评价";

                // cacelBtnCopy is hidden here; lastBtn passes the order to commentOrder, and the
                // after-sales button uses the same refund rule as cases 2 and 3.
                holder.getView(R.id.cacelBtn).setVisibility(orderListItem.getRefund_id() == 0 && orderListItem.getBtn_list().getAfter() == 0 || orderListItem.getRefund_id() > 0 && orderListItem.getBtn_list().getRefund() == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.GONE);
                holder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
                holder.setText(R.id.cacelBtn, orderListItem.getRefund_id() == 0 ? "申请售后" : "查看售后");
                holder.setText(R.id.lastBtn, "评价");
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (goodsOrderOpeartionListener != null) {
                        goodsOrderOpeartionListener.commentOrder(orderListItem);
                    }
                });
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    if (orderListItem.getRefund_id() == 0) {
                        GoodsOrderDetail orderDetail = new GoodsOrderDetail();
                        orderDetail.setId(orderListItem.getId());
                        orderDetail.setOrder_sn(orderListItem.getOrder_sn());
                        orderDetail.setPay_amount(orderListItem.getPay_amount());
                        orderDetail.setGoods_list(orderListItem.getGoods_list());
                        orderDetail.setModule_type(orderListItem.getModule_type());

                        ApplyRefundActivity.startApplyRefundActivity(mContext, orderDetail);
                    } else {
                        RefundDetailsActivity.startRefundDetailsActivity(mContext, orderListItem.getRefund_id(), orderListItem.getModule_type());
                    }
                });
                break;

            case 5://已关闭
                statusTExt = "已关闭";

                // Closed orders show none of the three action buttons but make statusRl visible.
                holder.getView(R.id.cacelBtn).setVisibility(View.GONE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.GONE);
                holder.getView(R.id.lastBtn).setVisibility(View.GONE);
                holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);

                break;

            case 6://已完成
                statusTExt = "已完成";

                // For completed orders the roles swap: cacelBtn always shows and opens logistics,
                // while lastBtn carries the after-sales label and the refund visibility rule.
                holder.getView(R.id.cacelBtn).setVisibility(View.VISIBLE);
                holder.getView(R.id.cacelBtnCopy).setVisibility(View.GONE);
                holder.getView(R.id.lastBtn).setVisibility(orderListItem.getRefund_id() == 0 && orderListItem.getBtn_list().getAfter() == 0 || orderListItem.getRefund_id() > 0 && orderListItem.getBtn_list().getRefund() == 0 ? View.GONE : View.VISIBLE);

                holder.setText(R.id.cacelBtn, "查看物流");
                holder.setText(R.id.lastBtn, orderListItem.getRefund_id() == 0 ? "申请售后" : "查看售后");
                holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);

                // Same null-or-empty URL check as the logistics button of case 3.
                holder.getView(R.id.cacelBtn).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(orderListItem.getFast_url())) {
                        WebViewActivity.showH5(mContext, orderListItem.getFast_url());
                    } else {
                        ShowMessage.showToast(mContext, "暂无物流信息");
                    }
                });
                // Same refund routing as the other after-sales buttons, here attached to lastBtn.
                holder.getView(R.id.lastBtn).setOnClickListener(v -> {
                    if (orderListItem.getRefund_id() == 0) {
                        GoodsOrderDetail orderDetail = new GoodsOrderDetail();
                        orderDetail.setId(orderListItem.getId());
                        orderDetail.setOrder_sn(orderListItem.getOrder_sn());
                        orderDetail.setPay_amount(orderListItem.getPay_amount());
                        orderDetail.setGoods_list(orderListItem.getGoods_list());
                        orderDetail.setModule_type(orderListItem.getModule_type());

                        ApplyRefundActivity.startApplyRefundActivity(mContext, orderDetail);
                    } else {
                        RefundDetailsActivity.startRefundDetailsActivity(mContext, orderListItem.getRefund_id(), orderListItem.getModule_type());
                    }
                });

                break;

        }
        List<OrderGoods> orderGoods = orderListItem.getGoods_list();

        if (orderGoods != null && orderGoods.size() > 0) {
            OrderGoods orderGood = orderGoods.get(0);
            orderGood.getCover();
            orderGood.getGoods_name();
            orderGood.getNum();
        }

        // The shop screen opens for the first goods item's company, with the enter type derived
        // from the order's module type as a string and a final argument of 2.
        holder.getView(R.id.shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShopActivity.startShopActivity2(mContext, orderGoods.get(0).getModule_company_id(), Constants.getEnterType(String.valueOf(orderListItem.getModule_type())), 2);

            }
        });

        // The orderNumTv view receives the first goods item's company name, not an order number.
        holder.setText(R.id.orderNumTv, orderGoods.get(0).getModule_company_name());
        holder.setText(R.id.statusTV, statusTExt);

        // The amount is appended unformatted after the 实付：¥ prefix, unlike the row prices in
        // GoodsListAdapter, which go through StringUtils.
        holder.setText(R.id.countMoneyTv, "实付：¥" + orderListItem.getPay_amount());

        RecyclerView recyclerView = holder.getView(R.id.recycle);
        // A new GoodsListAdapter is created on every bind, so a recycled row's nested list always
        // shows this order's goods, and its rows open this order's details.
        GoodsListAdapter adapter = new GoodsListAdapter(mContext, orderListItem);
        recyclerView.setAdapter(adapter);
        // The nested list runs vertically and is not reversed; its layout manager is also replaced
        // on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * May stay null. Cases 1 to 4 check for null before calling it.
     */
    public void setGoodsOrderOpeartionListener(GoodsOrderOpeartionListener listener) {
        this.goodsOrderOpeartionListener = listener;
    }

    public interface OnClicks {
        void Onclick(int pos, int type);
    }

    public OnClicks mOnClicks;

    /**
     * Replaces any earlier callback; mOnClicks is public, so it can also be assigned directly.
     */
    public void setOnClicks(OnClicks onClicks) {
        mOnClicks = onClicks;
    }
}
