/*
 * Shows MovieCate entries as tag cards in a RecyclerView, and a card tap hands its entry to the
 * OnItemClickListener. Data arrives through setData, which replaces the list and rebinds every
 * row.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.MovieCate;

import java.util.List;

public class MovieCateListAdapter extends RecyclerView.Adapter<MovieCateListAdapter.CityViewHolder> {

    private List<MovieCate> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    public MovieCateListAdapter(Context context) {
        this.mContext = context;

    }

    public void setData(List<MovieCate> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the layout params declared on the XML root are not applied.
        View inflate = View.inflate(mContext, R.layout.item_publish_movie_list, null);
        return new CityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        final MovieCate movieCate = mData.get(position);

        // A can_choose of 1 gives dark text and any other value gray. The tap below fires either
        // way, so the listener decides what happens for an entry that cannot be chosen.
        holder.movieTag.setTextColor(movieCate.getCan_choose() == 1 ? mContext.getResources().getColor(R.color.color_app_blac) : mContext.getResources().getColor(R.color.color_app_gray));
        holder.movieTag.setText(movieCate.getName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap is ignored.
                if (mListener != null) {
                    mListener.onItemClickListener(movieCate);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the tag text and card views found once at creation, so binding does not search the
     * view tree again.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView movieTag;
        public CardView cardView;


        public CityViewHolder(View inflate) {
            super(inflate);
            movieTag = (TextView)inflate.findViewById(R.id.tv_movie_tag);
            cardView = (CardView)inflate.findViewById(R.id.cardview);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClickListener(MovieCate movieCate);
    }

}
