/*
 * Binds JobList items into rows with a title, a price, a company, a hot marker and a line of
 * category tags laid out by a FlowLayout.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.JobList;
import com.norlabex.rabbit.views.FlowLayout;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class FindJobAdapter extends CommonAdapter<JobList> {
	public FindJobAdapter(Context context, int layoutId, List<JobList> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, JobList joblist, int i) {
		holder.setText(R.id.nameTv,joblist.getTitle());
		holder.setText(R.id.moneyTv,joblist.getPrice());
		holder.setText(R.id.company,joblist.getCompany_name());
		// The hot marker shows for any is_hot value other than 0.
		holder.getView(R.id.iv_hot).setVisibility(joblist.getIs_hot() == 0?View.GONE:View.VISIBLE);

		if (joblist.getCate_name()!=null&&joblist.getCate_name().size()>0){
			holder.getView(R.id.flow).setVisibility(View.VISIBLE);
			FlowLayout mFlowLayout = (FlowLayout) holder.getView(R.id.flow);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Margins and padding here are in pixels, so tag spacing does not scale with screen
			// density.
			params.setMargins(0, 5, 10, 5);

			if (mFlowLayout != null) {
				// Removes the tags left by an earlier bind of this recycled view; without this,
				// the tags of several jobs would pile up.
				mFlowLayout.removeAllViews();
			}

			// Adds one TextView per category name, all sharing one layout params object, so three
			// names give three tags.
			for (int j = 0; j < joblist.getCate_name().size(); j++) {
				TextView tv = new TextView(mContext);
				tv.setPadding(15,6,15,6);
				tv.setTextSize(10f);
				tv.setSingleLine(true);
				tv.setText(joblist.getCate_name().get(j));
				tv.setBackgroundResource(R.drawable.bg_shape_blue);
				tv.setLayoutParams(params);
				tv.setTextColor(Color.parseColor("#4CAAF5"));
				mFlowLayout.addView(tv, params);
			}
		}else {
			// With a null or empty category list, the tag area becomes INVISIBLE, which keeps its
			// space, rather than GONE.
			holder.getView(R.id.flow).setVisibility(View.INVISIBLE);
		}

	}
}
