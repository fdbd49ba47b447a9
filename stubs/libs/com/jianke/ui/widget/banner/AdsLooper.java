// Stand-in for the private com.jianke.ui banner: a looping ViewPager of images loaded and clicked through listeners.
package com.jianke.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class AdsLooper extends FrameLayout {

    private static final long LOOP_MS = 3000;

    private final ViewPager pager;
    private final List<AdsEntity> datas = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdsLooperPicLoadListener picLoadListener;
    private OnGalleryClickListener galleryClickListener;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size(), true);
                handler.postDelayed(this, LOOP_MS);
            }
        }
    };

    public AdsLooper(Context context) {
        this(context, null);
    }

    public AdsLooper(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Adapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<AdsEntity> entities) {
        handler.removeCallbacks(loop);
        datas.clear();
        if (entities != null) {
            datas.addAll(entities);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        if (datas.size() > 1) {
            handler.postDelayed(loop, LOOP_MS);
        }
    }

    public void setAdsLooperPicLoadListener(AdsLooperPicLoadListener listener) {
        picLoadListener = listener;
    }

    public void setOnGalleryClickListener(OnGalleryClickListener listener) {
        galleryClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loop);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdsEntity entity = datas.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (galleryClickListener != null) {
                    galleryClickListener.onGalleryClick(entity);
                }
            });
            if (picLoadListener != null) {
                picLoadListener.onLoadPic(entity.getUri(), imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface AdsLooperPicLoadListener {
        void onLoadPic(String uri, ImageView imageView);
    }

    public interface OnGalleryClickListener {
        void onGalleryClick(AdsEntity entity);
    }

    public static class AdsEntity {
        private String uri;
        private Object object;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }
}
