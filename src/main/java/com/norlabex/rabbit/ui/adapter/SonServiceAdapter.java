/*
 * Shows a grid of category entries, each with an icon (falling back to a placeholder) and a title,
 * and routes a tap by the entry's type. Type 1 opens type_value as an H5 page, and type 2 parses
 * it as a goods id and opens goods detail. Type 3 opens ZhaoShangActivity with the stored headerId
 * under "header_id", and any other type does nothing.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.ui.activity.GoodsDetailActivity;
import com.norlabex.rabbit.ui.activity.WebViewActivity;
import com.norlabex.rabbit.ui.activity.ZhaoShangActivity;
import com.norlabex.rabbit.utils.GlideHelper;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class SonServiceAdapter extends CommonAdapter<RequirementCate> {
    /**
     * Stays 0 when the three-argument constructor is used; only the type 3 branch reads it.
     */
    private int headerId;

    private Context contxt;

    public SonServiceAdapter(Context mContext, int layoutId, List<RequirementCate> datas) {
        super(mContext, layoutId, datas);
        contxt = mContext;
    }

    public SonServiceAdapter(Context mContext, int layoutId, List<RequirementCate> datas, int headerId) {
        super(mContext, layoutId, datas);
        contxt = mContext;
        this.headerId = headerId;
    }

    @Override
    protected void convert(ViewHolder holder, RequirementCate sonCateBean, int position) {

        GlideHelper.loadImg(mContext, sonCateBean.getIcon(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.text, sonCateBean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (sonCateBean.getType()) {
                    case 1:
                        WebViewActivity.showH5(contxt, sonCateBean.getType_value());
                        break;
                    case 2:
                        // type_value must hold a decimal integer. For example, "1024" opens goods
                        // 1024, while a non-numeric value throws NumberFormatException when
                        // tapped.
                        GoodsDetailActivity.startGoodsDetailActivity(contxt, Integer.parseInt(sonCateBean.getType_value()));
                        break;
                    case 3:
                        Intent intent = new Intent(mContext, ZhaoShangActivity.class);
                        intent.putExtra("header_id", headerId);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }
}
