/*
 * Binds each AllCateBean.ListBean from the list given to the constructor into one row of a
 * BaseQuickAdapter, showing its icon and title. A tap on a row opens MoreRecommandGoodsActivity
 * with that row's bean and the value 1.
 */
package com.norlabex.rabbit.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.ui.activity.MoreRecommandGoodsActivity;
import com.norlabex.rabbit.utils.GlideHelper;

import java.util.List;

public class AllCategoriesRightContentAdapter extends BaseQuickAdapter<AllCateBean.ListBean, BaseViewHolder>{

    public AllCategoriesRightContentAdapter(int layoutResId, @Nullable List<AllCateBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllCateBean.ListBean bean) {
        ImageView coverIv = helper.getView(R.id.iv_right_content_item_cover);
        // The icon URL goes to GlideHelper together with the default_image_middle resource, and
        // mContext is the context that BaseQuickAdapter holds.
        GlideHelper.loadImg(mContext, bean.getIcon(), R.mipmap.default_image_middle, coverIv);
        helper.setText(R.id.tv_right_content_item_title, bean.getTitle());
        // The listener is set again on every bind because a recycled row still carries the
        // listener for the bean it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreRecommandGoodsActivity.startMoreGoodsActivity(mContext, bean,1);
            }
        });
    }
}
