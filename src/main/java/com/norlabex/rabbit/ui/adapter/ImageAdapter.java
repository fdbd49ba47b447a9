/*
 * Shows a square grid of picked images from a MediaInfo list, three cells across, with the final
 * position drawn as an add button instead of an image. setData keeps the caller's list by
 * reference and refreshes the view. Binding loads each entry's asset path with Glide. The delete
 * icon removes the entry from that same list, and taps on the versionImg area and the add button
 * go out through the two listener interfaces. Listeners can be set at any time, because each click
 * reads the current field.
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
import com.norlabex.rabbit.utils.Log;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    public static final int TYPE_NORMAL = 0;
    public final static int TYPE_ADD = 1;
    /**
     * Side of each square cell in pixels: screen width minus 60dp, split into three. On a 1080px
     * screen at density 3 this is (1080 - 180) / 3 = 300px, and integer division drops any
     * remainder.
     */
    private final int size;
    private Context mContext;
    private ArrayList<MediaInfo> mData;
    private OnAddImageBtnClickListener mListener;
    private OnItemClick1 onItemClick;

    public ImageAdapter(Context context) {
        this.mContext = context;
        size = (DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, 60)) / 3;
    }

    /**
     * The list is kept, not copied, so removals made by the delete icon also change the caller's
     * list. A null list makes the adapter empty.
     */
    public void setData(ArrayList<MediaInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    //类型定义规则，最后一个位置就是添加按钮，所以类型为TYPE_ADD
    @Override
    public int getItemViewType(int position) {
        // Only the position is checked against the count. An empty list therefore shows no add
        // cell, and a list with one entry shows only the add cell, because 0 equals 1 - 1.
        int type = TYPE_NORMAL;
        if (position == getItemCount() - 1) {
            type = TYPE_ADD;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, but getItemViewType only
        // produces those two.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_NORMAL:
                holder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_log, parent, false));
                break;
            case TYPE_ADD:
                holder = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_log, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {

            final ImageHolder imageHolder = (ImageHolder) holder;

            // The existing layout params are changed in place, so image cells and the add cell get
            // the same square size.
            ViewGroup.LayoutParams params = imageHolder.itemView.getLayoutParams();
            params.width = size;
            params.height = size;

            // The placeholder shows until the asset path loads, and centerCrop fills the square
            // without stretching the image.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.default_image_middle))
                    .load(mData.get(position).getAssetpath()).into(imageHolder.imageIv);

            imageHolder.delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at this bind. notifyDataSetChanged then
                    // rebinds every cell, so each listener picks up its new position.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });

            imageHolder.versionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is reported with the bound position, and it is ignored when no item
                    // listener has been set.
                    if (null != onItemClick) {
                        onItemClick.onItemClick1(view, position);
                        Log.e("hbc", "onBindViewHolder: name");
                    }
                }
            });
        } else if (holder instanceof AddImageHolder) {

            AddImageHolder addHolder = (AddImageHolder) holder;

            ViewGroup.LayoutParams params = addHolder.itemView.getLayoutParams();
            params.width = size;
            params.height = size;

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
        // A null list counts as empty, so no add cell appears either.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClick1(OnItemClick1 onItemClick1) {
        this.onItemClick = onItemClick1;
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }

    public interface OnItemClick1 {
        void onItemClick1(View v, int position);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        ImageView delIv;
        RelativeLayout versionImg;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.iv_image);
            delIv = itemView.findViewById(R.id.delIv);
            versionImg = itemView.findViewById(R.id.versionImg);
        }
    }

    public class AddImageHolder extends RecyclerView.ViewHolder {
        ImageView addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

}
