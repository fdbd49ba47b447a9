/*
 * Wires CloseRequirementsActivity's layout to its fields and sends every tap on the back button,
 * the five option images, the comment box and the apply button to the activity's onClick. Each
 * clickable view is found by id, cast to the field's type, stored privately and given a debounced
 * listener. unbind nulls the activity's fields and detaches each of those listeners, and it may
 * run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class CloseRequirementsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the null as its already-unbound check.
   */
  private CloseRequirementsActivity target;

  /**
   * The eight private clickable-view fields starting here are kept only so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View backIVView;
  private View iv_chebox1View;
  private View iv_chebox2View;
  private View iv_chebox3View;
  private View iv_chebox4View;
  private View iv_chebox5View;
  private View etCommentView;
  private View tvApplyView;

  @UiThread
  public CloseRequirementsActivity_ViewBinding(CloseRequirementsActivity target) {
    // Searches from the decor view, so each required id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseRequirementsActivity_ViewBinding(final CloseRequirementsActivity target, View source
  ) {
    this.target = target;

    View view;
    // The id is backIV but the field it fills is backTV; the quoted text names the field and
    // method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backTV' and method 'onClick'");
    // Throws if the view found is not an ImageView.
    target.backTV = Utils.castView(view, R.id.backIV, "field 'backTV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click binding, so it is found and cast in one call and gets no stored copy.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chebox1, "field 'iv_chebox1' and method 'onClick'");
    target.iv_chebox1 = Utils.castView(view, R.id.iv_chebox1, "field 'iv_chebox1'", ImageView.class);
    iv_chebox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chebox2, "field 'iv_chebox2' and method 'onClick'");
    target.iv_chebox2 = Utils.castView(view, R.id.iv_chebox2, "field 'iv_chebox2'", ImageView.class);
    iv_chebox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chebox3, "field 'iv_chebox3' and method 'onClick'");
    target.iv_chebox3 = Utils.castView(view, R.id.iv_chebox3, "field 'iv_chebox3'", ImageView.class);
    iv_chebox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chebox4, "field 'iv_chebox4' and method 'onClick'");
    target.iv_chebox4 = Utils.castView(view, R.id.iv_chebox4, "field 'iv_chebox4'", ImageView.class);
    iv_chebox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chebox5, "field 'iv_chebox5' and method 'onClick'");
    target.iv_chebox5 = Utils.castView(view, R.id.iv_chebox5, "field 'iv_chebox5'", ImageView.class);
    iv_chebox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment box is bound as a tap source too, so onClick receives its taps along with the
    // buttons.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'onClick'");
    target.et_comment = Utils.castView(view, R.id.et_comment, "field 'et_comment'", EditText.class);
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Apply button; its tap runs the submit branch of onClick.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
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
    CloseRequirementsActivity target = this.target;
    // A second unbind throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTV = null;
    target.titleTV = null;
    target.iv_chebox1 = null;
    target.iv_chebox2 = null;
    target.iv_chebox3 = null;
    target.iv_chebox4 = null;
    target.iv_chebox5 = null;
    target.et_comment = null;
    target.tv_apply = null;

    // The listeners capture the activity, so detaching them ends the views' hold on it.
    backIVView.setOnClickListener(null);
    backIVView = null;
    iv_chebox1View.setOnClickListener(null);
    iv_chebox1View = null;
    iv_chebox2View.setOnClickListener(null);
    iv_chebox2View = null;
    iv_chebox3View.setOnClickListener(null);
    iv_chebox3View = null;
    iv_chebox4View.setOnClickListener(null);
    iv_chebox4View = null;
    iv_chebox5View.setOnClickListener(null);
    iv_chebox5View = null;
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
