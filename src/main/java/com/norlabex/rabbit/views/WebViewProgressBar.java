/*
 * Draws a bar at the top edge whose length follows a percentage. setProgress stores the value and
 * invalidates, and onDraw paints from the left edge across that share of the width.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norlabex.rabbit.R;

/**
 * 描述: 用于webview loading
 */
public class WebViewProgressBar extends View {

    private static final int HEIGHT = 5;
    /**
     * Starts at 1, which is 1% of the width; setProgress does not clamp the value.
     */
    private int progress = 1;
    private Paint paint;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(HEIGHT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.light_red));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates: a width of 1080 at progress 37 gives 39960 / 100 = 399. The
        // paint is a stroke of width 5 drawn along this rectangle's edges.
        canvas.drawRect(0, 0, getWidth() * progress / 100, HEIGHT, paint);
    }
}
