/*
 * Connects a JobDetailActivity to its layout. The constructor looks up twenty views by id, stores
 * seventeen of them in the activity's fields, and sends clicks from mapView, inviteJob, backIV,
 * iphone and tv_contact to the activity's single OnClick handler, which tells them apart by view
 * id. unbind nulls those seventeen fields, removes the five listeners and throws if it is called
 * again.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.FlowLayout;

public class JobDetailActivity_ViewBinding implements Unbinder {
    private JobDetailActivity target;

    /**
     * Each click source is held here so that unbind can detach its listener; backIV, iphone and
     * tv_contact have no activity field, so this is the only reference to them.
     */
    private View mapViewView;
    private View inviteJobView;
    private View backIVView;
    private View iphoneView;
    private View tvContactView;

    @UiThread
    public JobDetailActivity_ViewBinding(JobDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.moreRl = Utils.findRequiredViewAsType(source, R.id.moreRl, "field 'moreRl'", RelativeLayout.class);
        target.moresRl = Utils.findRequiredViewAsType(source, R.id.moresRl, "field 'moresRl'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.moreTv, "field 'moreTv'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.iv_bond = Utils.findRequiredViewAsType(source, R.id.iv_bond, "field 'iv_bond'", ImageView.class);
        target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
        target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.company_desTv = Utils.findRequiredViewAsType(source, R.id.company_desTv, "field 'company_desTv'", TextView.class);
        // mapView is both a field and a click source; one lookup feeds both the cast and the
        // listener, which is why the description string names both.
        view = Utils.findRequiredView(source, R.id.mapView, "field 'mMapView' and method 'OnClick'");
        target.mMapView = Utils.castView(view, R.id.mapView, "field 'mMapView'", MapView.class);
        mapViewView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The activity later replaces this listener with null once the job is marked as applied;
        // clearing it again in unbind is then harmless.
        view = Utils.findRequiredView(source, R.id.inviteJob, "field 'inviteJob' and method 'OnClick'");
        target.inviteJob = Utils.castView(view, R.id.inviteJob, "field 'inviteJob'", TextView.class);
        inviteJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iphone, "method 'OnClick'");
        iphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'OnClick'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetailActivity target = this.target;
        // A second unbind fails fast instead of nulling a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.recycle = null;
        target.moreRl = null;
        target.moresRl = null;
        target.title = null;
        target.moneyTv = null;
        target.flow = null;
        target.moreTv = null;
        target.more = null;
        target.company = null;
        target.iv_bond = null;
        target.tv_bond = null;
        target.iv_label = null;
        target.tv_label = null;
        target.company_desTv = null;
        target.mMapView = null;
        target.inviteJob = null;

        // Detaching each listener drops its reference to the activity, which the anonymous
        // listeners hold through the final target parameter.
        mapViewView.setOnClickListener(null);
        mapViewView = null;
        inviteJobView.setOnClickListener(null);
        inviteJobView = null;
        backIVView.setOnClickListener(null);
        backIVView = null;
        iphoneView.setOnClickListener(null);
        iphoneView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
    }
}
