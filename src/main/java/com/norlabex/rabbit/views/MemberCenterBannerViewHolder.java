/*
 * Binds one member-level entry of a banner page: it colours the level name, growth requirement and
 * benefit text by the page position and loads the level image.
 */
package com.norlabex.rabbit.views;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MemberCenterRelevantBean;
import com.norlabex.rabbit.ui.activity.MemberCenterActivity;
import com.norlabex.rabbit.utils.GlideHelper;
import com.zhpan.bannerview.holder.ViewHolder;

public class MemberCenterBannerViewHolder implements ViewHolder<MemberCenterRelevantBean> {
    /**
     * position indexes MemberCenterActivity.levelColors, so the banner must have no more pages
     * than that array has entries. Each entry must be a colour string Color.parseColor accepts,
     * such as "#RRGGBB"; otherwise binding throws.
     */
    @Override
    public void onBind(View view, MemberCenterRelevantBean data, int position, int size) {
        TextView gradeName = (TextView) view.findViewById(R.id.tv_member_banner_level_name);
        gradeName.setTextColor(Color.parseColor(MemberCenterActivity.levelColors[position]));
        gradeName.setText(data.getGrade_name());

        TextView growthValue = (TextView) view.findViewById(R.id.tv_member_banner_growth_value);
        growthValue.setTextColor(Color.parseColor(MemberCenterActivity.levelColors[position]));
        growthValue.setText("需要 " + data.getGrowth_value() + " 点成长值");

        TextView interestContent = (TextView) view.findViewById(R.id.tv_member_banner_interest_content);
        interestContent.setTextColor(Color.parseColor(MemberCenterActivity.levelColors[position]));
        interestContent.setText(data.getInterest_content());

        ImageView mImageView = (ImageView) view.findViewById(R.id.banner_image);
        // Uses the image view's own context, since the holder keeps no context of its own.
        GlideHelper.loadImg(mImageView.getContext(), data.getGrade_image(), R.mipmap.default_image_middle, mImageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_banner;
    }
}
