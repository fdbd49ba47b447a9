/*
 * Connects a ServiceCommentActivity to its layout. The constructor stores eleven views in the
 * activity's fields and sends clicks on summit and backIV to the activity's OnClick method. backIV
 * has no field of its own, so it is found only to receive a listener. Both clickable views are
 * kept here so that unbind can remove their listeners. Call unbind at most once; after it runs,
 * the activity's view fields are null.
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
import com.hedgehog.ratingbar.RatingBar;

public class ServiceCommentActivity_ViewBinding implements Unbinder {
  private ServiceCommentActivity target;

  /**
   * Kept only for unbind, which clears this view's click listener. The next field serves the same
   * purpose.
   */
  private View viewSummit;

  private View viewBackIV;

  /**
   * Searches from the window's decor view, so the layout must already be set or a required lookup
   * fails.
   */
  @UiThread
  public ServiceCommentActivity_ViewBinding(ServiceCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCommentActivity_ViewBinding(final ServiceCommentActivity target, View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.attitudeStar = Utils.findRequiredViewAsType(source, R.id.attitudeStar, "field 'attitudeStar'", RatingBar.class);
    target.attitudeTv = Utils.findRequiredViewAsType(source, R.id.attitudeTv, "field 'attitudeTv'", TextView.class);
    target.speedStar = Utils.findRequiredViewAsType(source, R.id.speedStar, "field 'speedStar'", RatingBar.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.qualityStar = Utils.findRequiredViewAsType(source, R.id.qualityStar, "field 'qualityStar'", RatingBar.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.qualityTv, "field 'qualityTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.summit, "field 'summit' and method 'OnClick'");
    target.summit = Utils.castView(view, R.id.summit, "field 'summit'", TextView.class);
    viewSummit = view;
    // The debouncing listener lets only the first of rapid taps through until the main thread
    // re-enables it, so a fast double tap on submit calls OnClick once and cannot post the comment
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
    // Found only to attach the click listener; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'OnClick'");
    viewBackIV = view;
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
    ServiceCommentActivity target = this.target;
    // A repeated call stops here with a clear error instead of a null pointer on the listener
    // views cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.name = null;
    target.attitudeStar = null;
    target.attitudeTv = null;
    target.speedStar = null;
    target.speedTv = null;
    target.qualityStar = null;
    target.qualityTv = null;
    target.contentEt = null;
    target.summit = null;
    target.iv_name = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    viewSummit.setOnClickListener(null);
    viewSummit = null;
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
  }
}
