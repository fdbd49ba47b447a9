/*
 * Customer-service chat screen, opened with a title extra. initViews first asks ChatClient whether
 * a login happened before; if not, it opens LoginActivity and finishes. Otherwise it sets the
 * title, hides nextIV and builds a MsgAdapter over msgList with the user's avatar. The send button
 * appends the typed text to msgList as a Msg of type 1, refreshes the list, scrolls to the new
 * message and clears the input.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.Msg;
import com.norlabex.rabbit.entity.MsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天页面（环信客服），由 IntentBuilder 打开；未登录环信时转去登录
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.msg_recycler_view1)
    RecyclerView msgRecyclerView;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.send)
    Button send;

    private final List<Msg> msgList = new ArrayList<>();
    private MsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main11;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The return stops setup, so the title and adapter stay unset on a screen that is already
        // finishing.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        // Falls back to 在线客服 when the extra is missing or empty.
        titleTV.setText(TextUtils.isEmpty(title) ? "在线客服" : title);
        nextIV.setVisibility(View.GONE);
        // Stays empty unless the session has user info with an avatar.
        String avatar = "";
        if (mSession.getUserInfo() != null && mSession.getUserInfo().getAvatar() != null) {
            avatar = mSession.getUserInfo().getAvatar();
        }
        adapter = new MsgAdapter(this, msgList, avatar);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        msgRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.backIV, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.send:
                String content = inputText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShowMessage.showToast(mContext, "请输入内容");
                    return;
                }
                Msg msg = new Msg();
                msg.setType(1);
                msg.setContent(content);
                msgList.add(msg);
                adapter.notifyDataSetChanged();
                // Scrolls to the last index, which is the message just added.
                msgRecyclerView.scrollToPosition(msgList.size() - 1);
                inputText.setText("");
                break;
        }
    }
}
