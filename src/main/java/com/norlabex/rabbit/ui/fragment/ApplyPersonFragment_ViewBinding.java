/*
 * Connects an ApplyPersonFragment to the views of its inflated layout through ButterKnife. The
 * constructor looks up each view by resource id and stores it in a fragment field. It also
 * attaches a debouncing click listener that forwards every tap to the fragment's single onClick
 * method. The clickable views are kept here as well, so that unbind can later detach those
 * listeners and clear every fragment field. The constructor runs once per binding, and unbind may
 * succeed only once after it.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its views are torn
 * down.
 */
public class ApplyPersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind call is
   * detected.
   */
  private ApplyPersonFragment target;

  /**
   * Each ClickView field keeps a view that received a listener, so unbind can remove that listener
   * without reading the fragment fields it has just cleared. For the imgage view this is the only
   * reference, because that view has no fragment field.
   */
  private View cardzhemgmianRl_perClickView;
  private View zmdelIv_perClickView;
  private View bmdelIvvClickView;
  private View carbeimainRl_perClickView;
  private View bmdelIv_perClickView;
  private View businessRClickView;
  private View otherRl_perClickView;
  private View otherdelIv_perClickView;
  private View tvApplyClickView;
  private View imgageClickView;

  /**
   * Expected on the UI thread. A required id missing from source, or a view of the wrong class,
   * makes the ButterKnife lookups throw with the quoted field text, so the layout must contain
   * every id used below.
   */
  @UiThread
  public ApplyPersonFragment_ViewBinding(final ApplyPersonFragment target, View source) {
    this.target = target;

    View view;
    target.Nameedit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'Nameedit'", EditText.class);
    target.goodsedit = Utils.findRequiredViewAsType(source, R.id.goodsedit, "field 'goodsedit'", EditText.class);
    target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
    // A view that is both a field and a click target is fetched untyped first. The same View can
    // then be cast into the fragment field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.cardzhemgmianRl_per, "field 'cardzhemgmianRl_per' and method 'onClick'");
    target.cardzhemgmianRl_per = Utils.castView(view, R.id.cardzhemgmianRl_per, "field 'cardzhemgmianRl_per'", RelativeLayout.class);
    cardzhemgmianRl_perClickView = view;
    // The debouncing listener suppresses rapid repeat taps. It captures target, so it keeps the
    // fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same onClick with the tapped view, so telling the
        // buttons apart is left to that method. For example, a tap on tv_apply arrives there as
        // the tv_apply view.
        target.onClick(clickedView);
      }
    });
    target.cardzhengmian_per = Utils.findRequiredViewAsType(source, R.id.cardzhengmian_per, "field 'cardzhengmian_per'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zmdelIv_per, "field 'zmdelIv_per' and method 'onClick'");
    target.zmdelIv_per = Utils.castView(view, R.id.zmdelIv_per, "field 'zmdelIv_per'", ImageView.class);
    zmdelIv_perClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bmdelIvv, "field 'bmdelIvv' and method 'onClick'");
    target.bmdelIvv = Utils.castView(view, R.id.bmdelIvv, "field 'bmdelIvv'", ImageView.class);
    bmdelIvvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.zmImageRl_per = Utils.findRequiredViewAsType(source, R.id.zmImageRl_per, "field 'zmImageRl_per'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.carbeimainRl_per, "field 'carbeimainRl_per' and method 'onClick'");
    target.carbeimainRl_per = Utils.castView(view, R.id.carbeimainRl_per, "field 'carbeimainRl_per'", RelativeLayout.class);
    carbeimainRl_perClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardbeimianIv_per = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv_per, "field 'cardbeimianIv_per'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bmdelIv_per, "field 'bmdelIv_per' and method 'onClick'");
    target.bmdelIv_per = Utils.castView(view, R.id.bmdelIv_per, "field 'bmdelIv_per'", ImageView.class);
    bmdelIv_perClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessR, "field 'businessR' and method 'onClick'");
    target.businessR = Utils.castView(view, R.id.businessR, "field 'businessR'", RelativeLayout.class);
    businessRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardbeimianIv1 = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv1, "field 'cardbeimianIv1'", ImageView.class);
    target.bmImageRl_per = Utils.findRequiredViewAsType(source, R.id.bmImageRl_per, "field 'bmImageRl_per'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.otherRl_per, "field 'otherRl_per' and method 'onClick'");
    target.otherRl_per = Utils.castView(view, R.id.otherRl_per, "field 'otherRl_per'", RelativeLayout.class);
    otherRl_perClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ortherIv_per = Utils.findRequiredViewAsType(source, R.id.ortherIv_per, "field 'ortherIv_per'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.otherdelIv_per, "field 'otherdelIv_per' and method 'onClick'");
    target.otherdelIv_per = Utils.castView(view, R.id.otherdelIv_per, "field 'otherdelIv_per'", ImageView.class);
    otherdelIv_perClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.otherImageRl_per = Utils.findRequiredViewAsType(source, R.id.otherImageRl_per, "field 'otherImageRl_per'", RelativeLayout.class);
    // The id tv_apply fills the fragment field Applytv; the id and field names do not match.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'Applytv' and method 'onClick'");
    target.Applytv = Utils.castView(view, R.id.tv_apply, "field 'Applytv'", TextView.class);
    tvApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.Hinttv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'Hinttv'", TextView.class);
    target.bmImageR = Utils.findRequiredViewAsType(source, R.id.bmImageR, "field 'bmImageR'", RelativeLayout.class);
    // A click target only: the view gets a listener, but no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.imgage, "method 'onClick'");
    imgageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Because of CallSuper, any override must call this method so the fields and listeners below are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyPersonFragment target = this.target;
    // A repeated call fails here with a clear message instead of hitting a null view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a call that fails later in this method
    // cannot run twice.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object lives on. Fragment code that reads these fields after unbind sees null.
    target.Nameedit = null;
    target.goodsedit = null;
    target.chargePersonEt = null;
    target.cardzhemgmianRl_per = null;
    target.cardzhengmian_per = null;
    target.zmdelIv_per = null;
    target.bmdelIvv = null;
    target.zmImageRl_per = null;
    target.carbeimainRl_per = null;
    target.cardbeimianIv_per = null;
    target.bmdelIv_per = null;
    target.businessR = null;
    target.cardbeimianIv1 = null;
    target.bmImageRl_per = null;
    target.otherRl_per = null;
    target.ortherIv_per = null;
    target.otherdelIv_per = null;
    target.otherImageRl_per = null;
    target.Applytv = null;
    target.Hinttv = null;
    target.bmImageR = null;

    // Removing each listener drops the reference to the fragment held inside the anonymous
    // listener. Every ClickView field was set in the constructor, so none is null here.
    cardzhemgmianRl_perClickView.setOnClickListener(null);
    cardzhemgmianRl_perClickView = null;
    zmdelIv_perClickView.setOnClickListener(null);
    zmdelIv_perClickView = null;
    bmdelIvvClickView.setOnClickListener(null);
    bmdelIvvClickView = null;
    carbeimainRl_perClickView.setOnClickListener(null);
    carbeimainRl_perClickView = null;
    bmdelIv_perClickView.setOnClickListener(null);
    bmdelIv_perClickView = null;
    businessRClickView.setOnClickListener(null);
    businessRClickView = null;
    otherRl_perClickView.setOnClickListener(null);
    otherRl_perClickView = null;
    otherdelIv_perClickView.setOnClickListener(null);
    otherdelIv_perClickView = null;
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
    imgageClickView.setOnClickListener(null);
    imgageClickView = null;
  }
}
