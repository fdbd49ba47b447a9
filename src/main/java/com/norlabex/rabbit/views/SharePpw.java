/*
 * XPopup bottom sheet with two share targets plus a cancel row. It sends the url, title and
 * primaery text set by setShareData through ShareUtil, with the app icon as the thumbnail. Results
 * come back to shareListener, which shows a toast for the outcome and, on success, calls the
 * optional setData callback. setShareData must run before a share row is tapped, because the
 * handlers read the fields at tap time. Values that were never set are passed as null.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.core.BottomPopupView;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public class SharePpw extends BottomPopupView {

    /**
     * The context passed to the constructor. The first share row uses it for both the share call
     * and the thumbnail lookup.
     */
    private Context context;
    private String primaery;
    private String title;
    private String url;
    private setData setData;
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

    public SharePpw(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this, so it can be chained after the constructor.
     */
    public SharePpw setShareData(String url, String title, String primaery) {
        this.url = url;
        this.title = title;
        this.primaery = primaery;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before starting the share with platform code 3.
                dismiss();
                ShareUtil.shareMedia(context, 3, title, primaery, url, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), shareListener);
            }
        });

        findViewById(R.id.tv_share_circle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses platform code 4, swaps title and primaery compared with the first row, and
                // leaves the popup open.
                ShareUtil.shareMedia(getContext(), 4, primaery, title, url, BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher), shareListener);
            }

        });

        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_share;
    }

    /**
     * Optional. It is read only when a share succeeds.
     */
    public void setSetData(setData setData) {
        this.setData = setData;
    }

    public interface setData {
        public void setData();
    }
}
