/*
 * Abstract dialog on dialog_input_count1 that reads numEt on confirm and gives the subclass the
 * entered text through setNum. ButterKnife sets numEt and confirmBtn and routes confirmBtn and
 * cancel to onClick. Each of the two buttons calls hideKeyBoard with numEt and then dismisses.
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

public abstract class InputShopPingNumDialog  extends BaseDialog {
    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    protected InputShopPingNumDialog(@NonNull Context context) {
        super(context);
    }

    public InputShopPingNumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_count1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.confirmBtn, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                String num = numEt.getText().toString();
                // Only an empty string is filtered out. "5" reaches setNum as "5", while
                // whitespace-only text also gets through, and nothing checks that the text is
                // numeric.
                if(!TextUtils.isEmpty(num)) {
                    setNum(num);
                }
                // Reached on confirm with or without setNum, and called before dismiss so numEt is
                // still part of the visible dialog.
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
     * Gets the non-empty text of numEt unchanged.
     */
    protected abstract void setNum(String num);
}
