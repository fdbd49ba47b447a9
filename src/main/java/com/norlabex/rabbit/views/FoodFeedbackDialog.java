/*
 * An abstract dialog that builds a small feedback form in code: a title with the item's name, an
 * optional service-phone line, a multi-line input and cancel and submit buttons. Subclasses supply
 * submit(). Submit trims the text, shows a toast and stays open when it is empty, and otherwise
 * closes the dialog and passes the text to submit().
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianke.api.utils.ShowMessage;

/**
 * Feedback form about one item: names the item and the service phone, takes free text and hands
 * non-empty text to submit(), then closes.
 */
public abstract class FoodFeedbackDialog extends android.app.Dialog {

    /**
     * Phone number shown under the title; its row is left out when it is null or empty.
     */
    private final String contact;
    private final String name;

    public FoodFeedbackDialog(Context context, String contact, String name) {
        super(context);
        this.contact = contact;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Shared spacing unit of 16dp, 32 px on a density-2 screen; half of it separates rows.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // The white, 8dp-rounded background sits on the root layout, not on the window.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        // Keeps the form at least 300dp wide even when the texts are short.
        root.setMinimumWidth((int) (300 * density));

        TextView title = new TextView(context);
        // A null name leaves only the label in the title.
        title.setText("信息反馈：" + (name == null ? "" : name));
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        if (!TextUtils.isEmpty(contact)) {
            TextView contactTv = new TextView(context);
            contactTv.setText("客服电话：" + contact);
            contactTv.setTextColor(0xFF999999);
            contactTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            contactTv.setPadding(0, pad / 2, 0, 0);
            root.addView(contactTv);
        }

        EditText input = new EditText(context);
        input.setHint("请输入您要反馈的内容");
        input.setGravity(Gravity.TOP | Gravity.START);
        input.setMinLines(4);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = pad / 2;
        root.addView(input, inputParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancelTv = new TextView(context);
        cancelTv.setText("取消");
        cancelTv.setTextColor(0xFF666666);
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelTv.setPadding(pad, pad, pad, 0);
        cancelTv.setOnClickListener(v -> dismiss());
        buttons.addView(cancelTv);
        TextView submitTv = new TextView(context);
        submitTv.setText("提交");
        submitTv.setTextColor(0xFFFF6600);
        submitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        submitTv.setPadding(pad, pad, 0, 0);
        submitTv.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ShowMessage.showToast(getContext(), "请输入反馈内容");
                return;
            }
            // The dialog closes before submit() runs, so the subclass gets the text after the form
            // is gone.
            dismiss();
            submit(text);
        });
        buttons.addView(submitTv);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // A transparent window background lets the rounded corners of the root show instead of the
        // default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Receives the trimmed, non-empty feedback text.
     */
    protected abstract void submit(String text);
}
