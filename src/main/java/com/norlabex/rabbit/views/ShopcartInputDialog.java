/*
 * Abstract confirm/cancel dialog built from dialog_shopcart_input, with no view setup of its own.
 * Confirm calls the subclass's onGo and then closes. Cancel only closes.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class ShopcartInputDialog extends BaseDialog {

    public ShopcartInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                // onGo runs while the dialog is still showing, before dismiss.
                onGo();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_input;
    }

    /**
     * Subclass action for confirm. It takes no input from the dialog.
     */
    public abstract void onGo();
}
