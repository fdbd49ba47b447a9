package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions (API 23+): check and request, then report the answer to the listener.
 */
public class PermissionRequestUtil {

    /**
     * True when every permission is already held; otherwise requests the missing ones and returns
     * false (the answer arrives in the activity's onRequestPermissionsResult).
     */
    public static boolean judgePermissionOver23(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Passes on the answer: granted only when every requested permission was granted.
     */
    public static void solvePermissionRequest(PermissionRequestListener listener, int requestCode, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (listener != null) {
            listener.onPermissionReqResult(requestCode, granted);
        }
    }

    public interface PermissionRequestListener {
        void onPermissionReqResult(int requestCode, boolean result);
    }
}
