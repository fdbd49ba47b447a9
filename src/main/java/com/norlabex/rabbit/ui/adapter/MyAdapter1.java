/*
 * Pages DingDanPingJiaInfo entries as plain views. Each page shows the entry's cover and, only
 * when is_comment is 1, the pingRl layer. instantiateItem adds the inflated view to the container
 * and returns that same view as the page key. isViewFromObject compares the key by identity, and
 * destroyItem removes it.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DingDanPingJiaInfo;
import com.norlabex.rabbit.utils.Log;

import java.util.List;

public class MyAdapter1 extends PagerAdapter {
    private Context mContext;
    private List<DingDanPingJiaInfo.DataBean> mData;

    public MyAdapter1(Context context, List<DingDanPingJiaInfo.DataBean> data) {
        this.mContext = context;
        // The list is held as given and must not be null, since getCount calls size() on it.
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = View.inflate(container.getContext(), R.layout.item_imgage, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_icon);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.pingRl);
        Log.e("haha","instantiateItem: "+mData.get(position).getIs_comment());
        // Both branches load the cover the same way and differ only in pingRl visibility; for
        // example, an is_comment of 0 hides it with GONE.
        if (mData.get(position).getIs_comment() == 1) {
            Glide.with(mContext)
                    .load(mData.get(position).getCover())
                    .into(imageView);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            Glide.with(mContext)
                    .load(mData.get(position).getCover())
                    .into(imageView);
            relativeLayout.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The pager expects instantiateItem to attach the view itself, and destroyItem reverses
        // this.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
