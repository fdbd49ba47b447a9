/*
 * A RecyclerView adapter over LiveListBean items. convert fills one row with the viewer count,
 * title, host name, cover and host avatar, and installs a click listener that opens
 * AudienceActivity for that item. Every row depends on bean.getUserInfo(), and the click also
 * depends on bean.getLive(), both being non-null.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.AudienceActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeeklyLiveAdapter extends CommonAdapter<LiveListBean> {
    private Random random = new Random();
    private ArrayList<Bitmap> mList;//图片集合
    private   int mIndex = 0;

    public WeeklyLiveAdapter(Context context, int layoutId, List<LiveListBean> datas) {
        super(context, layoutId, datas);

    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    protected void convert(ViewHolder holder, final LiveListBean bean, int position) {
        // The count is concatenated with the suffix, so a user_total of 12 is shown as "12人观看".
        holder.setText(R.id.tv_live_list_total,String.valueOf(bean.getUser_total()+"人观看"));
        holder.setText(R.id.tv_live_list_title,bean.getTitle());
        holder.setText(R.id.tv_live_list_name,bean.getUserInfo().getName());
        // Cover and avatar both use default_image_middle as placeholder and error image, through
        // the shared Glide helper.
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getCover(),(ImageView) holder.getView(R.id.riv_live_list_cover));
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getUserInfo().getAvatar(),(ImageView) holder.getView(R.id.civ_live_list_avatar));
        // A new listener is set on every bind, replacing the old one, so a recycled row opens the
        // live item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live id, host user id, pull RTMP URL and admin flag as extras under
                // these string keys.
                Intent intent = new Intent(mContext, AudienceActivity.class);
                intent.putExtra("liveId", bean.getId());
                intent.putExtra("userId", bean.getUserInfo().getId());
                intent.putExtra("pullUrl", bean.getLive().getPull_rtmp_url());
                intent.putExtra("isAdmin", bean.getIs_admin());
                mContext.startActivity(intent);
            }
        });

    }



}
