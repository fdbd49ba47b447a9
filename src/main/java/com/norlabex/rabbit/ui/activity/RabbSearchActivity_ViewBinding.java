/*
 * Wires the search activity's views into its fields and routes their events back to it, then
 * undoes that wiring on request. The two-argument constructor looks up each view by id under
 * source, casts it to the field's type, and stores it on target. Five of those views also get
 * listeners that forward to target's onEditorAction, onTextChanged or onClick, and the binder
 * keeps its own references to those five views and to the text watcher. unbind nulls every field
 * on target and detaches those listeners, and it can succeed only once per binder.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RabbSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binder as already
   * unbound.
   */
  private RabbSearchActivity target;

  /**
   * Held so that unbind can still reach these views after target's fields are nulled, to detach
   * the listeners attached in the constructor.
   */
  private View titleSearchEtView;
  /**
   * The same instance that was added to the search field, kept because removeTextChangedListener
   * removes a watcher only when given that exact object.
   */
  private TextWatcher titleSearchEtTextWatcher;
  private View titleSearchDeleteIvView;
  private View deleteIvView;
  private View nextIvView;
  private View cancelTextView;

  @UiThread
  public RabbSearchActivity_ViewBinding(RabbSearchActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RabbSearchActivity_ViewBinding(final RabbSearchActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing under source, and the AsType variants
    // also throw on a wrong view type; the quoted text only names the field in that error.
    target.recommandSearchRlv = Utils.findRequiredViewAsType(source, R.id.recommandSearchRlv, "field 'recommandSearchRlv'", RecyclerView.class);
    target.recentlySearchRlv = Utils.findRequiredViewAsType(source, R.id.recentlySearchRlv, "field 'recentlySearchRlv'", TagFlowLayout.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    // Reused for every view that needs a listener, so each one is copied into its binder field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.titleSearchET, "field 'mSearchEt', method 'onEditorAction', and method 'onTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.titleSearchET, "field 'mSearchEt'", EditText.class);
    titleSearchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed straight through, so the activity decides whether
        // the editor action counts as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged reaches the activity; the before and after callbacks do nothing.
    titleSearchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleSearchEtTextWatcher);
    // Bound as a plain field with no listener, unlike nextIV further down.
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'mSearchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV, "field 'mDeleteBtn'", ImageView.class);
    titleSearchDeleteIvView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onClick once. All four clickable views share target.onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recentlySearchLl = Utils.findRequiredViewAsType(source, R.id.recentlySearchLl, "field 'recentlySearchLl'", LinearLayout.class);
    target.labelLayoutLl = Utils.findRequiredViewAsType(source, R.id.labelLayoutLl, "field 'labelLayoutLl'", NestedScrollView.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.goodsListRlv1 = Utils.findRequiredViewAsType(source, R.id.goodsListRlv1, "field 'goodsListRlv1'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
    target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
    target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.recGoodsRlv = Utils.findRequiredViewAsType(source, R.id.recGoodsRlv, "field 'recGoodsRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'mCanaelText' and method 'onClick'");
    target.mCanaelText = Utils.castView(view, R.id.cancelText, "field 'mCanaelText'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.placeholder_view, "field 'mPlaceholder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RabbSearchActivity target = this.target;
    // A second call throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binder itself no longer refers to the activity.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree that was bound above.
    target.recommandSearchRlv = null;
    target.recentlySearchRlv = null;
    target.backRL = null;
    target.mSearchEt = null;
    target.mSearchBtn = null;
    target.mDeleteBtn = null;
    target.titleSearchLL = null;
    target.lineView = null;
    target.deleteIv = null;
    target.recentlySearchLl = null;
    target.labelLayoutLl = null;
    target.goodsListRlv = null;
    target.goodsListRlv1 = null;
    target.mallSRL = null;
    target.statusBar = null;
    target.backIV = null;
    target.backTV = null;
    target.nextIV = null;
    target.SenextTV = null;
    target.nextRL = null;
    target.titleIV = null;
    target.titleTV = null;
    target.secondTitleTv = null;
    target.titleRL = null;
    target.ivSearch = null;
    target.searchTV = null;
    target.titleDividerView = null;
    target.titlebarLl = null;
    target.emptyRl = null;
    target.iv_arrow = null;
    target.recGoodsRlv = null;
    target.mCanaelText = null;
    target.mPlaceholder = null;

    ((TextView) titleSearchEtView).setOnEditorActionListener(null);
    ((TextView) titleSearchEtView).removeTextChangedListener(titleSearchEtTextWatcher);
    // The watcher and view references are dropped only after the listener calls above, which still
    // need them.
    titleSearchEtTextWatcher = null;
    titleSearchEtView = null;
    // Each click listener is cleared on the same view that received it in the constructor, then
    // the reference is dropped.
    titleSearchDeleteIvView.setOnClickListener(null);
    titleSearchDeleteIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
