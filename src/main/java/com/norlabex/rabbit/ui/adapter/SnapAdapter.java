/*
 * Binds each list entry into a RecyclerView row through the shared CommonAdapter. The user's
 * avatar is loaded into headerIv, with the default head icon as a placeholder, and the user's name
 * goes into tv_name.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SnapInfo;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class SnapAdapter extends CommonAdapter<SnapInfo.DataBean.ListBean> {
    public SnapAdapter(Context context, int layoutId, List<SnapInfo.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SnapInfo.DataBean.ListBean s, int position) {
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
                .load(s.getUserInfo().getAvatar())
                .into(holder.getImageView(R.id.headerIv));
        // A missing name is shown as the text "0" instead.
        if (s.getUserInfo().getName() != null){
            holder.setText(R.id.tv_name, s.getUserInfo().getName());
        }else {
            holder.setText(R.id.tv_name, 0+"");
        }
    }
}
