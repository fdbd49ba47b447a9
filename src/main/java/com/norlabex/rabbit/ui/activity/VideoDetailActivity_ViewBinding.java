// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Attaches a VideoDetailActivity to its views: the constructor looks up five views by id and
 * stores them in the activity's fields, and sends backIv clicks to onClick. unbind reverses both.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View view2131493637;

  /**
   * Searches the activity's decor view, the root of its whole window.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws, with the quoted field name
   * in the message.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", CustomViewPager.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpagerIndicator, "field 'viewpagerIndicator'", MagicIndicator.class);
    // backIv serves as both the LinearLayout field and the click source, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", LinearLayout.class);
    // Kept so that unbind can remove the listener later.
    view2131493637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.parentRl, "field 'parentRl'", RelativeLayout.class);
    // statusBar is bound as a plain View, with no cast.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Stops a second unbind, which throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentVp = null;
    target.viewpagerIndicator = null;
    target.backIv = null;
    target.parentRl = null;
    target.statusBar = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    view2131493637.setOnClickListener(null);
    view2131493637 = null;
  }
}
