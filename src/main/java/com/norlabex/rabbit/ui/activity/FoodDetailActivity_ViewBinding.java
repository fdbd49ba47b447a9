// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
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
import com.jianke.ui.widget.banner.AdsLooper;
import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects FoodDetailActivity's fields to views by id and sends clicks on four of them (back,
 * address, message and contact) to its onClick. unbind clears the fields and detaches those
 * listeners, and it works once per instance.
 */
public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is what makes a repeat call fail.
   */
  private FoodDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener. The three fields below do the same for
   * the other clickable views.
   */
  private View view2131493037;

  private View view2131493334;

  private View view2131493338;

  private View view2131493339;

  /**
   * Uses the window's decor view as the search root, so the layout must be in place before this
   * runs.
   */
  @UiThread
  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field. Because lookups run in order, a failure leaves the
   * earlier fields and listeners already set.
   */
  @UiThread
  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same object can be cast into backIV and also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131493037 = view;
    // Butter Knife's debouncing listener drops a click that comes before the re-enable posted by
    // the last click has run. The gate is shared across these listeners, so a quick tap on a
    // second button right after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, which is how the single onClick tells the four
        // buttons apart.
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one call and are not kept for
    // unbinding.
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    // statusBar and titleDividerView are taken as plain View, so no cast can fail for them.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
    target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
    target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.recommendFoodTv = Utils.findRequiredViewAsType(source, R.id.recommendFoodTv, "field 'recommendFoodTv'", TextView.class);
    // Found by the id startRb and cast to AppCompatRatingBar. A view of another class there throws
    // at bind time.
    target.startRb = Utils.findRequiredViewAsType(source, R.id.startRb, "field 'startRb'", AppCompatRatingBar.class);
    target.costAmountTv = Utils.findRequiredViewAsType(source, R.id.costAmountTv, "field 'costAmountTv'", TextView.class);
    // The second clickable view, wired the same way as backIV.
    view = Utils.findRequiredView(source, R.id.addressLl, "field 'addressLl' and method 'onClick'");
    target.addressLl = Utils.castView(view, R.id.addressLl, "field 'addressLl'", LinearLayout.class);
    view2131493334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.businessHoursTv = Utils.findRequiredViewAsType(source, R.id.businessHoursTv, "field 'businessHoursTv'", TextView.class);
    target.adderssTv = Utils.findRequiredViewAsType(source, R.id.adderssTv, "field 'adderssTv'", TextView.class);
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.commentRlv = Utils.findRequiredViewAsType(source, R.id.commentRlv, "field 'commentRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    // messageBtn and contactBtn follow the same steps: find, cast, keep and wire.
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", TextView.class);
    view2131493338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "field 'contactBtn' and method 'onClick'");
    target.contactBtn = Utils.castView(view, R.id.contactBtn, "field 'contactBtn'", TextView.class);
    view2131493339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodDetailActivity target = this.target;
    // A repeat call sees target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    // Nulling releases the activity's references to its views. Activity code that uses these
    // fields afterwards sees null.
    target.backIV = null;
    target.backTV = null;
    target.backRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.SenextTV = null;
    target.ivSearch = null;
    target.searchTV = null;
    target.statusBar = null;
    target.nextTV = null;
    target.nextIV = null;
    target.nextRL = null;
    target.titleRL = null;
    target.titleDividerView = null;
    target.titleSearchLL = null;
    target.titleSearchDeleteIV = null;
    target.titleSearchET = null;
    target.banner = null;
    target.nameTv = null;
    target.recommendFoodTv = null;
    target.startRb = null;
    target.costAmountTv = null;
    target.addressLl = null;
    target.businessHoursTv = null;
    target.adderssTv = null;
    target.titlebarLl = null;
    target.commentRlv = null;
    target.mallSRL = null;
    target.messageBtn = null;
    target.contactBtn = null;

    // Detaching the listeners matters because each anonymous listener holds the activity, so the
    // views would otherwise keep it reachable.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493334.setOnClickListener(null);
    view2131493334 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131493339.setOnClickListener(null);
    view2131493339 = null;
  }
}
