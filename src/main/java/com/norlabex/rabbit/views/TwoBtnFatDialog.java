/*
 * Two-button dialog with a close icon. The constructor stores a message and two button captions,
 * and initViews copies them into the bound views. Each click goes to one of three abstract hooks
 * that a subclass supplies. Only the close icon also dismisses the dialog; after the other two
 * hooks the dialog stays open unless the subclass closes it.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.jianke.ui.window.BaseDialog;

public abstract class TwoBtnFatDialog extends BaseDialog {

    @BindView(R.id.text1)
    TextView contentTv;

    @BindView(R.id.btn_look)
    Button btn_look;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    @BindView(R.id.closeIv)
    ImageView closeIv;

    private String content;
    private String btnleftContent;
    private String btnrightContent;

    public TwoBtnFatDialog(@NonNull Context context, String content, String btnleftContent, String btnrightContent) {
        super(context);
        this.content = content;
        this.btnleftContent = btnleftContent;
        this.btnrightContent = btnrightContent;
    }

    /**
     * Leaves the message and both captions null, so initViews shows empty text in all three views.
     */
    public TwoBtnFatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        contentTv.setText(content);
        // The right caption goes on btn_look and the left caption on confirmBtn, which matches
        // onGo and onLeft in onClick.
        btn_look.setText(btnrightContent);
        confirmBtn.setText(btnleftContent);
    }

    @OnClick({R.id.confirmBtn, R.id.btn_look, R.id.closeIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                onLeft();
                break;
            case R.id.btn_look:
                onGo();
                break;
            case R.id.closeIv:
                onClose();
                dismiss();
                break;
        }
    }

    protected abstract void onLeft();

    protected abstract void onGo();

    protected abstract void onClose();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply;
    }

}
