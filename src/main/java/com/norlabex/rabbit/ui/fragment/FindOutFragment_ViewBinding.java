/*
 * Connects FindOutFragment's annotated fields and its click handler to views inside the given root
 * view, and undoes that in unbind. Each field is looked up by id and cast to its declared type,
 * which fails at once if the view is missing or of another type. The four clickable views, moreTv,
 * rl_item, rl_item1 and cardview2, get listeners that forward to target.onClick, and are kept in
 * fields so unbind can detach them. unbind can succeed only once; a second call throws.
 */
package com.norlabex.rabbit.ui.fragment;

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

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FindOutFragment_ViewBinding implements Unbinder {
    private FindOutFragment target;

    /**
     * Hold the four views that get click listeners so unbind can remove them; cardview2 has no
     * field on the fragment, so this is its only reference here.
     */
    private View view2131297712;
    private View view2131298164;
    private View view2131298165;
    private View view2131296573;

    @UiThread
    public FindOutFragment_ViewBinding(final FindOutFragment target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'mRecyclerView'", RecyclerView.class);
        target.iv_bg_img = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'iv_bg_img'", ImageView.class);
        target.iv_bg_img1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_img1, "field 'iv_bg_img1'", ImageView.class);
        target.iv_bg_img2 = Utils.findRequiredViewAsType(source, R.id.iv_bg_img2, "field 'iv_bg_img2'", ImageView.class);
        // moreTv is looked up once and used both for the field and for its click listener.
        view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
        view2131297712 = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_item, "field 'rl_item' and method 'onClick'");
        target.rl_item = Utils.castView(view, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
        view2131298164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rl_item1' and method 'onClick'");
        target.rl_item1 = Utils.castView(view, R.id.rl_item1, "field 'rl_item1'", RelativeLayout.class);
        view2131298165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_strict_selelction, "field 'mBanner'", MZBannerView.class);
        target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.strict_selection_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
        // cardview2 is bound only for its click, with no matching field on the fragment.
        view = Utils.findRequiredView(source, R.id.cardview2, "method 'onClick'");
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindOutFragment target = this.target;
        // target is cleared first, so a second call finds it null and throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.refreshLayout = null;
        target.emptyRl = null;
        target.mRecyclerView = null;
        target.iv_bg_img = null;
        target.iv_bg_img1 = null;
        target.iv_bg_img2 = null;
        target.moreTv = null;
        target.title1 = null;
        target.title2 = null;
        target.title3 = null;
        target.rl_item = null;
        target.rl_item1 = null;
        target.mBanner = null;
        target.mMarketingRecyclerView = null;

        // Removing the listeners stops these views from holding handlers that reference the
        // fragment.
        view2131297712.setOnClickListener(null);
        view2131297712 = null;
        view2131298164.setOnClickListener(null);
        view2131298164 = null;
        view2131298165.setOnClickListener(null);
        view2131298165 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }
}
