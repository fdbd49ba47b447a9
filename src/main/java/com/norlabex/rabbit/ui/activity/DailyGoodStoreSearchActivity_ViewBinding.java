/*
 * Finds each view the search screen's activity needs under a root view, stores it in one of the
 * activity's fields, and sends editor actions, text changes and clicks on five of those views back
 * to the activity's own onEditorAction, onTextChanged and onClick methods. The constructor runs on
 * the UI thread once the layout holding all these ids is in place, because each required lookup
 * fails at once if its id is absent or its view has the wrong class. The view7f... fields keep the
 * views that were given listeners, plus the text watcher, so unbind can later detach exactly those
 * listeners. unbind undoes the whole binding and works only once per instance.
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

public class DailyGoodStoreSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to the activity being bound and cleared by unbind; a null value here is how a repeated
     * unbind is detected.
     */
    private DailyGoodStoreSearchActivity target;

    private View view7f09090b;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added, and
     * an EditText can hold several watchers at once.
     */
    private TextWatcher view7f09090bTextWatcher;
    private View view7f0905d8;
    private View view7f09090a;
    private View view7f09021d;
    private View view7f09009d;

    @UiThread
    public DailyGoodStoreSearchActivity_ViewBinding(DailyGoodStoreSearchActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must
        // already be inside the activity's content view when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyGoodStoreSearchActivity_ViewBinding(final DailyGoodStoreSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class; a missing view or
        // a wrong class fails here at bind time, and the quoted text names the field in that
        // error.
        target.recommandSearchRlv = Utils.findRequiredViewAsType(source, R.id.recommandSearchRlv, "field 'recommandSearchRlv'", RecyclerView.class);
        target.recentlySearchRlv = Utils.findRequiredViewAsType(source, R.id.recentlySearchRlv, "field 'recentlySearchRlv'", TagFlowLayout.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        // The search box is looked up once and then cast, because the same view object receives a
        // field and two listeners; the description lists all three so a failure names every
        // binding that depends on it.
        view = Utils.findRequiredView(source, R.id.titleSearchET, "field 'mSearchEt', method 'onEditorAction', and method 'onTextChanged'");
        target.mSearchEt = Utils.castView(view, R.id.titleSearchET, "field 'mSearchEt'", EditText.class);
        // Stored so unbind can clear both the editor-action listener and the text watcher from
        // this same view.
        view7f09090b = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's return value becomes the listener's result, so it decides whether
                // the editor action counts as handled.
                return target.onEditorAction(p0, p1, p2);
            }
        });
        view7f09090bTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged is forwarded; the other two TextWatcher callbacks exist to
                // satisfy the interface and do nothing here.
                target.onTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09090bTextWatcher);
        view = Utils.findRequiredView(source, R.id.nextTV, "field 'mSearchBtn' and method 'onClick'");
        target.mSearchBtn = Utils.castView(view, R.id.nextTV, "field 'mSearchBtn'", TextView.class);
        view7f0905d8 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The search button, both delete icons and the back icon all call the same
                // target.onClick, so the view passed in is the only thing that tells them apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleSearchDeleteIV, "field 'mDeleteBtn' and method 'onClick'");
        target.mDeleteBtn = Utils.castView(view, R.id.titleSearchDeleteIV, "field 'mDeleteBtn'", ImageView.class);
        view7f09090a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.deleteIv, "field 'deleteIv' and method 'onClick'");
        target.deleteIv = Utils.castView(view, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recentlySearchLl = Utils.findRequiredViewAsType(source, R.id.recentlySearchLl, "field 'recentlySearchLl'", LinearLayout.class);
        target.labelLayoutLl = Utils.findRequiredViewAsType(source, R.id.labelLayoutLl, "field 'labelLayoutLl'", NestedScrollView.class);
        target.goodsListRlv = Utils.findRequiredViewAsType(source, R.id.goodsListRlv, "field 'goodsListRlv'", RecyclerView.class);
        target.mallSRL = Utils.findRequiredViewAsType(source, R.id.mallSRL, "field 'mallSRL'", SmartRefreshLayout.class);
        // statusBar, titleDividerView and lineView are bound with findRequiredView and no cast, so
        // any View subclass at those ids is accepted.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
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
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the fields below can still be nulled
        // through it.
        DailyGoodStoreSearchActivity target = this.target;
        // A second unbind fails here instead of calling methods on view references that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor placed on the activity, including the ones
        // that never had a listener.
        target.recommandSearchRlv = null;
        target.recentlySearchRlv = null;
        target.backRL = null;
        target.mSearchEt = null;
        target.mSearchBtn = null;
        target.mDeleteBtn = null;
        target.titleSearchLL = null;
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
        target.lineView = null;
        target.emptyRl = null;
        target.iv_arrow = null;

        ((TextView) view7f09090b).setOnEditorActionListener(null);
        ((TextView) view7f09090b).removeTextChangedListener(view7f09090bTextWatcher);
        // The watcher is removed before its reference is dropped; clearing it first would pass
        // null to removeTextChangedListener and leave the old watcher attached.
        view7f09090bTextWatcher = null;
        view7f09090b = null;
        // Only the views that received listeners are touched here; views bound as plain fields
        // need nothing beyond the nulling above.
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f09090a.setOnClickListener(null);
        view7f09090a = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
