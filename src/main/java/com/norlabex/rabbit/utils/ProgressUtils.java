/*
 * Keeps one loading dialog for the whole app in static fields. show builds the dialog in code,
 * with a spinner over an optional message on a rounded, translucent dark panel, and remembers the
 * dialog, its message view and the context it was shown on. A second show on the same context only
 * swaps the message. A show on another context first dismisses the old dialog. dismiss clears all
 * three fields, so isShow and the next show start fresh.
 */
package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one app-wide loading indicator: a small non-cancelable dialog with a spinner and message.
 */
public class ProgressUtils {

    private static Dialog sDialog;
    private static TextView sMessageTv;
    /**
     * The context the dialog belongs to. It is compared by identity to decide whether a show can
     * reuse the open dialog.
     */
    private static Context sHost;

    public static void show(Context context) {
        show(context, "");
    }

    /**
     * Shows the indicator over the given activity; if it is already up there only the message
     * changes.
     */
    public static synchronized void show(Context context, String message) {
        // A null context or a finishing activity shows nothing, since that activity's window is
        // going away.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (sDialog != null && sDialog.isShowing() && sHost == context) {
            setMessage(message);
            return;
        }
        // A dialog on a different host, or one no longer showing, is dismissed and the static
        // fields are reset before the new one is built.
        dismiss();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Sizes are given in dp and converted with the screen density; for example, 16dp at
        // density 2.0 gives 32px of padding.
        int padding = dp(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(context, 100));
        GradientDrawable bg = new GradientDrawable();
        // 0xCC000000 is black at alpha 0xCC, which is 204 of 255, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        content.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        sMessageTv = new TextView(context);
        sMessageTv.setTextColor(Color.WHITE);
        sMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sMessageTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = dp(context, 8);
        content.addView(sMessageTv, tvParams);
        // An empty message hides the text view, so the panel shows only the spinner.
        setMessage(message);

        dialog.setContentView(content);
        // The window background is made transparent so only the rounded panel shows, and the dim
        // amount is zero so the screen behind is not darkened.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        sDialog = dialog;
        sHost = context;
        dialog.show();
    }

    private static void setMessage(String message) {
        if (sMessageTv != null) {
            sMessageTv.setText(message);
            sMessageTv.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        }
    }

    public static synchronized boolean isShow() {
        return sDialog != null && sDialog.isShowing();
    }

    /**
     * Can be called when no dialog exists; the three fields are reset either way.
     */
    public static synchronized void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // its window was already gone with the activity
            }
        }
        sDialog = null;
        sMessageTv = null;
        sHost = null;
    }

    private static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 5dp at density 1.5 is 7.5 + 0.5 = 8.0,
        // which gives 8px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
