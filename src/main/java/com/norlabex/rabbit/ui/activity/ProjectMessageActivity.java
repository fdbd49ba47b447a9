/*
 * A NoticeMessageActivity that changes only the notice type it asks for and the screen title 项目消息.
 */
package com.norlabex.rabbit.ui.activity;

/**
 * 项目消息
 */
public class ProjectMessageActivity extends NoticeMessageActivity {

    @Override
    protected int getNoticeType() {
        return 8;
    }

    @Override
    protected String getScreenTitle() {
        return "项目消息";
    }
}
