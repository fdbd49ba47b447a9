/*
 * Abstract dialog with confirm and cancel buttons on the dialog_input_zhifu layout. ButterKnife
 * sends both buttons to onClick. onClick calls the subclass's setNum1 or setNum and then
 * dismisses.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputzhifuDialog extends BaseDialog {

    protected InputzhifuDialog(@NonNull Context context) {
        super(context);
    }

    public InputzhifuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_zhifu;
    }

    /**
     * This class binds no view fields, so nothing is set up here.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        // Runs the hook before dismiss, so a hook that throws leaves the dialog open. Ids other
        // than confirmBtn and cancel are ignored.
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
