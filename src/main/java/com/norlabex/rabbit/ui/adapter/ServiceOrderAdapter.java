/*
 * Renders service orders in a list. Each bind fills in the provider name, title, creation time and
 * amount, then picks a status label and a set of buttons from the order's status code, 1 to 8.
 * Buttons either start an activity directly or hand the order to the GoodsOrderOpeartionListener
 * set through setDelOrder, which handles pay, acceptance and delete. Every status branch sets the
 * visibility of lastBtn and oneBtn and attaches a twoBtn listener that opens the order details,
 * because the same row views are reused for other orders.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.OrderGoods;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.model.ServiceModel;
import com.norlabex.rabbit.ui.activity.AddHotRequeimentActivity;
import com.norlabex.rabbit.ui.activity.ServiceCommentActivity;
import com.norlabex.rabbit.ui.activity.ServiceOrderDetailsActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceOrderAdapter extends CommonAdapter<ServiceModel> {

    /**
     * Receives the pay, acceptance and delete actions. It stays null until setDelOrder is called,
     * and each click routed through it checks for null first, so those buttons do nothing until a
     * listener is set.
     */
    private GoodsOrderOpeartionListener delOrder;

    public ServiceOrderAdapter(Context context, int layoutId, List<ServiceModel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ServiceModel orderListItem, int position) {
        // When the provider name is null, the fixed placeholder merchant label is shown instead.
        if(orderListItem.getService().getProvider_name()==null){
            viewHolder.setText(R.id.nameTv, "示例商家");
        }else{
            viewHolder.setText(R.id.nameTv, orderListItem.getService().getProvider_name());
        }


        // An is_group of 0 shows the plain title and hides tv_gpinggou. Any other value shows that
        // view and puts three full-width spaces in front of the title.
        if(orderListItem.getIs_group()==0){
            viewHolder.setText(R.id.titleTv, orderListItem.getTitle());
            viewHolder.getView(R.id.tv_gpinggou).setVisibility(View.GONE);
        }else{
            viewHolder.setText(R.id.titleTv, "　　　"+orderListItem.getTitle());
            viewHolder.getView(R.id.tv_gpinggou).setVisibility(View.VISIBLE);
        }

        viewHolder.setText(R.id.timeTv, orderListItem.getCreated_at());
        // An empty amount shows as ¥0.00. Any other string is shown unchanged after ¥, so "128.50"
        // becomes "¥128.50".
        if(!orderListItem.getAmount().equals("")){
            viewHolder.setText(R.id.moneyTv, "¥"+orderListItem.getAmount());
        }else{
            viewHolder.setText(R.id.moneyTv, "¥0.00");
        }


        // The status codes map to these labels: 1 requirement under review, 2 awaiting bid
        // selection, 3 awaiting deposit, 4 in progress, 5 awaiting acceptance, 6 awaiting review,
        // 7 trade succeeded, 8 trade failed. A code outside 1–8 matches no branch, so the status
        // text and buttons keep whatever the reused view last showed.
        if (orderListItem.getStatus() == 1) {
            viewHolder.setText(R.id.statusTV, "需求审核中");
            viewHolder.setText(R.id.oneBtn, "完善需求");
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            // oneBtn gets a label and a listener that opens the demand URL, but it stays hidden in
            // this status, so only twoBtn can be clicked.
            viewHolder.getView(R.id.oneBtn).setVisibility(View.GONE);

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.showH5(mContext,orderListItem.getDemand_url());
                }
            });

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

        } else if (orderListItem.getStatus() == 2) {
            viewHolder.setText(R.id.statusTV, "待选标");
            viewHolder.setText(R.id.twoBtn, "查看详情");
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            // In status 2 only twoBtn stays visible; the other two buttons are hidden.
            viewHolder.getView(R.id.oneBtn).setVisibility(View.GONE);

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

        } else if (orderListItem.getStatus() == 3) {
            viewHolder.setText(R.id.statusTV, "待缴纳定金");
            // A deposit of exactly "0" labels the button "confirm payment" instead of "pay
            // deposit", and both labels lead to the same payOrder call. The check is a string
            // comparison, so "0.00" counts as a nonzero deposit.
            if(orderListItem.getDeposit().equals("0")){
                viewHolder.setText(R.id.oneBtn, "确定支付");
            }else{
                viewHolder.setText(R.id.oneBtn, "缴纳定金");
            }

            viewHolder.setText(R.id.twoBtn, "查看详情");
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);

            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delOrder != null) {
                        // Passes the order and this row's oneBtn view to the host's payOrder.
                        delOrder.payOrder(orderListItem, viewHolder.getView(R.id.oneBtn));
                    }
                }
            });

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

        } else if (orderListItem.getStatus() == 4) {
            viewHolder.setText(R.id.statusTV, "进行中");
            viewHolder.setText(R.id.oneBtn, "补充需求");
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the supplementary requirement screen for this order id directly,
                    // without going through the listener.
                    AddHotRequeimentActivity.startAddHotRequeimentActivity(mContext, orderListItem.getId());
                }
            });
        } else if (orderListItem.getStatus() == 5) {
            viewHolder.setText(R.id.statusTV, "待验收");
            viewHolder.setText(R.id.oneBtn, "确定验收");
            viewHolder.setText(R.id.twoBtn, "查看详情");
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming acceptance goes to confirmAcceptance, not payOrder, with the same
                    // kind of arguments.
                    if (delOrder != null) {
                        delOrder.confirmAcceptance(orderListItem, viewHolder.getView(R.id.oneBtn));
                    }
                }
            });

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

        } else if (orderListItem.getStatus() == 6) {
            viewHolder.setText(R.id.statusTV, "待评价");
            viewHolder.setText(R.id.oneBtn, "删除订单");
            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);
            // Status 6 is the only branch that shows lastBtn. Here it becomes the review button,
            // and its text color and background are set again on each bind.
            viewHolder.setText(R.id.lastBtn, "评价");
            viewHolder.setTextColor(R.id.lastBtn, Color.parseColor("#333333"));
            viewHolder.getView(R.id.lastBtn).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.lastBtn).setBackgroundResource(R.drawable.shape_order_btn_black);
            viewHolder.getView(R.id.lastBtn).setOnClickListener(view -> {
                // Hands over the order id plus the provider avatar and name, which are read from
                // getService() at click time.
                ServiceCommentActivity.startServiceCommentActivity(
                        mContext,
                        orderListItem.getId(),
                        orderListItem.getService().getProvider_avatar(),
                        orderListItem.getService().getProvider_name());
            });

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delOrder != null) {
                        // Delete takes only the order, with no view, unlike the pay and acceptance
                        // calls.
                        delOrder.delOrder(orderListItem);
                    }

                }
            });

        } else if (orderListItem.getStatus() == 7) {
            // Statuses 7 and 8 differ only in their status text. Both hide lastBtn and offer
            // delete and details.
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            viewHolder.setText(R.id.statusTV, "交易成功");
            viewHolder.setText(R.id.oneBtn, "删除订单");
            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delOrder != null) {
                        delOrder.delOrder(orderListItem);
                    }
                }
            });

        } else if (orderListItem.getStatus() == 8) {
            viewHolder.getView(R.id.lastBtn).setVisibility(View.GONE);
            viewHolder.setText(R.id.statusTV, "交易失败");
            viewHolder.setText(R.id.oneBtn, "删除订单");
            viewHolder.getView(R.id.oneBtn).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.twoBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceOrderDetailsActivity.startOrderDetailActivity(mContext, orderListItem.getId());
                }
            });

            viewHolder.getView(R.id.oneBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delOrder != null) {
                        delOrder.delOrder(orderListItem);
                    }
                }
            });

        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the pay, acceptance and delete clicks do
     * nothing.
     */
    public void setDelOrder(GoodsOrderOpeartionListener delOrder) {
        this.delOrder = delOrder;
    }

    /**
     * This adapter calls only delOrder, payOrder and confirmAcceptance. The OrderListItem methods
     * are never invoked from here.
     */
    public interface GoodsOrderOpeartionListener {
        /**
         * Called from the delete button in statuses 6, 7 and 8.
         */
        void delOrder(ServiceModel orderItem);

        void shouhuo(OrderListItem orderListItem);

        void cancelOrder(OrderListItem orderListItem);

        void confirmOrder(OrderListItem orderListItem);

        /**
         * Called from status 3 with this row's oneBtn, whichever of the two deposit labels the
         * button shows.
         */
        void payOrder(ServiceModel orderListItem, TextView textView);

        void confirmAcceptance(ServiceModel orderListItem, TextView textView);

        void buyAgain(List<OrderGoods> orderGoodsList);

        void commentOrder(OrderListItem orderListItem);
    }
}
