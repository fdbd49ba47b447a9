/*
 * Receives WeChat open SDK callbacks for this app and turns a successful WeChat authorization into
 * a server login. The SDK is handed each incoming intent and calls back onReq or onResp here. For
 * an authorization response with ERR_OK, the returned code goes to the wxlogin endpoint. An
 * account with no mobile is sent to the bind screen; otherwise the profile is fetched and stored
 * in the shared Session. Cancel and denial show a toast and close the activity.
 */
package com.norlabex.rabbit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.EditMobileActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信Entry Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private Session mSession;

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSession = Session.getSession();
        // The SDK instance must exist before handleIntent runs, because handleIntent dispatches
        // through api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // setIntent keeps getIntent() pointing at the newest delivered intent instead of the one
        // that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String openId = baseReq.openId;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result = baseResp.errCode;
        // 19: response to launching a mini program
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
        }
        // Only authorization responses drive login. Error codes other than the three cases below
        // fall through the switch without any action.
        if (baseResp instanceof SendAuth.Resp) {
            switch (result) {
                case BaseResp.ErrCode.ERR_OK:
                    SendAuth.Resp wxResp = (SendAuth.Resp) baseResp;
                    final String code = wxResp.code;
                    final WXEntryActivity activity = this;
                    Map<String, Object> reqMap = new HashMap<>();
                    reqMap.put("code", code);
                    // ApiClient::map unwraps the response before subscribe. On error the activity
                    // just finishes; a null mapped result does nothing.
                    ApiClient.getApi().wxlogin(reqMap)
                            .map(ApiClient::map)
                            .subscribe(wxLogin -> {
                                if (wxLogin != null) {
                                    // An empty or null mobile opens EditMobileActivity in bind
                                    // mode with the uid, instead of loading the profile.
                                    if (TextUtils.isEmpty(wxLogin.getMobile())) {
                                        activity.startActivity(new Intent(activity, EditMobileActivity.class)
                                                .putExtra("type", EditMobileActivity.EditType.TYPE_BIND)
                                                .putExtra("uid", wxLogin.getUid()));
                                    } else {
                                        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                                        activity.getUserInfo(wxLogin.getUid());
                                    }
                                    activity.finish();
                                }
                            }, throwable -> activity.finish());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
            }
        }
    }

    /**
     * Looks up the user's card info by uid and writes it into the Session singleton, which
     * outlives this activity. Failures are swallowed, so the Session keeps its previous user info.
     */
    private void getUserInfo(int uid) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("target", uid);
        final WXEntryActivity activity = this;
        ApiClient.getApi().cardinfo(reqMap)
                .map(ApiClient::map)
                .subscribe(userInfo -> activity.mSession.setUserInfo(userInfo), throwable -> { });
    }
}
