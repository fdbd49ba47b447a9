/*
 * A dialog asking to confirm closing a project, built on InputDeleDialog's card. Cancel only
 * closes it; confirm closes it and then calls the listener.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.norlabex.rabbit.R;

/**
 * Asks to confirm closing a project; confirm closes the dialog and calls the listener.
 */
public class ProCloseDialog extends android.app.Dialog {

    private final OnConfirmListener listener;

    public ProCloseDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The shared card supplies the message and button views with the ids found below.
        setContentView(InputDeleDialog.buildContent(getContext(), true));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.text2)).setText("确定关闭该项目吗？");
        // Cancel closes the dialog without any callback.
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        // With a null listener, confirm only closes the dialog.
        findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
