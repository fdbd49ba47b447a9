package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MyCoupon;

import java.util.List;

/**
 * Coupons in the goods detail pop-up and in my coupons: amount, rule, label and title as in the checkout picker
 * (DiscountListAdapter1). A coupon not yet taken (status 1) shows "领取" and hands the
 * tap to getCoupon; a taken one (status 2) shows "已领取", one run out (3) "已领光".
 */
public class DiscountPopAdapter extends CommonAdapter<MyCoupon.ListBean> {

    private getCoupon mGetCoupon;

    public DiscountPopAdapter(Context context, int layoutId, List<MyCoupon.ListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setGetCoupon(getCoupon getCoupon) {
        mGetCoupon = getCoupon;
    }

    @Override
    protected void convert(ViewHolder holder, MyCoupon.ListBean item, int position) {
        DiscountListAdapter1.bindCoupon(holder, item);
        String text;
        if (item.getStatus() == 2) {
            text = "已领取";
        } else if (item.getStatus() == 3) {
            text = "已领光";
        } else {
            text = "领取";
        }
        holder.setText(R.id.getCoupon, text);
        holder.getView(R.id.getCoupon).setEnabled(item.getStatus() != 2 && item.getStatus() != 3);
        holder.setOnClickListener(R.id.getCoupon, v -> {
            if (mGetCoupon != null && item.getStatus() != 2 && item.getStatus() != 3) {
                mGetCoupon.getCoupons(item, position);
            }
        });
    }

    public interface getCoupon {
        void getCoupons(MyCoupon.ListBean listBean, int position);
    }
}
