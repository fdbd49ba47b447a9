/*
 * Base screen for the app's activities. onCreate inflates the subclass layout, styles the status
 * bar, binds views with ButterKnife, registers a connectivity receiver, pushes the activity onto
 * the activity stack and fetches the session, then hands control to initData and initViews.
 * Subclasses must supply getLayoutId and initViews, and both run inside onCreate. onDestroy undoes
 * the binding, the stack entry and the receiver registration. Network changes arrive through
 * onNetChange, and loading indicators are shown with showLoading and hidden with dismissLoading.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.utils.HandleBackUtil;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.NetBroadCastReceiver;
import com.norlabex.rabbit.utils.ProgressUtils;
import com.norlabex.rabbit.views.ErrorView;
import com.norlabex.rabbit.views.FRProgressBarView;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements FRProgressBarView.RepeatLoadDataListener, NetBroadCastReceiver.NetEvent {

	protected Activity mContext;
	protected Session  mSession;
	protected boolean isNeedProgressView   = true;//是否需要默认的加载页面
	/**
	 * Read by initStatusView during onCreate, so a subclass must change it in a field initializer
	 * or before calling super.onCreate for the change to take effect.
	 */
	protected boolean           isNeedStatusBarView = true;//是否需要加载默认状态栏
	private   Unbinder          unbinder;
	private   Dialog            mLoadingDialog;
	protected FRProgressBarView progressBarView;
	private   ErrorView         errorView;
	private NetBroadCastReceiver               mNetBroadCastReceiver;
	private NetBroadCastReceiver.NetEvent      mNetEvent;
	/**
	 * Last connectivity value reported to onNetChange; false until the first broadcast arrives.
	 */
	private boolean               netState;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// The layout must be set first: setStatusBar, initStatusView and the ButterKnife bind all
		// look up views in it.
		setContentView(getLayoutId());
        getWindow().setBackgroundDrawableResource(R.color.white);
		setStatusBar();
		initStatusView();
		unbinder = ButterKnife.bind(this);//View注解一定要在setContentView后，否则会报空指针异常
		errorView = new ErrorView(this);
		// Registered here and unregistered in onDestroy; the null check inside keeps a repeated
		// call from registering a second receiver.
		registerBroadcastReceiver();
		ActivityManagerUtils.getInstance().pushActivity(this);
        mSession = Session.getSession();
		// initData runs before initViews, so a subclass can prepare fields that its view setup
		// reads.
		initData();
		initViews(savedInstanceState);

	}

	//禁止修改系统字体大小
	@Override
	public Resources getResources() {
		// Runs on every resource lookup; the configuration is reset to defaults each time, so the
		// font scale stays at the default whatever the system setting is.
		Resources res = super.getResources();
		Configuration config=new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config,res.getDisplayMetrics());
		return res;
	}



    // 注册监听广播
    private void registerBroadcastReceiver() {
        if (mNetBroadCastReceiver == null) {
            mNetBroadCastReceiver = new NetBroadCastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetBroadCastReceiver, filter);
            // Each connectivity change is then routed to onNetChange on this activity.
            mNetBroadCastReceiver.setNetEvent(this);
        }
    }
    // 连接是否已中断
    private void isConnect() {
        // When connected, the error view is hidden; when disconnected, only a toast is shown and
        // the view is left as it is.
        if (netState){
            errorView.setVisibility(View.GONE);
        } else {
            ShowMessage.showToast(mContext,"网络连接已中断");
        }
    }
    // 获取网络状态
    @Override
    public void onNetChange(boolean netMobile) {
        netState = netMobile;
        isConnect();
    }
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// With the saved support-fragment state cleared, the fragment manager has nothing to
		// restore after recreation, so the fragments added again in initViews are not doubled by
		// restored copies.
		outState.putParcelable("android:support:fragments", null);
	}
	/**
	 * 显示阴影
	 */
	protected void showShadow() {
		if (shadowView != null && shadowView.getVisibility() != View.VISIBLE) {
			shadowView.setVisibility(View.VISIBLE);
		}
	}

	private View shadowView;

	private void initStatusView() {
		if (!isNeedStatusBarView) {
			return;
		}
		LinearLayout titlebarLl = (LinearLayout) findViewById(R.id.titlebarLl);
		if(titlebarLl!=null){
			titlebarLl.setBackgroundColor(getResources().getColor(R.color.white));
		}
		View statusBar = findViewById(R.id.statusBar);
		if (statusBar != null) {
			// Stretches the placeholder view to the system status bar height, so the content below
			// it is not covered by the bar.
			statusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);
		}
	}


	private void addLoadingView() {
		if (isNeedProgressView) {
			progressBarView = new FRProgressBarView(mContext);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
					.MATCH_PARENT);
			// The 50 dp top margin keeps the overlay below the title area.
			params.topMargin = DensityUtil.dip2px(this, 50);
			addContentView(progressBarView, params);
			progressBarView.setRepeatLoadDataListener(this);
		}

	}

	protected abstract void initViews(Bundle savedInstanceState);

	protected void initData() {

	}

	protected abstract @LayoutRes
	int getLayoutId();


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the ButterKnife bindings made in onCreate; bound views must not be used after
		// this.
		unbinder.unbind();
		ActivityManagerUtils.getInstance().popActivity(this);
		if (mNetEvent != null) {
			mNetEvent = null;
		}
		if (mNetBroadCastReceiver != null) {
			// Balances registerBroadcastReceiver so the receiver does not outlive this activity.
			unregisterReceiver(mNetBroadCastReceiver);
		}

	}

	public void addLoading(){

	}

	@Override
	public void repeatLoadData() {

	}

	public void showLoading() {
		showLoading("正在加载");
	}

	public void showLoading(String loadingMessage) {
		// The indicator is shown through ProgressUtils, so it is hidden with dismissLoading;
		// cancelLoading only closes mLoadingDialog.
		ProgressUtils.show(mContext);

	}

	public void cancelLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	private void showLoadingDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.loading, null, false);
		LinearLayout mDialogView = (LinearLayout) view.findViewById(R.id.dialog_view);
		ImageView mImage = (ImageView) view.findViewById(R.id.image);
		mLoadingDialog = new Dialog(mContext, R.style.loading_dialog);
		mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
		mLoadingDialog.setContentView(mDialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mLoadingDialog.show();
	}

	public void dismissLoading() {
		ProgressUtils.dismiss();
	}

	/**
	 * 设置状态栏
	 */
	protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        LightStatusBarUtils.setLightStatusBar(BaseActivity.this,true);
	}

	@Override
	public void finish() {
		super.finish();
	}

    @Override
    public void onBackPressed() {
        // HandleBackUtil gets the first chance at the back press, and the default behaviour runs
        // only when it reports the press as unhandled.
        boolean handled = HandleBackUtil.handleBackPress(this);
        if(!handled) {
            super.onBackPressed();
        }
    }
}
