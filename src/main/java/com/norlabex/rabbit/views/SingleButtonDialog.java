/*
 * Abstract one-button dialog that shows the string passed at construction in its title view and
 * calls the subclass's ok hook when the button is tapped.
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

public abstract class SingleButtonDialog extends BaseDialog {

    @BindView(R.id.titleTV)
    TextView titleTV;

    String mobile;

    protected SingleButtonDialog(@NonNull Context context, String mobile) {
        super(context);
        this.mobile = mobile;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A null mobile gives an empty title, since TextView treats null text as empty.
        titleTV.setText(mobile);
    }

    @OnClick(R.id.okBT)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.okBT:
                // The dialog is dismissed before ok runs, so ok can open another dialog or screen
                // without this one staying on top.
                dismiss();
                ok();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_single_button_dialog;
    }


    protected abstract void ok();
}
