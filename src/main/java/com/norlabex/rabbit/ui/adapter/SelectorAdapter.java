/*
 * Backs a selection list whose entries may be plain strings or one of three data bean types,
 * showing one text per row. The row at selectPosition is colored blue and every other row dark
 * grey. Callers set the public selectPosition field directly, and getView reads it each time a row
 * is drawn.
 */
package com.norlabex.rabbit.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.JiamengPrice;
import com.norlabex.rabbit.model.JiamengType;

import java.util.List;

public class SelectorAdapter extends BaseAdapter {
    private final List<Object> datas;
    /**
     * Zero-based index of the highlighted row; the default 0 highlights the first row.
     */
    public int selectPosition=0;
    public String Type="";
    public SelectorAdapter(List<Object> datas) {

        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        View view = null;
        // A new row is inflated only when no recycled view is offered. Its holder is stored as the
        // tag so that later calls skip findViewById.
        if (convertView==null) {
            holder=new ViewHolder();
            view = View.inflate(FRApplication.getContext(), R.layout.item_layout_seletor,null);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);

            view.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The text is chosen by runtime type: a String is shown as is, the type and city beans by
        // name, and the price bean by price. Any other type sets no text.
        if (getItem(position) instanceof String){
            holder.tv_content.setText(getItem(position).toString());
        }else if (getItem(position) instanceof JiamengType.DataBean){

            holder.tv_content.setText(((JiamengType.DataBean)getItem(position)).getName());
        }else if (getItem(position) instanceof JiamengPrice.DataBean){
            holder.tv_content.setText(((JiamengPrice.DataBean)getItem(position)).getPrice());
        }else if (getItem(position) instanceof BannerCity.DataBean){

            holder.tv_content.setText(((BannerCity.DataBean)getItem(position)).getName());
        }
        if (position == selectPosition) {
            holder.tv_content.setTextColor(Color.parseColor("#0092FF"));
        } else {
            holder.tv_content.setTextColor(Color.parseColor("#333333"));
        }

        return view;
    }

    public class ViewHolder{
        public TextView tv_content;
    }

}
