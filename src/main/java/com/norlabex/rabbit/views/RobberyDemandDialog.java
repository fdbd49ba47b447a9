/*
 * Abstract dialog built from dialog_input_demand that shows an optional name in text1 and offers
 * confirm and cancel. Confirm calls the subclass's onclick, then hides the keyboard and closes.
 * Cancel only hides the keyboard and closes.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class RobberyDemandDialog extends BaseDialog {

    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.text1)
    TextView text1;

    /**
     * Set only by the context-and-name constructor. With the theme constructor it stays null, and
     * text1 keeps the text from its layout.
     */
    String name;
    protected RobberyDemandDialog(@NonNull Context context,String name) {
        super(context);
        this.name = name;
    }

    public RobberyDemandDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_demand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (name != null) {
            text1.setText(name + "");
        }
    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                onclick();
                Utils.hideKeyBoard(mContext, numEt);
                dismiss();
                break;
            case R.id.cancel:
                Utils.hideKeyBoard(mContext, numEt);
                dismiss();
                break;
        }
    }

    /**
     * Takes no arguments, so the subclass reads any input it needs from the bound fields itself.
     * It runs before the dialog is dismissed.
     */
    protected abstract void onclick();
}
