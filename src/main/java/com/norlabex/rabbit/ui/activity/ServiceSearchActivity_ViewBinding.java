/*
 * Wires ServiceSearchActivity to its layout. The constructor looks up each required view by id
 * inside a root view, stores it in the activity's fields, and attaches listeners that forward
 * editor actions, text changes and clicks to the activity's onEditorAction, onTextChanged and
 * onClick. Views that carry a listener are also kept in this object's own fields. That lets unbind
 * null the activity's fields first and then still detach every listener it attached. Construction
 * must happen after the activity's content view exists, and unbind may run only once.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ServiceSearchActivity target;

  /**
   * Listener-bearing views are held here rather than read back from the activity, because unbind
   * clears the activity's fields first and some of these views (allCateTv, publishBtn, priceLl)
   * have no activity field at all.
   */
  private View titleSearchEtView;

  /**
   * The same watcher instance is needed later, since removeTextChangedListener removes only the
   * exact object that was added.
   */
  private TextWatcher titleSearchWatcher;

  private View titleSearchDeleteView;

  private View deleteView;

  private View nextView;

  private View cancelView;

  private View addressView;

  private View allCateView;

  private View publishView;

  private View priceView;

  @UiThread
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content view, which has to be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is absent. The AsType and castView variants also throw when the found view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails at
    // bind time, not later through a null field.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.recommandSearchRlv = Utils.findRequiredViewAsType(source, R.id.recommandSearchRlv, "field 'recommandSearchRlv'", RecyclerView.class);
    target.recentlySearchRlv = Utils.findRequiredViewAsType(source, R.id.recentlySearchRlv, "field 'recentlySearchRlv'", TagFlowLayout.class);
    // The title search box is looked up once but serves three roles: the mSearchEt field, the
    // editor-action listener and the text watcher.
    view = Utils.findRequiredView(source, R.id.titleSearchET, "field 'mSearchEt', method 'onEditorAction', and method 'onTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.titleSearchET, "field 'mSearchEt'", EditText.class);
    titleSearchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns whatever the activity returns, so the activity decides whether the editor action
        // counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    titleSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      // Only onTextChanged is routed to the activity; the other two TextWatcher callbacks are
      // required by the interface and left empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleSearchWatcher);
    view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV, "field 'mDeleteBtn'", ImageView.class);
    titleSearchDeleteView = view;
    // Each click listener here is a DebouncingOnClickListener, which drops a click arriving before
    // the previous debounced click has re-enabled clicks on the main thread. All of them call the
    // same target.onClick with the clicked view, so the activity tells the sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pagerIndicator, "field 'pagerIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recentlySearchLl = Utils.findRequiredViewAsType(source, R.id.recentlySearchLl, "field 'recentlySearchLl'", LinearLayout.class);
    target.labelLayoutLl = Utils.findRequiredViewAsType(source, R.id.labelLayoutLl, "field 'labelLayoutLl'", NestedScrollView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancelText, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.serviceRlv = Utils.findRequiredViewAsType(source, R.id.serviceRlv, "field 'serviceRlv'", RecyclerView.class);
    target.serviceSRL = Utils.findRequiredViewAsType(source, R.id.serviceSRL, "field 'serviceSRL'", SmartRefreshLayout.class);
    target.searchResultLl = Utils.findRequiredViewAsType(source, R.id.searchResultLl, "field 'searchResultLl'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.mPriceTypeImg = Utils.findRequiredViewAsType(source, R.id.price_type_img, "field 'mPriceTypeImg'", ImageView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.placeholder_view, "field 'mPlaceholder'", TextView.class);
    // allCateTv, publishBtn and priceLl are looked up only to attach the click handler. The
    // activity keeps no field for them, so allCateView, publishView and priceView are the only
    // references used to detach them.
    view = Utils.findRequiredView(source, R.id.allCateTv, "method 'onClick'");
    allCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLl, "method 'onClick'");
    priceView = view;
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
    ServiceSearchActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, in the same order, so the activity stops
    // referencing the bound view hierarchy.
    target.shadowView = null;
    target.recommandSearchRlv = null;
    target.recentlySearchRlv = null;
    target.mSearchEt = null;
    target.mDeleteBtn = null;
    target.titleSearchLL = null;
    target.pagerIndicator = null;
    target.viewpager = null;
    target.deleteIv = null;
    target.recentlySearchLl = null;
    target.labelLayoutLl = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.nextIV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.mCancel = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.searchTV = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.serviceRlv = null;
    target.serviceSRL = null;
    target.searchResultLl = null;
    target.lineView = null;
    target.iv_arrow = null;
    target.addressRl = null;
    target.address = null;
    target.address_img = null;
    target.mPriceTypeImg = null;
    target.mPlaceholder = null;

    ((TextView) titleSearchEtView).setOnEditorActionListener(null);
    ((TextView) titleSearchEtView).removeTextChangedListener(titleSearchWatcher);
    // The editor listener and the watcher must be removed while titleSearchEtView is still set;
    // nulling it first would leave nothing to detach from.
    titleSearchWatcher = null;
    titleSearchEtView = null;
    // Each click listener is cleared before its reference is dropped; doing it the other way round
    // would throw a NullPointerException.
    titleSearchDeleteView.setOnClickListener(null);
    titleSearchDeleteView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    allCateView.setOnClickListener(null);
    allCateView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
