/*
 * Connects a GoodsSearchResultActivity to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id and stores it in one of the activity's
 * fields. It also attaches listeners that send the search box's editor actions and text changes,
 * plus clicks on eight views, to methods on the activity. Views that carry listeners are also kept
 * in this object's own fields, because unbind still needs them after it has nulled the activity's
 * fields. The activity's layout must be in place before construction, and unbind works only once.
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

public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private GoodsSearchResultActivity target;

  /**
   * Kept, like the other private View fields here, only so unbind can remove the listeners
   * attached in the constructor after the activity's own fields are gone.
   */
  private View titleSearchEtView;

  /**
   * unbind must pass this same instance to removeTextChangedListener. A new watcher would not
   * match, and this one would stay attached to the EditText.
   */
  private TextWatcher titleSearchEtTextWatcher;

  private View titleSearchDeleteIvView;

  private View deleteIvView;

  private View nextIvView;

  private View filterDefaultTvView;

  private View filterSaleLlView;

  private View filterPriceLlView;

  private View cancelTextView;

  private View tvApplyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  @UiThread
  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup that misses its id, or finds a view of the wrong class, makes ButterKnife's Utils
   * throw IllegalStateException with the quoted description in the message. Fields assigned before
   * that point stay set on the activity.
   */
  @UiThread
  public GoodsSearchResultActivity_ViewBinding(final GoodsSearchResultActivity target, View source
      ) {
    this.target = target;

    // Reused for every view that needs both an activity field and a listener.
    View view;
    target.recommandSearchRlv = Utils.findRequiredViewAsType(source, R.id.recommandSearchRlv, "field 'recommandSearchRlv'", RecyclerView.class);
    target.recentlySearchRlv = Utils.findRequiredViewAsType(source, R.id.recentlySearchRlv, "field 'recentlySearchRlv'", TagFlowLayout.class);
    target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
    // Fetched untyped first, so the same reference can be cast to EditText for the field and to
    // TextView for the two listeners.
    view = Utils.findRequiredView(source, R.id.titleSearchET, "field 'mSearchEt', method 'onEditorAction', and method 'onTextChanged'");
    target.mSearchEt = Utils.castView(view, R.id.titleSearchET, "field 'mSearchEt'", EditText.class);
    titleSearchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Passes back the activity's result, so a true return tells the TextView that the editor
        // action was handled.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Only onTextChanged is forwarded to the activity; the before and after callbacks do nothing.
    titleSearchEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleSearchEtTextWatcher);
    // The nextTV id is stored as mSearchBtn, and this binding attaches no listener to it.
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'mSearchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV, "field 'mDeleteBtn'", ImageView.class);
    titleSearchDeleteIvView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this class calls the same onClick, so the activity has to tell
        // the views apart by the View it receives, for example by its id.
        target.onClick(v);
      }
    });
    target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
    // Bound as a plain View with no class check, so any widget with this id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recentlySearchLl = Utils.findRequiredViewAsType(source, R.id.recentlySearchLl, "field 'recentlySearchLl'", LinearLayout.class);
    target.labelLayoutLl = Utils.findRequiredViewAsType(source, R.id.labelLayoutLl, "field 'labelLayoutLl'", NestedScrollView.class);
    target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
    target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
    // statusBar is also taken as a plain View, with no cast.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.backIV, "field 'backIV'", ImageView.class);
    target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextIV, "field 'nextIV' and method 'onClick'");
    target.nextIV = Utils.castView(view, R.id.nextIV, "field 'nextIV'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    view = Utils.findRequiredView(source, R.id.filterDefaultTv, "field 'filterDefaultTv' and method 'onClick'");
    target.filterDefaultTv = Utils.castView(view, R.id.filterDefaultTv, "field 'filterDefaultTv'", TextView.class);
    filterDefaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterSaleTv = Utils.findRequiredViewAsType(source, R.id.filterSaleTv, "field 'filterSaleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterSaleLl, "field 'filterSaleLl' and method 'onClick'");
    target.filterSaleLl = Utils.castView(view, R.id.filterSaleLl, "field 'filterSaleLl'", LinearLayout.class);
    filterSaleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterPriceTv = Utils.findRequiredViewAsType(source, R.id.filterPriceTv, "field 'filterPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterPriceLl, "field 'filterPriceLl' and method 'onClick'");
    target.filterPriceLl = Utils.castView(view, R.id.filterPriceLl, "field 'filterPriceLl'", LinearLayout.class);
    filterPriceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterLL = Utils.findRequiredViewAsType(source, R.id.filterLL, "field 'filterLL'", LinearLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
    target.goodsSRL = Utils.findRequiredViewAsType(source, R.id.goodsSRL, "field 'goodsSRL'", SmartRefreshLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.recGoodsRlv = Utils.findRequiredViewAsType(source, R.id.recGoodsRlv, "field 'recGoodsRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'mCanaelText' and method 'onClick'");
    target.mCanaelText = Utils.castView(view, R.id.cancelText, "field 'mCanaelText'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.placeholder_view, "field 'mPlaceholder'", TextView.class);
    // tv_apply has only a click binding and no activity field, so tvApplyView is the one reference
    // used later to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchResultActivity target = this.target;
    // A repeated call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches every later call.
    this.target = null;

    // Nulls every view field of the activity. Code that reads these fields after unbinding gets
    // null and must check for it.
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
    target.filterDefaultTv = null;
    target.filterSaleTv = null;
    target.filterSaleLl = null;
    target.filterPriceTv = null;
    target.filterPriceLl = null;
    target.filterLL = null;
    target.emptyRl = null;
    target.goodsSRL = null;
    target.iv_arrow = null;
    target.recGoodsRlv = null;
    target.mCanaelText = null;
    target.mPlaceholder = null;

    ((TextView) titleSearchEtView).setOnEditorActionListener(null);
    ((TextView) titleSearchEtView).removeTextChangedListener(titleSearchEtTextWatcher);
    // The watcher and the view reference are dropped only after the listeners have been removed,
    // because the removal calls need both.
    titleSearchEtTextWatcher = null;
    titleSearchEtView = null;
    // Removing each click listener also drops that anonymous listener's hold on the activity,
    // which it captured from the constructor's final target parameter.
    titleSearchDeleteIvView.setOnClickListener(null);
    titleSearchDeleteIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    filterDefaultTvView.setOnClickListener(null);
    filterDefaultTvView = null;
    filterSaleLlView.setOnClickListener(null);
    filterSaleLlView = null;
    filterPriceLlView.setOnClickListener(null);
    filterPriceLlView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    // This is the only place where tv_apply's listener is detached, since the activity has no
    // field for that view.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
