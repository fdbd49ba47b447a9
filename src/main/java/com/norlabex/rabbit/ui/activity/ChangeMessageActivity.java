/*
 * Supplies notice type 5 and the title 变更消息 to NoticeMessageActivity through two overrides.
 */
package com.norlabex.rabbit.ui.activity;

/**
 * 变更消息
 */
public class ChangeMessageActivity extends NoticeMessageActivity {

    @Override
    protected int getNoticeType() {
        return 5;
    }

    @Override
    protected String getScreenTitle() {
        return "变更消息";
    }
}
