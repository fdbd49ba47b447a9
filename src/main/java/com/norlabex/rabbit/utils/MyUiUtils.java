/*
 * Separate UI helpers: dp-to-pixel conversion, alpha changes, time formatting, a phone-number
 * check, a keyboard hit test, bitmap saving, a confirm-then-dial dialog and the login redirect.
 * None keeps state apart from the compiled phone pattern.
 */
package com.norlabex.rabbit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.ui.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

public class MyUiUtils {

    /**
     * Eleven digits, starting with 1 and then 3 to 9.
     */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static int dip2Px(int dip) {
        // Uses the system display density; adding 0.5 before truncating rounds positive values to
        // the nearest pixel, so 10 dp at density 2.75 is 27.5 and gives 28.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The colour with its alpha set to fraction (0 transparent .. 1 opaque).
     */
    public static int changeAlpha(int color, float fraction) {
        // The fraction is clamped to 0..1 and the alpha truncated, so 0.5 gives 127.
        float f = Math.max(0f, Math.min(1f, fraction));
        return Color.argb((int) (255 * f), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Milliseconds as mm:ss (hh:mm:ss from one hour on).
     */
    public static String formatMusicTime(long duration) {
        // Negative input counts as zero. 3725000 ms is 3725 s, shown as 01:02:05; 125000 ms shows
        // as 02:05.
        long totalSeconds = Math.max(0, duration) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return !TextUtils.isEmpty(phone) && CHINA_MOBILE.matcher(phone).matches();
    }

    /**
     * True when the touch falls outside the focused EditText, i.e. the keyboard should close.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares against the field's window position, so the event's coordinates must be
        // window-relative, as in an activity's dispatchTouchEvent. Touches on the edges count as
        // outside, and any view that is not an EditText returns false.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Writes the bitmap as a PNG named {name}.png in the app's cache folder.
     */
    public static File saveFile(Bitmap bitmap, String name) throws IOException {
        File dir = FRApplication.getContext().getExternalCacheDir();
        // The external cache folder is null when shared storage is unavailable, and the internal
        // one is used then.
        if (dir == null) {
            dir = FRApplication.getContext().getCacheDir();
        }
        // An existing file with that name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored. Try-with-resources closes the stream
            // even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        }
        return file;
    }

    /**
     * Asks before opening the dialer with the number filled in.
     */
    public static void showCallDialog(final String phone, final Context context) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("联系客服")
                .setMessage("拨打这个号码" + phone + "？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // ACTION_DIAL only fills in the dialer; the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // NEW_TASK lets a non-activity context start the dialer.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Called once the session has been cleared: opens the login screen.
     */
    public static void IsLogin(Context context) {
        LoginActivity.startLoginActivity(context);
    }
}
