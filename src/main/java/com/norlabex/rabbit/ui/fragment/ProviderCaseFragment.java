/*
 * Shows one image from a URL passed in at construction, cropped to fill its ImageView, and opens
 * it full-size in PhotoShowActivity on tap. The URL travels through the fragment's arguments
 * Bundle under the key "url" and is read back in initViews, so both places must use the same key.
 */
package com.norlabex.rabbit.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.PhotoShowActivity;
import com.norlabex.rabbit.utils.GlideHelper;

/**
 * 服务详情轮播中的一张图片，点击查看大图
 */
public class ProviderCaseFragment extends BaseFragment {

    @BindView(R.id.bannerIv)
    ImageView bannerIv;

    /**
     * Left empty so the framework can re-create the fragment; the arguments Bundle is restored
     * along with it.
     */
    public ProviderCaseFragment() {
    }

    public ProviderCaseFragment(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_banner_image;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Yields null when no arguments were set, as after the no-argument constructor; the tap
        // then does nothing.
        String url = getArguments() == null ? null : getArguments().getString("url");
        bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideHelper.loadImg(mActivity, url, R.mipmap.default_image_middle, bannerIv);
        bannerIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                PhotoShowActivity.startPhotoShowActivity(mActivity, url);
            }
        });
    }
}
