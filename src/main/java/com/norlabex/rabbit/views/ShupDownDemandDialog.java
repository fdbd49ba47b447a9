/*
 * Abstract dialog that shows the dialog_shutdown_demand layout with two buttons whose actions
 * subclasses supply. A click on cancel calls setNum and a click on confirmBtn calls setNum1;
 * either then dismisses the dialog.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class ShupDownDemandDialog extends BaseDialog {
    protected ShupDownDemandDialog(@NonNull Context context) {
        super(context);
    }

    public ShupDownDemandDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view){
        // Each hook runs before dismiss, so a subclass reacts while the dialog is still showing.
        // Any other id matches no case and does nothing.
        switch (view.getId()){
            case R.id.cancel:
                setNum();
                dismiss();
                break;
            case R.id.confirmBtn:
                setNum1();
                dismiss();
                break;

        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shutdown_demand;
    }



    protected abstract void setNum();
    protected abstract void setNum1();
}
