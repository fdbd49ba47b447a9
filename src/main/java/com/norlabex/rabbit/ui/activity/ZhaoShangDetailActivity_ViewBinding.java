// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the fields and click handler of ZhaoShangDetailActivity to the views of its layout, and
 * undoes that connection in unbind.
 */
public class ZhaoShangDetailActivity_ViewBinding implements Unbinder {
  private ZhaoShangDetailActivity target;

  /**
   * Each of these view fields keeps a view that was given a click listener, so unbind can detach
   * it. Three of them are reachable only here, because no target field is set for them.
   */
  private View view2131493926;

  private View view2131493927;

  private View view2131493208;

  private View view2131493637;

  private View view2131494044;

  private View view2131493962;

  @UiThread
  public ZhaoShangDetailActivity_ViewBinding(ZhaoShangDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoShangDetailActivity_ViewBinding(final ZhaoShangDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is absent or of
    // another type. A layout missing any of these ids therefore breaks binding at once.
    target.Nametv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Nametv'", TextView.class);
    target.Pricetv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'Pricetv'", TextView.class);
    target.Regiontv = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'Regiontv'", TextView.class);
    target.Peopletv = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'Peopletv'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.Industrytv = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'Industrytv'", TextView.class);
    target.Qualificationtv = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'Qualificationtv'", TextView.class);
    target.Brandnametv = Utils.findRequiredViewAsType(source, R.id.tv_brandname, "field 'Brandnametv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouIv, "field 'shouIv' and method 'onClick'");
    // castView checks the view's type after the required lookup, so one reference serves both the
    // field and the listener.
    target.shouIv = Utils.castView(view, R.id.shouIv, "field 'shouIv'", ImageView.class);
    view2131493926 = view;
    // Every clickable view routes to the same target.onClick, which tells them apart by view id.
    // The debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouedIv, "field 'shouedIv' and method 'onClick'");
    target.shouedIv = Utils.castView(view, R.id.shouedIv, "field 'shouedIv'", ImageView.class);
    view2131493927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view2131493208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two WebViews and the description text are bound without any click handling.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webView2'", WebView.class);
    target.tv_project_desc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tv_project_desc'", TextView.class);
    // backIv, btn_phone and btn_msg get only a click handler; no target field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onClick'");
    view2131493637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
    view2131494044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onClick'");
    view2131493962 = view;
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
    ZhaoShangDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.Nametv = null;
    target.Pricetv = null;
    target.Regiontv = null;
    target.Peopletv = null;
    target.viewpager = null;
    target.Industrytv = null;
    target.Qualificationtv = null;
    target.Brandnametv = null;
    target.shouIv = null;
    target.shouedIv = null;
    target.shareIv = null;
    target.webView = null;
    target.webView2 = null;
    target.tv_project_desc = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // listener classes.
    view2131493926.setOnClickListener(null);
    view2131493926 = null;
    view2131493927.setOnClickListener(null);
    view2131493927 = null;
    view2131493208.setOnClickListener(null);
    view2131493208 = null;
    view2131493637.setOnClickListener(null);
    view2131493637 = null;
    view2131494044.setOnClickListener(null);
    view2131494044 = null;
    view2131493962.setOnClickListener(null);
    view2131493962 = null;
  }
}
