/*
 * Binds coupon entries into rows: the amount, a claimed/total count, the minimum spend, a title
 * with an optional label and an image loaded by Glide. Each bind first resets colours and
 * visibility to the default look, then the status picks one of three states. Status 2 shows a
 * received stamp and a button that navigates according to location_type. Status 3 hides the
 * button, greys the texts and shows a stamp. Any other status shows a claim button that hands the
 * id, position and row views to SetOnclide. The reset keeps a recycled row from inheriting another
 * coupon's colours or visibility.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AdiscounfBean;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.activity.CommonTabLayoutActivity;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.MainActivity;
import com.norlabex.rabbit.ui.activity.MoreRecommandGoodsActivity;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdiscountAdapter extends CommonAdapter<AdiscounfBean.DataBean> {

    public AdiscountAdapter(Context context, int layoutId, List<AdiscounfBean.DataBean> datas) {
        super(context, layoutId, datas);

    }

    public interface SetOnclide {

        /**
         * Gets the coupon id, the row position and the button, stamp image and count text, so the
         * caller can update the row in place after a claim.
         */
        void setOnClide(int id, int p, TextView btn_receive, ImageView imgview_bg, TextView surplustv);
    }

    public void setSetOnclide(SetOnclide setOnclide) {
        this.setOnclide = setOnclide;
    }

    private SetOnclide setOnclide;

    @Override
    protected void convert(ViewHolder holder, AdiscounfBean.DataBean jobList, int position) {

        holder.setText(R.id.priseTv, jobList.getPrice() + "");
        // Shows claimed over total, for example 3 claimed of 10 gives "3/10".
        holder.setText(R.id.timeTv, "已领取  " + jobList.getReceive() + "/" + jobList.getTotal());


        TextView btn_receive = holder.getView(R.id.btn_receive);
        ImageView imgview_bg = holder.getView(R.id.imgview_bg);
        TextView textView = holder.getView(R.id.text);
        TextView priseTv = holder.getView(R.id.priseTv);
        TextView timeTv = holder.getView(R.id.timeTv);
        // These defaults are written on every bind; each status branch below changes only what
        // differs.
        imgview_bg.setVisibility(View.VISIBLE);  /**默认可用*/
        btn_receive.setVisibility(View.VISIBLE);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_app_red));
        priseTv.setTextColor(mContext.getResources().getColor(R.color.color_app_red));
        timeTv.setTextColor(mContext.getResources().getColor(R.color.font_gray2));
        if (jobList.getStatus() == 2) {
            imgview_bg.setVisibility(View.VISIBLE);
            imgview_bg.setImageResource(R.mipmap.item_received);
            btn_receive.setText("去使用");
            btn_receive.setTextColor(mContext.getResources().getColor(R.color.color_chengse));
            btn_receive.setBackground(mContext.getResources().getDrawable(R.drawable.bg_goods_label_red));
            btn_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each location_type from 1 to 6 picks a destination. Any other value makes
                    // the tap do nothing.
                    if (jobList.getLocation_type() == 1) {//首页
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // The "11" event is posted before MainActivity starts, so only subscribers
                        // registered at that moment receive it.
                        EventBus.getDefault().post("11");
                        mContext.startActivity(intent);
                    } else if (jobList.getLocation_type() == 2) {//找需求
                        AllCategoryActivity.startSelectRequirementsActivity(mContext);
                    } else if (jobList.getLocation_type() == 3) {//推荐
                        Log.e("user1", "onClick: " + jobList.getGoods_title());
                        Intent intent = new Intent(mContext, MoreRecommandGoodsActivity.class);
                        intent.putExtra("title", jobList.getGoods_title());
                        // use_range is passed on as the id for this list screen and for the detail
                        // screens below.
                        intent.putExtra("id1", jobList.getUse_range());
                        mContext.startActivity(intent);
                    } else if (jobList.getLocation_type() == 4) {
                        CommonTabLayoutActivity.startCommonTabLayoutActivity2(mContext, null, null, null, jobList.getService_title(),
                                jobList.getUse_range());
                    } else if (jobList.getLocation_type() == 5) {
                        GoodsDetailActivity.startGoodsDetailActivity(mContext, jobList.getUse_range());//商品详情
                    } else if (jobList.getLocation_type() == 6) {
                        ServiceDetailsActivity1.startServiceDetailActivity(mContext, jobList.getUse_range());//服务
                    }

                }
            });
        } else if (jobList.getStatus() == 3) {
            // Used coupon: the button is hidden and the count text turns red while the other texts
            // go grey, the reverse of the defaults.
            btn_receive.setVisibility(View.GONE);
            imgview_bg.setVisibility(View.VISIBLE);
            imgview_bg.setImageResource(R.mipmap.item_played);
            textView.setTextColor(mContext.getResources().getColor(R.color.font_gray2));
            priseTv.setTextColor(mContext.getResources().getColor(R.color.font_gray2));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.color_app_red));
        } else {
            btn_receive.setText("立即领取");
            btn_receive.setTextColor(mContext.getResources().getColor(R.color.white));
            imgview_bg.setVisibility(View.GONE);
            btn_receive.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_tabbg));
            btn_receive.setVisibility(View.VISIBLE);
            //领取
            btn_receive.setOnClickListener(v -> {
                if (setOnclide != null) {
                    setOnclide.setOnClide(jobList.getId(), position, btn_receive, imgview_bg, timeTv);
                }
            });
        }

        // A rule of 100 gives "满100元可用".
        holder.setText(R.id.descTv, "满" + jobList.getRule() + "元可用");
        // A null label and an empty label are handled the same way: the tag is hidden and the
        // title is not padded.
        if (jobList.getLabel() != null) {
            if (jobList.getLabel().equals("")) {
                holder.setText(R.id.title, "" + jobList.getTitle());
                holder.getView(R.id.tag).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tag).setVisibility(View.VISIBLE);
                holder.setText(R.id.tag, jobList.getLabel());
                // The title starts with full-width spaces: three for labels longer than two
                // characters, two otherwise, each followed by one plain space.
                if (jobList.getLabel().length() > 2) {
                    holder.setText(R.id.title, "　　　 " + jobList.getTitle());
                } else {
                    holder.setText(R.id.title, "　　 " + jobList.getTitle());
                }
            }
        } else {
            holder.setText(R.id.title, "" + jobList.getTitle());
            holder.getView(R.id.tag).setVisibility(View.GONE);
        }




        // The placeholder shows until the image loads. DiskCacheStrategy.ALL caches both the
        // original data and the resized result.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.bg_default_fat_long)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(
                        jobList.getImages()
                ).into(holder.getImageView(R.id.image));

    }


}
