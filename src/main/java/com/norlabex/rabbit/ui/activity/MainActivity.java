package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.PackageInfoUtils;
import cn.jianke.api.utils.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.manager.DownloadManager;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShootingActivity;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.Version;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.FoundFragment;
import com.norlabex.rabbit.ui.fragment.MainFragment;
import com.norlabex.rabbit.ui.fragment.MemberFragment;
import com.norlabex.rabbit.ui.fragment.MessageFragment;
import com.norlabex.rabbit.ui.fragment.MineFragment;
import com.norlabex.rabbit.ui.fragment.NewMainFragment;
import com.norlabex.rabbit.ui.fragment.ShopFragment;
import com.norlabex.rabbit.ui.fragment.SpecialityFragment;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.Logger;
import com.norlabex.rabbit.views.BottomNavigationBar;
import com.norlabex.rabbit.views.UpdateDialog;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MainActivity extends BaseActivity implements
        BottomNavigationBar.OnNavigationBarClickListener {
    public static boolean isForeground = false;
    @BindView(R.id.navigationBar)
    BottomNavigationBar mNavigationBar;
    @BindView(R.id.callBDTV)
    TextView                 callBDTV;
    private UpdateDialog     mUpdateDialog;
    private AlertDialog      mAlertDialog;
    MainFragment                 mainFragment;
    NewMainFragment        newMainFragment;
    MemberFragment               memberFragment;
    MineFragment            mineFragment;
    FoundFragment                foundFragment;
    MessageFragment              messageFragment;
    SpecialityFragment mSpecialityFragment;
    ShopFragment                 shopFragment;
    private long                 firstTime;
    private MessageStatusReceiver messageStatusReceiver;
    private Message1StatusReceiver messageStatusReceiver1;
    TextView textview;

    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    PopupWindow   mPopupWindow;
    private Session session;


    @Override
    public void showLoading() {
        super.showLoading();
        showPopwindow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.isNeedStatusBarView = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isForeground = true;
        EventBus.getDefault().register(MainActivity.this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        init();
        setListeners();
        getMessageNum();
        checkUpdate();
        checkLogin();
        intMessageReciver();
        initMessageReciver1();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int skipToFragmentIndex = intent.getIntExtra("skipToFragmentIndex", -1);
        if (skipToFragmentIndex != -1) {
            onNavigationBarClick(skipToFragmentIndex);
            mNavigationBar.setSkipToFragment(skipToFragmentIndex);
        }
    }

    /**
     * 监听手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0){
                getSupportFragmentManager().popBackStack();
            } else {
                exitApp(5000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用
     */
    private void exitApp(long delay) {

        if (System.currentTimeMillis() - firstTime >= delay) {
            firstTime = System.currentTimeMillis();
            ToastUtil.showToast(MainActivity.this, "再按一次退出程序");
        } else {
            finish();
            System.exit(0);
        }
    }

    private void intMessageReciver() {
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        //添加要接受的广播
        intentFilter.addAction("com.norlabex.message");
        messageStatusReceiver = new MessageStatusReceiver();
        //注册本应用注册接收的广播
        registerReceiver(messageStatusReceiver, intentFilter);
    }

    private void initMessageReciver1() {
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        //添加要接受的广播
        intentFilter.addAction("com.norlabex.message1");
        messageStatusReceiver1 = new Message1StatusReceiver();
        //注册本应用注册接收的广播
        registerReceiver(messageStatusReceiver1, intentFilter);
    }

    /**
     * 判断用户是否登录
     */
    private void checkLogin() {
        if (mSession.getUserLogin() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您目前尚未登录，是否进行登录？");
            final MainActivity activity = this;
            builder.setPositiveButton("确定", (dialog, which) -> {
                LoginActivity.startLoginActivity(activity);
            });
            builder.setNegativeButton("取消", null);
            mAlertDialog = builder.create();
            mAlertDialog.show();
            mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
            mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            ApiClient.getApi().getUserInfoData()
                    .map(ApiClient::<UserInfo>map)
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(UserInfo userInfo) {
                            mSession.setUserInfo(userInfo);
                            int hasUnReadMsg = userInfo.getHas_unread_msg();
                            mNavigationBar.showDot(hasUnReadMsg == 1);
                        }
                    });
        }
    }

    private void checkUpdate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("os", 1);
        ApiClient.getApi()
                .checkVersion(params)
                .map(ApiClient::<Version>map)
                .subscribe(new Subscriber<Version>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Version version) {
                        String versionName = version.getVersion_name();
                        if (!TextUtils.isEmpty(versionName)) {
                            if (!TextUtils.isEmpty(version.getUrl())) {
                                if (compareVersionNames(versionName, PackageInfoUtils.getVersionsName(mContext)) > 0) {
                                    mUpdateDialog = new UpdateDialog(mContext, version) {
                                        @Override
                                        public void ok(Dialog dialog) {
                                            DownloadManager.getInstance(mContext)
                                                    .setApkName("yijiasymbol.apk")
                                                    .setApkUrl(version.getUrl())
                                                    .setSmallIcon(R.mipmap.ic_launcher)
                                                    .download();
                                        }
                                    };
                                    mUpdateDialog.show();
                                }
                            }
                        }
                    }
                });
    }

    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long na = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long nb = sb.isEmpty() ? 0 : Long.parseLong(sb);
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    private void init() {
        onNavigationBarClick(0);
    }

    public void setListeners() {
        mNavigationBar.setOnNavigationBarClickListener(this);
    }

    @OnClick(R.id.callBDTV)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.callBDTV:
                break;
        }
    }

    @Override
    public void onNavigationBarClick(int index) {
        final FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (index != 0 && index != 2 && index != 4) {
            LightStatusBarUtils.setLightStatusBar(this, true);
        }
        if (index == 4){
            StatusBarUtil.setTranslucentForImageView(this, 0, null);
        }
        switch (index) {
            case 0:
                hideFragments(mFragmentTransaction);
                if (mSpecialityFragment == null) {
                    mSpecialityFragment = SpecialityFragment.newInstance();
                    mFragmentTransaction.add(R.id.fl_content, mSpecialityFragment);
                } else {
                    mFragmentTransaction.show(mSpecialityFragment);
                }
                break;
            case 1:
                hideFragments(mFragmentTransaction);
                if (memberFragment == null) {
                    memberFragment = MemberFragment.newInstance();
                    mFragmentTransaction.add(R.id.fl_content, memberFragment);
                } else {
                    mFragmentTransaction.show(memberFragment);
                }
                break;
            case 2:
                //判断用户是否已经登录
                if (mSession.getUserLogin() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showPopwindow();
                }
                break;
            case 3:
                hideFragments(mFragmentTransaction);
                if (foundFragment == null) {
                    foundFragment = FoundFragment.newInstance();
                    mFragmentTransaction.add(R.id.fl_content, foundFragment);
                } else {
                    mFragmentTransaction.show(foundFragment);
                }
                break;
            case 4:
                hideFragments(mFragmentTransaction);
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance(null, null);
                    mFragmentTransaction.add(R.id.fl_content, mineFragment);
                } else {
                    mFragmentTransaction.show(mineFragment);
                }
                break;
        }
        mFragmentTransaction.commitNow();
    }

    //触摸
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void showPopwindow() {
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.dialog_publish_new, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 20);
        setBackgroundAlpha(0.7f);
        checkPermission();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        view.findViewById(R.id.rl_publish_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishVideoActivity.startPublishVideoActivity(MainActivity.this);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                setBackgroundAlpha(1.0f);
            }
        });
        view.findViewById(R.id.rl_publish_demand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishDemandActivity.startPublishDemandActivity(MainActivity.this,null,null);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                setBackgroundAlpha(1.0f);
            }
        });
        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                setBackgroundAlpha(1.0f);
            }
        });
        view.findViewById(R.id.rl_publish_live).setOnClickListener(new View.OnClickListener() {//现场直播
            @Override
            public void onClick(View v) {
                obtainPermission();
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                setBackgroundAlpha(1.0f);
            }
        });
        view.findViewById(R.id.rl_publish_post).setOnClickListener(new View.OnClickListener() {//帖子
            @Override
            public void onClick(View v) {
                if (mSession.getUserLogin() != null) {
                    startActivity(new Intent(mContext, PublishTieActivity.class));
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                setBackgroundAlpha(1.0f);
            }
        });

    }

    //获取 权限
    @SuppressLint("CheckResult")
    private void obtainPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if(granted){
                            startActivity(new Intent(MainActivity.this, ShootingActivity.class));
                        }else{
                            Log.i("TAG","accept: ********  不同意");
                        }
                    }
                });
    }
    private void checkPermission() {
        session = Session.getSession();
        UserInfo userInfo = session.getUserInfo();
        if (userInfo == null) {
            ApiClient.getApi()
                    .userInfo()
                    .map(ApiClient::<UserInfo>map)
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UserInfo userInfo) {
                            Session.getSession().setUserInfo(userInfo);
                            if (!MainActivity.this.isFinishing()) {
                                initPublisVideStatus(userInfo);
                            }
                        }
                    });
        } else {
            initPublisVideStatus(userInfo);
        }
    }

    //设置屏幕透明度
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (mSpecialityFragment != null) {
            fragmentTransaction.hide(mSpecialityFragment);
        }
        if (memberFragment != null) {
            fragmentTransaction.hide(memberFragment);
        }
        if (foundFragment != null) {
            fragmentTransaction.hide(foundFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    public class MessageStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int isread = intent.getIntExtra("isread", 0);
            Log.e("hbce", "MessageStatusReceiver: " + isread);
            mNavigationBar.showDot(isread == 1);
        }
    }

    public class Message1StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int isread = intent.getIntExtra("isread", 0);
            Log.e("hbce", "Message1StatusReceiver: " + isread);
            mNavigationBar.showDot(isread == 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
        isForeground = false;
        if (messageStatusReceiver != null) {
            unregisterReceiver(messageStatusReceiver);
        }
        if (messageStatusReceiver1 != null) {
            unregisterReceiver(messageStatusReceiver1);
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("fragment", "onResume");
        Logger.d("MyReceiver", "[MyReceiver]" + " id," + JPushInterface.getRegistrationID(this));
        if (mFig!=null&&mFig.equals("11")) {
            sendBroadcast(new Intent("com.norlabex.message11111"));
            mFig = "";
        }
    }

    private String mFig;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas111(String msgNum) {
        mFig = msgNum;
    }

    private void getMessageNum() {
    }

    @NonNull
    private void initPublisVideStatus(UserInfo userInfo) {
    }

}
