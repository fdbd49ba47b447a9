/*
 * Binds a PPP record to a provider row. It loads the avatar with a placeholder, sets the name and
 * level text, and shows the assurance label only for assured providers. It then builds a flow of
 * category chips from the cate_name list, and hides the flow when that list is empty.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PPP;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProviderAdapter extends CommonAdapter<PPP> {
    public ProviderAdapter(Context mContext, int mLayoutId, List<PPP> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, PPP ppp, int position) {
        Log.e("fda",ppp+"");
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle)
                        .centerCrop()).load(ppp.getProvider_avatar()).into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv,ppp.getProvider_name());
        // Uses INVISIBLE rather than GONE, so the label keeps its space and the row layout does
        // not shift between assured and other providers.
        holder.getView(R.id.comLabelTv).setVisibility(ppp.getIs_assure() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.setText(R.id.levelTv, ppp.getStart_level());
        if (ppp.getCate_name().size() > 0) {
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout mFlowLayout = holder.getView(R.id.flow);
            // A single LayoutParams object with pixel margins is shared by every chip in the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 5, 10, 5); // 4个参数按顺序分别是左上右下


            if (mFlowLayout != null) {
                // A recycled row still holds the chips of its previous item. They are removed
                // first so the flow ends up with exactly one chip per category of this item.
                mFlowLayout.removeAllViews();
            }
            for (int i = 0; i < ppp.getCate_name().size(); i++) {
                //动态创建 布局内的 控件
                TextView tv = new TextView(mContext);
                // Padding and margins here are raw pixels, not dp, so the spacing between chips
                // changes with screen density.
                tv.setPadding( 15, 10,12, 6);
                tv.setText(ppp.getCate_name().get(i));
                tv.setTextSize(13);
                tv.setTextColor(Color.parseColor("#999999"));
                tv.setSingleLine();
                tv.setBackgroundResource(R.drawable.bg_cate_name);
                tv.setLayoutParams(params);
                mFlowLayout.addView(tv, params);
            }
        } else {
            holder.getView(R.id.flow).setVisibility(View.GONE);
        }

    }
}
