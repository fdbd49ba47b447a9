/*
 * Uploads local image files to Alibaba Cloud OSS using temporary STS credentials. getOssKey
 * fetches the credentials from the app API and stores them in the session. getOSSClient and
 * uploadImage both read them back from there, so an upload relies on getOssKey having succeeded
 * first. The single instance keeps the first Context it is given and uses it for toasts and to
 * build clients.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.text.TextUtils;

import cn.jianke.api.utils.ToastUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.RandomUtil;

import rx.Subscriber;

public class OssClientUtils {

    private Context mContext;
    private static OssClientUtils sInstance = null;

    private OssClientUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Lazy creation with a second check under the class lock. Only the first caller's Context is
     * kept, and the argument on later calls is ignored.
     */
    public static OssClientUtils getsInstance(Context context) {
        if (sInstance == null) {
            synchronized (OssClientUtils.class) {
                if (sInstance == null) {
                    sInstance = new OssClientUtils(context);
                }
            }
        }
        return sInstance;
    }

    //获取oss 的key
    public void getOssKey(OnGetOssKeyResultListener listener) {
        // The outcome is reported only through the listener: success after the STS data is stored
        // in the session, failure on any stream error. No scheduler is set here, so callbacks run
        // on whichever thread the API observable emits on.
        ApiClient.getApi().aliSTS()
                .map(ApiClient::map)
                .subscribe(new Subscriber<OssBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onGetOssKeyFail();
                        }
                    }

                    @Override
                    public void onNext(OssBean ossBean) {
                        Session.getSession().setOssAuth(ossBean);
                        if (listener != null) {
                            listener.onGetOssKeySuccess();
                        }
                    }
                });
    }

    public OSSClient getOSSClient(Context context) {
        // Each call builds a new client from the credentials currently in the session, so a
        // refreshed STS token is picked up by the next call. The timeouts are in milliseconds: 15
        // * 1000 is 15 seconds.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000); // 连接超时
        configuration.setSocketTimeout(15 * 1000); // socket超时
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数
        configuration.setMaxErrorRetry(3); // 失败后最大重试次数

        OssBean ossBean = Session.getSession().getOssAuth();
        String accessKeyId = ossBean.getAccessKeyId();
        String accessKeySecret = ossBean.getAccessKeySecret();
        String cdndomain = ossBean.getCdndomain();
        String endpoint = ossBean.getEndpoint();
        // A configured CDN domain takes precedence over the raw endpoint. For example, an empty
        // cdndomain falls back to endpoint.
        String endpointUrl = TextUtils.isEmpty(cdndomain) ? endpoint : cdndomain;
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, ossBean.getSecurityToken());
        return new OSSClient(context, endpointUrl, ossStsTokenCredentialProvider, configuration);
    }

    // 上传图片资源到阿里云
    public void uploadImage(String path, OnUploadImgResultListener listener) {
        // A null or empty path shows a toast and returns without calling the listener.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showShort(mContext, "请填写正确的图片地址");
            return;
        }
        String bucket = Session.getSession().getOssAuth().getBucket();
        // Bucket and key are computed on the calling thread before the worker starts. The key is
        // the user's uid folder, then the current millis plus RandomUtil.getRandomEight(), and it
        // always ends in .png whatever the file's real type.
        String objectKey = "user/resource/photo/" + Session.getSession().getUserLogin().getUid() + "/" + System.currentTimeMillis() + RandomUtil.getRandomEight() + ".png";
        // Client creation runs off the calling thread. The upload itself is asynchronous, so
        // listener callbacks arrive on the SDK's callback thread, which is not necessarily the UI
        // thread.
        new Thread(){
            @Override
            public void run() {
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
                final OSSClient ossClient = getOSSClient(mContext.getApplicationContext());
                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Builds the object's public URL from bucket and key without signing, and
                        // hands that URL to the listener.
                        String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                        if (listener != null) {
                            listener.onUploadSuccess(url);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (listener != null) {
                            listener.onUploadFail();
                        }
                    }
                });
            }
        }.start();
    }

    public interface OnGetOssKeyResultListener {

        void onGetOssKeySuccess();

        void onGetOssKeyFail();
    }

    public interface OnUploadImgResultListener {

        void onUploadSuccess(String url);

        void onUploadFail();
    }
}
