/*
 * Finds the title, label, image list and name input under the given root and stores them into
 * CreateProgrammActivity's fields. It then routes taps on the back icon and the publish button to
 * the activity's single onClick through debouncing listeners. The target and both clickable views
 * are kept so that unbind can null the four fields and remove both listeners. A second unbind
 * throws.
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

/**
 * Binds CreateProgrammActivity's views to its fields and sends clicks to its handlers; unbind() undoes both.
 */
public class CreateProgrammActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to reject a repeated unbind.
     */
    private CreateProgrammActivity target;

    /**
     * This and publishBtnView are held only so unbind can detach their listeners.
     */
    private View backIVView;
    private View publishBtnView;

    @UiThread
    public CreateProgrammActivity_ViewBinding(CreateProgrammActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateProgrammActivity_ViewBinding(final CreateProgrammActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
        backIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners forward the view, so onClick switches on its id between backIV
                // and publishBtn.
                target.onClick(p0);
            }
        });
        // publishBtn is not stored as a field, only bound for clicks.
        view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
        publishBtnView = view;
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
        CreateProgrammActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTV = null;
        target.title = null;
        target.imageListRlv = null;
        target.contentEt = null;

        // Listeners are cleared before the references are dropped, since each captures the
        // activity.
        backIVView.setOnClickListener(null);
        backIVView = null;
        publishBtnView.setOnClickListener(null);
        publishBtnView = null;
    }
}
