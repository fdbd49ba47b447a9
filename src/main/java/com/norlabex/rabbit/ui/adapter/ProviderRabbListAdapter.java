/*
 * Binds provider rows and forwards a tap on the whole row to the ItemOnClick given to
 * setItemOnClick.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

/**
 * Free-service providers: avatar, name, digest and city. A tap goes to ItemOnClick.
 */
public class ProviderRabbListAdapter extends CommonAdapter<Provider> {

    public ProviderRabbListAdapter(Context context, int layoutId, List<Provider> datas) {
        super(context, layoutId, datas);
    }

    /**
     * This may stay null, and taps are then ignored.
     */
    private ItemOnClick mItemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        mItemOnClick = itemOnClick;
    }

    public interface ItemOnClick {
        void ItemClick(Provider provider);
    }

    @Override
    protected void convert(ViewHolder holder, Provider item, int position) {
        GlideHelper.loadImg(mContext, item.getProvider_avatar(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.titleTv, item.getProvider_name());
        holder.setText(R.id.descTv, item.getDigest());
        holder.setText(R.id.lookTv, item.getCity_name());
        // The listener is set again on each bind so a recycled row reports its current item.
        // mItemOnClick is read at tap time, so setting it after binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (mItemOnClick != null) {
                mItemOnClick.ItemClick(item);
            }
        });
    }
}
