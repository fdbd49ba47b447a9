/*
 * Shows City names in a RecyclerView and reports a tap on a name to one registered listener.
 * setData takes the caller's list, drops its first entry and redraws, and until it is called the
 * list shows no rows. Each bind sets the name text and a new click handler holding that row's
 * city, so a recycled row never reports the city it showed before.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.City;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private List<City> mData;

    public CityListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Removes index 0 from the given list itself, so the caller's list shrinks too. The list must
     * hold at least one entry; a list of three cities shows two rows.
     */
    public void setData(List<City> list) {

        list.remove(0);
        this.mData = list;
        this.notifyDataSetChanged();

    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // No parent is passed to the inflater, so layout attributes on the item layout's root have
        // no parent to apply to.
        View view = View.inflate(mContext, R.layout.item_city_list,null);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder viewHolder, int i) {
        City city = mData.get(i);
        viewHolder.textView.setText(city.getName());
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClickListener(city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public CityViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    public interface OnItemClickListener{
        void onItemClickListener(City city);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
}
