/*
 * Binds limit-free goods cards. Each card shows a live countdown to its end time, an image, a
 * title and a sales count, and a tap opens the WeChat mini program at the item's detail path.
 * convert parses end_time, cancels any timer left on the recycled view, and starts a new one whose
 * ticks rewrite the countdown text. onBindViewHolder runs the base binding first and then sizes
 * each card to half the screen width.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.view.View;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LimitFreeBean;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LimitFreeAdapter extends CommonAdapter<LimitFreeBean> {


    public LimitFreeAdapter(Context context, int layoutId, List<LimitFreeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final LimitFreeBean bean, int position) {


        // end_time must match this pattern. If parsing fails, endTime stays 0 and the duration is
        // negative, so CountDownTimer finishes at once and shows the ended text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date();
        long currentTime = date.getTime();
        long endTime = 0;
        try {
            endTime = simpleDateFormat.parse(bean.getEnd_time()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The running timer is stored as a tag on the item view, keyed by the countdown view's id.
        // Cancelling it first stops the previous item's timer from writing into this recycled
        // view.
        CountDownTimer oldTimer = (CountDownTimer) viewHolder.getConvertView().getTag(R.id.limit_countdown_tv);
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        // Counts down the time left until endTime, ticking once per second.
        CountDownTimer timer = new CountDownTimer(endTime - currentTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hour, mis, sed;
                // Splits the remaining time into hours, minutes and seconds. For example,
                // 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01 : 02 : 05. Hours do not wrap
                // at 24, so 30 hours shows as 30.
                long hours = millisUntilFinished / (60 * 60 * 1000);
                millisUntilFinished -= hours * (60 * 60 * 1000);
                long minutes = (millisUntilFinished) / (60 * 1000);
                millisUntilFinished -= minutes * (60 * 1000);
                long seconds = millisUntilFinished / 1000;
                if (hours >= 10) {
                    hour = hours + "";
                } else {
                    hour = "0" + hours;
                }

                if (minutes >= 10) {
                    mis = minutes + "";
                } else {
                    mis = "0" + minutes;
                }

                if (seconds >= 10) {
                    sed = seconds + "";
                } else {
                    sed = "0" + seconds;
                }

                viewHolder.setText(R.id.limit_countdown_tv, "距活动结束  " + hour + " : " + mis + " : " + sed);
            }

            @Override
            public void onFinish() {
                viewHolder.setText(R.id.limit_countdown_tv, "活动已结束");
                // When the countdown ends while this view is bound, the card's tap handler is
                // removed.
                viewHolder.getConvertView().setOnClickListener(null);
            }
        };
        timer.start();
        viewHolder.getConvertView().setTag(R.id.limit_countdown_tv, timer);
        // * *********************** 限时免费商品 ***********************
        Log.i("TAG", "convert: ************ " + bean.getImages());

        GlideHelper.loadImg(mContext, bean.getImages(), R.mipmap.bg_default_fat_long, viewHolder.getImageView(R.id.goodsImage));

        viewHolder.setText(R.id.descTv, bean.getTitle());
        viewHolder.setText(R.id.sales, "已送出" + bean.getSales() + "件");

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");//微信开放平台appID
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";//小程序原始ID
                // The mini program page is chosen by the item's wx_shop_detail path.
                req.path = bean.getWx_shop_detail();//拉起小程序页面的可带参路径
                req.miniprogramType = 0;//0正式版 1开发版 2体验版
                api.sendReq(req);//开始跳转
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //  设置宽度
        int[] screenPixel = DensityUtil.getScreenPixel(mContext);
        CardView container = holder.getView(R.id.card);
        // Fits two cards per row: screen width minus 42dp, halved. A 1080px screen at density 3
        // gives (1080 - 126) / 2 = 477px.
        container.getLayoutParams().width = (screenPixel[0] - DensityUtil.dip2px(mContext, 42)) / 2;


    }
}
