/*
 * Binds each CaseBean to a row by loading its cover url through GlideHelper into imageIv and
 * writing its title into titleTv.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CaseBean;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Cases shown on a service detail page.
 */
public class CaseAdapter extends CommonAdapter<CaseBean> {

    /**
     * The row layout comes from the caller and must hold imageIv and titleTv; no click is set
     * here.
     */
    public CaseAdapter(Context context, int layoutId, List<CaseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CaseBean item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titleTv, item.getTitle());
    }
}
