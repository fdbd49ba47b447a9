/*
 * Binds the views of a MainFragment layout to the fragment's fields and sends clicks on eleven
 * views to the fragment's single onClick, and unbind reverses this. The constructor searches the
 * given source view by resource id, casts each match to its field type and stores it on the
 * target. It fails at once on a missing or mistyped view. Each clickable view is also kept in this
 * binder so unbind can detach its listener after clearing the fragment's fields. unbind may run
 * only once.
 */
package com.norlabex.rabbit.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call checks this field and throws.
   */
  private MainFragment target;

  /**
   * One reference per view that gets a click listener, kept only so unbind can remove that
   * listener. lineRlsView is the one with no field on the fragment, so this binder holds the only
   * reference to it.
   */
  private View titleSearchLlView;
  private View shareIvView;
  private View kefuView;
  private View fistLlView;
  private View scendLlView;
  private View threeLlView;
  private View fourLlView;
  private View moreTvView;
  private View edSearchView;
  private View imageManageStytemView;
  private View lineRlsView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // source or the view is not of the requested type. A constructor that returns has therefore
    // filled every field listed here.
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    // Some field names differ from their resource ids, for example requirementCatePager bound from
    // requirementCateVp and mBackTv from backTV. The id, not the field name, is what the layout
    // must contain.
    target.requirementCatePager = Utils.findRequiredViewAsType(source, R.id.requirementCateVp, "field 'requirementCatePager'", ViewPager.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'mBackTv'", TextView.class);
    // Scratch variable: it holds each clickable view through lookup, cast and listener setup, then
    // is reassigned for the next one.
    View view;
    // Found with the untyped lookup and then cast, so the same instance becomes both the field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.titleSearchLL, "field 'mSearchLayout' and method 'onClick'");
    target.mSearchLayout = Utils.castView(view, R.id.titleSearchLL, "field 'mSearchLayout'", LinearLayout.class);
    titleSearchLlView = view;
    // All eleven listeners forward to one onClick, which must tell the views apart from the view
    // passed in. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarRL = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator and banner widgets come from third-party libraries. Each cast only requires
    // the layout's view to be that class or a subclass of it.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    // Several views share the RecyclerView type, so a swapped id in the layout would pass the type
    // check and bind the wrong list to the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'mRecyclerView'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.recycle_activity = Utils.findRequiredViewAsType(source, R.id.recycle_activity, "field 'recycle_activity'", RecyclerView.class);
    target.topActivityRl = Utils.findRequiredViewAsType(source, R.id.topActivity, "field 'topActivityRl'", RecyclerView.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ads_banner'", MZBannerView.class);
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.videoView2 = Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", ImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.videoView3 = Utils.findRequiredViewAsType(source, R.id.videoView3, "field 'videoView3'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RelativeLayout.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    // Only the tile containers get listeners. The titles, descriptions and images bound around
    // them are plain fields with no click handling here.
    view = Utils.findRequiredView(source, R.id.fistLl, "field 'fistLl' and method 'onClick'");
    target.fistLl = Utils.castView(view, R.id.fistLl, "field 'fistLl'", RelativeLayout.class);
    fistLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.descTv1 = Utils.findRequiredViewAsType(source, R.id.descTv1, "field 'descTv1'", TextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scendLl, "field 'scendLl' and method 'onClick'");
    target.scendLl = Utils.castView(view, R.id.scendLl, "field 'scendLl'", RelativeLayout.class);
    scendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.descTv2 = Utils.findRequiredViewAsType(source, R.id.descTv2, "field 'descTv2'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.threeLl, "field 'threeLl' and method 'onClick'");
    target.threeLl = Utils.castView(view, R.id.threeLl, "field 'threeLl'", RelativeLayout.class);
    threeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.descTv3 = Utils.findRequiredViewAsType(source, R.id.descTv3, "field 'descTv3'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fourLl, "field 'fourLl' and method 'onClick'");
    target.fourLl = Utils.castView(view, R.id.fourLl, "field 'fourLl'", RelativeLayout.class);
    fourLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView and also given a listener, so onClick must handle it alongside the tile
    // containers.
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onClick'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three card views and movieRl are plain fields with no listener.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.cardview2 = Utils.findRequiredViewAsType(source, R.id.cardview2, "field 'cardview2'", CardView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CardView.class);
    target.movieRl = Utils.findRequiredViewAsType(source, R.id.movieRl, "field 'movieRl'", LinearLayout.class);
    // Bound with no cast, so line is a plain View and any view class in the layout is accepted
    // under this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", RelativeLayout.class);
    target.Searchiv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'Searchiv'", ImageView.class);
    // Although it is a text field, this view is bound as a click target too and forwards to the
    // same onClick as the others.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'Searched' and method 'onClick'");
    target.Searched = Utils.castView(view, R.id.ed_search, "field 'Searched'", EditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.back_arrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
    // The field name differs from the resource id; the lookup uses the id, and the quoted name
    // only appears in the error message.
    view = Utils.findRequiredView(source, R.id.image_manage_stytem, "field 'StytemimageManage' and method 'onClick'");
    target.StytemimageManage = Utils.castView(view, R.id.image_manage_stytem, "field 'StytemimageManage'", ImageView.class);
    imageManageStytemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMarketingRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_marketing_rv, "field 'mMarketingRecyclerView'", RecyclerView.class);
    // Bound for its click only; the fragment receives no field for this view.
    view = Utils.findRequiredView(source, R.id.lineRls, "method 'onClick'");
    lineRlsView = view;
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
    MainFragment target = this.target;
    // A second call throws here instead of failing on the listener references below, which the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binder already counts as
    // unbound.
    this.target = null;

    // Releases every view reference the fragment holds, so the fragment no longer keeps the old
    // view hierarchy reachable through these fields. Clickable views are cleared here as fields,
    // and their listeners are removed further down through this binder's own references.
    target.mallSRL = null;
    target.requirementCatePager = null;
    target.contentViewPager = null;
    target.mBackTv = null;
    target.mSearchLayout = null;
    target.titlebarRL = null;
    target.shareIv = null;
    target.kefu = null;
    target.tabStrip = null;
    target.appBarLayout = null;
    target.dotsIndicator = null;
    target.mRecyclerView = null;
    target.collapsingToolbarLayout = null;
    target.recycle_activity = null;
    target.topActivityRl = null;
    target.ads_banner = null;
    target.videoView1 = null;
    target.toolbar = null;
    target.tv_title1 = null;
    target.videoView2 = null;
    target.tv_title2 = null;
    target.videoView3 = null;
    target.image = null;
    target.tv_title3 = null;
    target.title = null;
    target.descTv = null;
    target.image1 = null;
    target.fistLl = null;
    target.title1 = null;
    target.descTv1 = null;
    target.image4 = null;
    target.scendLl = null;
    target.title2 = null;
    target.descTv2 = null;
    target.image2 = null;
    target.threeLl = null;
    target.title3 = null;
    target.descTv3 = null;
    target.image3 = null;
    target.fourLl = null;
    target.moreTv = null;
    target.cardview = null;
    target.cardview2 = null;
    target.videoView = null;
    target.movieRl = null;
    target.line = null;
    target.contentLL = null;
    target.Searchiv = null;
    target.Searched = null;
    target.back_arrow = null;
    target.StytemimageManage = null;
    target.mMarketingRecyclerView = null;

    // Listeners come off after the fields are cleared. Each anonymous listener holds the fragment,
    // so leaving them in place would keep the fragment reachable from the views.
    titleSearchLlView.setOnClickListener(null);
    titleSearchLlView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    fistLlView.setOnClickListener(null);
    fistLlView = null;
    scendLlView.setOnClickListener(null);
    scendLlView = null;
    threeLlView.setOnClickListener(null);
    threeLlView = null;
    fourLlView.setOnClickListener(null);
    fourLlView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    imageManageStytemView.setOnClickListener(null);
    imageManageStytemView = null;
    // lineRls exists only in this binder's references, so this is the one place its listener is
    // removed.
    lineRlsView.setOnClickListener(null);
    lineRlsView = null;
  }
}
