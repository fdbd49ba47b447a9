/*
 * Abstract dialog on the dialog_input_fenxiang layout with two buttons. ButterKnife wires
 * confirmBtn and cancel to onClick. onClick calls setNum1 for confirm or setNum for cancel, which
 * a subclass must supply, and then dismisses.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputFenXiangDialog extends BaseDialog {

    protected InputFenXiangDialog(@NonNull Context context) {
        super(context);
    }

    public InputFenXiangDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_fenxiang;
    }

    /**
     * No views are bound as fields in this class, so there is nothing to prepare.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        // Each hook runs before dismiss, so it still sees the dialog showing. A view id other than
        // the two listed matches no case and leaves the dialog open.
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
