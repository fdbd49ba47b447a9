/*
 * Binds each ProviderService to a list row: the cover image through GlideHelper with a default
 * placeholder, the digest, the title and a price label, and it hides the divider view on the final
 * row.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProviderService;
import com.norlabex.rabbit.utils.GlideHelper;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProviderServiceListAdapter extends CommonAdapter<ProviderService> {

    public ProviderServiceListAdapter(Context context, int layoutResId, List<ProviderService> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ProviderService item, int position) {
        GlideHelper.loadImg(mContext,item.getCover(), R.mipmap.default_image_middle, viewHolder.getImageView(R.id.imageIv));
        viewHolder.setText(R.id.descTv,item.getDigest());
        // A price of exactly "面议" is shown bare as "¥面议", and any other value gets a "/起" suffix,
        // so "200" becomes "¥200/起".
        if(item.getPrice().equals("面议")){
            viewHolder.setText(R.id.moneyTv,"¥"+item.getPrice());
        }else {
            viewHolder.setText(R.id.moneyTv,"¥"+item.getPrice()+"/起");
        }
        viewHolder.setText(R.id.titleTv,item.getTitle());
        // Only the row at the last index of the current data list hides R.id.lines.
        if (position == getDatas().size()-1) {
            viewHolder.getView(R.id.lines).setVisibility(View.GONE);
        }
    }
}
