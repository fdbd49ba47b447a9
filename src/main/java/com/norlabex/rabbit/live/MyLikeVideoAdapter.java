/*
 * Binds VideoListBean items into rows of liked videos, showing each video's cover and its like
 * total.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class MyLikeVideoAdapter extends CommonAdapter<VideoListBean> {
    /**
     * page and type default to 1 and 3, but the only constructor always overwrites both.
     */
    private int page = 1;
    private int type = 3;
    public MyLikeVideoAdapter(Context context, int layoutId, List<VideoListBean> datas,int page,int type) {
        super(context, layoutId, datas);
        this.page = page;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, VideoListBean bean, int position) {
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getCover(),
                (ImageView) holder.getView(R.id.iv_like_video_bg));
        // The like total is converted with String.valueOf, so a total of 120 shows as 120.
        holder.setText(R.id.tv_like_video_num,String.valueOf(bean.getLike_total()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
