/*
 * Binds daily task items into rows with a title, a digest, a logo and one action button. The
 * button's look and handler depend on completion_status. Status 1 or 3 shows a grey button with no
 * handler. Status 2 shows a button that opens a screen chosen by location_type. Status 4 shows a
 * button that hands the task id to the registered getIntegral.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.IntegralPoints;
import com.norlabex.rabbit.ui.activity.AllCategoryActivity;
import com.norlabex.rabbit.ui.activity.AllVideosActivity;
import com.norlabex.rabbit.ui.activity.CommunityActivity;
import com.norlabex.rabbit.ui.activity.HotRequirementActivity;
import com.norlabex.rabbit.ui.activity.PublishDemandActivity;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class EveryTaskAdapter extends CommonAdapter<IntegralPoints.EveryDayBean> {
	public EveryTaskAdapter(Context context, int layoutId, List<IntegralPoints.EveryDayBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, IntegralPoints.EveryDayBean integralPoints, int i) {
		holder.setText(R.id.title, integralPoints.getTitle());
		holder.setText(R.id.awardTv, integralPoints.getDigest());
		Glide.with(mContext).load(integralPoints.getLogo()).into(holder.getImageView(R.id.image));
		TextView btn = (TextView) holder.getView(R.id.btn);
		// Each branch sets its own click handler or clears it, because the row's view may be
		// recycled from a task with another status. A status outside 1 to 4 leaves the button as
		// the last bind set it.
		if (integralPoints.getCompletion_status() == 1 || integralPoints.getCompletion_status() == 3) {
			btn.setBackgroundResource(R.drawable.bg_gray_all_threedp);
			btn.setTextColor(Color.parseColor("#ffffff"));
			btn.setText("已领取");
			btn.setOnClickListener(null);
		} else if (integralPoints.getCompletion_status() == 2) {
			btn.setBackgroundResource(R.drawable.bg_shape_red);
			btn.setTextColor(Color.parseColor("#FFFB5A40"));
			btn.setText("前往");
			holder.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Location types 1 to 5 each open one screen from the adapter's context; any
					// other type makes the tap do nothing.
					if (integralPoints.getLocation_type() == 1) {
						PublishDemandActivity.startPublishDemandActivity(mContext, null, null);

					} else if (integralPoints.getLocation_type() == 2) {
						HotRequirementActivity.startHotRequirementActivity(mContext, 0, null);

					} else if (integralPoints.getLocation_type() == 3) {
						AllCategoryActivity.startSelectRequirementsActivity(mContext);

					} else if (integralPoints.getLocation_type() == 4) {
						//帖子
						Intent intent = new Intent(mContext, CommunityActivity.class);
						mContext.startActivity(intent);
					} else if (integralPoints.getLocation_type() == 5) {
						//视频
						Intent intent = new Intent(mContext, AllVideosActivity.class);
						mContext.startActivity(intent);
					}
				}
			});
		} else if (integralPoints.getCompletion_status() == 4) {
			btn.setBackgroundResource(R.drawable.bg_shape_blue_color);
			btn.setTextColor(Color.parseColor("#ffffff"));
			btn.setText("领取");
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The field is read at tap time, so setGetIntegral must be called before the
					// user taps a status 4 button.
					mGetIntegral.getIntegrals(integralPoints.getId());
				}
			});
		}

	}

	/**
	 * Receives the task id from status 4 buttons.
	 */
	public getIntegral mGetIntegral;

	public void setGetIntegral(getIntegral integral) {
		mGetIntegral = integral;
	}

	public interface getIntegral {
		void getIntegrals(int id);
	}
}
