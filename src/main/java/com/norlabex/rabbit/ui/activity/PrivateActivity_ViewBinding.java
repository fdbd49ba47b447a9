// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PrivateActivity's views to its fields and routes taps on publishBtn and backTV to its
 * onClick(View); unbind() reverses both and may run only once.
 */
public class PrivateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as already cleared.
   */
  private PrivateActivity target;

  /**
   * Holds the publishBtn view so its listener can be removed in unbind().
   */
  private View view2131493124;

  /**
   * Holds the backTV view for the same purpose.
   */
  private View view2131493057;

  @UiThread
  public PrivateActivity_ViewBinding(PrivateActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateActivity_ViewBinding(final PrivateActivity target, View source) {
    this.target = target;

    View view;
    // The field name1 is filled from the id R.id.name.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name, "field 'name1'", TextView.class);
    // backIV is stored as a field only; in this binding the clickable back element is backTV, not
    // backIV.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
    // publishBtn is both stored on the activity and given a click listener from one lookup.
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    view2131493124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // backTV is typed as TextView here, and its taps go to the same onClick as publishBtn, so
    // onClick must check the view id.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onClick'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", TextView.class);
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleDividerView is bound as a plain View, with no type check.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateActivity target = this.target;
    // Throws on a second call; the target reference is then nulled so this check stays valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.backIV = null;
    target.contentEt = null;
    target.imageListRlv = null;
    target.publishBtn = null;
    target.titleTV = null;
    target.backTV = null;
    target.titleDividerView = null;

    // Listeners are removed through the stored views after the activity's fields have been
    // cleared.
    view2131493124.setOnClickListener(null);
    view2131493124 = null;
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
  }
}
