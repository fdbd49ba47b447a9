// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jianke.ui.widget.banner.AdsLooper;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PartmentDetailActivity's title bar and detail views to its fields and routes taps on
 * backIV, messageBtn, addressLl and confirmBtn to its single onClick(View).
 */
public class PartmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null value makes a repeated unbind() throw.
   */
  private PartmentDetailActivity target;

  /**
   * Holds the backIV view for listener removal; backIV is also stored on the activity.
   */
  private View view2131493037;

  /**
   * Holds the messageBtn view, which is also stored on the activity.
   */
  private View view2131493338;

  /**
   * Holds the addressLl view; only its click is bound, and the activity has no field for it.
   */
  private View view2131493334;

  /**
   * Holds the confirmBtn view; only its click is bound, with no activity field.
   */
  private View view2131493749;

  @UiThread
  public PartmentDetailActivity_ViewBinding(PartmentDetailActivity target) {
    // Looks up views from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartmentDetailActivity_ViewBinding(final PartmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so if any of these ids is missing from the inflated layout,
    // construction fails.
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    // statusBar and titleDividerView are bound as plain View with no type check, unlike the typed
    // lookups around them.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    // backIV is both stored on the activity as an ImageView and given a click listener from a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131493037 = view;
    // All four click listeners send the tap to target.onClick, which has to branch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field lookups resume after the backIV listener; the order here does not affect the result,
    // because each lookup is independent.
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    // The banner field is typed as AdsLooper, so the view with the banner id must be that class or
    // a subclass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.inTimeTv = Utils.findRequiredViewAsType(source, R.id.inTimeTv, "field 'inTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // contactBtn is bound as a field only; no click listener is attached here.
    target.contactBtn = Utils.findRequiredViewAsType(source, R.id.contactBtn, "field 'contactBtn'", TextView.class);
    // messageBtn, like backIV, gets both a field and a click listener from one lookup.
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", TextView.class);
    view2131493338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SenextTV is stored without a listener in this binding.
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.ownerTv, "field 'ownerTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.moreMoneyTv = Utils.findRequiredViewAsType(source, R.id.moreMoneyTv, "field 'moreMoneyTv'", TextView.class);
    // The field ivSearch is filled from the id R.id.iv_search, so the Java and resource names
    // differ.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    // addressLl and confirmBtn are found only so their clicks can be bound.
    view = Utils.findRequiredView(source, R.id.addressLl, "method 'onClick'");
    view2131493334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirmBtn is the last view bound; its reference is kept only for unbind().
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    view2131493749 = view;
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
    PartmentDetailActivity target = this.target;
    // Guards against a second unbind(); the field is nulled right after, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field written by the constructor is set back to null so the activity no longer holds
    // these views.
    target.titlebarLl = null;
    target.statusBar = null;
    target.backRL = null;
    target.titleIV = null;
    target.backTV = null;
    target.secondTitleTv = null;
    target.titleTV = null;
    target.nextIV = null;
    target.backIV = null;
    target.nextTV = null;
    target.nextRL = null;
    target.titleSearchET = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchLL = null;
    target.titleDividerView = null;
    target.titleRL = null;
    target.banner = null;
    target.priceTv = null;
    target.nameTv = null;
    target.inTimeTv = null;
    target.addressTv = null;
    target.contactBtn = null;
    target.messageBtn = null;
    target.SenextTV = null;
    target.ownerTv = null;
    target.descTv = null;
    target.moreMoneyTv = null;
    target.ivSearch = null;
    target.searchTV = null;

    // Clears all four listeners through the stored views. addressLl and confirmBtn have no
    // activity field, so these references are the only route to them.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131493334.setOnClickListener(null);
    view2131493334 = null;
    view2131493749.setOnClickListener(null);
    view2131493749 = null;
  }
}
