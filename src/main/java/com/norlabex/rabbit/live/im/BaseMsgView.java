package com.norlabex.rabbit.live.im;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * Row view of one chat-room message; subclasses show one content type.
 */
public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void bindContent(MessageContent msgContent, String senderUserId);
}
