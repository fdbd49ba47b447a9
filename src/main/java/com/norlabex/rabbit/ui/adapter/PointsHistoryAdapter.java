/*
 * Binds each PointsHistory into a row showing its type text, points amount and creation time.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.PointsHistory;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class PointsHistoryAdapter extends CommonAdapter<PointsHistory> {

    public PointsHistoryAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override protected void convert(ViewHolder holder, PointsHistory pointsHistory, int position) {
        // All three values are read as strings and go to their text views unchanged; nothing here
        // formats them or substitutes for missing values.
        String remrk = pointsHistory.getTypeVal();
        String money = pointsHistory.getIntegral();
        String timetip = pointsHistory.getCreated_at();

        holder.setText(R.id.remrkTv, remrk);
        holder.setText(R.id.moneyTV, money);
        holder.setText(R.id.timetipTV, timetip);
    }
}
