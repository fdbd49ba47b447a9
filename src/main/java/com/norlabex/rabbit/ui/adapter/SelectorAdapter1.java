/*
 * Shows SortInfo names in a selection list, coloring one row orange and the others grey. The
 * marked row comes from selectPosition, which is passed to the constructor and stays public for
 * later changes. The Activity context is used to read color resources.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.SortInfo;
import com.norlabex.rabbit.ui.activity.HotRequirementActivity;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

public class SelectorAdapter1 extends BaseAdapter {
    private final List<SortInfo> datas;
    /**
     * One-based index of the marked row, so the value 0 marks no row.
     */
    public int selectPosition = 0;
    public String Type = "";
    private Context context;

    public SelectorAdapter1(HotRequirementActivity context, List<SortInfo> datas, int selectPosition) {

        this.datas = datas;
        this.selectPosition = selectPosition;
        this.context = context;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        View view = null;
        // Inflates a new row only when there is no recycled view, keeping the holder in the view's
        // tag for reuse.
        if (convertView==null) {
            holder=new ViewHolder();
            view = View.inflate(FRApplication.getContext(), R.layout.item_layout_seletor1,null);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);

            view.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.tv_content.setText(datas.get(position).getName());
        holder.tv_content.setTextColor(datas.get(position).isSelected()?context.getResources().getColor(R.color.color_jinse):Color.parseColor("#666666"));
        Log.e("qeqewq", "getView: "+selectPosition+"  "+position);
        // This comparison sets each row's final text color. With selectPosition 3, only position 2
        // turns orange.
        if (selectPosition-1 == position) {
            holder.tv_content.setTextColor(Color.parseColor("#ff8c00"));
        } else {
            holder.tv_content.setTextColor(Color.parseColor("#666666"));
        }

        return view;
    }

    public class ViewHolder{
        public TextView tv_content;
    }

}
