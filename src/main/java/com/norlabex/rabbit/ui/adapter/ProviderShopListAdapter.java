/*
 * Fills a provider row from a Provider. The avatar loads through Glide with a placeholder and
 * centre crop. The row also shows the name, an assured or unassured label background, the star
 * level, the praise ratio and the digest. A flow of category chips is rebuilt from cate_name on
 * every bind. When the provider id is 0, nothing is bound and the row's views stay as they are.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProviderShopListAdapter extends CommonAdapter<Provider> {

    public ProviderShopListAdapter(Context context, int layoutResId, List<Provider> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Provider item, int position) {
        if(item.getId()!=0){
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.mipmap.bg_defalut_providerlist)
                            .centerCrop())
                    .load(item.getProvider_avatar())
                    .into(viewHolder.getImageView(R.id.imageIv));
            viewHolder.setText(R.id.titileTv,item.getProvider_name());
            // An is_assure of 1 selects icon_label, and any other value, including 0, selects
            // icon_unlabel.
            if(item.getIs_assure()==1){
                viewHolder.getView(R.id.comLabelTv).setBackgroundResource(R.mipmap.icon_label);
            }else {
                viewHolder.getView(R.id.comLabelTv).setBackgroundResource(R.mipmap.icon_unlabel);
            }
            viewHolder.setText(R.id.levelTv,item.getStart_level());
            // The ratio goes in as it is, between the label and a percent sign, so a ratio of 98
            // reads "好评率：98%".
            viewHolder.setText(R.id.priseTv,"好评率：" + item.getComment_ratio() + "%");
            viewHolder.setText(R.id.descTv,item.getDigest());

            TextView level = viewHolder.getView(R.id.levelTv);
            String start = item.getStart_level();
            level.setText(item.getStart_level());
            level.setBackgroundResource(R.drawable.orange_line_radius_twodp);
            // The flow container is shown only when cate_name has at least one entry, and an empty
            // list hides it.
            if(item.getCate_name().size()!=0){
                viewHolder.getView(R.id.flow).setVisibility(View.VISIBLE);
                FlowLayout flowLayout=(FlowLayout)viewHolder.getView(R.id.flow);
                // One LayoutParams instance is shared by every chip in this bind. setMargins takes
                // pixels, so each chip gets 5px on its left and right.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5, 0, 5, 0);// 4个参数按顺序分别是左上右下
                //最优先的内容首字体颜色为蓝
                if(flowLayout!=null){
                    // The holder is recycled, so clearing is needed here: without it, the previous
                    // provider's chips would stay in front of this provider's chips.
                    flowLayout.removeAllViews();
                }
                for (int index=0;index<item.getCate_name().size();index++){
                    TextView textView=new TextView(mContext);
                    textView.setText(item.getCate_name().get(index));
                    // Each chip holds at most 10 ems on one line and ends in an ellipsis, so a
                    // long category name is cut instead of widening the flow.
                    textView.setMaxEms(10);
                    textView.setTextSize(12);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    if(index==0){
                        textView.setTextColor(Color.parseColor("#0092FF"));
                    }else {
                        textView.setTextColor(Color.parseColor("#999999"));
                    }
                    textView.setSingleLine();
                    textView.setLayoutParams(layoutParams);
                    flowLayout.addView(textView,layoutParams);
                }
            }else {
                viewHolder.getView(R.id.flow).setVisibility(View.GONE);
            }
        }

    }
}
