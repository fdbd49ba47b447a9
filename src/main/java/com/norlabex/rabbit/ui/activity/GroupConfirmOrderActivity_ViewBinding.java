/*
 * Looks up every view that GroupConfirmOrderActivity uses from its layout, stores each one in the
 * matching activity field, and sends clicks on ten of them to the activity's single onClick(View).
 * All binding happens once, in the constructor, which fails fast if any required id is missing or
 * holds the wrong widget type. The only state kept is the activity and the ten clicked views.
 * unbind() must run exactly once to null the 52 activity fields and detach the listeners, and a
 * second call throws.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Implements butterknife's Unbinder so the owner can keep this object and release every view
 * reference with one unbind() call when the views go away.
 */
public class GroupConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set in the constructor, and unbind() clears it
     * to null, which also marks that unbinding has already happened.
     */
    private GroupConfirmOrderActivity target;
    /**
     * Each ...ClickView field holds a view that got a click listener. unbind() needs it to remove
     * that listener after the activity field pointing to the same view has been nulled.
     */
    private View isTikectIvClickView;
    private View addressRlClickView;
    private View addAddressLlClickView;
    private View allPayIvClickView;
    private View noAllpayIvClickView;
    private View backIVClickView;
    private View tv_zhifuClickView;
    private View allpay1ClickView;
    private View allpayClickView;
    private View ll_fapiaoClickView;

    /**
     * Binds against the activity window's decor view, so every id must exist in the activity's
     * inflated content. The content view has to be set before this runs, or the first required
     * lookup fails.
     */
    @UiThread
    public GroupConfirmOrderActivity_ViewBinding(GroupConfirmOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id, or a view of another class, makes butterknife throw
     * IllegalStateException with the quoted description. Fields are filled in the order written
     * here, so after such a failure the fields above the bad view are already set and the rest are
     * not.
     */
    @UiThread
    public GroupConfirmOrderActivity_ViewBinding(final GroupConfirmOrderActivity target, View source) {
        this.target = target;

        // Scratch variable reused for the views that need both a field and a listener. Each one is
        // first found as a plain View, then cast for the field and kept uncast for the listener.
        View view;
        target.ticketInfoLL = Utils.findRequiredViewAsType(source, R.id.ticketInfoLL, "field 'ticketInfoLL'", LinearLayout.class);
        // Lookup and cast are split so that one result serves both the typed activity field and
        // the click view field set below.
        view = Utils.findRequiredView(source, R.id.isTikectIv, "field 'isTikectIv' and method 'onClick'");
        target.isTikectIv = Utils.castView(view, R.id.isTikectIv, "field 'isTikectIv'", ImageView.class);
        isTikectIvClickView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run, so a quick double tap reaches target.onClick once. The activity
        // tells the ten sources apart only by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field names do not always match layout ids: titleTV fills mTitieTv and consigneeTV fills
        // mPsersonTv, so trace a view by its R.id value.
        target.mTitieTv = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitieTv'", TextView.class);
        target.mPsersonTv = Utils.findRequiredViewAsType(source, R.id.consigneeTV, "field 'mPsersonTv'", TextView.class);
        target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addressRl, "field 'addressRl' and method 'onClick'");
        target.addressRl = Utils.castView(view, R.id.addressRl, "field 'addressRl'", RelativeLayout.class);
        addressRlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addAddressLl, "field 'addAddressLl' and method 'onClick'");
        target.addAddressLl = Utils.castView(view, R.id.addAddressLl, "field 'addAddressLl'", LinearLayout.class);
        addAddressLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payDiscountTv = Utils.findRequiredViewAsType(source, R.id.payDiscountTv, "field 'payDiscountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allPayIv, "field 'allPayIv' and method 'onClick'");
        target.allPayIv = Utils.castView(view, R.id.allPayIv, "field 'allPayIv'", ImageView.class);
        allPayIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noAllpayIv, "field 'noAllpayIv' and method 'onClick'");
        target.noAllpayIv = Utils.castView(view, R.id.noAllpayIv, "field 'noAllpayIv'", ImageView.class);
        noAllpayIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.companyNameEt, "field 'companyNameEt'", EditText.class);
        target.shuihaoEt = Utils.findRequiredViewAsType(source, R.id.shuihaoEt, "field 'shuihaoEt'", EditText.class);
        target.parentLl = Utils.findRequiredViewAsType(source, R.id.parentLl, "field 'parentLl'", LinearLayout.class);
        // Taken as a plain View without a type check, so any widget class under this id is
        // accepted.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        backIVClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        // The id iv_search fills the field ivSearch.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        // Like statusBar, this is accepted as any View type.
        target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu' and method 'onClick'");
        target.tv_zhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
        tv_zhifuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.updateAddressIV = Utils.findRequiredViewAsType(source, R.id.updateAddressIV, "field 'updateAddressIV'", ImageView.class);
        target.quankuanLl = Utils.findRequiredViewAsType(source, R.id.quankuanLl, "field 'quankuanLl'", LinearLayout.class);
        target.ticktLl = Utils.findRequiredViewAsType(source, R.id.ticktLl, "field 'ticktLl'", LinearLayout.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // allpay1 here and allpay below are separate LinearLayouts that share the same onClick
        // handler, so the handler must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.allpay1, "field 'allpay1' and method 'onClick'");
        target.allpay1 = Utils.castView(view, R.id.allpay1, "field 'allpay1'", LinearLayout.class);
        allpay1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allpay, "field 'allpay' and method 'onClick'");
        target.allpay = Utils.castView(view, R.id.allpay, "field 'allpay'", LinearLayout.class);
        allpayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fapiao, "field 'll_fapiao' and method 'onClick'");
        target.ll_fapiao = Utils.castView(view, R.id.ll_fapiao, "field 'll_fapiao'", LinearLayout.class);
        ll_fapiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
        target.iv_ziying = Utils.findRequiredViewAsType(source, R.id.iv_ziying, "field 'iv_ziying'", ImageView.class);
        target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
        // The id standard fills the field mConfirmOrderStandard.
        target.mConfirmOrderStandard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'mConfirmOrderStandard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupConfirmOrderActivity target = this.target;
        // A second call finds target already null and throws, so double unbinding shows up as an
        // error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, and the local copy is what the nulling below works through.
        this.target = null;

        // Nulling all 52 fields lets the views be collected even while the activity object stays
        // reachable. Any later read of these fields in the activity gives null.
        target.ticketInfoLL = null;
        target.isTikectIv = null;
        target.mTitieTv = null;
        target.mPsersonTv = null;
        target.mobileTV = null;
        target.mAddressTv = null;
        target.addressRl = null;
        target.addAddressLl = null;
        target.payDiscountTv = null;
        target.allPayIv = null;
        target.noAllpayIv = null;
        target.companyNameEt = null;
        target.shuihaoEt = null;
        target.parentLl = null;
        target.statusBar = null;
        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.nextIV = null;
        target.nextTV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleIV = null;
        target.secondTitleTv = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.titleSearchET = null;
        target.searchTV = null;
        target.titleSearchDeleteIV = null;
        target.titleSearchLL = null;
        target.titleDividerView = null;
        target.titlebarLl = null;
        target.tv_zhifu = null;
        target.updateAddressIV = null;
        target.quankuanLl = null;
        target.ticktLl = null;
        target.tv_total_price = null;
        target.num = null;
        target.allpay1 = null;
        target.allpay = null;
        target.ll_fapiao = null;
        target.jiage = null;
        target.iv_ziying = null;
        target.iv_login = null;
        target.tv_store_name = null;
        target.iv_photo = null;
        target.tv_name = null;
        target.tv_price = null;
        target.tv_number = null;
        target.total = null;
        target.allprice = null;
        target.mConfirmOrderStandard = null;

        // Removing the listeners drops the anonymous listener objects, which hold the activity.
        // The click view fields are nulled afterwards so this binding keeps no view either.
        isTikectIvClickView.setOnClickListener(null);
        isTikectIvClickView = null;
        addressRlClickView.setOnClickListener(null);
        addressRlClickView = null;
        addAddressLlClickView.setOnClickListener(null);
        addAddressLlClickView = null;
        allPayIvClickView.setOnClickListener(null);
        allPayIvClickView = null;
        noAllpayIvClickView.setOnClickListener(null);
        noAllpayIvClickView = null;
        backIVClickView.setOnClickListener(null);
        backIVClickView = null;
        tv_zhifuClickView.setOnClickListener(null);
        tv_zhifuClickView = null;
        allpay1ClickView.setOnClickListener(null);
        allpay1ClickView = null;
        allpayClickView.setOnClickListener(null);
        allpayClickView = null;
        ll_fapiaoClickView.setOnClickListener(null);
        ll_fapiaoClickView = null;
    }
}
