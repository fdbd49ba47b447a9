/*
 * Shows a bottom sheet with a text field for posting a comment on the item given by the "sp_id"
 * argument. The keyboard opens when the view is bound. Pressing the send action trims the text and
 * posts sp_id and content through the API. If the response code is anything other than 1, the
 * dialog notifies the host and closes. The host must implement OnCommentSuccessListener, which
 * onAttach stores and onDetach clears.
 */
package com.norlabex.rabbit.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.InputTools;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

public class ProCommentBottomDialog extends BaseBottomDialog {

    private OnCommentSuccessListener mListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(View v) {
        // Both the dialog window and the host activity window use adjust-resize, so the layout
        // shrinks above the soft keyboard instead of being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // A missing "sp_id" falls back to 0, but getArguments() itself must be non-null, so an
        // arguments bundle has to be set before the dialog is shown.
        int sp_id = getArguments().getInt("sp_id", 0);
        EditText commentContentEt = v.findViewById(R.id.sendEt);
        InputTools.KeyBoard(commentContentEt,"open");


        // Holds the dialog for use inside the anonymous Subscriber, where `this` would refer to
        // the subscriber.
        ProCommentBottomDialog dialog = this;
        commentContentEt.setOnEditorActionListener((v1, actionId, event) -> {
            // Only the IME send action is handled; any other action goes straight to return false.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = commentContentEt.getText().toString().trim();
                // Whitespace-only input trims to empty and reaches the toast branch without making
                // a request.
                if (!TextUtils.isEmpty(content)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sp_id",sp_id);
                    params.put("content",content);
                    ApiClient.getApi().speedComment(params)
                            .subscribe(new Subscriber<BaseResponse<String>>() {
                                @Override
                                public void onNext(BaseResponse<String> baseResponse) {
                                    // Code 1 toasts the server message and keeps the dialog open
                                    // with its text; every other code is handled as success.
                                    if (baseResponse.getCode() == 1){
                                        ShowMessage.showToast(dialog.getContext(),baseResponse.getMsg());
                                    }else {
                                        dialog.onCommentSuccess();
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                // A failed request leaves the dialog open and the text untouched,
                                // with no message.
                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                } else {
                    ToastUtil.showToast(dialog.getContext(), "不能输入为空得评论");
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard may still apply its
            // default handling.
            return false;
        });
    }

    /**
     * Does nothing when no listener is attached, for example after onDetach has run.
     */
    public void onCommentSuccess() {
        if (mListener != null) mListener.onCommentSuccess();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context here is the host, so a host that does not implement the listener fails with
        // a RuntimeException as soon as the dialog attaches.
        if (context instanceof OnCommentSuccessListener) {
            mListener = (OnCommentSuccessListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCommentSuccessListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pro_comment_bottom;
    }

    public interface OnCommentSuccessListener {
        void onCommentSuccess();
    }
}
