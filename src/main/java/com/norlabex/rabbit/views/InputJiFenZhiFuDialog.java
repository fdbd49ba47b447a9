/*
 * Abstract two-button dialog shown with the dialog_input_jifenzhifu layout. ButterKnife routes
 * taps on confirmBtn and cancel into onClick. onClick runs the matching subclass hook, setNum1 or
 * setNum, and then closes the dialog.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputJiFenZhiFuDialog extends BaseDialog {

    protected InputJiFenZhiFuDialog(@NonNull Context context) {
        super(context);
    }

    public InputJiFenZhiFuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_jifenzhifu;
    }

    /**
     * Empty, because this class binds no view fields and needs no setup after the layout is
     * inflated.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        // Hook first, then dismiss, for both buttons. If a hook throws, dismiss is skipped and the
        // dialog stays open. Ids outside the two cases are ignored.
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
