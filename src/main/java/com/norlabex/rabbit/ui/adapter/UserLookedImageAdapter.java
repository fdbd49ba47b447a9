/*
 * Shows thumbnails of visited media, images and videos alike, from a list the adapter shares with
 * its caller. Each bind loads the URL with Glide, shows a play icon for entries that are not
 * images, and forwards taps as the row position through a click callback. clear and addAll change
 * the shared list without notifying the adapter, so callers must call a notify method afterwards.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.LogListBean;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

class UserLookedImageAdapter extends RecyclerView.Adapter<UserLookedImageAdapter.ViewHolder> {
    private final Context content;
    /**
     * Held by reference, so the caller's list and this adapter see the same changes.
     */
    List<LogListBean.DataBean.VisitBean.UrlBeanX> mResultBeans;

    public UserImageAdapter.ImageClick mImageClick;

    public UserLookedImageAdapter(Context content, List<LogListBean.DataBean.VisitBean.UrlBeanX> mResultBeans) {
        this.content = content;
        this.mResultBeans = mResultBeans;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.e("img", mResultBeans.toString());
        // frame(1000000) asks Glide for the frame at one second, given in microseconds, when the
        // URL is a video; the result is center-cropped, with default_image_middle shown while
        // loading.
        Glide.with(content).setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle).frame(1000000)).load(mResultBeans.get(position).getUrls()).into(holder.image);
        // Type 1 hides the play icon; any other type shows it.
        holder.playIv.setVisibility(mResultBeans.get(position).getType() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the callback must be set through
                // setImageClick before a row is tapped.
                mImageClick.clickimg(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView playIv;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            playIv = itemView.findViewById(R.id.playIv);

        }

    }

    public void clear() {
        mResultBeans.clear();
    }

    public void addAll(List<LogListBean.DataBean.VisitBean.UrlBeanX> mResultBeans2) {
        mResultBeans.addAll(mResultBeans2);
    }

    public interface ImageClick {
        void clickimg(String imageIndex);

    }

    public void setImageClick(UserImageAdapter.ImageClick imageClick) {
        mImageClick = imageClick;

    }
}
