/*
 * Connects a PublishDemandActivity to the views of its layout: it fills the activity's view fields
 * and sends clicks on nine of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id under a root view. With ButterKnife's Utils, a missing id or a
 * view of the wrong type throws at once, so the screen fails when it is bound rather than later.
 * Each clickable view is also kept in a field of this object so that unbind can remove its
 * listener. unbind must run at most once, and after it the activity's bound fields are all null.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

public class PublishDemandActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private PublishDemandActivity target;

    /**
     * Clickable views are held here, separately from the activity's fields, because unbind nulls
     * those fields before it removes listeners. Two of these views also have no activity field at
     * all.
     */
    private View mBackIVView;
    private View mPublishBtnView;
    private View mChooseCityRlView;
    private View mMoreInformationLyView;
    private View mSelectManagerLyView;
    private View mManagerMessageRlView;
    private View mBudgetTipTextView;
    private View mBtnChooseManagerView;
    private View mDemandTypeRlView;

    /**
     * Searches the whole window tree from the decor view, so the activity's content view must
     * already be set. If it is not, the first required lookup throws.
     */
    @UiThread
    public PublishDemandActivity_ViewBinding(PublishDemandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first missing or mistyped id throws. Any fields assigned
     * before that point stay set on the activity.
     */
    @UiThread
    public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
        this.target = target;

        // statusBar is bound as a plain View, so no type check is made for it.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        View view;
        // The description string is used only in the exception message. It names both the field
        // and the click method that need this id.
        view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onClick'");
        // castView checks that the view found is an ImageView, so a layout change to another
        // widget type fails here, when binding, with this field's name.
        target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
        mBackIVView = view;
        // ButterKnife's debouncing listener uses one static enabled flag shared by all such
        // listeners. A second click on any bound view is dropped until the posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every click handler calls the same onClick with the clicked view, so the
                // activity must tell the sources apart, for example by view id.
                target.onClick(clickedView);
            }
        });
        target.backTV = Utils.findRequiredViewAsType(source, R.id.backTV, "field 'backTV'", TextView.class);
        target.backRL = Utils.findRequiredViewAsType(source, R.id.backRL, "field 'backRL'", RelativeLayout.class);
        target.nextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'nextIV'", ImageView.class);
        target.nextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'nextTV'", TextView.class);
        target.SenextTV = Utils.findRequiredViewAsType(source, R.id.SenextTV, "field 'SenextTV'", TextView.class);
        target.nextRL = Utils.findRequiredViewAsType(source, R.id.nextRL, "field 'nextRL'", LinearLayout.class);
        target.titleIV = Utils.findRequiredViewAsType(source, R.id.titleIV, "field 'titleIV'", ImageView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.secondTitleTv, "field 'secondTitleTv'", TextView.class);
        target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleSearchET = Utils.findRequiredViewAsType(source, R.id.titleSearchET, "field 'titleSearchET'", EditText.class);
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
        target.titleSearchDeleteIV = Utils.findRequiredViewAsType(source, R.id.titleSearchDeleteIV, "field 'titleSearchDeleteIV'", ImageView.class);
        target.titleSearchLL = Utils.findRequiredViewAsType(source, R.id.titleSearchLL, "field 'titleSearchLL'", LinearLayout.class);
        target.titleDividerView = Utils.findRequiredView(source, R.id.titleDividerView, "field 'titleDividerView'");
        target.titlebarLl = Utils.findRequiredViewAsType(source, R.id.titlebarLl, "field 'titlebarLl'", LinearLayout.class);
        target.reqNameEt = Utils.findRequiredViewAsType(source, R.id.reqNameEt, "field 'reqNameEt'", EditText.class);
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
        // The publish button is both stored in a field and wired to onClick. The same view
        // reference goes to target.publishBtn and to mPublishBtnView.
        view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onClick'");
        target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
        mPublishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.title_provider = Utils.findRequiredViewAsType(source, R.id.title_provider, "field 'title_provider'", TextView.class);
        // The field name does not follow the id here. The id title_provider_ly fills
        // mTitleProviderLayout, and errors report the field name.
        target.mTitleProviderLayout = Utils.findRequiredViewAsType(source, R.id.title_provider_ly, "field 'mTitleProviderLayout'", LinearLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelativeLayout'", RelativeLayout.class);
        // The city row is a RelativeLayout that is clickable as a whole, not a button.
        view = Utils.findRequiredView(source, R.id.chooseCityRl, "field 'chooseCityRl' and method 'onClick'");
        target.chooseCityRl = Utils.castView(view, R.id.chooseCityRl, "field 'chooseCityRl'", RelativeLayout.class);
        mChooseCityRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.image_manager = Utils.findRequiredViewAsType(source, R.id.image_manager, "field 'image_manager'", RoundedImageView.class);
        target.img_next_per = Utils.findRequiredViewAsType(source, R.id.img_next_per, "field 'img_next_per'", ImageView.class);
        target.imageListRlv = Utils.findRequiredViewAsType(source, R.id.imageListRlv, "field 'imageListRlv'", RecyclerView.class);
        target.mOptionalInformation = Utils.findRequiredViewAsType(source, R.id.optional_information_ly, "field 'mOptionalInformation'", LinearLayout.class);
        // The id more_information_ly fills mMoreInformation and also takes clicks.
        // mOptionalInformation, bound just above, has no click listener.
        view = Utils.findRequiredView(source, R.id.more_information_ly, "field 'mMoreInformation' and method 'onClick'");
        target.mMoreInformation = Utils.castView(view, R.id.more_information_ly, "field 'mMoreInformation'", LinearLayout.class);
        mMoreInformationLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTypeContent = Utils.findRequiredViewAsType(source, R.id.demand_type_tv, "field 'mTypeContent'", TextView.class);
        target.mBudget = Utils.findRequiredViewAsType(source, R.id.demand_budget_et, "field 'mBudget'", EditText.class);
        // The id select_manager_ly fills mSelectManagerLayout and is clickable. It is a different
        // view from btn_choose_manager further down, though both call the same onClick.
        view = Utils.findRequiredView(source, R.id.select_manager_ly, "field 'mSelectManagerLayout' and method 'onClick'");
        target.mSelectManagerLayout = Utils.castView(view, R.id.select_manager_ly, "field 'mSelectManagerLayout'", LinearLayout.class);
        mSelectManagerLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_message_rl, "field 'mManagerMessageLayout' and method 'onClick'");
        target.mManagerMessageLayout = Utils.castView(view, R.id.manager_message_rl, "field 'mManagerMessageLayout'", RelativeLayout.class);
        mManagerMessageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mManageLabelFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mManageLabelFlow'", FlowLayout.class);
        // A TextView that is clickable, wired the same way as the layouts above.
        view = Utils.findRequiredView(source, R.id.budget_tip_text, "field 'mBudgetTipText' and method 'onClick'");
        target.mBudgetTipText = Utils.castView(view, R.id.budget_tip_text, "field 'mBudgetTipText'", TextView.class);
        mBudgetTipTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // No activity field receives this view. It is still a required lookup, so the layout must
        // contain btn_choose_manager, and the only reference kept is mBtnChooseManagerView.
        view = Utils.findRequiredView(source, R.id.btn_choose_manager, "method 'onClick'");
        mBtnChooseManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Like btn_choose_manager, demand_type_rl is bound only for clicks. Its text is shown
        // through mTypeContent, which is a separate view.
        view = Utils.findRequiredView(source, R.id.demand_type_rl, "method 'onClick'");
        mDemandTypeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Callers must not use the activity's view fields
     * afterwards, because they will be null.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublishDemandActivity target = this.target;
        // A second call fails here, before anything is touched, so the work below runs exactly
        // once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before the fields are reset.
        this.target = null;

        // Each field assigned in the constructor is reset to null, in the same order, so the
        // activity holds no references to these views. A field added to the constructor needs a
        // matching line here.
        target.statusBar = null;
        target.backIV = null;
        target.backTV = null;
        target.backRL = null;
        target.nextIV = null;
        target.nextTV = null;
        target.SenextTV = null;
        target.nextRL = null;
        target.titleIV = null;
        target.titleTV = null;
        target.secondTitleTv = null;
        target.titleRL = null;
        target.ivSearch = null;
        target.titleSearchET = null;
        target.searchTV = null;
        target.titleSearchDeleteIV = null;
        target.titleSearchLL = null;
        target.titleDividerView = null;
        target.titlebarLl = null;
        target.reqNameEt = null;
        target.mobileEt = null;
        target.publishBtn = null;
        target.cityTv = null;
        target.tv_name = null;
        target.title_provider = null;
        target.mTitleProviderLayout = null;
        target.mRelativeLayout = null;
        target.chooseCityRl = null;
        target.image_manager = null;
        target.img_next_per = null;
        target.imageListRlv = null;
        target.mOptionalInformation = null;
        target.mMoreInformation = null;
        target.mTypeContent = null;
        target.mBudget = null;
        target.mSelectManagerLayout = null;
        target.mManagerMessageLayout = null;
        target.mManageLabelFlow = null;
        target.mBudgetTipText = null;

        // Each listener is an anonymous class that captures the activity. Clearing the listeners
        // means the views no longer keep the activity reachable. None of these fields can be null
        // here, because a failed lookup would have thrown in the constructor.
        mBackIVView.setOnClickListener(null);
        mBackIVView = null;
        mPublishBtnView.setOnClickListener(null);
        mPublishBtnView = null;
        mChooseCityRlView.setOnClickListener(null);
        mChooseCityRlView = null;
        mMoreInformationLyView.setOnClickListener(null);
        mMoreInformationLyView = null;
        mSelectManagerLyView.setOnClickListener(null);
        mSelectManagerLyView = null;
        mManagerMessageRlView.setOnClickListener(null);
        mManagerMessageRlView = null;
        mBudgetTipTextView.setOnClickListener(null);
        mBudgetTipTextView = null;
        // For the last two views, these fields are the only references the binding holds, so
        // clearing them here is the only cleanup those views get.
        mBtnChooseManagerView.setOnClickListener(null);
        mBtnChooseManagerView = null;
        mDemandTypeRlView.setOnClickListener(null);
        mDemandTypeRlView = null;
    }
}
