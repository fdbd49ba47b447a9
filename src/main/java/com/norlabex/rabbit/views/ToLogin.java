/*
 * Keeps the given context and the built AlertDialog in fields. The positive-button lambda reads
 * the context field when it starts the login screen.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.norlabex.rabbit.ui.activity.LoginActivity;

/**
 * Constructing an instance immediately shows a login prompt over the given screen; confirm opens
 * LoginActivity, cancel just closes.
 */
public class ToLogin {
    private Context context;
    private AlertDialog mAlertDialog;


    public ToLogin(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("您目前尚未登录，是否进行登录？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            LoginActivity.startLoginActivity(ToLogin.this.context);
        });
        builder.setNegativeButton("取消", null);
        mAlertDialog = builder.create();
        // show must come before getButton, because the dialog's buttons exist only once it has
        // been shown; before that, getButton would return null.
        mAlertDialog.show();
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
}
