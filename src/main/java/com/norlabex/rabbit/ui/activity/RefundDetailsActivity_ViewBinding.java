/*
 * Binds RefundDetailsActivity's fields to views found by id under a root view. It forwards clicks
 * on the service text and the back image, through debounced listeners, to the activity's single
 * onClick, which tells them apart by view id. unbind clears the fields and both listeners and may
 * run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees null and throws.
     */
    private RefundDetailsActivity target;

    /**
     * The back image; the activity has no field for it, so this reference is the only way unbind
     * can remove its listener.
     */
    private View view2131296413;

    /**
     * The service text view, kept so unbind can detach its listener after it nulls mRefundService.
     */
    private View view2131298935;

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Searches ids in the whole window through the decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the error names the field.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_status, "field 'mRefundStatus'", TextView.class);
        target.mRefundStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_status_desc, "field 'mRefundStatusDesc'", TextView.class);
        target.mRefundMerchant = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_merchant, "field 'mRefundMerchant'", TextView.class);
        target.mRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_price, "field 'mRefundPrice'", TextView.class);
        target.mRefundGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_refund_details_goods, "field 'mRefundGoodsList'", RecyclerView.class);
        target.mRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_why_content, "field 'mRefundCause'", TextView.class);
        target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_time, "field 'mRefundTime'", TextView.class);
        // The refusal block must be a ConstraintLayout in the layout, or this type check fails.
        target.mRefundFailCl = Utils.findRequiredViewAsType(source, R.id.refund_details_fail_cl, "field 'mRefundFailCl'", ConstraintLayout.class);
        target.mRefundFailWhy = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_fail_why, "field 'mRefundFailWhy'", TextView.class);
        target.mRefundFailContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_fail_why_content, "field 'mRefundFailContent'", TextView.class);
        target.mRefundRefuseTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_details_refuse_time_content, "field 'mRefundRefuseTime'", TextView.class);
        // One lookup serves both the mRefundService field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_refund_details_service, "field 'mRefundService' and method 'onClick'");
        target.mRefundService = Utils.castView(view, R.id.tv_refund_details_service, "field 'mRefundService'", TextView.class);
        view2131298935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back image is bound only for its click, so a missing view reports just the method in
        // its error.
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // Guard against a second unbind call, which would otherwise clear fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.mRefundStatus = null;
        target.mRefundStatusDesc = null;
        target.mRefundMerchant = null;
        target.mRefundPrice = null;
        target.mRefundGoodsList = null;
        target.mRefundCause = null;
        target.mRefundTime = null;
        target.mRefundFailCl = null;
        target.mRefundFailWhy = null;
        target.mRefundFailContent = null;
        target.mRefundRefuseTime = null;
        target.mRefundService = null;

        // Both listeners are removed through the stored views, because the activity fields are
        // already null or, for the back image, do not exist.
        view2131298935.setOnClickListener(null);
        view2131298935 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
    }
}
