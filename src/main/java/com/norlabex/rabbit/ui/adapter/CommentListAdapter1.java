/*
 * Binds CommentInfo1.DataBean items into comment rows: the user's avatar with a placeholder, the
 * name, the content, the creation time and the like total. A tap on the like-count view passes the
 * row's item to setSnup of the registered setonClie, if one is set.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommentInfo1;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListAdapter1 extends CommonAdapter<CommentInfo1.DataBean> {

	public CommentListAdapter1(Context context, int layoutId,
							   List<CommentInfo1.DataBean> datas) {
		super(context, layoutId, datas);
	}


	@Override
	protected void convert(ViewHolder holder, CommentInfo1.DataBean shopChooseBean, int position) {
		// While the avatar loads, the row shows the icon_head image.
		Glide.with(mContext)
				.setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_head))
				.load(shopChooseBean.getUserInfo().getAvatar()).into(holder.getImageView(R.id.headerIv));
		// A null name shows the text "0", so the row does not keep the name a recycled view showed
		// before.
		if (shopChooseBean.getUserInfo().getName()!=null){
			holder.setText(R.id.nameTv,""+shopChooseBean.getUserInfo().getName());
		}else {
			holder.setText(R.id.nameTv,"0");
		}
		// As the code stands, timeTv gets the content and descTv gets the creation time.
		holder.setText(R.id.timeTv,shopChooseBean.getContent());
		holder.setText(R.id.descTv,""+shopChooseBean.getCreated_at());
		holder.setText(R.id.snap,""+shopChooseBean.getLike_total());
		TextView snup=holder.getView(R.id.snap);
		holder.getView(R.id.commentTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		holder.getView(R.id.snap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (setonClie != null) {
					setonClie.setSnup(shopChooseBean);
				}
			}
		});
	}
	/**
	 * Null until setSetonClie is called; while it is null, taps on the like count are ignored.
	 */
	private setonClie setonClie;
	public void setSetonClie(setonClie setonClies) {
		setonClie = setonClies;
	}




	public interface setonClie {
		void setonClie(int number,int number2);
		void setSnup(CommentInfo1.DataBean shopChooseBean);
	}
}
