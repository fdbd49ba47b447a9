/*
 * Screen for the provider message list, which supplies only a notice type and a title to
 * NoticeMessageActivity.
 */
package com.norlabex.rabbit.ui.activity;

/**
 * 服务商消息
 */
public class ProviderMessageActivity extends NoticeMessageActivity {

    @Override
    protected int getNoticeType() {
        return 7;
    }

    @Override
    protected String getScreenTitle() {
        return "服务商消息";
    }
}
