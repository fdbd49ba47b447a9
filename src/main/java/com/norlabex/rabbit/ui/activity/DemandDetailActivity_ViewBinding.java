/*
 * Binds the demand-detail screen: each listed id under the root view is found, cast and stored in
 * a DemandDetailActivity field, and eight views get debounced click listeners that all call the
 * activity's single onClick. The view7f... fields hold exactly those eight clickable views so
 * unbind can detach their listeners later. Construction happens on the UI thread once the layout
 * containing all these ids exists, and a missing or wrongly typed view makes the constructor fail.
 * unbind reverses the work once: it nulls the activity's fields, clears each listener, and throws
 * if it is called again.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class DemandDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to the activity being bound and cleared by unbind, which uses a null here to reject a
     * repeated call.
     */
    private DemandDetailActivity target;

    private View view7f09009d;
    private View view7f090829;
    private View view7f090ba9;
    private View view7f0904e8;
    private View view7f090030;
    private View view7f09054c;
    private View view7f09052c;
    /**
     * Unlike the other seven, this view has no matching activity field; this reference is the
     * binding's only handle to it when unbind clears its listener.
     */
    private View view7f09097b;

    @UiThread
    public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must already belong
        // to the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
        this.target = target;

        View view;
        // Field-only bindings like this keep no separate view reference, since unbind only has to
        // null the activity's field.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lookTv = Utils.findRequiredViewAsType(source, R.id.lookTv, "field 'lookTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        // moneyTv is cast to the app's FlowLayout, not a TextView; if the layout puts a different
        // class at this id, binding fails with an error naming this field.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", FlowLayout.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
        // Clickable views are fetched once, cast into their field and also kept in a view7f...
        // field, so the very same object later has its listener removed.
        view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
        target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
        view7f090829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding in this class forwards the clicked view, so the activity's
                // onClick receives this share icon as its argument.
                target.onClick(p0);
            }
        });
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
        target.yajinTv = Utils.findRequiredViewAsType(source, R.id.yajinTv, "field 'yajinTv'", TextView.class);
        target.reqDescTv = Utils.findRequiredViewAsType(source, R.id.reqDescTv, "field 'reqDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zixunTv, "field 'zixunTv' and method 'onClick'");
        target.zixunTv = Utils.castView(view, R.id.zixunTv, "field 'zixunTv'", TextView.class);
        view7f090ba9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.liuyanTv, "field 'liuyanTv' and method 'onClick'");
        target.liuyanTv = Utils.castView(view, R.id.liuyanTv, "field 'liuyanTv'", TextView.class);
        view7f0904e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.zhifuTv = Utils.findRequiredViewAsType(source, R.id.zhifuTv, "field 'zhifuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.acceptTv, "field 'acceptTv' and method 'onClick'");
        target.acceptTv = Utils.castView(view, R.id.acceptTv, "field 'acceptTv'", TextView.class);
        view7f090030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field and id names differ here (payLL and payLl, and below imageRlv and imageListRlv);
        // the id decides which view is found and the field decides where it is stored.
        target.payLL = Utils.findRequiredViewAsType(source, R.id.payLl, "field 'payLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lookxieyiTv, "field 'lookxieyiTv' and method 'onClick'");
        target.lookxieyiTv = Utils.castView(view, R.id.lookxieyiTv, "field 'lookxieyiTv'", TextView.class);
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llcollect, "field 'llcollect' and method 'onClick'");
        // llcollect is a LinearLayout, so the click is taken on the whole layout and onClick
        // receives that layout, not a child inside it.
        target.llcollect = Utils.castView(view, R.id.llcollect, "field 'llcollect'", LinearLayout.class);
        view7f09052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", TextView.class);
        target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
        target.heshi = Utils.findRequiredViewAsType(source, R.id.heshi, "field 'heshi'", TextView.class);
        target.shijian1 = Utils.findRequiredViewAsType(source, R.id.shijian1, "field 'shijian1'", TextView.class);
        target.jiedan = Utils.findRequiredViewAsType(source, R.id.jiedan, "field 'jiedan'", TextView.class);
        target.shijian2 = Utils.findRequiredViewAsType(source, R.id.shijian2, "field 'shijian2'", TextView.class);
        target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
        target.shijian3 = Utils.findRequiredViewAsType(source, R.id.shijian3, "field 'shijian3'", TextView.class);
        target.yanshou = Utils.findRequiredViewAsType(source, R.id.yanshou, "field 'yanshou'", TextView.class);
        target.shijian4 = Utils.findRequiredViewAsType(source, R.id.shijian4, "field 'shijian4'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ImageView.class);
        target.moneyTv1 = Utils.findRequiredViewAsType(source, R.id.moneyTv1, "field 'moneyTv1'", TextView.class);
        // This view is bound only for its click; it is not stored on the activity, and its error
        // text mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_demand_detail_leave_btn, "method 'onClick'");
        view7f09097b = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight click bindings funnel into this same onClick, so the passed view is
                // what tells the activity which control was tapped.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandDetailActivity target = this.target;
        // Guards a second unbind, which would otherwise call setOnClickListener on view references
        // that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, whether or not that view also received a click
        // listener.
        target.line = null;
        target.backIV = null;
        target.lookTv = null;
        target.orderNumTv = null;
        target.nameTv = null;
        target.descTv = null;
        target.moneyTv = null;
        target.cityTv = null;
        target.shareIv = null;
        target.startTimeTv = null;
        target.yajinTv = null;
        target.reqDescTv = null;
        target.zixunTv = null;
        target.liuyanTv = null;
        target.zhifuTv = null;
        target.acceptTv = null;
        target.payLL = null;
        target.lookxieyiTv = null;
        target.imageRlv = null;
        target.llcollect = null;
        target.fabu = null;
        target.shijian = null;
        target.heshi = null;
        target.shijian1 = null;
        target.jiedan = null;
        target.shijian2 = null;
        target.fuwu = null;
        target.shijian3 = null;
        target.yanshou = null;
        target.shijian4 = null;
        target.progressbar = null;
        target.moneyTv1 = null;

        // Each listener is cleared before its reference is dropped; the views are independent, so
        // the order among these pairs does not matter.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f090829.setOnClickListener(null);
        view7f090829 = null;
        view7f090ba9.setOnClickListener(null);
        view7f090ba9 = null;
        view7f0904e8.setOnClickListener(null);
        view7f0904e8 = null;
        view7f090030.setOnClickListener(null);
        view7f090030 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
        view7f09052c.setOnClickListener(null);
        view7f09052c = null;
        view7f09097b.setOnClickListener(null);
        view7f09097b = null;
    }
}
