/*
 * Static helpers that show a toast with a custom layout, either the plain text layout or the
 * integral layout. Each public call builds a new ToastUtils instance, inflates the layout, sets
 * the text and gravity, and stores the instance in the shared static toast field. It then shows
 * that instance. The field is replaced on every call, and sToast_text likewise holds the text view
 * of the last plain toast.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norlabex.rabbit.R;

/**
 * 自定义布局的 Toast
 */

public class ToastUtils extends Toast {
    private static final int TYPE_TRUE = 0;
    private static final int TYPE_FALSE = 1;

    private static TextView sToast_text;
    private static ToastUtils toast;

    private ToastUtils(Context context) {
        super(context);
    }

    public static void showText(Context context, CharSequence text, int duration, boolean isImmediately) {
        showToast(context, text, duration);
    }

    public static void showText(Context context, CharSequence text, boolean isImmediately) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Overloads without a duration use Toast.LENGTH_SHORT.
     */
    public static void showText(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    private static void showToast(Context mContext, CharSequence text, int duration) {
        initToast(mContext, text);
        // show acts on the static toast that initToast has just replaced, so a call from another
        // thread between the two steps would show the wrong toast.
        toast.show();
    }

    private static void initToast(Context context, CharSequence text) {
        // Any exception while building the view is printed and not rethrown.
        try {
            toast = new ToastUtils(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_toast = inflater.inflate(R.layout.toast_layout, null);
            sToast_text = (TextView) view_toast.findViewById(R.id.toast_text);
            sToast_text.setText(text);
            toast.setView(view_toast);
            // Centred on screen and moved 70 pixels down by the y offset.
            toast.setGravity(Gravity.CENTER, 0, 70);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void showIntegralToast(Context mContext,CharSequence text ){
        initIntegralToast(mContext,text);
        // Same two-step order as showToast: build into the static field, then show it.
        toast.show();

    }

    private static void initIntegralToast(Context context,CharSequence text){
        try{
            toast = new ToastUtils(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_toast = inflater.inflate(R.layout.toast_integral_layout,null);
            TextView view = view_toast.findViewById(R.id.tv_toast_integral);
            view.setText(text);
            toast.setView(view_toast);
            // Unlike the plain toast, this one sits 100 pixels above centre, and its text view is
            // not kept in sToast_text.
            toast.setGravity(Gravity.CENTER, 0, -100);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
