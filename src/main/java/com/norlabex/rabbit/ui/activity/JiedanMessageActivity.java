/*
 * Shows notices of type 4 under its own layout and title, while NoticeMessageActivity does the
 * loading, read marking and deletion.
 */
package com.norlabex.rabbit.ui.activity;

import com.norlabex.rabbit.R;

/**
 * 接单消息
 */
public class JiedanMessageActivity extends NoticeMessageActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiedan_message;
    }

    @Override
    protected int getNoticeType() {
        return 4;
    }

    @Override
    protected String getScreenTitle() {
        return "接单消息";
    }
}
