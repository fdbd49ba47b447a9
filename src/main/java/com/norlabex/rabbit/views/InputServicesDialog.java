/*
 * Abstract dialog on dialog_input_services whose only wired button, cancel, closes it and then
 * calls the subclass hook setNum.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputServicesDialog extends BaseDialog {

    protected InputServicesDialog(@NonNull Context context) {
        super(context);
    }

    public InputServicesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_services;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Only cancel is bound. A click from any other id matches no case and does nothing.
     */
    @OnClick({R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel:
                // dismiss is requested before setNum runs. If setNum throws or opens another
                // dialog, this one has already been told to close.
                dismiss();
                setNum();
                break;
        }
    }

    // Called after the dialog is dismissed via the cancel button.
    protected abstract void setNum();
}
