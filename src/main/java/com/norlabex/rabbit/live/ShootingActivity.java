/*
 * Hosts the live-broadcast shooting screen, which holds a single ShootingLiveFragment in a frame
 * container. initViews requests camera permission, builds the fragment list and shows the first
 * page. switchPages adds or shows one fragment and hides the rest. A cover image returned under
 * SHOOTING_SELECT_COVER is forwarded as an EventBus message, and a press outside the focused input
 * hides the soft keyboard.
 */
package com.norlabex.rabbit.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.utils.LightStatusBarUtils;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 *  描述： 直播录制界面
 */
public class ShootingActivity extends BaseActivity {

    /**
     * Tracks the indicator's selected index. initViews selects index 0 without smooth scrolling.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    private List<Fragment> mFragments; // 将所有Fragment放入到集合中进行管理

    /**
     * Request code that onActivityResult checks. A picker must be started with it for the chosen
     * cover path to be posted.
     */
    public static final int SHOOTING_SELECT_COVER = 1;

    @BindView(R.id.mi_shooting_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_shooting_content)
    ViewPager mContentVp;
    @BindView(R.id.fl_shooting_content)
    FrameLayout mContentFl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shooting;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(mContext, 0, null);
        LightStatusBarUtils.setLightStatusBar(mContext, true);
        // The result is only logged. A refusal does not stop the screen from loading.
        obtainPermission();
        initFragments();
        // initFragments must run before switchPages, because switchPages reads mFragments.
        mFragmentContainerHelper.handlePageSelected(0,false);
        switchPages(0);
    }

    @SuppressLint("CheckResult")
    private void obtainPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Log.i("TAG", "accept: ********  我同意11111");
                } else {
                    Log.i("TAG", "accept: ********  不同意");
                    // 不允许
                }
            }
        });
    }

    /**
     * Fragments are created once and kept. Switching hides them instead of removing them, so their
     * state survives, and a fragment is added only if it has not been added yet.
     */
    private void switchPages(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int count = mFragments.size();
        for (int i = 0; i < count; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }

        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_shooting_content, fragment);
        }
        // Allowing state loss keeps a switch made after onSaveInstanceState from throwing, though
        // that transaction may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * This only hides the indicator; passing false does not show it again.
     */
    public void setHiddenIndictor(boolean isHidden){
        if(isHidden){
            mIndicator.setVisibility(View.GONE);
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(new ShootingLiveFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The null and size check below is what skips an empty
        // selection.
        if(requestCode == SHOOTING_SELECT_COVER){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList != null && selectList.size()>0){
                // Only the first selected item is used, even when several were picked. The event
                // carries type 1 and that file's path.
                String path = selectList.get(0).getPath();
                EbLivingBean bean = new EbLivingBean();
                bean.setType(1);
                bean.setPath(path);
                EventBus.getDefault().post(bean);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, the keyboard is hidden if MyUiUtils reports the touch as outside the
        // focused view. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MyUiUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only when no view in the window consumed the event.
        return onTouchEvent(ev);
    }


}
