// Stand-in for PermissionsHelper: requests the runtime permissions not yet granted and reports the outcome to
// its listener (granted, denied, or denied with "don't ask again").
package didikee.com.permissionshelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {

    private static final int REQUEST_CODE = 0x3a1;

    private Activity activity;
    private final String[] permissions;
    private final boolean showSettingOnLockForever;
    private onAllNeedPermissionsGrantedListener listener;

    public PermissionsHelper(Activity activity, String[] permissions, boolean showSettingOnLockForever) {
        this.activity = activity;
        this.permissions = permissions;
        this.showSettingOnLockForever = showSettingOnLockForever;
    }

    public boolean checkAllPermissions(String[] permissions) {
        return activity != null && missing(permissions).isEmpty();
    }

    private List<String> missing(String[] wanted) {
        List<String> result = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    public void startRequestNeedPermissions() {
        if (activity == null) {
            return;
        }
        List<String> needed = missing(permissions);
        if (needed.isEmpty()) {
            if (listener != null) {
                listener.onAllNeedPermissionsGranted();
            }
            return;
        }
        if (listener != null) {
            listener.onBeforeRequestFinalPermissions(this);
        }
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || activity == null || listener == null) {
            return;
        }
        boolean lockForever = false;
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    lockForever = true;
                }
            }
        }
        if (allGranted) {
            listener.onAllNeedPermissionsGranted();
        } else if (lockForever) {
            listener.hasLockForever();
        } else {
            listener.onPermissionsDenied();
        }
    }

    /** Re-checks after the user comes back from elsewhere (e.g. the system settings). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && listener != null && checkAllPermissions(permissions)) {
            listener.onAllNeedPermissionsGranted();
        }
    }

    public void setonAllNeedPermissionsGrantedListener(onAllNeedPermissionsGrantedListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        activity = null;
        listener = null;
    }

    public interface onAllNeedPermissionsGrantedListener {
        void onAllNeedPermissionsGranted();

        void onPermissionsDenied();

        void onBeforeRequestFinalPermissions(PermissionsHelper helper);

        void hasLockForever();
    }
}
