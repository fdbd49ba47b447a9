/*
 * Finds each annotated view of ChooseProPersonActivity inside a root view, assigns it to the
 * activity's field with the declared type, and attaches a click listener to six views that calls
 * the activity's onClick. The constructor must run before the activity uses any bound field.
 * unbind reverses it all: it nulls every field, detaches the six listeners and drops the activity
 * reference, and it may be called only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class ChooseProPersonActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ChooseProPersonActivity target;

    /**
     * These six fields keep the clickable views so unbind can remove their listeners; the last one
     * holds fromContactBtn, which has no activity field.
     */
    private View view2131296413;
    private View view2131298290;
    private View view2131297607;
    private View view2131296343;
    private View view2131297017;
    private View view2131297752;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole window.
     */
    @UiThread
    public ChooseProPersonActivity_ViewBinding(ChooseProPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProPersonActivity_ViewBinding(final ChooseProPersonActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views follow one pattern: find, cast to the field's type, keep the view for
        // unbind, then route clicks to target.onClick.
        view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClick'");
        target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", Button.class);
        view2131296343 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
        // been let through, so one tap cannot trigger onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // statusBar is declared as a plain View, so it is assigned without a cast.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTV' and method 'onClick'");
        target.nextTV = Utils.castView(view, R.id.nextTV, "field 'nextTV'", TextView.class);
        view2131297752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.personRlv = Utils.findRequiredViewAsType(source, R.id.personRlv, "field 'personRlv'", RecyclerView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
        target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
        view2131298290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // nameEt is bound as a TextView, matching the type declared in the activity.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", TextView.class);
        target.lookSpeedIv = Utils.findRequiredViewAsType(source, R.id.lookSpeedIv, "field 'lookSpeedIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lookHtIv, "field 'lookHtIv' and method 'onClick'");
        target.lookHtIv = Utils.castView(view, R.id.lookHtIv, "field 'lookHtIv'", ImageView.class);
        view2131297607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.relaRl = Utils.findRequiredViewAsType(source, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
        // fromContactBtn has no field in the activity; only its listener is set, and the view is
        // kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.fromContactBtn, "method 'onClick'");
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields before the listeners, so once unbind returns the activity holds no views
     * from this binding and the views no longer refer to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseProPersonActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addTv = null;
        target.statusBar = null;
        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.nextIV = null;
        target.nextTV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleIV = null;
        target.titleTV = null;
        target.secondTitleTv = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.titleSearchET = null;
        target.searchTV = null;
        target.titleSearchDeleteIV = null;
        target.titleSearchLL = null;
        target.titleDividerView = null;
        target.titlebarLl = null;
        target.personRlv = null;
        target.phoneEt = null;
        target.searchTv = null;
        target.nameEt = null;
        target.lookSpeedIv = null;
        target.lookHtIv = null;
        target.relaRl = null;

        // Removing each listener drops the anonymous class that refers to the activity through
        // target.
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131297752.setOnClickListener(null);
        view2131297752 = null;
        view2131298290.setOnClickListener(null);
        view2131298290 = null;
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
    }
}
