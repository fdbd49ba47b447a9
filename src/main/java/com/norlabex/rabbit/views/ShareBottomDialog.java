/*
 * Bottom-anchored dialog that offers two share targets through ShareUtil, using a fixed thumbnail
 * image. Clicking either target closes the dialog and, when an id was given, reports the share to
 * the server through the hotShare API. It then starts the share with the stored url, title and
 * primaery text. The server report and the share run independently, since the share starts without
 * waiting for the request. The outcome arrives in shareListener, which shows a toast and, on
 * success only, calls the optional setData callback.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.jianke.ui.window.BaseDialog;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;
import rx.Subscriber;

public class ShareBottomDialog extends BaseDialog {
    /**
     * Optional success callback. It stays null unless setSetData is called.
     */
    private setData setData;
    private String title;
    private String primaery;
    private String url;
    /**
     * A null or empty id turns the server report off. Only the five-argument constructor sets it.
     */
    private String id;

    /**
     * Leaves url, title and primaery null, and they are passed to the share call as they are.
     */
    protected ShareBottomDialog(@NonNull Context context) {
        super(context);
    }

    public ShareBottomDialog(@NonNull Context context, String url, String title, String primaery) {
        super(context);
        this.url = url;
        this.title = title;
        this.primaery = primaery;
    }

    public ShareBottomDialog(@NonNull Context context, String url, String title, String primaery, String id) {
        super(context);
        this.url = url;
        this.title = title;
        this.primaery = primaery;
        this.id = id;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Anchors the window to the bottom of the screen. setCancelable(true) lets the back key
        // close it.
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        findViewById(R.id.shareWxIv).setOnClickListener(v -> {
            // The dialog is closed before the request and the share are started.
            dismiss();
            if (id != null && !id.equals("")) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // The request is fire-and-forget. Completion and errors are ignored, and only a
                // response with a non-zero code shows its message.
                ApiClient.getApi().hotShare(map).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() != 0) {
                            ShowMessage.showToast(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
            }
            // Passes title first and primaery second, with platform code 3.
            ShareUtil.shareMedia(getContext(), 3, title, primaery, url, BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_share_thum), shareListener);
        });
        findViewById(R.id.shareCircle).setOnClickListener(v -> {
            dismiss();
            if (id != null && !id.equals("")) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                ApiClient.getApi().hotShare(map).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.getCode() != 0) {
                            ShowMessage.showToast(mContext, stringBaseResponse.getMsg());
                        }
                    }
                });
            }
            // Uses platform code 4 and passes primaery and title in the reverse order from the
            // other button.
            ShareUtil.shareMedia(getContext(), 4, primaery, title, url, BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_share_thum), shareListener);
        });
    }


    /**
     * A single listener serves both buttons, so its toasts cannot tell which target was used.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
            ShowMessage.showToast(getContext(), "分享成功");
            if (setData != null) {
                setData.setData();
            }
        }

        @Override
        public void shareFailure(Exception e) {
            ShowMessage.showToast(getContext(), "分享失败");
        }

        @Override
        public void shareCancel() {
            ShowMessage.showToast(getContext(), "分享取消");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_bottom;
    }

    /**
     * Can be set any time before a share succeeds, because the listener reads the field when the
     * callback arrives.
     */
    public void setSetData(setData setData) {
        this.setData = setData;
    }

    /**
     * No-argument callback that runs after a share reports success.
     */
    public interface setData {
        public void setData();
    }
}
