/*
 * Runs a simple question-and-reply screen backed by one message list and its adapter. On start it
 * fetches a list of questions and appends a greeting plus one numbered suggestion message. Each
 * non-empty text the user sends is appended as their own message, and its reply is requested and
 * appended when it arrives. The header icon opens a helpdesk chat, or the login screen when there
 * is no prior chat login, and then closes this screen.
 */
package com.norlabex.rabbit.entity;

import android.content.Context;
import android.content.Intent;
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

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.BaseActivity;
import com.norlabex.rabbit.ui.activity.ChatActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.utils.AndroidWorkaround;
import com.norlabex.rabbit.utils.Log;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MainActivity1 extends BaseActivity {

	/**
	 * Shared by the send handler and both network callbacks; every append is followed by
	 * notifyDataSetChanged so the adapter shows it.
	 */
	private ArrayList<Msg> msgList;
	private EditText input_text;

	private MsgAdapter adapter;

	/**
	 * Never null after initViews: it falls back to an empty string when there is no user info or
	 * no avatar.
	 */
	private String                         mAvatar;

	@BindView(R.id.nextIV)
	ImageView                             nextIV;
	/**
	 * Not annotated for binding, so it is assigned by findViewById in initViews.
	 */
	TextView                              titleTV;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_main11;
	}


	@Override
	protected void initViews(Bundle savedInstanceState)
	{

		if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
		{
			// 支持全面屏
			AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
		}
		nextIV.setVisibility(View.VISIBLE);
		nextIV.setImageDrawable(getResources().getDrawable(R.mipmap.icon_kefu1));
		// msgList must exist before the adapter is built and before getAskList's callback adds to
		// it.
		msgList = new ArrayList<>();
		RecyclerView msg_recycler_view1 = findViewById(R.id.msg_recycler_view1);
		Button send = findViewById(R.id.send);
		titleTV = findViewById(R.id.titleTV);
		input_text = findViewById(R.id.input_text);
		getAskList();
		titleTV.setText("示例客户中心");
        if(mSession.getUserInfo() !=null && mSession.getUserInfo().getAvatar() !=null){
			mAvatar = mSession.getUserInfo().getAvatar();
		}else{
			mAvatar = "";
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		msg_recycler_view1.setLayoutManager(layoutManager);
		adapter = new MsgAdapter(this, msgList,mAvatar);
		msg_recycler_view1.setAdapter(adapter);

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming means whitespace-only input counts as empty and takes the toast branch.
				String content = input_text.getText().toString().trim();
				if (!TextUtils.isEmpty(content)) {
					ArrayList<Msg> mList = new ArrayList<>();
					Msg msg = new Msg();
					// Type 1 marks the user's own message; greetings, suggestions and replies use
					// type 0.
					msg.setType(1);
					msg.setContent(content);
					msgList.add(msg);
					// The reply comes back asynchronously and is appended by its own callback
					// after this message.
					getReply(content);
					adapter.notifyDataSetChanged();
					// Scrolls to the last index, e.g. size 3 gives position 2; the network
					// callbacks do not scroll.
					msg_recycler_view1.scrollToPosition(msgList.size() - 1); // 有新消息时滚动到最后一行
					input_text.setText("");
				} else {
					ShowMessage.showToast(mContext, "请输入有效数字");
				}
			}
		});



	}


	/**
	 * The screen shows one greeting and one combined message built from the items' text, not the
	 * items themselves; null or empty data adds nothing, and errors are only logged.
	 */
	private void getAskList() {

		ApiClient
				.getApi()
				.askList()
				.map(ApiClient::map)
				.subscribe(new Subscriber<List<Msg>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						Log.e("adadsa","onError: "+e.toString());
					}

					@Override
					public void onNext(List<Msg> data) {

                        if (data !=null && data.size()>0){
							Log.e("adadsa","onNext: "+data.toString());
							for (int i=0;i<data.size();i++){
								Msg msg = data.get(i);
								msg.setType(0);

							}
							StringBuffer sb = new StringBuffer();
                            Msg suggestions = new Msg();
                            Msg greeting = new Msg();
							greeting.setContent("您好，智能客服助手为您服务!");
                            greeting.setType(0);
                            suggestions.setType(0);
							// Numbers entries from 1 and puts a newline between them but not after
							// the last, e.g. items A, B, C give "1:A\n2:B\n3:C" under the heading
							// line.
							int index = 1;
							for (int i=0;i<data.size();i++){

								if (i == data.size() -1){
                                    sb.append((index++)+":" + data.get(i).getContent());
								}else{
                                    sb.append(index++ +":" + data.get(i).getContent()+"\n");
								}

                            }
                            suggestions.setContent("猜你想问: \n"+sb.toString());

                            msgList.add(greeting);
                            msgList.add(suggestions);
							adapter.notifyDataSetChanged();

                        }

					}
				});
	}




	/**
	 * Sends the typed text under the key "id"; a non-null response is expected to carry at least
	 * one string, because only the first one is shown.
	 */
	private void getReply(String id) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("id",id);

		ApiClient.getApi().reply(map)
				.subscribe(new Subscriber<Msg1>() {
					@Override public void onCompleted() {
					}

					@Override public void onError(Throwable e) {
						Log.e("adadsa1", "onError: " + e.toString());
					}

					@Override public void onNext(Msg1 data) {

						if (data != null) {
							List<String> data1 = data.getData();
							Msg msg1 = new Msg();
							msg1.setType(0);
							msg1.setContent(data1.get(0));
							msgList.add(msg1);
							adapter.notifyDataSetChanged();
						}
					}
				});
	}


	/**
	 * Choosing chat also finishes this screen, so leaving the chat or the login screen does not
	 * return here.
	 */
	@OnClick({R.id.backIV,R.id.nextIV})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backIV:
				finish();
				break;
			case R.id.nextIV:
				startChat(this);
				finish();
				break;
		}
	}

	/**
	 * When ChatClient reports an earlier login, opens ChatActivity with this screen's title and an
	 * empty bundle; otherwise opens LoginActivity instead.
	 */
	public void startChat(Context context) {
		Bundle extras = new Bundle();
		if (ChatClient.getInstance().isLoggedInBefore()) {
			context.startActivity(
					new IntentBuilder(context).setTargetClass(ChatActivity.class)
							.setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
							.setShowUserNick(true)
							.setTitleName("示例客户中心")
							.setBundle(extras)
							.build());
		} else {
			Intent loginIntent = new Intent();
			loginIntent.setClass(context, LoginActivity.class);
			context.startActivity(loginIntent);
		}
	}

}
