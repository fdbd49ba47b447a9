/*
 * Abstract confirm-or-cancel dialog using the dialog_input_jifenzhifu1 layout. The two buttons,
 * confirmBtn and cancel, are wired by ButterKnife to onClick. onClick invokes setNum1 or setNum,
 * which subclasses implement, and then dismisses.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputJiFenZhiFuDialog1 extends BaseDialog {

    protected InputJiFenZhiFuDialog1(@NonNull Context context) {
        super(context);
    }

    public InputJiFenZhiFuDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_jifenzhifu1;
    }

    /**
     * Nothing to initialise. No fields of this class are bound to views.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        // The hook runs before dismiss, while the dialog is still showing. An exception from the
        // hook leaves the dialog open, and a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.confirmBtn:
                setNum1();
                dismiss();
                break;
            case R.id.cancel:
                setNum();
                dismiss();
                break;
        }
    }

    // Called when the cancel button is clicked.
    protected abstract void setNum();

    // Called when the confirm button is clicked.
    protected abstract void setNum1();
}
