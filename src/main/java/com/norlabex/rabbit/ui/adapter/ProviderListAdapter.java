/*
 * Binds a Provider and its featured service to a list row. It fills in the service cover and
 * title, the provider avatar, name, bond badge, city, level, deal count and positive-rating
 * percent. It then builds two flows of text tags, one for the provider and one for the service.
 * Tapping the service block opens the service-detail activity for that service id. Tapping
 * elsewhere on the row hands the provider to the ItemOnClick listener.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jianke.api.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.ui.activity.ServiceDetailsActivity1;
import com.norlabex.rabbit.utils.GlideHelper;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ProviderListAdapter extends CommonAdapter<Provider> {

    /**
     * Listener for row taps. convert calls it without a null check, so setItemOnClick must be
     * called before any row can be tapped.
     */
    public ItemOnClick mItemOnClick;

    public ProviderListAdapter(Context mContext, int mLayoutId, List<Provider> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Provider provider, int position) {


        //将图片绑定到 图片控件中
        GlideHelper.loadImg(mContext, provider.getService().getCover(), R.mipmap.default_image_middle, holder.getImageView(R.id.image));
        holder.setText(R.id.descTv, provider.getService().getTitle());

        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.bg_defalut_providerlist)
                        .centerCrop()).load(provider.getProvider_avatar()).into(holder.getImageView(R.id.imageIv));
        holder.setText(R.id.titileTv, provider.getProvider_name());


        // An is_bond value of 1 picks the bonded icon. Any other value picks the unbonded one, and
        // both branches run so recycled rows are reset.
        if (provider.getIs_bond() == 1) {
            holder.getView(R.id.comLabelTv).setBackgroundResource(R.mipmap.icon_pro_boned);

        } else {
            holder.getView(R.id.comLabelTv).setBackgroundResource(R.mipmap.icon_pro_unbond);
        }

        holder.setText(R.id.address, provider.getCity_name());
        holder.setText(R.id.levelTv, provider.getStart_level());
        // The counts are turned into text, e.g. a deal amount of 12 shows "12" and a comment ratio
        // of 98 shows "好评率：98%".
        holder.setText(R.id.successNum, provider.getDeal_amount() + "");
        holder.setText(R.id.priseNum, "好评率：" + provider.getComment_ratio() + "%");


        if (provider.getTag().size() != 0) {
            holder.getView(R.id.flow).setVisibility(View.VISIBLE);
            FlowLayout mFlowLayout = holder.getView(R.id.flow);


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0); // 4个参数按顺序分别是左上右下


            // Recycled rows keep the previous provider's tag views, so they are removed before
            // this provider's tags are added.
            if (mFlowLayout != null) {
                mFlowLayout.removeAllViews();
            }
            for (int i = 0; i < provider.getTag().size(); i++) {
                //动态创建 布局内的 控件
                TextView tv = new TextView(mContext);
                // The first tag carries a leading label and each later tag a bar separator. Tags
                // ["A","B"] show "擅长：A" then "  |  B", so together they read as one line when they
                // fit.
                if (i == 0) {
                    tv.setText("擅长：" + provider.getTag().get(i));
                } else {
                    tv.setText("  |  " + provider.getTag().get(i));
                }

                // Each tag is limited to a width of 10 ems on a single line and is cut with an
                // ellipsis at the end when longer.
                tv.setMaxEms(10);
                tv.setTextSize(10);
                tv.setEllipsize(TextUtils.TruncateAt.END);//过长结尾用“。。。”表示
                tv.setTextColor(Color.parseColor("#999999"));
                tv.setSingleLine();
                tv.setLayoutParams(params);
                mFlowLayout.addView(tv, params);
            }
        } else {

            holder.getView(R.id.flow).setVisibility(View.GONE);
        }
        // Service tags are separate outlined chips. Their padding is converted from dp with
        // dip2px, unlike the provider tags above, which have no padding.
        if (provider.getService().getTag().size() != 0) {
            holder.getView(R.id.serviceflow).setVisibility(View.VISIBLE);
            FlowLayout serviceflow = holder.getView(R.id.serviceflow);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0); // 4个参数按顺序分别是左上右下

            if (serviceflow != null) {
                serviceflow.removeAllViews();
            }

            for (int i = 0; i < provider.getService().getTag().size(); i++) {
                //动态创建 布局内的 控件
                TextView tv = new TextView(mContext);
                tv.setText(provider.getService().getTag().get(i));

                tv.setPadding(DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 1), DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 3));
                tv.setMaxEms(10);
                tv.setTextSize(9);
                tv.setEllipsize(TextUtils.TruncateAt.END);//过长结尾用“。。。”表示
                tv.setTextColor(Color.parseColor("#FF0092FF"));
                tv.setBackgroundResource(R.drawable.orange_line_radius_twodp);
                tv.setSingleLine();
                tv.setLayoutParams(params);
                serviceflow.addView(tv, params);
            }
        } else {
            holder.getView(R.id.serviceflow).setVisibility(View.GONE);
        }

        // The service block has its own click listener, so a tap inside it opens the service
        // details instead of reaching the row listener below.
        holder.getView(R.id.rl_goServiceDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ServiceDetailsActivity1.startServiceDetailActivity(mContext, provider.getService().getId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemOnClick.ItemClick(provider);
            }
        });


        // A service id of 0 hides the service block and its divider. The else branch shows them
        // again, so a recycled row that hid them displays them for the next provider.
        if (provider.getService().getId() == 0) {
            holder.getView(R.id.rl_goServiceDetail).setVisibility(View.GONE);
            holder.getView(R.id.lines).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_goServiceDetail).setVisibility(View.VISIBLE);
            holder.getView(R.id.lines).setVisibility(View.VISIBLE);

        }


    }

    public interface ItemOnClick {
        void ItemClick(Provider provider);
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        mItemOnClick = itemOnClick;
    }
}
