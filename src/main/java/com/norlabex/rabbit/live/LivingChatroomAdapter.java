/*
 * A ListView adapter for chat-room messages. Each row is drawn by the message view class
 * registered for the type of the message's content. addMessage only appends to the backing list
 * and does not notify, so the owner must call notifyDataSetChanged for the new row to appear.
 * getView reuses a recycled view only when its class matches the registered class; otherwise it
 * builds one through a constructor that takes a Context. Content types with no registered class
 * get an UnknownMsgView.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.live.im.BaseMsgView;
import com.norlabex.rabbit.live.im.ChatroomKit;
import com.norlabex.rabbit.live.im.messageview.UnknownMsgView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class LivingChatroomAdapter extends BaseAdapter {

    private ArrayList<Message> msgList = new ArrayList<>();
    private Context context;
    private int mRoomId;

    public LivingChatroomAdapter(Context activity, int room_id) {
        this.context = activity;
        this.mRoomId = room_id;
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view this adapter returns is a BaseMsgView, so a recycled view passes this cast.
        BaseMsgView msgView = (BaseMsgView) convertView;
        Message message = msgList.get(position);
        Class msgViewCls = ChatroomKit.getRegisterMessageView(message.getContent().getClass());

        if (msgViewCls == null) {
            // An unregistered type always gets a new view, and the recycled one is not reused.
            msgView = new UnknownMsgView(parent.getContext());
        } else if (msgView == null || msgView.getClass() != msgViewCls) {
            try {
                // The registered class must have a public constructor taking a Context; if it does
                // not, a RuntimeException is thrown.
                msgView = (BaseMsgView) msgViewCls.getConstructor(Context.class).newInstance(parent.getContext());
            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        }
        // Binding runs on every call, for both reused and new views.
        msgView.bindContent(message.getContent(), message.getSenderUserId());
        return msgView;
    }


    /**
     * Adds only to the end of the list.
     */
    public void addMessage(Message message) {
        msgList.add(message);
    }

    class ViewHolder {
        TextView tvInfo;
    }

}
