/*
 * Supplies rows for a popup list whose items may be CityBean, CateLabel, CateLabel.ChildBean,
 * String or OrderBean, showing each item's name in one TextView. An item is drawn in the highlight
 * colour when its name equals one of the selection strings passed in at construction, and in grey
 * otherwise. Rows are recycled, with a ViewHolder kept in each row's tag.
 */
package com.norlabex.rabbit.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.OrderBean;

import java.util.List;

public class ProViderPopAdapter extends BaseAdapter {

    /**
     * Current selections compared against item names. cityname is checked only for CityBean items
     * and cooking only for CateLabel items; service is checked for every non-city kind. equals is
     * called on these strings, so each must be non-null whenever items of a kind that uses it are
     * present.
     */
    private final String cityname;
    private final String service;
    private final String cooking;
    private final List<Object> datas;

    public ProViderPopAdapter(List<Object> datas,String cityname,String service,String cooking) {
        this.datas = datas;
        this.cityname = cityname;
        this.service = service;
        this.cooking = cooking;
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
        // Every row reports id 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with the application context and no parent. Text size and base colour are
            // set once here, since later binds change only the text and its colour.
            convertView = View.inflate(FRApplication.getContext(), R.layout.popwindow_type, null);
            viewHolder.tv_content = (TextView) convertView
                    .findViewById(R.id.btn1);
            viewHolder.tv_content.setTextSize(12);
            viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the colour in both outcomes, so a recycled row that was highlighted for
        // an earlier item does not stay highlighted. An item of any other type matches no branch
        // and keeps the recycled row's previous text and colour.
        if (getItem(position) instanceof CityBean) {
            viewHolder.tv_content.setText(((CityBean) getItem(position)).getName());
            if (cityname.equals(((CityBean) getItem(position)).getName())) {
                viewHolder.tv_content.setTextColor(Color.parseColor("#0092FF"));
            } else {
                viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            }
        } else if (getItem(position) instanceof CateLabel) {
            // A top-level category is highlighted when its name matches either service or cooking.
            // With service "A" and cooking "B", categories named A and B are both highlighted.
            if (service.equals(((CateLabel) getItem(position)).getName())
                    || cooking.equals(((CateLabel) getItem(position)).getName())){
                viewHolder.tv_content.setTextColor(Color.parseColor("#0092FF"));
            }else {
                viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_content.setText(((CateLabel) getItem(position)).getName());
        }else if (getItem(position) instanceof CateLabel.ChildBean){
            if (service.equals(((CateLabel.ChildBean) getItem(position)).getName())) {
                viewHolder.tv_content.setTextColor(Color.parseColor("#0092FF"));
            }else {
                viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_content.setText(((CateLabel.ChildBean) getItem(position)).getName());
        } else if (getItem(position)instanceof String){
            if (service.equals(getItem(position))) {
                viewHolder.tv_content.setTextColor(Color.parseColor("#0092FF"));
            }else {
                viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_content.setText(getItem(position).toString());
        } else if (getItem(position)instanceof OrderBean){
            if (service.equals(((OrderBean)getItem(position)).getName())) {
                viewHolder.tv_content.setTextColor(Color.parseColor("#0092FF"));
            }else {
                viewHolder.tv_content.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.tv_content.setText(((OrderBean)getItem(position)).getName());
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tv_content;
    }

}
