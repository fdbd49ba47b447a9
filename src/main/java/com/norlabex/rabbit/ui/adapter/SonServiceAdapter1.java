/*
 * Binds CateBean rows to a title and an icon loaded with Glide, with no click handling.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class SonServiceAdapter1 extends CommonAdapter<CateBean> {

    public SonServiceAdapter1(Context mContext, int layoutId, List<CateBean> datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CateBean sonCateBean, int position) {
        // The "" prefix turns the title into a String, so a null title shows as the text "null".
        holder.setText(R.id.text, "" + sonCateBean.getTitle());
        Glide.with(mContext).load(sonCateBean.getIcon()).into(holder.getImageView(R.id.image));
    }
}
