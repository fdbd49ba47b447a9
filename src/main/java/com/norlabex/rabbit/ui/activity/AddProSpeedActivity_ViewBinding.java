/*
 * Binds views from AddProSpeedActivity's layout into that activity's fields and routes clicks on
 * two of them to its onClick; unbind undoes both. The constructor looks up every view under one
 * root. The two clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners later. Both listeners call the same target.onClick, so that method must
 * tell the back icon and the add button apart by the view it receives. A second call to unbind
 * throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class AddProSpeedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which nulls it and
   * treats a null here as a repeated call.
   */
  private AddProSpeedActivity target;

  /**
   * The back icon, kept only so unbind can clear its listener; the activity's own backIV field is
   * cleared separately.
   */
  private View view2131296413;

  /**
   * The add button, kept for the same reason as the back icon field above.
   */
  private View view2131296342;

  /**
   * Uses the activity's window decor view as the lookup root, so the activity's layout must
   * already be set or the required lookups below throw.
   */
  @UiThread
  public AddProSpeedActivity_ViewBinding(AddProSpeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup searches source for the id and throws IllegalStateException quoting the
   * description when the view is missing or of the wrong class. A layout that drops or retypes one
   * of these views therefore fails here rather than leaving a null field.
   */
  @UiThread
  public AddProSpeedActivity_ViewBinding(final AddProSpeedActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // Fetched once as a plain View so the same instance can be cast into the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131296413 = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the next
    // main-thread pass; that flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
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
    target.speedDescEt = Utils.findRequiredViewAsType(source, R.id.speedDescEt, "field 'speedDescEt'", EditText.class);
    // The field mTextView is filled from the id text, so the field name and the layout id differ
    // here.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addSpeedTv, "field 'addSpeedTv' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView.
    target.addSpeedTv = Utils.castView(view, R.id.addSpeedTv, "field 'addSpeedTv'", ImageView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProSpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null, so touching one after unbind fails
    // with NullPointerException.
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
    target.speedDescEt = null;
    target.mTextView = null;
    target.imageListRlv = null;
    target.addSpeedTv = null;

    // The anonymous listeners capture the activity, so they are detached from the kept views
    // before those references are dropped.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
