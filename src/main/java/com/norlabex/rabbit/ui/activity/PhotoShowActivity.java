/*
 * Full-screen image viewer. A static starter passes an image URL in the "url" extra. initViews
 * then recolours and re-lays out the bound image view and its parent, and loads the URL with Glide
 * using fit-center scaling. A tap on either the image or its parent closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;

/**
 * 查看大图：全屏显示传入的图片url，点击关闭
 */
public class PhotoShowActivity extends BaseActivity {

    @BindView(R.id.bannerIv)
    ImageView photoIv;

    /**
     * Callers pass any Context and the URL to show; a null or empty URL opens a black screen with
     * no image.
     */
    public static void startPhotoShowActivity(Context context, String url) {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putExtra("url", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Styles the image's direct parent rather than a separately bound root, so the parent
        // becomes the black, tap-to-close background.
        View root = (View) photoIv.getParent();
        root.setBackgroundColor(getResources().getColor(R.color.black));
        root.setOnClickListener(v -> finish());
        // Centering is applied only when the parent is a LinearLayout; other parent types keep
        // their own gravity.
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setGravity(android.view.Gravity.CENTER);
        }
        // Forces the image to fill its parent in both directions, so FIT_CENTER scales the picture
        // inside the whole screen area.
        ViewGroup.LayoutParams params = photoIv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        photoIv.setLayoutParams(params);
        photoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoIv.setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // The load is skipped when the URL is empty, so Glide is never asked to load a null or
        // blank model.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).apply(new RequestOptions().fitCenter()).into(photoIv);
        }
    }
}
