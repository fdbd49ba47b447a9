/*
 * Connects MainActivity1 to its views: it finds nextIV and stores it in the activity's field, then
 * attaches debounced click listeners on nextIV and backIV that both call the activity's onClick.
 * unbind undoes this by dropping the target, clearing the field and removing both listeners.
 */
package com.norlabex.rabbit.entity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;

public class MainActivity1_ViewBinding implements Unbinder {
  private MainActivity1 target;

  /**
   * Both views are kept so that unbind can remove their listeners later.
   */
  private View view2131297749;

  private View view2131296413;

  @UiThread
  public MainActivity1_ViewBinding(MainActivity1 target) {
    // Uses the window's decor view as the search root; findRequiredView throws if an id is
    // missing, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity1_ViewBinding(final MainActivity1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131296413 = view;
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
    MainActivity1 target = this.target;
    // A second call throws because target is already null; clearing target first makes the check
    // hold before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextIV = null;

    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
