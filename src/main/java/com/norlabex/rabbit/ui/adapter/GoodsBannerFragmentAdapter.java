/*
 * Feeds a ViewPager with one fragment per goods banner. setData swaps in the list and triggers a
 * refresh, getCount follows that list, and getItem chooses the page kind from the banner's type.
 * Type 1 yields a GoodsVideoFragment built from the whole banner. Any other type yields the nested
 * ImageFragment, which receives only the image url through its arguments.
 */
package com.norlabex.rabbit.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.GoodsBanner;
import com.norlabex.rabbit.ui.fragment.GoodsVideoFragment;

import java.util.List;

/**
 * Goods banner pages: a banner of type 1 is a video page, any other type an image page.
 */
public class GoodsBannerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Stays null until setData is called; until then getCount reports zero pages, so getItem is
     * not asked for any.
     */
    private List<GoodsBanner> mData;

    public GoodsBannerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<GoodsBanner> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        GoodsBanner banner = mData.get(position);
        // Example: a list whose types are [1, 2] gives a video page at position 0 and an image
        // page at position 1.
        if (banner.getType() == 1) {
            return GoodsVideoFragment.newInstance(banner);
        }
        return ImageFragment.newInstance(banner.getImg_url());
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A NullPointerException thrown by the superclass's restore is caught and dropped, and any
        // other exception still propagates.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }

    /**
     * One banner image, shown centre-cropped.
     */
    public static class ImageFragment extends Fragment {

        /**
         * The url travels in the fragment's arguments under "url", and the framework keeps those
         * arguments when it recreates the fragment.
         */
        public static ImageFragment newInstance(String url) {
            Bundle args = new Bundle();
            args.putString("url", url);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_goods_banner_image, container, false);
            ImageView bannerIv = view.findViewById(R.id.bannerIv);
            bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // When there are no arguments, the url is null and is passed to Glide as it is.
            String url = getArguments() == null ? null : getArguments().getString("url");
            Glide.with(this)
                    .setDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.default_image_middle))
                    .load(url)
                    .into(bannerIv);
            return view;
        }
    }
}
