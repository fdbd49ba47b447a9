/*
 * Lists comments as single lines of the form "name: content", with the name and its separator
 * drawn in blue. The adapter keeps the list it was given and reads its entries and size at each
 * call.
 */
package com.norlabex.rabbit.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommentInfo1;

import java.util.List;

class SeeMoreAdapter extends RecyclerView.Adapter<SeeMoreAdapter.SeeMoreViewHolder> {


    private List<CommentInfo1.DataBean> mList;

    SeeMoreAdapter(List<CommentInfo1.DataBean> list) {
        this.mList = list;
    }
    @NonNull
    @Override
    public SeeMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        return new SeeMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeeMoreViewHolder holder, int position) {
        // Only nameTv1 receives text; nameTv and descTv are looked up but left as inflated.
        SpannableString spannable = new SpannableString(mList.get(position).getUserInfo().getName() + ": " + mList.get(position).getContent());
        // The span ends at the name length plus 2 so the colon and space are colored too. For the
        // name "Ann" the text "Ann: hi" is colored from 0 to 5, covering "Ann: ".
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff205eac")), 0, mList.get(position).getUserInfo().getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.nameTv1.setText(spannable);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, nameTv1, descTv;

        public SeeMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            nameTv1 = itemView.findViewById(R.id.nameTv1);
            descTv = itemView.findViewById(R.id.descTv);
        }
    }


}
