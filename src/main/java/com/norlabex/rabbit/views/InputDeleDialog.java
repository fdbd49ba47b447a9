/*
 * A reusable confirmation dialog whose card is built in code by buildContent, which
 * InputDeleDialog1 and ProCloseDialog also use. onCreate builds the card and lets the binding fill
 * the view fields, then writes the message and button labels. A button click goes through onClick,
 * which closes the dialog and then calls the subclass hook chosen by the view id.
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
import android.widget.TextView;

import com.norlabex.rabbit.R;

/**
 * Confirmation dialog: a message with a cancel and a confirm button. Cancel calls setNum(),
 * confirm calls setNum1(); both close the dialog first.
 */
public abstract class InputDeleDialog extends android.app.Dialog {

    /**
     * These three views are read in onCreate straight after the binding object is built, so they
     * must be assigned by then.
     */
    TextView text2;
    TextView cancel;
    TextView confirmBtn;

    private final String message;
    private final String cancelText;
    private final String confirmText;

    public InputDeleDialog(Context context) {
        // The one-argument constructor supplies a default delete-confirmation message. The
        // two-argument one supplies default cancel and confirm labels.
        this(context, "确定要删除吗？");
    }

    public InputDeleDialog(Context context, String message) {
        this(context, message, "取消", "确定");
    }

    public InputDeleDialog(Context context, String message, String cancelText, String confirmText) {
        super(context);
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(getContext(), true));
        if (getWindow() != null) {
            // The transparent window background lets the card's rounded white corners show instead
            // of the dialog's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        new InputDeleDialog_ViewBinding(this);
        // These texts replace the default labels that buildContent put on the buttons, so the
        // labels given to the constructor win.
        text2.setText(message);
        cancel.setText(cancelText);
        confirmBtn.setText(confirmText);
    }

    /**
     * White rounded card: message (R.id.text2) above cancel (R.id.cancel) and confirm
     * (R.id.confirmBtn) buttons.
     */
    static View buildContent(Context context, boolean withCancel) {
        // All sizes are in dp and are scaled by display density. At density 3, pad is 60 px and
        // the card is at least 840 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.setMinimumWidth((int) (280 * density));

        TextView text = new TextView(context);
        text.setId(R.id.text2);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF333333);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Vertical padding is one and a half times pad. At density 2, pad is 40 px, giving 60 px
        // above and below the message.
        text.setPadding(pad, pad + pad / 2, pad, pad + pad / 2);
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // A 1 px high view acts as the rule between the message and the button row.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (46 * density);
        TextView cancelTv = new TextView(context);
        cancelTv.setId(R.id.cancel);
        cancelTv.setText("取消");
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setTextColor(0xFF666666);
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 on both buttons splits the row's space equally around the 1 px
        // divider.
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        // GONE removes the cancel button from layout, so the confirm button takes the row's
        // weighted space. The divider stays.
        if (!withCancel) {
            cancelTv.setVisibility(View.GONE);
        }
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        TextView confirmTv = new TextView(context);
        confirmTv.setId(R.id.confirmBtn);
        confirmTv.setText("确定");
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setTextColor(0xFFFF6600);
        confirmTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        buttons.addView(confirmTv, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Clicks from ids other than cancel and confirm are ignored. dismiss runs before the hook, so
     * the hook runs with the dialog already closing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            dismiss();
            setNum();
        } else if (id == R.id.confirmBtn) {
            dismiss();
            setNum1();
        }
    }

    protected abstract void setNum();

    protected abstract void setNum1();
}
