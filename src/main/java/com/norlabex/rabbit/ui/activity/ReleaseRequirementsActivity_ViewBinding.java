/*
 * Connects ReleaseRequirementsActivity to its layout through ButterKnife: the constructor finds
 * each required view by id and stores it in the matching field, then routes clicks on the back and
 * submit views to onClick. unbind undoes this by clearing the fields and listeners, and the stored
 * target lets it run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ReleaseRequirementsActivity_ViewBinding implements Unbinder {

    private ReleaseRequirementsActivity target;

    /**
     * Kept so that unbind can remove the back view's click listener.
     */
    private View view2131296417;

    /**
     * Kept so that unbind can remove the submit view's click listener.
     */
    private View view2131298465;

    @UiThread
    public ReleaseRequirementsActivity_ViewBinding(ReleaseRequirementsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseRequirementsActivity_ViewBinding(ReleaseRequirementsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleTV = Utils.findRequiredViewAsType(source,R.id.titleTV,"field 'titleTV'", TextView.class);
        target.releaseTitleET = Utils.findRequiredViewAsType(source,R.id.releaseTitleET,"field 'releaseTitleET'", EditText.class);
        target.amountET = Utils.findRequiredViewAsType(source,R.id.amountET,"field 'amountET'", EditText.class);
        target.remarkET = Utils.findRequiredViewAsType(source,R.id.remarkET,"field 'remarkET'", EditText.class);

        target.cateIdTV = Utils.findRequiredViewAsType(source,R.id.cateIdTV,"field 'cateIdTV'", TextView.class);
        target.mImageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'mImageListRlv'", RecyclerView.class);

        view2131296417 = view = Utils.findRequiredView(source, R.id.backRL, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that come too quickly after one another, so a
        // fast double tap leads to a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131298465 = view = Utils.findRequiredView(source, R.id.submitBT, "method 'onClick'");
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
        ReleaseRequirementsActivity target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.releaseTitleET = null;
        target.amountET = null;
        target.remarkET = null;

        target.cateIdTV = null;
        target.mImageListRlv = null;

        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131298465.setOnClickListener(null);
        view2131298465 = null;
    }
}
