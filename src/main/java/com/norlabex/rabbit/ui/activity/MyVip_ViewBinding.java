/*
 * Connects a MyVip screen to its layout. The constructor finds the back and help icons, stores
 * them in the activity's fields and gives each a debounced listener that calls the activity's
 * onclick. It then binds the three text labels as fields only. The one-argument constructor
 * searches from the window's decor view, so the content view must be set first. unbind reverses
 * all of this and may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MyVip_ViewBinding implements Unbinder {
  private MyVip target;

  /**
   * Both click-bound views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewBackIV;

  private View viewImgviewBangzhu;

  @UiThread
  public MyVip_ViewBinding(MyVip target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVip_ViewBinding(final MyVip target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout change that
    // drops backIV fails immediately when binding.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onclick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview_bangzhu, "field 'imgview_bangzhu' and method 'onclick'");
    target.imgview_bangzhu = Utils.castView(view, R.id.imgview_bangzhu, "field 'imgview_bangzhu'", ImageView.class);
    viewImgviewBangzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.dengji = Utils.findRequiredViewAsType(source, R.id.dengji, "field 'dengji'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // The field tv_weiguanzhu is filled from R.id.tv_weikaotong. The field name and the id differ,
    // so renaming either one must keep this pairing.
    target.tv_weiguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_weikaotong, "field 'tv_weiguanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so calling unbind twice throws "Bindings already
    // cleared."
    this.target = null;

    target.backIV = null;
    target.imgview_bangzhu = null;
    target.dengji = null;
    target.tv_vip = null;
    target.tv_weiguanzhu = null;

    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewImgviewBangzhu.setOnClickListener(null);
    viewImgviewBangzhu = null;
  }
}
