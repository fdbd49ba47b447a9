/*
 * Calls the Alipay SDK's payV2 with a server-built order string on its own thread, off the main
 * thread, and hands the result map to the confirm activity's handler as message 100.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AliPayThread extends Thread {
    private final GoodsOrderConfirmActivity activity;
    private final String payInfo;

    AliPayThread(GoodsOrderConfirmActivity goodsOrderConfirmActivity, String payInfo){
        activity = goodsOrderConfirmActivity;
        this.payInfo = payInfo;
    }
    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 100;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
