/*
 * Shows a confirm/cancel dialog on the dialog_message_clear layout. Tapping the confirm view calls
 * the registered onClearMessage callback and then closes the dialog, while cancel only closes it.
 * Taps reach onClick through MessageClearDialog_ViewBinding, which wires both views to it.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public class MessageClearDialog extends BaseDialog {
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    /**
     * Optional: it stays null unless setCancelMessage is called, and then confirm just dismisses.
     */
    private onClearMessage listener;

    public MessageClearDialog(@NonNull Context context) {
        super(context);
    }

    public MessageClearDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_clear;
    }

    @OnClick({R.id.cancel, R.id.confirmBtn})
    public void onClick(View view) {
        // Ids other than the two wired views fall through and do nothing.
        switch (view.getId()) {
            case R.id.confirmBtn:
                if (listener != null)
                    listener.onClearMessage();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setCancelMessage(onClearMessage listener) {
        this.listener = listener;
    }

    public interface onClearMessage {
        void onClearMessage();
    }
}
