/*
 * Shows goods chosen for an order as square thumbnails, each loaded with Glide and carrying a
 * count badge. A second holder type forwards its tap to an OnAddImageBtnClickListener. The
 * constructor computes the tile size once from the screen width. setData replaces the list and
 * refreshes the whole view. The item count follows the list and is zero until setData supplies a
 * non-null list.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CarGoods;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 下单选择的图片列表
 */

public class OrderImageListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CarGoods> mData;

    /**
     * Side length in pixels used by both holder types, fixed for the adapter's whole life.
     */
    private final int size;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;

    public OrderImageListAdapter(Context context) {
        mContext = context;
        // Screen width minus a 120 dp margin, split four ways. If the margin comes to 360 px on a
        // 1080 px wide screen, each tile is (1080 - 360) / 4 = 180 px square.
        int margin = DensityUtil.dip2px(mContext, 120);
        int[] screens = DensityUtil.getScreenPixel(mContext);
        size = (screens[0] - margin) / 4;
    }

    public void setData(List<CarGoods> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_image, parent, false));
                break;
            case TYPE_ADD:
                holder = new AddImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_image, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;

            // Width and height on the item's existing layout params are overwritten, so each tile
            // uses the computed square size rather than the item layout's own dimensions.
            ViewGroup.LayoutParams params = imageHolder.itemView.getLayoutParams();
            params.width = size;
            params.height = size;

            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop())
                    .load(mData.get(position).getCover())
                    .into(imageHolder.imageIv);

            // Badge styling is reapplied on every bind, and then the badge number is set to the
            // goods' count from getNum.
            QBadgeView badge = imageHolder.badge;
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_app_red));
            badge.setBadgeTextColor(mContext.getResources().getColor(R.color.white));
            badge.setBadgeTextSize(10, true);
            badge.setBadgeGravity(Gravity.TOP | Gravity.END);
            badge.setGravityOffset(2, 0, true);
            badge.setBadgeNumber(mData.get(position).getNum());
        } else if (holder instanceof AddImageHolder) {
            AddImageHolder addImageHolder = (AddImageHolder) holder;
            ViewGroup.LayoutParams params = addImageHolder.itemView.getLayoutParams();
            params.width = size;
            params.height = size;

            // The lambda reads mListener at tap time, so a listener set after binding still
            // receives the click. With none set, the tap does nothing.
            addImageHolder.addIv.setOnClickListener(v -> {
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
        QBadgeView badge;

        public ImageHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.iv_image);
            // Each holder creates its badge once and binds it to its image view, so later binds
            // only restyle and renumber that badge.
            badge = (QBadgeView) new QBadgeView(mContext).bindTarget(imageIv);
        }
    }

    public class AddImageHolder extends RecyclerView.ViewHolder {

        ImageView addIv;

        public AddImageHolder(View itemView) {
            super(itemView);
            addIv = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }


    private OnAddImageBtnClickListener mListener;

    public void setOnAddImageBtnCLickLisetner(OnAddImageBtnClickListener listener) {
        mListener = listener;
    }

    public interface OnAddImageBtnClickListener {
        void onAddImageBtnClick();
    }
}
