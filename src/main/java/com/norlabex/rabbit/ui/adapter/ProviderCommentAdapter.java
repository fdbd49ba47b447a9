/*
 * Binds a provider review to a row. It sets the reviewer's name, time and text and the star
 * rating, and loads the avatar with a head placeholder. It then adds one inflated image view per
 * review image to a flow layout.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ProviderCommentBean;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.views.FlowLayout;
import com.hedgehog.ratingbar.RatingBar;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProviderCommentAdapter extends CommonAdapter<ProviderCommentBean> {
    public ProviderCommentAdapter(Context mContext, int mLayoutId, List<ProviderCommentBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ProviderCommentBean providerCommentBean, int position) {
        holder.setText(R.id.tv_name,providerCommentBean.getUser_name());
        holder.setText(R.id.tv_time,providerCommentBean.getCreated_at());
        holder.setText(R.id.tv_desc,providerCommentBean.getContent());

        RatingBar ratingBar = holder.getView(R.id.levelRb);
        // The star count comes straight from getStart_level.
        ratingBar.setStar(providerCommentBean.getStart_level());
        GlideHelper.loadImg(mContext,providerCommentBean.getAvatar(),R.mipmap.icon_head, holder.getImageView(R.id.image));

        FlowLayout mFlowLayout = holder.getView(R.id.flow);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The flow is cleared before the null check, so a recycled row shows none of an earlier
        // review's images when this review has none.
        if (mFlowLayout!=null){
            mFlowLayout.removeAllViews();
        }

        if (providerCommentBean.getImages()!=null){

            for (int i = 0; i < providerCommentBean.getImages().size(); i++) {

                // Each image gets its own view inflated from item_image with no parent. The shared
                // wrap-content params set its size when it is added to the flow.
                View view = View.inflate(mContext, R.layout.item_image,null);
                ImageView image = view.findViewById(R.id.image);
                Glide.with(mContext).load(providerCommentBean.getImages().get(i)).into(image);

                mFlowLayout.addView(view, params);
            }

        }


    }
}
