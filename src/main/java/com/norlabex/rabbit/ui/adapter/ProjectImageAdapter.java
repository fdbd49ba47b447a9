/*
 * Binds one picture per row for a schedule step and loads each URL through ShowImageUtils with the
 * default image id.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.ProjectSpeed;

import java.util.List;

/**
 * Pictures of one project schedule step; a tap opens the viewer (the caller's listener).
 */
public class ProjectImageAdapter extends CommonAdapter<ProjectSpeed.SpeedListBean.ImgsBean> {

    public ProjectImageAdapter(Context context, int layoutId, List<ProjectSpeed.SpeedListBean.ImgsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectSpeed.SpeedListBean.ImgsBean item, int position) {
        // Only the image is bound here; the row gets no text and no listener from this adapter.
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, item.getUrl(), holder.getImageView(R.id.imageIv));
    }
}
