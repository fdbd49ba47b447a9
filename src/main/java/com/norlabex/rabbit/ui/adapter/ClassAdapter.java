/*
 * Labels each chapter of a class with its number and an access status. The status comes from the
 * chapter's free flag and from the pay status given by setData.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticleDetails;

import java.util.List;

/**
 * Chapters of a class. A chapter is marked free, or locked until the class is bought
 * (pay status 0 means not bought).
 */
public class ClassAdapter extends CommonAdapter<LiveArticleDetails.ListBean> {

    /**
     * Stays 0 until setData runs, so every chapter that is not free shows 未购买 until then.
     */
    private int mPayStatus;

    public ClassAdapter(Context context, int layoutId, List<LiveArticleDetails.ListBean> datas) {
        super(context, layoutId, datas);
    }

    public void setData(int payStatus) {
        mPayStatus = payStatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, LiveArticleDetails.ListBean item, int position) {
        // Numbering starts at 1, so the third row shows 3.
        holder.setText(R.id.nameTv, (position + 1) + "");
        // A free flag of 0 takes precedence over the pay status.
        if (item.getChapter_is_free() == 0) {
            holder.setText(R.id.statusTv, "免费");
        } else if (mPayStatus == 0) {
            holder.setText(R.id.statusTv, "未购买");
        } else {
            holder.setText(R.id.statusTv, "已购买");
        }
    }
}
