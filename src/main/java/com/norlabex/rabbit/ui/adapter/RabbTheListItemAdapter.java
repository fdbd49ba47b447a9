/*
 * Binds ranking rows with the fixed item_shop_lessonlist layout.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LiveArticle;

import java.util.List;

/**
 * Ranking entries under the cover flow: rank, title and views.
 */
public class RabbTheListItemAdapter extends CommonAdapter<LiveArticle> {

    public RabbTheListItemAdapter(Context context, List<LiveArticle> datas) {
        super(context, R.layout.item_shop_lessonlist, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LiveArticle item, int position) {
        // The rank is the 1-based position, so the first row shows "1" and the tenth shows "10".
        // It follows list order, not any field of the item.
        holder.setText(R.id.nameTv, (position + 1) + "");
        holder.setText(R.id.titleTv, item.getTitle());
        // Views are set as the pv string of the article.
        holder.setText(R.id.lookTv, item.getPv());
    }
}
