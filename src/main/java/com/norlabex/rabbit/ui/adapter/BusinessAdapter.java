/*
 * Shows a grid of MediaInfo images, each with a delete button, with an add tile in the last cell.
 * The add tile is not an extra row: getItemCount equals the list size and getItemViewType turns
 * the last position into the add tile, so the list's last MediaInfo is never drawn as an image. A
 * delete removes the entry from the list held by reference and redraws every row. A tap on the add
 * tile goes to the listener set through setOnAddImageBtnCLickLisetner.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;

import java.util.List;

/**
 * 经营范围 Adapter
 */
public class BusinessAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns TYPE_ADD only for the last position and TYPE_NORMAL for every other.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;
    private final int size;

    private Context mContext;
    private List<MediaInfo> mData;

    public BusinessAdapter(Context mContext) {
        this.mContext = mContext;
        int[] screenPixel = DensityUtil.getScreenPixel(mContext);
        size = (screenPixel[0] - DensityUtil.dip2px(mContext, 15 * 4)) / 4;
    }

    /**
     * Sets data.
     *
     * @param mData the m data
     */
    public void setData(List<MediaInfo> mData) {
        // The list is kept by reference, so deletions made through the delete buttons also change
        // the caller's list.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 and 1 show images and position 2 shows the add tile.
        // With one entry only the add tile shows, and an empty or null list shows nothing, not
        // even the add tile.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Each view type inflates its own layout, either an image cell with a delete button or the
        // add cell.
        switch (viewType) {
            case TYPE_NORMAL:
                vh = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_list, parent, false));
                break;
            case TYPE_ADD:
                vh = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_business, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // The asset path loads with centre crop, and default_image_middle shows while it
            // loads.
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_image_middle)
                            )
                    .load(mData.get(position).getAssetpath())
                    .into(imageHolder.imageIv);

            // The removal uses the position this row was bound with, then redraws all rows, which
            // binds every listener again with the new positions.
            imageHolder.delIv.setOnClickListener(view -> {
                mData.remove(position);
                notifyDataSetChanged();
            });

        } else if (holder instanceof AddImageHolder) {
            AddImageHolder addImageHolder = (AddImageHolder) holder;
            // A tap while no listener is registered does nothing.
            addImageHolder.addIv.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onAddImageBtnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The interface On add image btn click listener.
     */
    public interface OnAddImageBtnClickListener {
        /**
         * On add image btn click.
         */
        void onAddImageBtnClick();
    }

    /**
     * Set through setOnAddImageBtnCLickLisetner and null until then.
     */
    private OnAddImageBtnClickListener mListener;

    /**
     * Sets on add image btnc click lisetner.
     *
     * @param mListener the m listener
     */
    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The type Image holder.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        /**
         * The image and delete views.
         */
        ImageView imageIv, delIv;

        /**
         * Instantiates a new Image holder.
         *
         * @param itemView the item view
         */
        public ImageHolder(View itemView) {
            super(itemView);

            imageIv = (ImageView) itemView.findViewById(R.id.iv_image);
            delIv = (ImageView) itemView.findViewById(R.id.delIv);
        }

    }

    /**
     * The type Add image holder.
     */
    public class AddImageHolder extends RecyclerView.ViewHolder {

        /**
         * The Add iv.
         */
        LinearLayout addIv;

        /**
         * Instantiates a new Add image holder.
         *
         * @param itemView the item view
         */
        public AddImageHolder(View itemView) {
            super(itemView);

            addIv = (LinearLayout) itemView.findViewById(R.id.iv_add);
        }

    }
}
