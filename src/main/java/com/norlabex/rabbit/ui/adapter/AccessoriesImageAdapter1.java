/*
 * Shows a list of resource images in a RecyclerView and loads each URL with Glide. The flag given
 * to the constructor decides both the row count and the tap action. With 1, at most three rows
 * show and a tap calls the setoncleImg callback. With any other value, every row shows and a tap
 * opens ViewPagerImageActivity with the whole list and the tapped position. setData swaps in a new
 * list and redraws every row.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.ui.activity.ViewPagerImageActivity;
import com.norlabex.rabbit.utils.Log;

import java.io.Serializable;
import java.util.List;

public class AccessoriesImageAdapter1 extends RecyclerView.Adapter<AccessoriesImageAdapter1.ViewHolder> {
    private Context context;
    private List<CommunityInfoBean.ResourceBean> list;
    /**
     * Mode flag. 1 caps the count at three and sends taps to the callback; any other value shows
     * all rows and opens the image viewer.
     */
    private int i = 0;


    public AccessoriesImageAdapter1(Context c, int k) {
        this.context = c;
        i = k;
    }

    public interface setoncleImg {
        void setonClick();
    }

    /**
     * The caller's list is stored directly and is read again on each bind and tap.
     */
    public void setData(List<CommunityInfoBean.ResourceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout parameters from the XML are
        // not applied.
        View inflate = View.inflate(context, R.layout.item_project_image2, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ImageView mImageView = viewHolder.mImageView;
        // The parameter i is the row position and shadows the mode field, which is why the check
        // below reads this.i.
        int position = i;
        Glide.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.bg_default_fat_long)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(list.get(i).getUrl())
                .into(mImageView);
        if (this.i != 1) {
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ViewPagerImageActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("fig", 2);
                    Log.e("onclick", "onClick: " + list.toString());
                    // The cast needs the runtime list to implement Serializable; otherwise it
                    // throws ClassCastException when tapped.
                    intent.putExtra("list", (Serializable) list);
                    context.startActivity(intent);
                }
            });
        } else {
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback registered, a tap in mode 1 does nothing.
                    if (setoncleImg != null) {
                        setoncleImg.setonClick();
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {

        // A null or empty list gives 0 rows. Five items give 3 rows in mode 1 and 5 rows in any
        // other mode.
        if (list != null && list.size() != 0) {
            if (list.size() > 3 && i == 1) {
                return 3;
            }
            return list.size();
        }
        return 0;
    }

    public void setSetoncleImg(setoncleImg setoncleImg) {
        this.setoncleImg = setoncleImg;

    }

    /**
     * Set through setSetoncleImg and only used when the mode is 1.
     */
    private setoncleImg setoncleImg;

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 界面图片显示
        private ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.projectIv);
        }
    }
}
