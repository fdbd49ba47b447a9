/*
 * Binds an OneBtnFatDialog1 to its layout by filling the dialog's contentTv, title, btn_look and
 * image_del_dialog fields from the view tree and routing taps on the button and close image to the
 * dialog's onClick. Each lookup is required, so a layout lacking any of the four ids fails at
 * construction. The two clickable views are kept so that unbind can detach their listeners, and
 * unbind can run only once.
 */
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class OneBtnFatDialog1_ViewBinding implements Unbinder {
  private OneBtnFatDialog1 target;

  private View btnLookViewBinding;

  private View imageDelDialogViewBinding;

  @UiThread
  public OneBtnFatDialog1_ViewBinding(OneBtnFatDialog1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneBtnFatDialog1_ViewBinding(final OneBtnFatDialog1 target, View source) {
    this.target = target;

    View view;
    // The text and title views are only stored as fields, so they need no listener and are not
    // kept for unbind.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.text1, "field 'contentTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btn_look' and method 'onClick'");
    target.btn_look = Utils.castView(view, R.id.btn_look, "field 'btn_look'", Button.class);
    btnLookViewBinding = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del_dialog, "field 'image_del_dialog' and method 'onClick'");
    target.image_del_dialog = Utils.castView(view, R.id.image_del_dialog, "field 'image_del_dialog'", ImageView.class);
    imageDelDialogViewBinding = view;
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
    OneBtnFatDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.title = null;
    target.btn_look = null;
    target.image_del_dialog = null;

    btnLookViewBinding.setOnClickListener(null);
    btnLookViewBinding = null;
    imageDelDialogViewBinding.setOnClickListener(null);
    imageDelDialogViewBinding = null;
  }
}
