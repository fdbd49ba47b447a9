/*
 * A bottom dialog with close, Alipay and WeChat Pay options. The two payment options each call
 * their own listener when one is set and then dismiss the dialog; close only dismisses. Listeners
 * are set through the two setters and can be left unset.
 */
package com.norlabex.rabbit.views;

import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChoosePayDialog extends BaseBottomDialog{
    private OnWxPayBtnClickListener onWxPayBtnClickListener;
    private OnAliPayBtnClickListener onAliPayBtnClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_pay;
    }

    @Override
    public void bindView(View view) {
        ((TextView)view.findViewById(R.id.closeTv)).setOnClickListener(view1 -> {
            dismiss();
        });
        // The listener runs before dismiss; without a listener the tap only closes the dialog.
        view.findViewById(R.id.AliPayTv).setOnClickListener(view1 -> {
            if (onAliPayBtnClickListener != null) {
                onAliPayBtnClickListener.onAliPayBtnClick();
            }
            dismiss();
        });
        view.findViewById(R.id.WxPayTv).setOnClickListener(view1 -> {
            if (onWxPayBtnClickListener != null) {
                onWxPayBtnClickListener.onWxPayBtnClick();
            }
            dismiss();
        });
    }

    public void setOnWxPayBtnClickListener(OnWxPayBtnClickListener onWxPayBtnClickListener) {
        this.onWxPayBtnClickListener = onWxPayBtnClickListener;
    }

    public void setOnAliPayBtnClickListener(OnAliPayBtnClickListener onAliPayBtnClickListener) {
        this.onAliPayBtnClickListener = onAliPayBtnClickListener;
    }

    /**
     * Called with no arguments when the WeChat Pay option is tapped.
     */
    public interface OnWxPayBtnClickListener{
        abstract void onWxPayBtnClick();
    }
    public interface OnAliPayBtnClickListener{
        abstract void onAliPayBtnClick();
    }
}
