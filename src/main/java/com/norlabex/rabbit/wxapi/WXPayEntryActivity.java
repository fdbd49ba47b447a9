/*
 * Receives WeChat payment results and turns them into in-app broadcasts plus user feedback. The
 * SDK dispatches each incoming intent to onResp. For payment responses, errCode and a stored
 * integer preference named fig together choose which broadcast action is sent. Success shows a
 * two-button dialog that either offers a call to the configured contact or closes the activity.
 * Cancellation and other failures show a toast and finish at once.
 */
package com.norlabex.rabbit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.TwoBtnFatDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付Entry Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    private TwoBtnFatDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This uses the com.tencent.mm.sdk types rather than the opensdk ones used for login, so
        // BaseResp and its ErrCode constants here come from that package.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback intent before the SDK
        // parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void showDialog() {
        // The dialog is built once and reused, so a repeated success callback shows the same
        // instance.
        if (mDialog == null) {
            mDialog = new TwoBtnFatDialog(this,
                    "您已支付成功，平台会主动联系您进行后续跟进，请您耐心等待～或拨打：400-000000联系我们！",
                    "确定", "联系我们") {
                @Override
                protected void onGo() {
                    // The contact is read from the Session's base config at click time. If there
                    // is no config, the dialog only dismisses, and the activity stays open.
                    BaseConfig baseConfig = Session.getSession().getBaseConfig();
                    if (baseConfig != null) {
                        MyUiUtils.showCallDialog(baseConfig.getContact(), mContext);
                    }
                    dismiss();
                }

                @Override
                protected void onLeft() {
                    // The left button closes both the dialog and the activity.
                    dismiss();
                    WXPayEntryActivity.this.finish();
                }

                @Override
                protected void onClose() {
                    // Any close path also ends the activity, so it is not left behind once the
                    // dialog is gone.
                    WXPayEntryActivity.this.finish();
                }
            };
        }
        mDialog.show();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "code=" + resp.errCode);
        // fig defaults to 0 when it was never saved, which leads to the plain doneService and
        // pay.failed actions below.
        int fig = (int) SPUtils.get(getApplicationContext(),"fig",0);
        // 5: pay response
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Values 2 to 7 each get their own action, and the stored preferences are
                    // cleared first. For example, fig 4 sends doneService4, while fig 0 or 1 sends
                    // plain doneService without clearing.
                    if (fig == 2) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService1");
                    }else if (fig == 3){
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService2");
                    }else if (fig == 4) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService4");
                    }else if (fig == 5) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService5");
                    }else if (fig == 6) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService6");
                    }else if (fig == 7) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService7");
                    }else {
                        sendAppBroadcast("com.norlabex.fatrabbit.doneService");
                    }
                    // After success the activity stays open until a dialog button or close
                    // finishes it.
                    showDialog();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // Only fig 6 has its own cancel action and clears preferences; every other
                    // value sends the generic failure.
                    if (fig == 6) {
                        SPUtils.clear(getApplicationContext());
                        sendAppBroadcast("com.norlabex.rabbit.pay.failed1");
                    }else {
                        sendAppBroadcast("com.norlabex.rabbit.pay.failed");
                    }
                    Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Denial and any unlisted error code share the generic failure broadcast and
                // toast.
                default:
                    sendAppBroadcast("com.norlabex.rabbit.pay.failed");
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
            }
        }
    }

    private void sendAppBroadcast(String action) {
        // setPackage limits delivery to receivers inside this app's own package.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismiss a dialog that is still showing, so it does not outlive the activity's window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
