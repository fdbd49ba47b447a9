/*
 * A consent dialog built in code: a title, a fixed-height scrolling text, and decline and agree
 * buttons on a rounded white card. Back presses and outside taps cannot close it, so one of the
 * two buttons must be pressed. Each button closes the dialog first, then calls its abstract hook.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * First-launch consent to the user agreement and privacy policy. It cannot be dismissed by back
 * or outside taps; "不同意" calls notArgee(), "同意" calls argee(), each after closing.
 */
public abstract class PrivacyDialog extends android.app.Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        // With both cancel paths off, the dialog closes only through its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        // The card is at least 300 dp wide: 900 px at density 3.
        root.setMinimumWidth((int) (300 * density));

        TextView title = new TextView(context);
        title.setText("用户协议与隐私政策");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(pad, pad, pad, pad / 2);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The scroll area is fixed at 220 dp (440 px at density 2), so longer text scrolls inside
        // it instead of stretching the card.
        ScrollView scroll = new ScrollView(context);
        TextView content = new TextView(context);
        content.setText("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用我们的服务前，请您仔细阅读"
                + "《用户协议》和《隐私政策》，了解我们如何收集、使用、存储和保护您的个人信息，以及您享有的权利。\n"
                + "点击“同意”即表示您已阅读并同意上述协议；如不同意，将无法使用本应用。");
        content.setTextColor(0xFF666666);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setLineSpacing(0, 1.2f);
        content.setPadding(pad, 0, pad, pad);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (220 * density)));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // The button row relies on LinearLayout's default horizontal orientation to place the two
        // buttons side by side.
        LinearLayout buttons = new LinearLayout(context);
        int buttonHeight = (int) (48 * density);
        TextView declineTv = new TextView(context);
        declineTv.setText("不同意");
        declineTv.setGravity(Gravity.CENTER);
        declineTv.setTextColor(0xFF999999);
        declineTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Closing comes before notArgee, so the hook runs with the dialog already dismissed.
        declineTv.setOnClickListener(v -> {
            dismiss();
            notArgee();
        });
        buttons.addView(declineTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        TextView agreeTv = new TextView(context);
        agreeTv.setText("同意");
        agreeTv.setGravity(Gravity.CENTER);
        agreeTv.setTextColor(0xFFFF6600);
        agreeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Closing comes before argee, the same order as for decline.
        agreeTv.setOnClickListener(v -> {
            dismiss();
            argee();
        });
        buttons.addView(agreeTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The transparent window background lets the card's rounded corners show.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected abstract void notArgee();

    protected abstract void argee();
}
