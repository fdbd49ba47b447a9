/*
 * Binds an ApplyProviderFragment to its layout through ButterKnife. The constructor resolves each
 * view id into a fragment field. For the clickable views, it also stores the view locally and
 * installs a debouncing listener that calls the fragment's single onClick with the tapped view.
 * unbind reverses all of this, first clearing the fragment reference, then the fragment's view
 * fields, then the listeners, and it rejects a second call.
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
 * Implements Unbinder, giving the fragment one object to call when its view is destroyed.
 */
public class ApplyProviderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is null once unbind has run, which makes a repeated unbind
   * throw.
   */
  private ApplyProviderFragment target;

  /**
   * Each of these twelve fields holds a view with an installed listener, so unbind can detach it
   * after the fragment fields are already null. Every one of them is also assigned to a fragment
   * field.
   */
  private View diagramClickView;
  private View cardzhemgmianRlClickView;
  private View businessRClickView;
  private View bussnessHintRlClickView;
  private View carbeimainRlClickView;
  private View otherRlClickView;
  private View tvApplyClickView;
  private View busdelIvClickView;
  private View zmdelIvClickView;
  private View bmdelIvClickView;
  private View bmdelIvvClickView;
  private View otherdelIvClickView;

  /**
   * Runs on the UI thread. Any id absent from source, or a view whose class does not match the
   * requested type, makes the ButterKnife lookup throw with the quoted description, so the layout
   * must define all ids below.
   */
  @UiThread
  public ApplyProviderFragment_ViewBinding(final ApplyProviderFragment target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    // A clickable view is fetched untyped, cast into the fragment field, and kept in the matching
    // ClickView field, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.diagram, "field 'diagram' and method 'onClick'");
    target.diagram = Utils.castView(view, R.id.diagram, "field 'diagram'", TextView.class);
    diagramClickView = view;
    // The debouncing listener drops rapid repeat taps. Its anonymous class captures the final
    // target, so the view keeps the fragment reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve click targets call the same onClick, so the fragment decides what happens by
        // inspecting the view passed in. For example, a tap on busdelIv arrives as the busdelIv
        // view.
        target.onClick(clickedView);
      }
    });
    target.bussinessEt = Utils.findRequiredViewAsType(source, R.id.bussinessEt, "field 'bussinessEt'", EditText.class);
    target.chargePersonEt = Utils.findRequiredViewAsType(source, R.id.chargePersonEt, "field 'chargePersonEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    // The id tv_hint fills the fragment field tvHint; the id and field names differ.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.businessRl = Utils.findRequiredViewAsType(source, R.id.businessRl, "field 'businessRl'", RelativeLayout.class);
    target.businessIv = Utils.findRequiredViewAsType(source, R.id.businessIv, "field 'businessIv'", ImageView.class);
    target.cardbeimianIv1 = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv1, "field 'cardbeimianIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardzhemgmianRl, "field 'cardzhemgmianRl' and method 'onClick'");
    target.cardzhemgmianRl = Utils.castView(view, R.id.cardzhemgmianRl, "field 'cardzhemgmianRl'", RelativeLayout.class);
    cardzhemgmianRlClickView = view;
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
    view = Utils.findRequiredView(source, R.id.bussnessHintRl, "field 'bussnessHintRl' and method 'onClick'");
    target.bussnessHintRl = Utils.castView(view, R.id.bussnessHintRl, "field 'bussnessHintRl'", RelativeLayout.class);
    bussnessHintRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardzhengmian = Utils.findRequiredViewAsType(source, R.id.cardzhengmian, "field 'cardzhengmian'", ImageView.class);
    target.cardbeimianIv = Utils.findRequiredViewAsType(source, R.id.cardbeimianIv, "field 'cardbeimianIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.carbeimainRl, "field 'carbeimainRl' and method 'onClick'");
    target.carbeimainRl = Utils.castView(view, R.id.carbeimainRl, "field 'carbeimainRl'", RelativeLayout.class);
    carbeimainRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherRl, "field 'otherRl' and method 'onClick'");
    target.otherRl = Utils.castView(view, R.id.otherRl, "field 'otherRl'", RelativeLayout.class);
    otherRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ortherIv = Utils.findRequiredViewAsType(source, R.id.ortherIv, "field 'ortherIv'", ImageView.class);
    // The id tv_apply maps to the field tvApply, and that view is a click target as well.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.busdelIv, "field 'busdelIv' and method 'onClick'");
    target.busdelIv = Utils.castView(view, R.id.busdelIv, "field 'busdelIv'", ImageView.class);
    busdelIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.busImageRl = Utils.findRequiredViewAsType(source, R.id.busImageRl, "field 'busImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zmdelIv, "field 'zmdelIv' and method 'onClick'");
    target.zmdelIv = Utils.castView(view, R.id.zmdelIv, "field 'zmdelIv'", ImageView.class);
    zmdelIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.zmImageRl = Utils.findRequiredViewAsType(source, R.id.zmImageRl, "field 'zmImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bmdelIv, "field 'bmdelIv' and method 'onClick'");
    target.bmdelIv = Utils.castView(view, R.id.bmdelIv, "field 'bmdelIv'", ImageView.class);
    bmdelIvClickView = view;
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
    // bmImageRl and bmImageR are separate ids bound to separate fields; both must exist in the
    // layout.
    target.bmImageRl = Utils.findRequiredViewAsType(source, R.id.bmImageRl, "field 'bmImageRl'", RelativeLayout.class);
    target.bmImageR = Utils.findRequiredViewAsType(source, R.id.bmImageR, "field 'bmImageR'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.otherdelIv, "field 'otherdelIv' and method 'onClick'");
    target.otherdelIv = Utils.castView(view, R.id.otherdelIv, "field 'otherdelIv'", ImageView.class);
    otherdelIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last lookup: if the constructor throws before this point, no binding object is returned, so
    // unbind never runs on a half-filled binding.
    target.otherImageRl = Utils.findRequiredViewAsType(source, R.id.otherImageRl, "field 'otherImageRl'", RelativeLayout.class);
  }

  /**
   * Because of CallSuper, a subclass override must call this method, otherwise the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyProviderFragment target = this.target;
    // A second unbind, or any call after the target is cleared, fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the fragment even if a later
    // step throws.
    this.target = null;

    // Setting each fragment view field to null lets the destroyed view hierarchy be garbage
    // collected while the fragment is kept. Fragment code touching these fields afterwards sees
    // null.
    target.nameEt = null;
    target.diagram = null;
    target.bussinessEt = null;
    target.chargePersonEt = null;
    target.mobileEt = null;
    target.tvHint = null;
    target.businessRl = null;
    target.businessIv = null;
    target.cardbeimianIv1 = null;
    target.cardzhemgmianRl = null;
    target.businessR = null;
    target.bussnessHintRl = null;
    target.cardzhengmian = null;
    target.cardbeimianIv = null;
    target.carbeimainRl = null;
    target.otherRl = null;
    target.ortherIv = null;
    target.tvApply = null;
    target.busdelIv = null;
    target.busImageRl = null;
    target.zmdelIv = null;
    target.zmImageRl = null;
    target.bmdelIv = null;
    target.bmdelIvv = null;
    target.bmImageRl = null;
    target.bmImageR = null;
    target.otherdelIv = null;
    target.otherImageRl = null;

    // Detaching each listener removes the only path from these views back to the fragment. Each
    // ClickView field is then nulled so this binding does not hold the views either.
    diagramClickView.setOnClickListener(null);
    diagramClickView = null;
    cardzhemgmianRlClickView.setOnClickListener(null);
    cardzhemgmianRlClickView = null;
    businessRClickView.setOnClickListener(null);
    businessRClickView = null;
    bussnessHintRlClickView.setOnClickListener(null);
    bussnessHintRlClickView = null;
    carbeimainRlClickView.setOnClickListener(null);
    carbeimainRlClickView = null;
    otherRlClickView.setOnClickListener(null);
    otherRlClickView = null;
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
    busdelIvClickView.setOnClickListener(null);
    busdelIvClickView = null;
    zmdelIvClickView.setOnClickListener(null);
    zmdelIvClickView = null;
    bmdelIvClickView.setOnClickListener(null);
    bmdelIvClickView = null;
    bmdelIvvClickView.setOnClickListener(null);
    bmdelIvvClickView = null;
    // The last listener removed; after this the binding holds no views and no fragment, and it
    // cannot be bound again.
    otherdelIvClickView.setOnClickListener(null);
    otherdelIvClickView = null;
  }
}
