/*
 * Shows each image URL of the detail page as a picture as wide as the screen, inside the layout
 * the caller supplies.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.utils.GlideHelper;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 闲置详情图片
 */

public class UsedDetailImgsAdapter extends CommonAdapter<String> {


    public UsedDetailImgsAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {

        //网络纯图
        ImageView iv_used_detail_img = holder.getView(R.id.iv_used_detail_img);
        // The context must be a FragmentActivity, since it is cast to one to read the screen width
        // in pixels.
        WindowManager wm = ((FragmentActivity) mContext).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = holder.getView(R.id.iv_used_detail_img).getLayoutParams();
        // Width is pinned to the screen and height wraps the image, capped at five widths; on a
        // 1080-pixel-wide screen the cap is 5400 pixels.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        iv_used_detail_img.setLayoutParams(params);
        iv_used_detail_img.setMaxWidth(width);
        iv_used_detail_img.setMaxHeight(width * 5);
        // Loads through GlideHelper with default_image_middle passed as the placeholder resource.
        GlideHelper.loadImg(mContext, url, R.mipmap.default_image_middle, iv_used_detail_img);
    }


}
