/*
 * Binds flash-sale goods to a list row. It shows the image, title, price, sales count, a
 * struck-through market price and a sold-percentage progress bar. One adapter-wide state, set
 * through setBtnState, decides for every row at once what the button says and whether tapping the
 * row launches a mini program. Because that state is shared, every row shows the same button until
 * the state is changed and the rows are bound again.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ShopSeckillGoodsBean;
import com.norlabex.rabbit.utils.GlideHelper;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ShopSeckillAdapter extends CommonAdapter<ShopSeckillGoodsBean> {

    /**
     * 0 means the sale is running, -1 means it has ended, and 1 means it has not started. Other
     * values leave the button and click listener as the recycled row had them.
     */
    private int mState = 0;//判断当前是那个时间数据

    public ShopSeckillAdapter(Context context, int layoutId, List<ShopSeckillGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    public void setBtnState(int state) {
        mState = state;
    }

    @Override protected void convert(com.jianke.ui.widget.recyclerview.base.ViewHolder holder, ShopSeckillGoodsBean shopSeckillGoodsbean, int position) {
        GlideHelper.loadImg(mContext, shopSeckillGoodsbean.getImages(), R.mipmap.default_image_middle,
                holder.getImageView(R.id.shop_img));
        holder.setText(R.id.shop_title_tv, shopSeckillGoodsbean.getTitle());
        holder.setText(R.id.shop_price_tv, shopSeckillGoodsbean.getPrice());
        holder.setText(R.id.shop_sell_tv, String.valueOf("已售" + shopSeckillGoodsbean.getSales() + "件"));
        TextView textView = (TextView) holder.getView(R.id.shop_original_price_tv);
        textView.setText(shopSeckillGoodsbean.getMarketprice());
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressbar);
        // The percent is scaled by ten before it reaches the bar. For example, a percent of 5
        // gives a progress of 50.
        progressBar.setProgress(shopSeckillGoodsbean.getPercent() * 10);
        // The label reads the value back from the bar rather than from the bean, so it shows
        // whatever the bar accepted after clamping to its maximum.
        holder.setText(R.id.progress_value, String.valueOf(progressBar.getProgress() + "%"));
        TextView groupBtn = (TextView) holder.getView(R.id.groupBtn);
        switch (mState) {
            case 0:

                groupBtn.setText("马上抢");
                groupBtn.setBackground(mContext.getResources().getDrawable(R.drawable.orange_radius_all_four));

                // The listener goes on the whole row, not just the button. The tap builds a
                // release-type WeChat mini-program launch request whose path is the bean's
                // wx_shop_detail.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        //参数 1 需要填入申请到的app id
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";//需要跳转的小程序的原始id值,非AppId
                        req.path = shopSeckillGoodsbean.getWx_shop_detail();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    }
                });
                break;
            case -1:
                groupBtn.setText("已结束");
                groupBtn.setBackground(mContext.getResources().getDrawable(R.drawable.gray_radius_all_four));
                // Clears any listener a recycled row kept from state 0, so rows for ended or
                // upcoming sales do not open the mini program.
                holder.getConvertView().setOnClickListener(null);
                break;
            case 1:
                holder.getConvertView().setOnClickListener(null);
                groupBtn.setText("即将开始");
                groupBtn.setAlpha(0.7f);
                groupBtn.setBackground(mContext.getResources().getDrawable(R.drawable.orange_radius_all_four));
                break;
        }
    }
}
