/*
 * Binds the views of a ShootingLiveFragment layout into the fragment's fields, sends clicks on
 * eight of those views to the fragment's single onClick, and undoes all of this in unbind. The
 * constructor looks up each required view in source. Where the fragment has a field, it casts the
 * view to that field's type. Each clickable view is also kept in one of the view7f… fields, so
 * unbind can later detach its listener. The target field is the shared state: the constructor sets
 * it and unbind clears it first, so each binding can be unbound once.
 */
package com.norlabex.rabbit.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

public class ShootingLiveFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards means the bindings were already cleared.
     */
    private ShootingLiveFragment target;
    /**
     * Each view7f… field keeps one clickable view for unbind to strip its listener. For the last
     * four clicked views, these fields are the only reference this class holds.
     */
    private View view7f090aaf;
    private View view7f090478;
    private View view7f0902a3;
    private View view7f090757;
    private View view7f09047a;
    private View view7f09047c;
    private View view7f090479;
    private View view7f09047b;

    @UiThread
    public ShootingLiveFragment_ViewBinding(final ShootingLiveFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException if the id is absent from
        // source. The quoted description is only used to name the field in that error.
        target.mContentCpf = Utils.findRequiredViewAsType(source, R.id.cpf_content, "field 'mContentCpf'", CameraPreviewFrameView.class);
        // The view is looked up untyped first, then cast. This keeps the same View instance for
        // both the typed fragment field and view7f090aaf.
        View view = Utils.findRequiredView(source, R.id.tv_shooting_start, "field 'mStartBtn' and method 'onClick'");
        target.mStartBtn = Utils.castView(view, R.id.tv_shooting_start, "field 'mStartBtn'", TextView.class);
        view7f090aaf = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, then forwards the click through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All eight listeners call the same target.onClick, so the fragment has to tell
                // the source apart by the id of p0.
                target.onClick(p0);
            }
        });
        target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.tv_shooting_countdown, "field 'mCountDownTv'", TextView.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_host_living_content, "field 'mContentVp'", ViewPager.class);
        target.mShootingConfigRl = Utils.findRequiredViewAsType(source, R.id.rl_shooting_config, "field 'mShootingConfigRl'", RelativeLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_shooting_edit_title, "field 'mEditTitleIv' and method 'onClick'");
        target.mEditTitleIv = Utils.castView(view1, R.id.iv_shooting_edit_title, "field 'mEditTitleIv'", ImageView.class);
        view7f090478 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title EditText gets a click listener too, so taps on the input field also reach
        // onClick.
        View view2 = Utils.findRequiredView(source, R.id.et_shooting_title, "field 'mTitleEt' and method 'onClick'");
        target.mTitleEt = Utils.castView(view2, R.id.et_shooting_title, "field 'mTitleEt'", EditText.class);
        view7f0902a3 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRootFl = Utils.findRequiredViewAsType(source, R.id.fl_shooting_root, "field 'mRootFl'", FrameLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.riv_shooting_cover, "field 'mChangeCoverRiv' and method 'onClick'");
        target.mChangeCoverRiv = Utils.castView(view3, R.id.riv_shooting_cover, "field 'mChangeCoverRiv'", RoundedImageView.class);
        view7f090757 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChangeCoverTV = Utils.findRequiredViewAsType(source, R.id.tv_shooting_change_cover, "field 'mChangeCoverTV'", TextView.class);
        // The flip, skincar, exit and shop views are bound only for their clicks; the fragment
        // gets no field for them.
        View view4 = Utils.findRequiredView(source, R.id.iv_shooting_flip, "method 'onClick'");
        view7f09047a = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_shooting_skincar, "method 'onClick'");
        view7f09047c = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_shooting_exit, "method 'onClick'");
        view7f090479 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_shooting_shop, "method 'onClick'");
        view7f09047b = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called on the same instance only once, and subclasses overriding it must call super
     * because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShootingLiveFragment target = this.target;
        // A second call finds target already null and throws instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContentCpf = null;
        target.mStartBtn = null;
        target.mCountDownTv = null;
        target.mContentVp = null;
        target.mShootingConfigRl = null;
        target.mEditTitleIv = null;
        target.mTitleEt = null;
        target.mRootFl = null;
        target.mChangeCoverRiv = null;
        target.mChangeCoverTV = null;
        // The anonymous listeners capture the fragment, so removing them keeps these views from
        // holding it after unbind.
        view7f090aaf.setOnClickListener(null);
        view7f090aaf = null;
        view7f090478.setOnClickListener(null);
        view7f090478 = null;
        view7f0902a3.setOnClickListener(null);
        view7f0902a3 = null;
        view7f090757.setOnClickListener(null);
        view7f090757 = null;
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
        view7f09047c.setOnClickListener(null);
        view7f09047c = null;
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
        view7f09047b.setOnClickListener(null);
        view7f09047b = null;
    }
}
