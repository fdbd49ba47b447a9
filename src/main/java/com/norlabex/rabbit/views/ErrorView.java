/*
 * A white, centred message view built entirely in code that starts hidden; the owner makes it
 * visible when needed.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-size notice shown while the network connection is down.
 */
public class ErrorView extends LinearLayout {

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        // A single grey 14sp TextView carries the message; no layout resource is involved.
        textView.setText("网络连接已中断，请检查网络设置");
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts GONE so adding it to a screen takes no space until it is shown.
        setVisibility(GONE);
    }
}
