/*
 * Connects AddHotRequeimentActivity's annotated fields and click handler to views in a view
 * hierarchy, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as the source. The back and publish views both get debouncing listeners that call
 * target.onClick. Their references are kept so that unbind can remove the listeners.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class AddHotRequeimentActivity_ViewBinding implements Unbinder {
  private AddHotRequeimentActivity target;

  private View view2131296413;

  private View view2131297964;

  @UiThread
  public AddHotRequeimentActivity_ViewBinding(AddHotRequeimentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHotRequeimentActivity_ViewBinding(final AddHotRequeimentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'imageListRlv'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on publish does not
    // call submit twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHotRequeimentActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.title = null;
    target.imageListRlv = null;
    target.contentEt = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
  }
}
