// Stand-in for ShareUtil: no social app can be reached here, so every share reports failure through its listener.
package me.shaohui.shareutil;

import android.content.Context;
import android.graphics.Bitmap;

import me.shaohui.shareutil.share.ShareListener;

public class ShareUtil {

    public static void shareMedia(Context context, int platform, String title, String summary, String targetUrl,
                                  Bitmap thumb, ShareListener listener) {
        if (listener != null) {
            listener.shareFailure(new Exception("share is not available"));
        }
    }
}
