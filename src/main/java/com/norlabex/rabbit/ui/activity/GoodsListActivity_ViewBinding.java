/*
 * Wires up the goods list screen: it finds ten views in a root view, assigns them to the
 * activity's fields, and sends clicks on backIV, nextIV and SenextTV to the activity's onClick.
 * unbind undoes both steps and may run only once, throwing on a second call.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.banner.AdsLooper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * These three fields are kept only so that unbind can detach the click listeners of the
   * clickable views.
   */
  private View viewBackIV;

  private View viewNextIV;

  private View viewSenextTV;

  /**
   * Uses the window decor view as the root, so the activity's content view must be set before
   * binding.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AdsLooper.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", QMUIViewPager.class);
    // Each clickable view is found once, then cast into its field and given a debouncing listener,
    // so the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    viewBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    viewNextIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'onClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", ImageView.class);
    viewSenextTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookups: a missing id or a view of the wrong class throws, naming the quoted field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.mGoodsListImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_img, "field 'mGoodsListImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the fields, so any later call throws.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.contentVp = null;
    target.backIV = null;
    target.nextIV = null;
    target.SenextTV = null;
    target.titleTV = null;
    target.num = null;
    target.emptyRl = null;
    target.mGoodsListImg = null;

    // Detaching the listeners removes the anonymous listeners' reference to the activity from
    // views that may outlive it.
    viewBackIV.setOnClickListener(null);
    viewBackIV = null;
    viewNextIV.setOnClickListener(null);
    viewNextIV = null;
    viewSenextTV.setOnClickListener(null);
    viewSenextTV = null;
  }
}
