/*
 * Fallback row for chat-room messages: a single white TextView with padding, filled by
 * bindContent.
 */
package com.norlabex.rabbit.live.im.messageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.norlabex.rabbit.live.im.BaseMsgView;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Row for message types without a view of their own: text messages show as "sender: text",
 * anything else as a notice that the type is not supported.
 */
public class UnknownMsgView extends BaseMsgView {

    private final TextView textView;

    public UnknownMsgView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // About 4dp in pixels: at density 2, pad is 8, giving 16 px on the sides and 8 px at the
        // top and bottom.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad * 2, pad, pad * 2, pad);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindContent(MessageContent msgContent, String senderUserId) {
        if (msgContent instanceof TextMessage) {
            TextMessage text = (TextMessage) msgContent;
            UserInfo user = text.getUserInfo();
            // Uses the name attached to the message when it is not empty, and otherwise the sender
            // id passed in.
            String name = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : senderUserId;
            // When both the name and the sender id are null, only the text is shown, with no
            // prefix.
            textView.setText((name == null ? "" : name + "：") + text.getContent());
        } else {
            textView.setText("暂不支持此消息");
        }
    }
}
