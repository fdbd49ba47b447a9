/*
 * Bottom-sheet dialog that lets the user type a comment and submit it from the keyboard's send
 * action. bindView sets the soft-input mode and opens the keyboard on the text field. On send, it
 * posts content, object_id and type 2 through ApiClient's addComment. A response code of 0
 * notifies the host, dismisses the dialog and closes the keyboard; any other code shows the server
 * message in a toast. The host is captured in onAttach, which throws unless the context implements
 * OnCommentSuccessListener, and released in onDetach.
 */
package com.norlabex.rabbit.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.InputTools;

import cn.jianke.api.utils.ShowMessage;

import java.util.HashMap;

import me.shaohui.bottomdialog.BaseBottomDialog;

import rx.Subscriber;

public class TaskCommentBottomDialog extends BaseBottomDialog {

    private OnCommentSuccessListener mListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(View v) {

        // Adjust-resize on both the dialog window and the host activity window makes the layout
        // shrink above the keyboard instead of being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // object_id comes from the fragment arguments and defaults to 0 when the key is absent, so
        // the dialog must be created with an arguments bundle.
        int object_id = getArguments().getInt("object_id", 0);

        EditText sendEt = v.findViewById(R.id.sendEt);

        InputTools.KeyBoard(sendEt, "open");

        TaskCommentBottomDialog dialog = this;
        // Empty text sends nothing. The listener returns false in every case, so the editor's
        // default handling of the action still runs.
        sendEt.setOnEditorActionListener((v1, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = sendEt.getText().toString();

                if (!TextUtils.isEmpty(content)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("content", content);
                    // object_id is sent as a string, while type is sent as the integer 2.
                    map.put("object_id", "" + object_id);
                    map.put("type", 2);
                    ApiClient.getApi().addComment(map)
                            .subscribe(new Subscriber<DelReceiverBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(DelReceiverBean delReceiverBean) {
                                    if (delReceiverBean.getCode() == 0) {
                                        dialog.onCommentSuccess();
                                        dismiss();

                                        InputTools.KeyBoard(sendEt, "close");
                                    } else {
                                        ShowMessage.showToast(dialog.getContext(), delReceiverBean.getMsg());
                                    }
                                }
                            });
                }
            }
            return false;
        });

    }

    public void onCommentSuccess() {
        if (mListener != null) {
            mListener.onCommentSuccess();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCommentSuccessListener) {
            mListener = (OnCommentSuccessListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCommentSuccessListener");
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
