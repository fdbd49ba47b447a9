/*
 * Bottom-sheet dialog that inflates dialog_choose_map, showing two choices and a close button.
 * bindView finds the three views by id and attaches click handlers. Close only dismisses, while
 * each choice calls its listener and then dismisses. Listeners are stored through the setters and
 * read at tap time, so one set after the dialog is shown still takes effect.
 */
package com.norlabex.rabbit.views;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.norlabex.rabbit.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Describe: 底部弹出的选择对话框，两个选项加一个关闭按钮
 */
public class MapViewDialog extends BaseBottomDialog {

    @BindView(R.id.closeTv)
    TextView closeTv;
    @BindView(R.id.takePhotoTv)
    TextView takePhotoTv;
    @BindView(R.id.takeVideoTv)
    TextView takeVideoTv;
    Unbinder unbinder;
    private OnVideoBtnClickListener onVideoBtnClickListener;
    private OnPhotoBtnClickListener onPhotoBtnClickListener;

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.closeTv).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.takePhotoTv).setOnClickListener(view -> {
            // A null listener is allowed, and the tap then just closes the dialog.
            if (onPhotoBtnClickListener != null) {
                onPhotoBtnClickListener.onPhotoBtnClickListener();
            }
            dismiss();
        });
        v.findViewById(R.id.takeVideoTv).setOnClickListener(view -> {
            if (onVideoBtnClickListener != null) {
                onVideoBtnClickListener.onVideoBtnClick();
            }
            dismiss();
        });
    }

    public void setOnVideoBtnClickListener(OnVideoBtnClickListener onVideoBtnClickListener) {
        this.onVideoBtnClickListener = onVideoBtnClickListener;
    }

    public void setOnPhotoBtnClickListener(OnPhotoBtnClickListener onPhotoBtnClickListener) {
        this.onPhotoBtnClickListener = onPhotoBtnClickListener;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_map;
    }

    /**
     * Callback for a tap on the takeVideoTv choice, made just before the dialog dismisses.
     */
    public interface OnVideoBtnClickListener {
        void onVideoBtnClick();
    }

    /**
     * Callback for a tap on the takePhotoTv choice, made just before the dialog dismisses.
     */
    public interface OnPhotoBtnClickListener {
        void onPhotoBtnClickListener();
    }

}
