/*
 * Shows the images picked for a new post. setData supplies the MediaInfo list by reference. Every
 * position except the last is drawn as an image tile with delete and tap areas, and the last
 * position is drawn as the add button. Deleting removes the entry from that same list and redraws
 * every row. Tile taps and add taps are forwarded to the listeners registered through
 * setOnItemClick1 and setOnAddImageBtnCLickLisetner.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MediaInfo;

import java.util.List;

/**
 * 发布贴子图片选择
 */

public class PublishTieAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MediaInfo> mData;
    private final int size;
    private PublishTieAdapter.OnItemClick1 onItemClick;
    private OnAddImageBtnClickListener mListener;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;

    public PublishTieAdapter(Context context) {
        mContext = context;
        // Index 0 of getScreenPixel is the width: on a 1080px-wide screen where 30dp is 90px, size
        // is (1080 - 90) / 4 = 247 by integer division.
        int[] pixes = DensityUtil.getScreenPixel(mContext);
        //三个图片的间隙 两端的padding
        this.size = (pixes[0] - DensityUtil.dip2px(context, 30)) / 4;
    }

    /**
     * The list is kept by reference, so removals made by the delete buttons also change the
     * caller's list.
     */
    public void setData(List<MediaInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on position. With three entries, positions 0 and 1 are images and
        // position 2 is the add button, so the last MediaInfo is never drawn as an image. A null
        // or empty list gives no rows, not even the add button.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than TYPE_NORMAL or TYPE_ADD leaves holder null, and getItemViewType
        // returns only those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            //如果是正常布局
            case TYPE_NORMAL:
                holder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_demand_image,
                        parent, false));
                break;
            //如果是添加布局
            case TYPE_ADD:
                holder = new AddImageHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_add_publish_tie, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_image_middle))
                    .load(mData.get(position).getAssetpath())
                    .into(imageHolder.imageIv);

            imageHolder.delIv.setOnClickListener(v -> {
                // notifyDataSetChanged rebinds every row, so each tile's captured position and the
                // position of the add button are worked out again after the removal.
                mData.remove(position);
                notifyDataSetChanged();
            });
            imageHolder.versionImg.setOnClickListener(v -> {
                // Tile taps are dropped while no OnItemClick1 is registered. Otherwise the tapped
                // view and its bound position are passed on.
                if (onItemClick != null){
                    onItemClick.onItemClick1(v,position);
                }

            });
        } else if (holder instanceof AddImageHolder) {
            ((AddImageHolder) holder).addIv.setOnClickListener(v -> {
                // Add taps do nothing until a non-null listener has been set.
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

    public class ImageHolder extends RecyclerView.ViewHolder {

        ImageView imageIv;
        ImageView delIv;
        RelativeLayout versionImg;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.iv_image);
            delIv = (ImageView) itemView.findViewById(R.id.delIv);
            versionImg = (RelativeLayout) itemView.findViewById(R.id.versionImg);
        }
    }
    public void setOnItemClick1(OnItemClick1 onItemClick){
        this.onItemClick = onItemClick;
    }
    public interface OnItemClick1{
        void onItemClick1(View v,int position);
    }

    public class AddImageHolder extends RecyclerView.ViewHolder {

        RelativeLayout addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = (RelativeLayout) itemView.findViewById(R.id.iv_add);
        }
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        mListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }

}
