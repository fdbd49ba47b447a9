/*
 * addHeart adds a HeartView anchored at the bottom centre, animates it with one AnimatorSet, and
 * removes it when the set ends, so the layout holds only hearts still in flight. One shared Random
 * varies each heart's sideways swing and its duration.
 */
package com.norlabex.rabbit.views.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * "Like" effect of the live rooms: each addHeart(color) floats a heart of that colour up from the
 * bottom centre along a wavy path and fades it out.
 */
public class HeartLayout extends RelativeLayout {

    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart(int color) {
        // Hearts are 30dp square, for example 90 px at density 3.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        HeartView heart = new HeartView(getContext(), color);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // The rise is the layout height minus one heart, but at least one heart size. A layout not
        // yet measured, with height 0, still lifts the heart by its own size.
        float rise = Math.max(getHeight() - size, size);
        // sway lies in [-size, size). The heart swings out to it, back past the centre by half,
        // and ends at a third. With sway 60 the x path is 0, 60, -30, 20.
        float sway = size * (random.nextFloat() * 2 - 1);
        ObjectAnimator up = ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, -rise);
        ObjectAnimator side = ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, sway, -sway / 2, sway / 3);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
        ObjectAnimator grow = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.4f, 1f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.4f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(up, side, fade, grow, growY);
        // Durations run from 2500 to 3299 ms, so hearts added together drift apart.
        set.setDuration(2500 + random.nextInt(800));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end keeps the child count from growing with each call.
                // AnimatorSet also calls onAnimationEnd when it is cancelled.
                removeView(heart);
            }
        });
        set.start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            // The path is rebuilt on each draw from the current size. The tip is at 90% of the
            // height, and the two cubic lobes meet at the cleft at 28%.
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(w * -0.1f, h * 0.5f, w * 0.15f, h * -0.05f, w / 2, h * 0.28f);
            path.cubicTo(w * 0.85f, h * -0.05f, w * 1.1f, h * 0.5f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
