package com.norlabex.rabbit.ui.activity;

/**
 * 兔吧（旧首页入口使用的名字），即 RabbitBarActivity
 */
public class RabbitBarActivity2 extends RabbitBarActivity {
}
