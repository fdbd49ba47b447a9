package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CouponInfo;

import java.util.List;

/**
 * Coupons offered while paying an order: amount, rule, label and title as in the coupon centre.
 * Only the usable tab (type 1) lets a row be ticked; the tick (with the coupon's amount) goes to
 * setonClide, which keeps at most one coupon selected. The first usable coupon is reported through
 * setonclide as the suggested one. The coupon chosen before comes back selected through its own
 * select flag.
 */
public class DiscountListAdapter1 extends CommonAdapter<CouponInfo.DataBean.ListBean> {

    private int mType;
    private setonClide mSetonClide;

    public DiscountListAdapter1(Context context, int layoutId, List<CouponInfo.DataBean.ListBean> datas,
                                CouponInfo.DataBean.ListBean checked) {
        super(context, layoutId, datas);
    }

    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public void setSetonClide(setonClide setonClide) {
        mSetonClide = setonClide;
    }

    @Override
    protected void convert(ViewHolder holder, CouponInfo.DataBean.ListBean item, int position) {
        if (position == 0 && mType == 1 && mSetonClide != null) {
            mSetonClide.setonclide(item.getPrice(), item, position);
        }
        bindCoupon(holder, item);
        holder.setVisible(R.id.iv_select, mType == 1);
        holder.getImageView(R.id.iv_select).setSelected(item.isSelect());
        holder.itemView.setOnClickListener(v -> {
            if (mType == 1 && mSetonClide != null) {
                mSetonClide.setonclideChebox(item, position, item.getPrice());
            }
        });
    }

    /** A coupon's amount, rule, label and title, as its rows show them. */
    static void bindCoupon(ViewHolder holder, CouponInfo.DataBean.ListBean item) {
        holder.setText(R.id.priseTv, item.getPrice() + "");
        // For example, rule 100 gives "满100元可用".
        holder.setText(R.id.descTv, "满" + item.getRule() + "元可用");
        // A label shows as the tag before the title; none hides the tag.
        if (item.getLabel() == null || item.getLabel().equals("")) {
            holder.setText(R.id.title, "" + item.getTitle());
            holder.getView(R.id.tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tag, item.getLabel());
            holder.setText(R.id.title, (item.getLabel().length() > 2 ? "　　　 " : "　　 ") + item.getTitle());
        }
    }

    public interface setonClide {
        void setonclide(String prices, CouponInfo.DataBean.ListBean listBean, int position);

        void setonclideChebox(CouponInfo.DataBean.ListBean listBean, int position, String prices);
    }
}
