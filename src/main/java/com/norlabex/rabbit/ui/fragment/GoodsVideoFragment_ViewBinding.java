// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills GoodsVideoFragment's three view fields from a root view and clears them again in unbind().
 * It holds the fragment only in between.
 */
public class GoodsVideoFragment_ViewBinding implements Unbinder {
  private GoodsVideoFragment target;

  @UiThread
  public GoodsVideoFragment_ViewBinding(GoodsVideoFragment target, View source) {
    this.target = target;

    // The lookup throws an exception naming the quoted field if source lacks the id or the view is
    // not of the given class, so the layout must contain all three ids.
    target.videView = Utils.findRequiredViewAsType(source, R.id.videView, "field 'videView'", VideoView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsVideoFragment target = this.target;
    // target is null after the first unbind(), so a second call throws. target is cleared before
    // the fields so this binder stops referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videView = null;
    target.coverIv = null;
    target.imgPlay = null;
  }
}
