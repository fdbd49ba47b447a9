// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * A Butter Knife binding. The constructor looks up three required TextViews in source and stores
 * them in the dialog's fields; unbind clears those fields and drops the dialog reference.
 */
public class MapViewDialog_ViewBinding implements Unbinder {
  private MapViewDialog target;

  @UiThread
  public MapViewDialog_ViewBinding(MapViewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or it is not a TextView, so
    // the dialog's layout must contain all three.
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.closeTv, "field 'closeTv'", TextView.class);
    target.takePhotoTv = Utils.findRequiredViewAsType(source, R.id.takePhotoTv, "field 'takePhotoTv'", TextView.class);
    target.takeVideoTv = Utils.findRequiredViewAsType(source, R.id.takeVideoTv, "field 'takeVideoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTv = null;
    target.takePhotoTv = null;
    target.takeVideoTv = null;
  }
}
