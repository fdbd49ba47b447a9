/*
 * Binds EducationChannelBean items into rows that show the provider avatar, the provider name, a
 * bond icon and the start level.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.EducationChannelBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class EducationListAdapter extends CommonAdapter<EducationChannelBean> {
	public EducationListAdapter(Context context, int layoutId, List<EducationChannelBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, EducationChannelBean t, int position) {
		ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, t.getProvider_avatar(), holder.getImageView(R.id.iv_education_cover));
		holder.setText(R.id.tv_education_title, t.getProvider_name());
		// Only an is_bond value of 1 gets the bonded icon; 0 or any other value gets the unbonded
		// one.
		if (t.getIs_bond() == 1) {
			holder.getView(R.id.iv_education_bond).setBackgroundResource(R.mipmap.icon_pro_boned);
		} else {
			holder.getView(R.id.iv_education_bond).setBackgroundResource(R.mipmap.icon_pro_unbond);
		}
		holder.setText(R.id.tv_education_level, t.getStart_level());
		// The description view gets the provider name, the same text as the title view.
		holder.setText(R.id.tv_education_desc, t.getProvider_name());
	}
}
