/*
 * Notice message screen for notice type 3, titled 系统消息; all other behaviour comes from
 * NoticeMessageActivity.
 */
package com.norlabex.rabbit.ui.activity;

/**
 * 系统消息
 */
public class StytemMessageActivity extends NoticeMessageActivity {

    @Override
    protected int getNoticeType() {
        return 3;
    }

    @Override
    protected String getScreenTitle() {
        return "系统消息";
    }
}
