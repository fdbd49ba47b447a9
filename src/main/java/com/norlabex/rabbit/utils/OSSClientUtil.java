package com.norlabex.rabbit.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.norlabex.rabbit.live.OssClientUtils;

/**
 * OSS client from the STS keys held in Session (fetched by OssAccessIdRefreshUtil); built by
 * live.OssClientUtils.
 */
public class OSSClientUtil {

    public static OSSClient getOSSClient(Context context) {
        return OssClientUtils.getsInstance(context).getOSSClient(context.getApplicationContext());
    }
}
