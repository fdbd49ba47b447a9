package com.norlabex.rabbit.ui.activity;

/**
 * 我的融资（消息入口使用的名字），与 MyFiancingActivity 相同
 */
public class MyFanacingActivity extends MyFiancingActivity {
}
