/*
 * Base for the app's fragments. It inflates the subclass's layout (getLayoutId) inside a full-size
 * FrameLayout wrapper, so overlays such as the progress view can be stacked above the content. It
 * also binds annotated fields and passes control to initViews once the view exists. The Android
 * lifecycle calls onCreateView, then onViewCreated, which calls initViews, so bound fields are
 * ready inside initViews; onDestroyView undoes the binding. It also provides loading and toast
 * helpers, a way to push a fragment onto the back stack, and back-press forwarding through
 * HandleBackUtil.
 */
package com.norlabex.rabbit.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.interf.HandleBackInterface;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.utils.HandleBackUtil;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.views.FRProgressBarView;

public abstract class BaseFragment extends Fragment implements HandleBackInterface {
    
    /**
     * When false, addLoadingView does nothing; a subclass must change it before calling.
     */
    protected boolean isNeedProgressView = true;
    protected Activity mActivity;
    protected FRProgressBarView progressBarView;
    Dialog mLoadingDialog;
    /**
     * Root returned to the system; the inflated layout is its first child, so views added later
     * draw above it.
     */
    protected FrameLayout outerFL;
    private View mView;
    protected Unbinder unbinder;
    /**
     * Fetched again on each onCreateView from Session.getSession().
     */
    protected Session mSesson;
    
    public abstract int getLayoutId();
    
    public abstract void initViews(View view, @Nullable Bundle savedInstanceState);
    
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured here, so every helper that uses mActivity works only after onCreateView has
        // run.
        mActivity = getActivity();
        outerFL = new FrameLayout(mActivity);
        ViewGroup.LayoutParams flParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        outerFL.setLayoutParams(flParams);
        // The container is passed with attachToRoot false so the XML layout params resolve against
        // it, but the view is added to outerFL by hand.
        mView = inflater.inflate(getLayoutId(), container, false);
        mSesson = Session.getSession();
        outerFL.addView(mView);
        initStatusBar(mView);
        // Binding targets the inflated layout, not the wrapper; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return outerFL;
    }
    
    private void initStatusBar(View rootView) {
        // 状态栏高度
        View statusBar = rootView.findViewById(R.id.statusBar);
        // The status-bar spacer is optional; layouts without R.id.statusBar are left untouched.
        if (statusBar != null) {
            statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(getContext());
        }
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed in here is outerFL, the value onCreateView returned, not the inflated
        // layout.
        initViews(view, savedInstanceState);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    
    public void addLoadingView() {
        if (isNeedProgressView) {
            // Each call creates and adds a new progress view over the content; progressBarView
            // keeps only the latest one.
            progressBarView = new FRProgressBarView(mActivity);
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            flParams.topMargin = DensityUtil.dip2px(mActivity, 0);
            progressBarView.startLoading();
            outerFL.addView(progressBarView, flParams);
        }
    }
    
    public void addLoading() {
    }
    
    public void showLoading() {
        showLoading("");
    }

    public void showToast(String msg){
        ShowMessage.showToast(mActivity,msg);
    }

    public void showLoading(String msg) {
        // Shown through ProgressUtils; dismissLoading is the matching call, and cancelLoading does
        // not affect it.
        ProgressUtils.show(mActivity);
    }
    
    public void cancelLoading() {
        // Acts only on mLoadingDialog, which only showLoadingDialog creates.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    
    private void showLoadingDialog() {
        View dialogLayout = LayoutInflater.from(mActivity).inflate(R.layout.loading, null, false);
        LinearLayout dialogView = (LinearLayout) dialogLayout.findViewById(R.id.dialog_view);
        ImageView loading = (ImageView) dialogLayout.findViewById(R.id.image);
        // Not cancelable, so the back key cannot close it; only cancelLoading dismisses it.
        mLoadingDialog = new Dialog(mActivity, R.style.loading_dialog);
        mLoadingDialog.setCancelable(false);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The content is the inner dialog_view LinearLayout found in the inflated layout.
        mLoadingDialog.setContentView(dialogView, linearParams);
        mLoadingDialog.show();
    }
    
    public void dismissLoading() {
        ProgressUtils.dismiss();
    }
    
    public void replaceFragment1(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out,
                R.anim.slide_in_right, R.anim.slide_out_right);
        // add rather than replace, so the current fragment stays underneath; the activity layout
        // must contain R.id.fragment_page, and the back-stack entry lets Back pop it with the
        // slide animations.
        transaction.add(R.id.fragment_page, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
    @Override
    public boolean onBackPressed() {
        // Returns true when a child fragment consumed the back press.
        return HandleBackUtil.handleBackPress(this);
    }
    
    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran; unbinding happens before super tears the
        // view down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
