package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.FoodComment;

import java.util.List;

/**
 * Comments on a local food.
 */
public class FoodCommentListAdapter extends CommonAdapter<FoodComment> {

    public FoodCommentListAdapter(Context context, int layoutId, List<FoodComment> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FoodComment item, int position) {

    }
}
