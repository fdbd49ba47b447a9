/*
 * Binds each CateLabel as a name chip whose look follows its selected flag. A selected chip gets
 * the icon_service_shai_bg background and #0092FF text; an unselected one gets
 * shape_level_unselected and #666666. Both the background and the text color are set on every
 * bind, so a reused row never keeps another label's selection look.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateLabel;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.List;

public class ServiceTypeAdapter extends CommonAdapter<CateLabel> {

    public ServiceTypeAdapter(Context context, int layoutId, List<CateLabel> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CateLabel CateLabel, int position) {
        viewHolder.setText(R.id.nameTv,CateLabel.getName());
        viewHolder.getConvertView().setBackgroundResource(CateLabel.isSelected()? R.mipmap.icon_service_shai_bg :R.drawable.shape_level_unselected);
        if(CateLabel.isSelected()){
            viewHolder.setTextColor(R.id.nameTv, Color.parseColor("#0092FF"));
        }else{
            viewHolder.setTextColor(R.id.nameTv, Color.parseColor("#666666"));
        }

    }

}
