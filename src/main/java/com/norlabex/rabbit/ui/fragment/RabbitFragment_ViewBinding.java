// Generated code from Butter Knife. Do not modify!
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norlabex.rabbit.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhouwei.mzbanner.MZBannerView;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds forty-three fields of RabbitFragment to views of its layout and routes clicks on six views
 * to the fragment's single onClick(View) handler; unbind() nulls every field and detaches all six
 * listeners.
 */
public class RabbitFragment_ViewBinding implements Unbinder {
  private RabbitFragment target;

  /**
   * Each of the six view fields below keeps one view that received a click listener, so unbind()
   * can remove that listener later; four of these views are also fragment fields, while two are
   * held only here.
   */
  private View view2131493585;

  private View view2131494354;

  private View view2131494128;

  private View view2131494355;

  private View view2131493037;

  private View view2131494373;

  /**
   * target is final because the anonymous listeners capture it directly; they keep referring to
   * the fragment even after unbind() nulls this.target, which is why unbind() must also clear the
   * listeners.
   */
  @UiThread
  public RabbitFragment_ViewBinding(final RabbitFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that gets a listener: the view is looked up as a
    // plain View, stored in its matching field below, and then given the listener.
    View view;
    // Several fields are named differently from their ids, for example ads_banner comes from
    // R.id.banner and recycleActivity from R.id.recycle_activity; a missing id or a wrong class
    // throws IllegalStateException.
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.recycleActivity = Utils.findRequiredViewAsType(source, R.id.recycle_activity, "field 'recycleActivity'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.classRlv = Utils.findRequiredViewAsType(source, R.id.classRlv, "field 'classRlv'", RecyclerView.class);
    // videoView1, cardview31, videoView21, videoView41 and videoView51 are all bound as ImageView.
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", ImageView.class);
    target.cardview31 = Utils.findRequiredViewAsType(source, R.id.cardview31, "field 'cardview31'", ImageView.class);
    target.videoView21 = Utils.findRequiredViewAsType(source, R.id.videoView21, "field 'videoView21'", ImageView.class);
    target.classRlv1 = Utils.findRequiredViewAsType(source, R.id.classRlv1, "field 'classRlv1'", RecyclerView.class);
    target.videoView41 = Utils.findRequiredViewAsType(source, R.id.videoView41, "field 'videoView41'", ImageView.class);
    target.videoView51 = Utils.findRequiredViewAsType(source, R.id.videoView51, "field 'videoView51'", ImageView.class);
    // The description names both the field and the method, so an exception for a missing moreTv
    // mentions both uses of the view.
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onClick'");
    // castView checks the view already found against TextView and throws if the layout holds a
    // different class there.
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    view2131493585 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly and otherwise
    // calls doClick, which forwards the clicked view so onClick receives which of the six views
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Follows the same pattern as moreTv: the view is bound as a TextView field and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.moreTv1, "field 'moreTv1' and method 'onClick'");
    target.moreTv1 = Utils.castView(view, R.id.moreTv1, "field 'moreTv1'", TextView.class);
    view2131494354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // classMoreTv and classMoreTv1 follow the same pattern: a TextView field plus an onClick
    // listener.
    view = Utils.findRequiredView(source, R.id.classMoreTv, "field 'classMoreTv' and method 'onClick'");
    target.classMoreTv = Utils.castView(view, R.id.classMoreTv, "field 'classMoreTv'", TextView.class);
    view2131494128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classMoreTv1, "field 'classMoreTv1' and method 'onClick'");
    target.classMoreTv1 = Utils.castView(view, R.id.classMoreTv1, "field 'classMoreTv1'", TextView.class);
    view2131494355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to titleTV, the views are only assigned to fields and get no listener, so they
    // need no entry among the stored view fields.
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'contentViewPager'", QMUIViewPager.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabStrip'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle11 = Utils.findRequiredViewAsType(source, R.id.tv_title11, "field 'tvTitle11'", TextView.class);
    target.rabb_ll_articles = Utils.findRequiredViewAsType(source, R.id.rabb_ll_articles, "field 'rabb_ll_articles'", LinearLayout.class);
    target.rabb_ll_articles1 = Utils.findRequiredViewAsType(source, R.id.rabb_ll_articles1, "field 'rabb_ll_articles1'", LinearLayout.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle21 = Utils.findRequiredViewAsType(source, R.id.tv_title21, "field 'tvTitle21'", TextView.class);
    target.rabb_ll_chapter = Utils.findRequiredViewAsType(source, R.id.rabb_ll_chapter, "field 'rabb_ll_chapter'", LinearLayout.class);
    target.rabb_ll_chapter1 = Utils.findRequiredViewAsType(source, R.id.rabb_ll_chapter1, "field 'rabb_ll_chapter1'", LinearLayout.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle41 = Utils.findRequiredViewAsType(source, R.id.tv_title41, "field 'tvTitle41'", TextView.class);
    // line, line1 and lines are bound as plain View with no cast, so any view class in the layout
    // under these ids is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rabb_ll_articles2 = Utils.findRequiredViewAsType(source, R.id.rabb_ll_articles2, "field 'rabb_ll_articles2'", LinearLayout.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle31 = Utils.findRequiredViewAsType(source, R.id.tv_title31, "field 'tvTitle31'", TextView.class);
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle51 = Utils.findRequiredViewAsType(source, R.id.tv_title51, "field 'tvTitle51'", TextView.class);
    // rootLayout and collapsingToolbarLayout are expected to be a CoordinatorLayout and a
    // CollapsingToolbarLayout; changing either container to another class in the layout makes the
    // type check throw.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    // backIV is not stored on the fragment; the binding keeps it only in view2131493037 so its
    // listener can be removed, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_titleSearchLL is handled the same way as backIV: it gets a listener but no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_titleSearchLL, "method 'onClick'");
    view2131494373 = view;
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
    RabbitFragment target = this.target;
    // Throws on a second unbind(), because the first call nulled this.target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 43 fields set in the constructor are nulled, including moreTv and the other clickable
    // ones, so the fragment holds no view from this layout afterwards.
    target.ads_banner = null;
    target.recycleActivity = null;
    target.recycleType = null;
    target.classRlv = null;
    target.videoView1 = null;
    target.cardview31 = null;
    target.videoView21 = null;
    target.classRlv1 = null;
    target.videoView41 = null;
    target.videoView51 = null;
    target.moreTv = null;
    target.moreTv1 = null;
    target.classMoreTv = null;
    target.classMoreTv1 = null;
    target.contentViewPager = null;
    target.tabStrip = null;
    target.appBarLayout = null;
    target.tvTitle1 = null;
    target.tvTitle11 = null;
    target.rabb_ll_articles = null;
    target.rabb_ll_articles1 = null;
    target.tv_num1 = null;
    target.tvTitle2 = null;
    target.tvTitle21 = null;
    target.rabb_ll_chapter = null;
    target.rabb_ll_chapter1 = null;
    target.tv_num2 = null;
    target.tvTitle4 = null;
    target.tvTitle41 = null;
    target.line = null;
    target.line1 = null;
    target.rabb_ll_articles2 = null;
    target.tv_num3 = null;
    target.tvTitle3 = null;
    target.tvTitle31 = null;
    target.lines = null;
    target.tv_num4 = null;
    target.tv_num5 = null;
    target.tvTitle5 = null;
    target.tvTitle51 = null;
    target.rootLayout = null;
    target.collapsingToolbarLayout = null;
    target.titleTV = null;

    // Each stored view loses its listener before the reference is dropped; otherwise the view
    // would keep a listener that still captures the fragment.
    view2131493585.setOnClickListener(null);
    view2131493585 = null;
    view2131494354.setOnClickListener(null);
    view2131494354 = null;
    view2131494128.setOnClickListener(null);
    view2131494128 = null;
    view2131494355.setOnClickListener(null);
    view2131494355 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131494373.setOnClickListener(null);
    view2131494373 = null;
  }
}
