/*
 * Binds Designlist items to a title and an image, and picks the image source by whether setData
 * has given a non-null type.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.live.ShowImageUtils;
import com.norlabex.rabbit.model.Designlist;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class DesignAdapter extends CommonAdapter<Designlist> {
	private String type;
	public DesignAdapter(Context context, int layoutId, List<Designlist> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, Designlist designlist, int i) {
		holder.setText(R.id.title,designlist.getTitle());
		// With a type set, the image field loads through ShowImageUtils with default_image_middle
		// as its default. Without a type, Glide loads the icon field.
		if (type!=null){
			ShowImageUtils.showImageView(mContext, R.mipmap.default_image_middle, designlist.getImage(), holder.getImageView(R.id.image_log));
		}else {
			Glide.with(mContext).load(designlist.getIcon()).into(holder.getImageView(R.id.image_log));
		}




	}
	/**
	 * Rows already bound keep their image until they are bound again.
	 */
	public void setData(String type) {
		this.type = type;

	}
}
