/*
 * Binds TheBeltAndRoadListBean articles to a cover image, loaded through ShowImageUtils with a
 * default image, and to a title, an author name and a read count.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.TheBeltAndRoadListBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class TheBeltAndRoadAdapter extends CommonAdapter<TheBeltAndRoadListBean> {

    public TheBeltAndRoadAdapter(Context context, int layoutId, List<TheBeltAndRoadListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TheBeltAndRoadListBean theBeltAndRoadListBean, int position) {
        // The default image argument is the same placeholder the other adapters use for covers.
        ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, theBeltAndRoadListBean.getCover(), holder.getImageView(R.id.riv_road_cover));
        holder.setText(R.id.tv_road_title, theBeltAndRoadListBean.getTitle());
        holder.setText(R.id.tv_road_auther, theBeltAndRoadListBean.getUser_name());
        // getPv() is passed to setText unchanged, with no label added, so the row shows only the
        // bare value.
        holder.setText(R.id.tv_road_read_num, theBeltAndRoadListBean.getPv());
    }
}
