/*
 * Binds an OneBtnFatDialog to its layout by filling the contentTv, btn_look and image_del_dialog
 * fields and routing taps on the button and the close image to the dialog's onClick, which then
 * calls onGo or onClose. Unlike OneBtnFatDialog1_ViewBinding, it does not look up a title view.
 * The constructor that takes only the dialog searches the dialog window's decor view. unbind
 * clears the fields and listeners and throws if it is called again.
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

public class OneBtnFatDialog_ViewBinding implements Unbinder {
  private OneBtnFatDialog target;

  private View btnLookViewBinding;

  private View imageDelDialogViewBinding;

  @UiThread
  public OneBtnFatDialog_ViewBinding(OneBtnFatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneBtnFatDialog_ViewBinding(final OneBtnFatDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.text1, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btn_look' and method 'onClick'");
    // castView checks that the found view is a Button and throws with the field description if it
    // is not.
    target.btn_look = Utils.castView(view, R.id.btn_look, "field 'btn_look'", Button.class);
    btnLookViewBinding = view;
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
    OneBtnFatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.btn_look = null;
    // After this the dialog's view fields are null, so initViews would hit null fields if it ran
    // again.
    target.image_del_dialog = null;

    btnLookViewBinding.setOnClickListener(null);
    btnLookViewBinding = null;
    imageDelDialogViewBinding.setOnClickListener(null);
    imageDelDialogViewBinding = null;
  }
}
