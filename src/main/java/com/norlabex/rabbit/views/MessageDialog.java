/*
 * Shows a confirm/cancel dialog on the dialog_message_read layout. Confirm runs the
 * OnConfirmBtnClickListener, if one is set, and closes the dialog, while cancel only closes it.
 * The listener comes from the two-argument constructor or later from setOnCloseListener, and the
 * one set last wins. MessageDialog_ViewBinding delivers taps to onClick.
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

public class MessageDialog extends BaseDialog {
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    /**
     * Null by default, and a null listener makes confirm behave like cancel.
     */
    private OnConfirmBtnClickListener listener;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public MessageDialog(@NonNull Context context,  OnConfirmBtnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_read;
    }

    @OnClick({R.id.cancel, R.id.confirmBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                if (listener != null)
                    listener.onConfirmBtnClick();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any listener passed to the constructor, and passing null turns confirm into a plain
     * dismiss.
     */
    public void setOnCloseListener(OnConfirmBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmBtnClickListener {
        void onConfirmBtnClick();
    }
}
