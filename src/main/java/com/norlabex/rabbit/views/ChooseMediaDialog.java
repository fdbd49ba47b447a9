/*
 * A bottom dialog offering photo and video options plus a close option. The type given to the
 * constructor can change the video option's text. Each option calls its listener when one is set
 * and then dismisses the dialog; close only dismisses. The views are looked up directly in
 * bindView.
 */
package com.norlabex.rabbit.views;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.norlabex.rabbit.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChooseMediaDialog extends BaseBottomDialog {
    private OnPhotoBtnClickListener onPhotoBtnClickListener;
    private OnVideoBtnClickListener onVideoBtnClickListener;
    private String type;

    @BindView(R.id.takeVideoTv)
    TextView takeVideoTv;

    @BindView(R.id.takePhotoTv)
    TextView takePhotoTv;

    @BindView(R.id.closeTv)
    TextView closeTv;

    Unbinder unbinder;

    private TextView mTextView;

    /**
     * The lint check is suppressed because this dialog fragment is given its type through a
     * constructor argument instead of a no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public ChooseMediaDialog(String type) {
        this.type = type;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_media;
    }

    @Override
    public void bindView(View view) {
        ((TextView)view.findViewById(R.id.closeTv)).setOnClickListener(view1 -> {
            dismiss();
        });
        // Kept in a field so its text can be changed to match the type.
        mTextView = (TextView)view.findViewById(R.id.takeVideoTv);
        // A null type, or any value other than exactly "hot" (the match is case-sensitive), keeps
        // the text from the layout.
        if (type != null) {
            if (type.equals("hot")) {
                mTextView.setText("视频");
            }
        }

        // The listener runs before dismiss; without a listener the tap only closes the dialog.
        view.findViewById(R.id.takePhotoTv).setOnClickListener(view1 -> {
            if (onPhotoBtnClickListener != null) {
                onPhotoBtnClickListener.onPhotoBtnClickListener();
            }
            dismiss();
        });
        view.findViewById(R.id.takeVideoTv).setOnClickListener(view1 -> {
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

    public interface OnVideoBtnClickListener{
        abstract void onVideoBtnClick();
    }

    /**
     * Its one method is named onPhotoBtnClickListener and is called when the photo option is
     * tapped.
     */
    public interface OnPhotoBtnClickListener{
        abstract void onPhotoBtnClickListener();
    }
}
