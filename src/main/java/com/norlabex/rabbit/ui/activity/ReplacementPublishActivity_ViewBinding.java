/*
 * Wires the activity's views and click handlers from a root view. Each required view is looked up
 * by id and cast into the matching field, and the back and publish views forward clicks to
 * target.onClick through a debouncing listener. unbind reverses this once, clearing the fields and
 * listeners, and a second call throws.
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

public class ReplacementPublishActivity_ViewBinding implements Unbinder {
    private ReplacementPublishActivity target;

    private View backView;
    private View publishView;

    @UiThread
    public ReplacementPublishActivity_ViewBinding(ReplacementPublishActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplacementPublishActivity_ViewBinding(ReplacementPublishActivity target, View source) {
        this.target = target;

        // Each lookup fails with the given description if the id is missing or the view has
        // another type.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.mPublishContent = Utils.findRequiredViewAsType(source, R.id.et_replacement_publish_content, "field 'mPublishContent'", EditText.class);
        target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rv_replacement_publish_image, "field 'imageListRlv'", RecyclerView.class);
        target.mPriceEt = Utils.findRequiredViewAsType(source, R.id.et_replacement_publish_price, "field 'mPriceEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_replacement_publish_phone, "field 'mPhoneEt'", EditText.class);
        backView = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        // The debouncing listener lets a fast double tap reach onClick only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        publishView = Utils.findRequiredView(source, R.id.tv_replacement_publish, "method 'onClick'");
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes target into a local and nulls the field first, so a repeated call hits the
        // exception.
        ReplacementPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.mPublishContent = null;
        target.imageListRlv = null;
        target.mPriceEt = null;
        target.mPhoneEt = null;

        // Removing the listeners drops the views' references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
