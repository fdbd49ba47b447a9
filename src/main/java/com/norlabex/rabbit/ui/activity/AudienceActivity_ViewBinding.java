/*
 * Binds AudienceActivity's video view and pager from its layout, and routes clicks on
 * iv_audience_exit to onViewClick through a debouncing listener. unbind clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class AudienceActivity_ViewBinding implements Unbinder {
  private AudienceActivity target;

  /**
   * Held only so that unbind can detach the exit button's listener.
   */
  private View view2131297276;

  @UiThread
  public AudienceActivity_ViewBinding(AudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudienceActivity_ViewBinding(final AudienceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mVideoPlv = Utils.findRequiredViewAsType(source, R.id.plv_video, "field 'mVideoPlv'", PLVideoView.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_audience_content, "field 'mContentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_audience_exit, "method 'onViewClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlv = null;
    target.mContentVp = null;

    view2131297276.setOnClickListener(null);
    view2131297276 = null;
  }
}
