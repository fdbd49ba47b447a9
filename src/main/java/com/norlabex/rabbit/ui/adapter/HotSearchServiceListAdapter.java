/*
 * Binds each hot service to a row or grid cell of the caller's layout. The type string given to
 * the constructor decides only whether the comment line can appear.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SearchService;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Hot services shown before a search: cover, title, city, provider, price, sales and score. In the
 * grid form (type "grid") the comment line is hidden.
 */
public class HotSearchServiceListAdapter extends CommonAdapter<SearchService> {

    private final String type;

    public HotSearchServiceListAdapter(Context context, int layoutId, List<SearchService> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, SearchService item, int position) {
        GlideHelper.loadImg(mContext, item.getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.imageIv));
        holder.setText(R.id.descTv, item.getTitle());
        // City and provider come from the nested service object and are written only when that
        // object is present.
        if (item.getService() != null) {
            holder.setText(R.id.address, item.getService().getCity_name() + "");
            holder.setText(R.id.company, item.getService().getProvider_name() + "");
        }
        // Each number is joined with a fixed suffix: for example, a price of 199 reads "199/套" and
        // a score of 4.8 reads "4.8评分".
        holder.setText(R.id.moneyTv, item.getPrice() + "/套");
        holder.setText(R.id.dealCountTv, item.getBuy_number() + "销量");
        holder.setText(R.id.priseNum, item.getScore() + "评分");
        // Example: type "grid" hides the comment whatever it holds; with any other type the
        // comment shows when it is non-null and non-empty, and is hidden when it is null or "".
        boolean showComment = !"grid".equals(type) && item.getComment() != null && !item.getComment().equals("");
        holder.setVisible(R.id.priseTv, showComment);
        if (showComment) {
            holder.setText(R.id.priseTv, item.getComment());
        }
    }
}
