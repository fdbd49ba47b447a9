package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.ViewPagerImageActivity;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures (urls) attached to a demand, four to a row. A tap opens the picture viewer at that
 * picture, handing it the url list ("fig" 3).
 */
public class AccessoriesImageAdapter extends CommonAdapter<String> {

    public AccessoriesImageAdapter(Context context, List<String> images) {
        super(context, R.layout.item_project_image2, images);
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        GlideHelper.loadImg(mContext, url, R.mipmap.bg_default_fat_long, holder.getImageView(R.id.projectIv));
        holder.getImageView(R.id.projectIv).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ViewPagerImageActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("fig", 3);
            intent.putExtra("list", new ArrayList<>(getDatas()));
            mContext.startActivity(intent);
        });
    }
}
