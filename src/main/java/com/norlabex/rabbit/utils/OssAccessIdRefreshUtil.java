package com.norlabex.rabbit.utils;

import android.content.Context;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.live.OssClientUtils;

/**
 * Refreshes the OSS STS keys in Session (through live.OssClientUtils) before an upload.
 */
public class OssAccessIdRefreshUtil {

    private static OssAccessIdRefreshUtil sInstance;
    private final Context mContext;

    private OssAccessIdRefreshUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized OssAccessIdRefreshUtil getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OssAccessIdRefreshUtil(context);
        }
        return sInstance;
    }

    /**
     * Calls the listener once fresh keys are stored; on failure only a toast is shown.
     */
    public void getOssKey(OnRequestListener listener) {
        OssClientUtils.getsInstance(mContext).getOssKey(new OssClientUtils.OnGetOssKeyResultListener() {
            @Override
            public void onGetOssKeySuccess() {
                if (listener != null) {
                    listener.onResponse();
                }
            }

            @Override
            public void onGetOssKeyFail() {
                ToastUtil.showShort(mContext, "获取上传凭证失败，请稍后重试");
            }
        });
    }

    public interface OnRequestListener {
        void onResponse();
    }
}
