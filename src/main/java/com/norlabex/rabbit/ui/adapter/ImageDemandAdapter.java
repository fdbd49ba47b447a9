/*
 * Lists demand images from MediaInfo entries, with an optional trailing add button whose icon can
 * be swapped. Entries load through ShowImageUtils, and tapping an image opens PhotoShowActivity
 * with its asset path. The delete icon either removes the entry from the shared list or, for page
 * tag 1, hands the position to a remove listener. Taps on the versionImg area and on the add
 * button go to their own listeners. setAddIconShow and setAddIcon only change state that later
 * binds or holder creation read, so they must come before the refresh meant to show them.
 */
package com.norlabex.rabbit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jianke.api.utils.DensityUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.MediaInfo;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageDemandAdapter extends RecyclerView.Adapter {
    public static final int TYPE_NORMAL = 0;
    public final static int TYPE_ADD = 1;
    private final int size;
    private Context mContext;
    private List<MediaInfo> mData;
    private OnAddImageBtnClickListener mListener;
    private OnRemoveImageBtnClickListener mRemoveListener;
    private OnItemClick1 onItemClick;
    /**
     * When true, the last position is the add button. When false, every position shows an image.
     */
    private boolean isShow = true;
    /**
     * Only the value 1 is checked, in the delete click. Any other value removes the entry inside
     * the adapter.
     */
    private int mPageTag;


    /**
     * Read only in onCreateViewHolder, so a new icon reaches add cells created afterwards, not
     * ones already built.
     */
    private int mAddIcon = R.mipmap.ic_add_six_img;

    public ImageDemandAdapter(Context context) {
        this.mContext = context;
        size = (DensityUtil.getScreenPixel(mContext)[0] - DensityUtil.dip2px(mContext, 30)) / 4;
    }

    public void setData(List<MediaInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh. The new flag and tag take effect at the next notify, for example from
     * setData.
     */
    public void setAddIconShow(boolean isShow, int pageTag) {
        this.isShow = isShow;
        this.mPageTag = pageTag;

    }

    public boolean getAddIconIsShow() {
        return this.isShow;
    }

    public void setAddIcon(int addIcon) {
        this.mAddIcon = addIcon;
    }

    //类型定义规则，显示添加按钮时最后一个位置就是添加按钮，所以类型为TYPE_ADD
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NORMAL;
        if (isShow && position == getItemCount() - 1) {
            type = TYPE_ADD;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_NORMAL:
                holder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_demand_image, parent, false));
                break;
            case TYPE_ADD:
                AddImageHolder addImageHolder = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_demand, parent, false));
                // The icon is applied once, when the holder is created, not on each bind.
                addImageHolder.addIv.setImageResource(mAddIcon);
                holder = addImageHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ImageHolder) {
            final ImageHolder imageHolder = (ImageHolder) holder;

            // Passes the default_image_middle placeholder together with the asset path at this
            // position.
            ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, mData.get(position).getAssetpath(), imageHolder.imageIv);

            imageHolder.delIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With page tag 1 the adapter leaves mData unchanged, so the remove listener
                    // has to update the list and refresh it. With any other tag the entry is
                    // removed from the caller's list right here.
                    if (mPageTag == 1) {
                        mRemoveListener.onRemoveImageBtnClick(position);
                    } else {
                        mData.remove(position);
                        notifyDataSetChanged();
                    }

                }
            });
            imageHolder.imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the viewer from the adapter's Context. The url extra carries the
                    // entry's asset path.
                    mContext.startActivity(new Intent(mContext, PhotoShowActivity.class).putExtra("url", mData.get(position).getAssetpath()));
                }
            });

            imageHolder.versionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClick) {
                        onItemClick.onItemClick1(view, position);
                        Log.e("hbc", "onBindViewHolder: name");
                    }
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

        // The add button gets no extra slot: when isShow is true, it takes the position of the
        // list's last entry.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClick1(OnItemClick1 onItemClick1) {
        this.onItemClick = onItemClick1;
    }

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        this.mListener = listener;
    }

    public void setOnRemoveImageBtnClickListener(OnRemoveImageBtnClickListener listener) {
        this.mRemoveListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }

    public interface OnItemClick1 {
        void onItemClick1(View v, int position);
    }

    public interface OnRemoveImageBtnClickListener {
        void onRemoveImageBtnClick(int poson);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageIv;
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
