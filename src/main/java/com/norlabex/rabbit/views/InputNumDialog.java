/*
 * Abstract dialog on dialog_input_count that passes the text typed into numEt to a subclass
 * through setNum. ButterKnife fills numEt and confirmBtn and wires confirmBtn and cancel to
 * onClick. Each of the two buttons calls hideKeyBoard with numEt and then dismisses. Only confirm
 * can reach setNum.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.Utils;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class InputNumDialog extends BaseDialog {
    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    protected InputNumDialog(@NonNull Context context) {
        super(context);
    }

    public InputNumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_count;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                String num = numEt.getText().toString();
                // TextUtils.isEmpty rejects only empty text. Typing "12" calls setNum("12"), an
                // empty field skips it, and "  " still passes. No number check or parsing happens
                // here.
                if(!TextUtils.isEmpty(num)) {
                    setNum(num);
                }
                // Runs whether or not setNum was called, and before dismiss while numEt is still
                // in the shown dialog.
                Utils.hideKeyBoard(mContext,numEt);
                dismiss();
                break;
            case R.id.cancel:
                Utils.hideKeyBoard(mContext,numEt);
                dismiss();
                break;
        }
    }

    /**
     * Receives the raw, non-empty text of numEt exactly as typed.
     */
    protected abstract void setNum(String num);
}
