/*
 * Shows MediaInfo images in a RecyclerView, with the last position drawn as an add button whose
 * click is reported through OnAddImageBtnClickListener. Images load with Glide using center crop
 * and a placeholder. Each image's delete icon removes its entry from the list passed to setData,
 * which the adapter keeps by reference, and then refreshes every cell. Binding never changes cell
 * sizes, so they come from the item layouts.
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

public class ImageListAdapter extends RecyclerView.Adapter {
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_ADD = 1;
    private final int size;
    private Context mContext;
    private List<MediaInfo> mData;
    private OnAddImageBtnClickListener mListener;

    public ImageListAdapter(Context context) {
        this.mContext = context;

        size = (DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, 60)) / 4;
    }

    /**
     * A null list makes the adapter empty. The same list object is changed later by delete taps.
     */
    public void setData(List<MediaInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    //类型定义规则，最后一个位置就是添加按钮，所以类型为TYPE_ADD
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        // An empty list shows no add cell, and a single entry shows only the add cell.
        if (position == getItemCount() - 1) {
            type = TYPE_ADD;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_lsit, parent, false));
                break;
            case TYPE_ADD:
                holder = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;

            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_image_middle))
                    .load(mData.get(position).getAssetpath()).into(imageHolder.imageIv);

            imageHolder.delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at this bind. notifyDataSetChanged rebinds
                    // all cells, so each listener gets its new position.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof AddImageHolder) {
            AddImageHolder addHolder = (AddImageHolder) holder;

            addHolder.addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onAddImageBtnClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        ImageView delIv;

        public ImageHolder(View itemView) {
            super(itemView);

            imageIv = (ImageView) itemView.findViewById(R.id.iv_image);
            delIv = (ImageView) itemView.findViewById(R.id.delIv);
        }
    }

    public class AddImageHolder extends RecyclerView.ViewHolder {
        /**
         * Here the add target is a LinearLayout found by the iv_add id, and the add click listener
         * is attached to it.
         */
        LinearLayout addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = (LinearLayout) itemView.findViewById(R.id.iv_add);
        }
    }

}
