/*
 * Shows the user's VIP status screen. It makes the status bar transparent, then reads the
 * session's user info and shows either the non-VIP label or the VIP badge with the level. The
 * layout comes from getLayoutId and the views are injected through the @BindView fields. The back
 * and help icons route to onclick, which closes the screen or opens a prompt dialog.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.PromptVipDialog;

public class MyVip extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.dengji)
    TextView dengji;
    @BindView(R.id.imgview_bangzhu)
    ImageView imgview_bangzhu;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_weikaotong)
    TextView tv_weiguanzhu;


    /**
     * Starts the screen with no extras; initViews takes everything it shows from the session.
     */
    public static void startMyVip(Context context) {
        Intent intent = new Intent(context, MyVip.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        makeStatusBarTransparent();
        // With no user info, only the non-VIP label is made visible; tv_vip and dengji keep
        // whatever visibility the layout gives them.
        if (mSession.getUserInfo() != null) {

            int vip = mSession.getUserInfo().getVip();
            // Level 0 counts as not VIP. Any other value is shown with a "V" prefix; for example,
            // vip 3 shows "V3".
            if (vip == 0) {
                tv_weiguanzhu.setVisibility(View.VISIBLE);
                tv_vip.setVisibility(View.GONE);
                dengji.setVisibility(View.GONE);
            } else {
                tv_weiguanzhu.setVisibility(View.GONE);
                tv_vip.setVisibility(View.VISIBLE);
                dengji.setVisibility(View.VISIBLE);
                tv_vip.setText("V" + vip);
            }
        } else {
            tv_weiguanzhu.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.backIV, R.id.imgview_bangzhu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.imgview_bangzhu:
                // ok is overridden with an empty body, so this screen adds no action when the
                // dialog is confirmed.
                new PromptVipDialog(mContext) {
                    @Override
                    public void ok(Dialog dialog) {

                    }
                }.show();
                break;
        }
    }

    /**
     * On API 21 and above the content is laid out under the status bar, which is painted
     * transparent. On API 19 and 20 the translucent-status window flag is used instead. Below API
     * 19 nothing changes.
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // LAYOUT_FULLSCREEN lets the layout extend behind the status bar; LAYOUT_STABLE keeps
            // the reported insets steady while system bars change.
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing keeps the window's existing flags and only adds the translucent-status bit.
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
    }

}
