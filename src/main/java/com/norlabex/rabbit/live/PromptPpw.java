/*
 * Centered prompt popup whose title, message and button texts are set through chained setters
 * before it is shown. By default it is a close-live-stream confirmation. onCreate applies the
 * values to the ppw_prompt layout and wires each button to dismiss the popup and then notify the
 * listener. Type 2 replaces the two-button row with a single confirm button.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 提示弹窗
 */
public class PromptPpw extends CenterPopupView {

    /**
     * Any value other than 2 keeps the two-button layout.
     */
    private int mType = 1;
    private String mTitle = "提示";
    private String mContent = "确认关闭直播？";
    private String mConfirmContent = "关闭直播";
    private String mCancleContent = "取消";
    /**
     * Must be set before any button is tapped, because every click handler calls it without a null
     * check.
     */
    private OnPromptPpwClickListener mListener;

    public PromptPpw(@NonNull Context context) {
        super(context);
    }

    public PromptPpw setPromptTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public PromptPpw setPromptConfirm(String confirm) {
        this.mConfirmContent = confirm;
        return this;
    }

    public PromptPpw setPromptCancel(String cancel) {
        this.mCancleContent = cancel;
        return this;
    }

    public PromptPpw setPromptContent(String content) {
        this.mContent = content;
        return this;
    }

    public PromptPpw setPromptType(int type) {
        this.mType = type;
        return this;
    }

    @Override
    protected void onCreate() {
        // The setters take effect only if called before this runs. Values changed afterwards are
        // not pushed to the views.
        super.onCreate();
        TextView titleView = findViewById(R.id.tv_prompt_title);
        TextView viewContent = findViewById(R.id.tv_prompt_content);
        titleView.setText(mTitle);
        viewContent.setText(mContent);
        TextView cancelTv = findViewById(R.id.tv_prompt_cancel);
        cancelTv.setText(mCancleContent);
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then notifies, so the listener runs while the popup is
                // already closing.
                dismiss();
                mListener.onCancel();
            }
        });
        // In the two-button layout this is the confirm button: it carries mConfirmContent and
        // triggers onConfirm. tv_prompt_confirm below keeps its layout text.
        TextView closeTv = findViewById(R.id.tv_prompt_close);
        closeTv.setText(mConfirmContent);
        closeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onConfirm();
            }
        });
        View longitudianlDivider = findViewById(R.id.longitudianl_divider);
        TextView confirmTv = findViewById(R.id.tv_prompt_confirm);
        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onConfirm();
            }
        });

        // With type 2, cancel, close and the divider between them are hidden, and only
        // tv_prompt_confirm is shown.
        if (mType == 2) {
            cancelTv.setVisibility(GONE);
            closeTv.setVisibility(GONE);
            longitudianlDivider.setVisibility(GONE);
            confirmTv.setVisibility(VISIBLE);
        }
    }

    public PromptPpw setOnPromptPpwClickListener(OnPromptPpwClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppw_prompt;
    }

    public interface OnPromptPpwClickListener {

        void onConfirm();

        void onCancel();
    }
}
