// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the view fields of a DiscussionDetailsActivity to views found by id and routes five of
 * them to the activity's OnClick. unbind reverses both steps, and one instance serves one
 * bind-and-unbind cycle.
 */
public class DiscussionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and its being null is how a second unbind call is
   * detected.
   */
  private DiscussionDetailsActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener. Fields
   * that take no clicks are not kept here.
   */
  private View view2131493037;

  private View view2131493061;

  private View view2131493293;

  private View view2131493297;

  private View view2131493298;

  /**
   * Searches the whole window's decor view, so the activity's layout must already be set or the
   * first required lookup throws.
   */
  @UiThread
  public DiscussionDetailsActivity_ViewBinding(DiscussionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Any id it lacks, or a view of another class, makes
   * the Butter Knife Utils lookup throw an IllegalStateException whose text names the field, such
   * as field 'root_layout'.
   */
  @UiThread
  public DiscussionDetailsActivity_ViewBinding(final DiscussionDetailsActivity target,
      View source) {
    this.target = target;

    // Reused holder for each clickable view, carried from lookup through cast and storage to
    // listener wiring.
    View view;
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CoordinatorLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentVp'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'pagerIndicator'", MagicIndicator.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // The description names both the field and the method, so a failure message points at the
    // click handler too.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'OnClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    view2131493037 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run. That gate is shared by all such listeners, so rapid taps fire
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick with the clicked view, so the activity can tell
        // them apart only by that view.
        target.OnClick(p0);
      }
    });
    // Same steps as for backIV: find the view, cast it into the field, keep it for unbind, then
    // wire the listener.
    view = Utils.findRequiredView(source, R.id.SenextTV, "field 'SenextTV' and method 'OnClick'");
    target.SenextTV = Utils.castView(view, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view2131493293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Lookups run in order, so a missing id stops the constructor partway with the earlier fields
    // and listeners already set.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.ImgView, "field 'imgView'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.tv_post_focus = Utils.findRequiredViewAsType(source, R.id.tv_post_focus, "field 'tv_post_focus'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun' and method 'OnClick'");
    target.ll_pinglun = Utils.castView(view, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    view2131493297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'll_dianzan' and method 'OnClick'");
    target.ll_dianzan = Utils.castView(view, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    view2131493298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_dianzan = Utils.findRequiredViewAsType(source, R.id.img_dianzan, "field 'img_dianzan'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", ImageView.class);
  }

  /**
   * Callers that override this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailsActivity target = this.target;
    // A second call finds target already null and fails rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so any later call is rejected.
    this.target = null;

    // Nulling each field drops the activity's hold on its views. Code in the activity that reads
    // them after this sees null.
    target.root_layout = null;
    target.contentVp = null;
    target.pagerIndicator = null;
    target.titleTV = null;
    target.backIV = null;
    target.SenextTV = null;
    target.headerIv = null;
    target.nameTv = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_topic = null;
    target.share = null;
    target.imgView = null;
    target.lv = null;
    target.tv_post_focus = null;
    target.rl1 = null;
    target.ll_pinglun = null;
    target.ll_dianzan = null;
    target.img_dianzan = null;
    target.img = null;
    target.tv_follow = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners captured.
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493293.setOnClickListener(null);
    view2131493293 = null;
    view2131493297.setOnClickListener(null);
    view2131493297 = null;
    view2131493298.setOnClickListener(null);
    view2131493298 = null;
  }
}
