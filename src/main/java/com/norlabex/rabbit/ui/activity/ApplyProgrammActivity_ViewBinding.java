/*
 * Wires an ApplyProgrammActivity's view fields and click handlers to the views in its layout, and
 * undoes that wiring on request. The constructor looks up each view by resource id inside a source
 * view and assigns it to the matching field on the target. For four views it also registers a
 * debounced listener that forwards taps to the target's single onClick(View) method. Those four
 * views are kept in fields of this binder so that unbind() can remove their listeners later.
 * unbind() may run only once: it nulls every field it set on the target and then clears the
 * listeners.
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

public class ApplyProgrammActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private ApplyProgrammActivity target;

  /**
   * Clickable views are held here as well as on the target, because chooseCityRl has no target
   * field and unbind() still needs every one of them to detach its listener.
   */
  private View backIVView;

  private View finaTitleEtView;

  private View publishBtnView;

  private View chooseCityRlView;

  @UiThread
  public ApplyProgrammActivity_ViewBinding(ApplyProgrammActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyProgrammActivity_ViewBinding(final ApplyProgrammActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent from source, so a layout lacking any
    // listed id makes construction fail instead of leaving a null field; the quoted text names the
    // field or method in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    // castView checks the found view against the declared type and throws on a mismatch.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // Rapid repeat taps are collapsed by the debouncing listener, and each accepted tap goes to
    // target.onClick with the tapped view, whose id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // Kept as a plain View because no narrower type is declared for this field.
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.finaTitleEt, "field 'finaTitleEt' and method 'onClick'");
    target.finaTitleEt = Utils.castView(view, R.id.finaTitleEt, "field 'finaTitleEt'", EditText.class);
    finaTitleEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleTv is an EditText and differs from titleTV, a TextView, only by letter case; they are
    // separate fields on the target.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.industryEt = Utils.findRequiredViewAsType(source, R.id.industryEt, "field 'industryEt'", EditText.class);
    target.personEt = Utils.findRequiredViewAsType(source, R.id.personEt, "field 'personEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amountEt, "field 'amountEt'", EditText.class);
    target.liangdianEt = Utils.findRequiredViewAsType(source, R.id.liangdianEt, "field 'liangdianEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bussnissRlv = Utils.findRequiredViewAsType(source, R.id.bussnissRlv, "field 'bussnissRlv'", RecyclerView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", EditText.class);
    // Bound for its click only: no target field receives this view, so the binder's own field is
    // its sole reference here.
    view = Utils.findRequiredView(source, R.id.chooseCityRl, "method 'onClick'");
    chooseCityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and then clears target before anything else, so a second call sees null and throws
    // IllegalStateException.
    ApplyProgrammActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops holding these views once
    // unbound.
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
    target.finaTitleEt = null;
    target.titleTv = null;
    target.industryEt = null;
    target.personEt = null;
    target.mobileEt = null;
    target.amountEt = null;
    target.liangdianEt = null;
    target.publishBtn = null;
    target.bussnissRlv = null;
    target.cityTv = null;

    // Listeners are removed from the stored views so they no longer forward taps to a target the
    // binder has released.
    backIVView.setOnClickListener(null);
    backIVView = null;
    finaTitleEtView.setOnClickListener(null);
    finaTitleEtView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    chooseCityRlView.setOnClickListener(null);
    chooseCityRlView = null;
  }
}
