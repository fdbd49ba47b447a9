/*
 * Works like OneBtnFatDialog on the same dialog_beijiedan layout, but also fills a title view with
 * a fixed text. The message and button label come from the three-argument constructor and are
 * pushed into the views in initViews. The button tap calls onGo and the close image calls onClose,
 * both left to subclasses, and no path here dismisses the dialog.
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

public abstract class OneBtnFatDialog1 extends BaseDialog {

    @BindView(R.id.image_del_dialog)
    ImageView image_del_dialog;

    @BindView(R.id.text1)
    TextView contentTv;
    @BindView(R.id.btn_look)
    Button btn_look;
    @BindView(R.id.title)
    TextView title;
    private String content;
    private String btnContent;

    public OneBtnFatDialog1(@NonNull Context context, String string, String msg) {
        super(context);
        this.content = string;
        this.btnContent = msg;
    }

    public OneBtnFatDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is the same whichever constructor was used, and only the content and button
        // text vary.
        title.setText("购买成功");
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
