// Stand-in for AppUpdate's DownloadManager: keeps the update settings; download() fetches nothing here and only
// tells the user that no update can be downloaded.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.widget.Toast;

public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Unlike AppUpdate, which downloads the APK from apkUrl, this stub fetches nothing and ignores
     * every setting, only showing a toast.
     */
    public void download() {
        Toast.makeText(context, "无法下载更新", Toast.LENGTH_SHORT).show();
    }
}
