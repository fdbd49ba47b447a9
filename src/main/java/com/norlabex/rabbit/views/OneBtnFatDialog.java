/*
 * Base for a one-button dialog on the dialog_beijiedan layout that shows a message and a button
 * label given at construction. Taps on the button call onGo and taps on the close image call
 * onClose. Subclasses decide what each does, including whether to dismiss, since nothing here
 * dismisses the dialog.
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

public abstract class OneBtnFatDialog extends BaseDialog {

    @BindView(R.id.image_del_dialog)
    ImageView image_del_dialog;

    @BindView(R.id.text1)
    TextView contentTv;
    @BindView(R.id.btn_look)
    Button btn_look;
    /**
     * Set only by the three-argument constructor, so with the theme constructor both stay null.
     */
    private String content;
    private String btnContent;

    public OneBtnFatDialog(@NonNull Context context, String string, String msg) {
        super(context);
        this.content = string;
        this.btnContent = msg;
    }

    public OneBtnFatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Needs the bound views, so it must run after OneBtnFatDialog_ViewBinding has filled
        // contentTv and btn_look.
        contentTv.setText(content);
        btn_look.setText(btnContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_beijiedan;
    }

    @OnClick({R.id.btn_look, R.id.image_del_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                onGo();
                break;
            case R.id.image_del_dialog:
                onClose();
                break;
        }
    }

    protected abstract void onClose();

    protected abstract void onGo();
}
