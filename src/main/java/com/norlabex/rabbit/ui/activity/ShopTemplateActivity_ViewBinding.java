/*
 * Connects ShopTemplateActivity's view fields and its onClick handler to the views of its layout.
 * The constructor looks up each id in source, stores the view in the matching target field, and
 * gives every clickable id a DebouncingOnClickListener that forwards to target.onClick. It keeps
 * each clickable view in its own field so unbind can later detach the listeners. unbind clears
 * target's fields and those listeners, and it can run only once per instance.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Holds one bound activity. target becomes null after unbind, and the second unbind call checks
 * for that.
 */
public class ShopTemplateActivity_ViewBinding implements Unbinder {
  private ShopTemplateActivity target;

  /**
   * The thirteen View fields from here on hold the clickable views only so that unbind can remove
   * their listeners; one exists per id in onClick's list.
   */
  private View view2131298707;

  private View view2131299079;

  private View view2131299080;

  private View view2131299081;

  private View view2131297235;

  private View view2131297236;

  private View view2131297237;

  private View view2131297752;

  private View view2131296413;

  private View view2131296508;

  private View view2131296514;

  private View view2131296513;

  private View view2131296509;

  @UiThread
  public ShopTemplateActivity_ViewBinding(ShopTemplateActivity target) {
    // Uses the window decor view as the lookup root, so the activity's layout must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateActivity_ViewBinding(final ShopTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not of the given class; the quoted string names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.elv, "field 'expandableListView'", LinearLayout.class);
    target.frame_custom = Utils.findRequiredViewAsType(source, R.id.frame_custom, "field 'frame_custom'", FrameLayout.class);
    target.frame_free = Utils.findRequiredViewAsType(source, R.id.frame_free, "field 'frame_free'", FrameLayout.class);
    // For views that are both a field and clickable, a single findRequiredView lookup feeds
    // castView for the field, the saved reference for unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tv_expand' and method 'onClick'");
    target.tv_expand = Utils.castView(view, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    view2131298707 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group, "field 'txt_group' and method 'onClick'");
    target.txt_group = Utils.castView(view, R.id.txt_group, "field 'txt_group'", LinearLayout.class);
    view2131299079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group2, "field 'txt_group2' and method 'onClick'");
    target.txt_group2 = Utils.castView(view, R.id.txt_group2, "field 'txt_group2'", LinearLayout.class);
    view2131299080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group3, "field 'txt_group3' and method 'onClick'");
    target.txt_group3 = Utils.castView(view, R.id.txt_group3, "field 'txt_group3'", LinearLayout.class);
    view2131299081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ImageView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", ImageView.class);
    target.webview3 = Utils.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indicator_down, "field 'indicator_down' and method 'onClick'");
    target.indicator_down = Utils.castView(view, R.id.indicator_down, "field 'indicator_down'", ImageView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indicator_down2, "field 'indicator_down2' and method 'onClick'");
    target.indicator_down2 = Utils.castView(view, R.id.indicator_down2, "field 'indicator_down2'", ImageView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.indicator_down3, "field 'indicator_down3' and method 'onClick'");
    target.indicator_down3 = Utils.castView(view, R.id.indicator_down3, "field 'indicator_down3'", ImageView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTV, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTV, "field 'nextTv'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backIV and the four mode buttons have no field in the activity; only their listener is
    // bound, and the view is saved solely for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_noselect, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_selected, "method 'onClick'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_noselect, "method 'onClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_selected, "method 'onClick'");
    view2131296509 = view;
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
    ShopTemplateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.titleTV = null;
    target.expandableListView = null;
    target.frame_custom = null;
    target.frame_free = null;
    target.tv_expand = null;
    target.txt_group = null;
    target.txt_group2 = null;
    target.txt_group3 = null;
    target.webview = null;
    target.webview2 = null;
    target.webview3 = null;
    target.indicator = null;
    target.indicator_down = null;
    target.indicator2 = null;
    target.indicator_down2 = null;
    target.indicator3 = null;
    target.indicator_down3 = null;
    target.nextTv = null;

    // Each listener's closure captures target, so it is removed before its view reference is
    // dropped, which cuts the link from the view back to the activity.
    view2131298707.setOnClickListener(null);
    view2131298707 = null;
    view2131299079.setOnClickListener(null);
    view2131299079 = null;
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
    view2131299081.setOnClickListener(null);
    view2131299081 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
