/*
 * Shows each of the user's videos as a row containing only its name in titleTv. The layout is the
 * caller's.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserVideo;

import java.util.List;

/**
 * The user's videos: name; taps and long taps go to the caller's listeners.
 */
public class UserVideoListAdapter extends CommonAdapter<UserVideo> {

    public UserVideoListAdapter(Context context, int layoutId, List<UserVideo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, UserVideo item, int position) {
        // Only the name is bound here; the row shows no thumbnail or other field.
        holder.setText(R.id.titleTv, item.getName());
    }
}
