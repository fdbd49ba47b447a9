/*
 * Looks up the provider detail screen's views in a source view tree, stores each in a field of the
 * target activity, and routes clicks on six of them to the activity's single onClick method. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener after nulling every activity field the constructor assigned. A binding can
 * be unbound only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.IdeaScrollView;
import com.norlabex.rabbit.views.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProviderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, which is how a second unbind
   * call is detected.
   */
  private ProviderDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. In constructor order these
   * fields hold lineRl (this one), shareIv, tv_contact, tv_order, avatorIv and backTV.
   */
  private View view2131297489;

  private View view2131298345;

  private View view2131298677;

  private View view2131298874;

  private View view2131296409;

  private View view2131296418;

  @UiThread
  public ProviderDetailActivity_ViewBinding(ProviderDetailActivity target) {
    // Searches the whole window hierarchy for each ID. If no content view has been set yet, the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if the ID is absent from source
   * or the view has another type. A layout change that drops or retypes a view therefore fails
   * here, not later at first use. The quoted strings only feed those error messages.
   */
  @UiThread
  public ProviderDetailActivity_ViewBinding(final ProviderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View and then cast for the field. The same
    // instance both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.lineRl, "field 'lineRl' and method 'onClick'");
    target.lineRl = Utils.castView(view, R.id.lineRl, "field 'lineRl'", LinearLayout.class);
    view2131297489 = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable it
    // posts has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into the same target.onClick, with v being the view that
        // was clicked.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view2131298345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // refreshLayout gets no listener, so it needs no private field for unbind to detach.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contactTv' and method 'onClick'");
    target.contactTv = Utils.castView(view, R.id.tv_contact, "field 'contactTv'", TextView.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'orderTv' and method 'onClick'");
    target.orderTv = Utils.castView(view, R.id.tv_order, "field 'orderTv'", TextView.class);
    view2131298874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.moreRl = Utils.findRequiredViewAsType(source, R.id.moreRl, "field 'moreRl'", RelativeLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.moreTv, "field 'moreTv'", TextView.class);
    target.locateDealTv = Utils.findRequiredViewAsType(source, R.id.locateDealTv, "field 'locateDealTv'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focusTv, "field 'focusTv'", TextView.class);
    // The field focusIv is filled from the view with ID image. Several other fields
    // (mBannerLooper, headert, fourtitle, mRecyclerView) also differ from their IDs. Renaming
    // either side means keeping the ID, the field and its message string paired.
    target.focusIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'focusIv'", ImageView.class);
    target.providerNameTV = Utils.findRequiredViewAsType(source, R.id.providerNameTV, "field 'providerNameTV'", TextView.class);
    target.attionTV = Utils.findRequiredViewAsType(source, R.id.attionTV, "field 'attionTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatorIv, "field 'avatorIv' and method 'onClick'");
    target.avatorIv = Utils.castView(view, R.id.avatorIv, "field 'avatorIv'", ImageView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBannerLooper is typed as a plain ImageView, so the cast fails unless banner_detail is an
    // ImageView or subclass.
    target.mBannerLooper = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'mBannerLooper'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.recycler_comment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recycler_comment'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.recycle_case = Utils.findRequiredViewAsType(source, R.id.recycle_case, "field 'recycle_case'", RecyclerView.class);
    target.recycle_service = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'recycle_service'", RecyclerView.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
    target.headert = Utils.findRequiredViewAsType(source, R.id.header, "field 'headert'", RelativeLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RelativeLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", RelativeLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // These four are bound as untyped View, so any view class with these IDs is accepted. Note
    // that fourtitle comes from the gray ID.
    target.viewsss = Utils.findRequiredView(source, R.id.viewsss, "field 'viewsss'");
    target.fourtitle = Utils.findRequiredView(source, R.id.gray, "field 'fourtitle'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", IdeaViewPager.class);
    // backTV is cast to ImageView despite its name. A TextView at this ID would throw.
    view = Utils.findRequiredView(source, R.id.backTV, "field 'backTV' and method 'onClick'");
    target.backTV = Utils.castView(view, R.id.backTV, "field 'backTV'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_case = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tv_case'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.relaRl = Utils.findRequiredViewAsType(source, R.id.relaRl, "field 'relaRl'", RelativeLayout.class);
    // btn1 to btn4 fill button1 to button4 in order. Each must be a RadioButton.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'button1'", RadioButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'button2'", RadioButton.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'button3'", RadioButton.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'button4'", RadioButton.class);
  }

  /**
   * Reads target into a local before clearing the field. A second call then sees null and throws
   * instead of clearing again. Activity fields are nulled first, then each stored clickable view
   * has its listener removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProviderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared. Their order does not matter, since nothing
    // here reads them.
    target.lineRl = null;
    target.shareIv = null;
    target.refreshLayout = null;
    target.contactTv = null;
    target.orderTv = null;
    target.descTv = null;
    target.moreRl = null;
    target.moreTv = null;
    target.locateDealTv = null;
    target.focusTv = null;
    target.focusIv = null;
    target.providerNameTV = null;
    target.attionTV = null;
    target.avatorIv = null;
    target.mBannerLooper = null;
    target.mRecyclerView = null;
    target.recycler_comment = null;
    target.webView = null;
    target.recycle_case = null;
    target.recycle_service = null;
    target.headerParent = null;
    target.headert = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.ideaScrollView = null;
    target.radioGroup = null;
    target.viewsss = null;
    target.fourtitle = null;
    target.view = null;
    target.views = null;
    target.viewPager = null;
    target.backTV = null;
    target.title = null;
    target.tv_service = null;
    target.tv_case = null;
    target.tv_comment = null;
    target.relaRl = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;

    // Removing the listener releases the anonymous listener, whose captured target would otherwise
    // stay reachable from the view.
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
