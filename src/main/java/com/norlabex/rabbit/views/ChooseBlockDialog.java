/*
 * A bottom dialog with close, block and complain options. The block and complain options each call
 * their listener when one is set and then dismiss the dialog; close only dismisses.
 */
package com.norlabex.rabbit.views;

import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChooseBlockDialog extends BaseBottomDialog{
    private OnBlockBtnClickListener onBlockBtnClickListener;
    private OnComplainBtnClickListener onComplainBtnClickListener;
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_block;
    }

    @Override
    public void bindView(View view) {
        ((TextView)view.findViewById(R.id.closeTv)).setOnClickListener(view1 -> {
            dismiss();
        });
        // The listener runs before dismiss; without a listener the tap only closes the dialog.
        view.findViewById(R.id.blockPostTv).setOnClickListener(view1 -> {
            if (onBlockBtnClickListener != null) {
                onBlockBtnClickListener.onBlockBtnClick();
            }
            dismiss();
        });
        view.findViewById(R.id.complainTv).setOnClickListener(view1 -> {
            if (onComplainBtnClickListener != null) {
                onComplainBtnClickListener.onComplainBtnClick();
            }
            dismiss();
        });
    }

    public void setOnBlockBtnClickListener(OnBlockBtnClickListener onBlockBtnClickListener) {
        this.onBlockBtnClickListener = onBlockBtnClickListener;
    }

    public void setOnComplainBtnClickListener(OnComplainBtnClickListener onComplainBtnClickListener ) {
        this.onComplainBtnClickListener = onComplainBtnClickListener;
    }

    /**
     * Set through setOnBlockBtnClickListener; called with no arguments when block is tapped.
     */
    public interface OnBlockBtnClickListener{
        abstract void onBlockBtnClick();
    }

    public interface OnComplainBtnClickListener{
        abstract void onComplainBtnClick();
    }
}
