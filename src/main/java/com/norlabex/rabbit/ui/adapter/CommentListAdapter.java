/*
 * Binds MyComment items into rows of a shared layout: product name, cover image, a star rating or
 * a status row, optional content text and two buttons. buyBtn passes the row's item to buyAgain
 * and commentTv passes it to commentOrder, both on one GoodsOrderOpeartionListener. Taps do
 * nothing until that listener is set. It can be set or replaced at any time, because the handlers
 * read the field only when tapped.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MyComment;
import com.hedgehog.ratingbar.RatingBar;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListAdapter extends CommonAdapter<MyComment> {

    /**
     * The single receiver for both buttons; while it is null, taps are ignored.
     */
    private GoodsOrderOpeartionListener goodsOrderOpeartionListener;

    public CommentListAdapter(Context context, int layoutId,
                              List<MyComment> datas) {
        super(context, layoutId, datas);
    }

    
	@Override
    protected void convert(ViewHolder holder, MyComment programm, int i) {
        holder.setText(R.id.descTv, programm.getGoods_name());
        Glide.with(mContext).load(programm.getCover()).into(holder.getImageView(R.id.image));
        
        RatingBar levelRb = holder.getView(R.id.levelRb);
        // A zero star count means no rating. Then the rating row is hidden and the status
        // row is shown.
        if( programm.getService_star()!=0){
        	holder.getView(R.id.levelRl).setVisibility(View.VISIBLE);
        	holder.getView(R.id.statusRl).setVisibility(View.GONE);
        	levelRb.setStar(programm.getService_star());
        } else {
        	holder.getView(R.id.levelRl).setVisibility(View.GONE);
        	holder.getView(R.id.statusRl).setVisibility(View.VISIBLE);
        }
        
        // With null content the content view is hidden.
        if (programm.getContent()!= null){
        	
        	holder.getView(R.id.content).setVisibility(View.VISIBLE);
        	holder.setText(R.id.content,programm.getContent());
        } else {
        	holder.getView(R.id.content).setVisibility(View.GONE);
        }
        // Handlers are set again on each bind and capture this row's item, so a recycled row
        // reports the item it now shows.
        holder.getView(R.id.buyBtn).setOnClickListener(v -> {
            if (goodsOrderOpeartionListener != null) {
                goodsOrderOpeartionListener.buyAgain(programm);
            }
        });
        holder.getView(R.id.commentTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsOrderOpeartionListener != null) {
                    goodsOrderOpeartionListener.commentOrder(programm);
                }
            }
        });
    }



    /**
     * 商品订单操作监听
     */
    public interface GoodsOrderOpeartionListener {
        void buyAgain(MyComment myOrder);

        void commentOrder(MyComment myOrder);
    }

    /**
     * A listener set after the rows are bound still gets their taps, since the field is read at
     * tap time.
     */
    public void setGoodsOrderOpeartionListener(GoodsOrderOpeartionListener goodsOrderOpeartionListener) {
        this.goodsOrderOpeartionListener = goodsOrderOpeartionListener;
    }
}
