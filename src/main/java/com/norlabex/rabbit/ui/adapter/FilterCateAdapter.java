/*
 * Binds TextBean items as selectable labels, where each item's selected flag picks the row
 * background and the text color.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.TextBean;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class FilterCateAdapter extends CommonAdapter<TextBean> {
	public FilterCateAdapter(Context context, int layoutId, List<TextBean> datas) {
		super(context, layoutId, datas);
	}

	private boolean isFirst = true;

	@Override
	protected void convert(ViewHolder holder, TextBean textBean, final int p) {
		// Applies only after setData has set "type". The first bind of position 0 marks that item
		// selected, and isFirst makes this happen once per adapter, so if item 0 is later
		// deselected, rebinding does not select it again.
		if (type != null) {
			if (type.equals("type")) {
				if (p==0){
					if (isFirst) {
						textBean.setSelected(true);
						isFirst = false;
					}
				}

			}
		}

		holder.setText(R.id.nameTv, textBean.getName());

		holder.getConvertView().setBackgroundResource((textBean.isSelected() ? R.mipmap.chebox : R.drawable.shape_level_unselected));
		if (textBean.isSelected()) {
			holder.setTextColor(R.id.nameTv,Color.parseColor("#0092FF"));
		}else {
			holder.setTextColor(R.id.nameTv,Color.parseColor("#666666"));
		}

	}

	private String type;

	public void setData(String type) {
		this.type = type;

	}
}
