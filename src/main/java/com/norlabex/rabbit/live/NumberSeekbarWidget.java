/*
 * Seek bar that can draw its current progress number above the thumb. Its styling comes from the
 * InheritedSeekBar XML attributes, read once in init. Text drawing and its shadow each have their
 * own on/off boolean, and the sizes and colours for each are read only when that switch is on.
 * onDraw lets the normal seek bar draw first, then paints the number on top. Instances built with
 * only a Context skip init, so they never draw text.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.norlabex.rabbit.R;

public class NumberSeekbarWidget extends AppCompatSeekBar {
    private Paint textPaint = new Paint();

    private boolean withText = false;
    /**
     * Boxed Float, set from the text_size attribute, with a 12sp default converted to pixels.
     */
    private Float textSize = 0f;
    private int textColor = 0xff000000;
    private int textMarginBottom = 0;

    private boolean withTextShadow = false;
    private int textShadowColor = 0xff000000;
    private int textShadowRadius = 0;
    private int textShadowOffsetX = 0;
    private int textShadowOffsetY = 0;

    public NumberSeekbarWidget(Context context) {
        super(context);
    }

    public NumberSeekbarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.InheritedSeekBar);

        withText = typedArray.getBoolean(R.styleable.InheritedSeekBar_with_text,false);
        if(withText){
            // getDimensionPixelSize returns an int, which is boxed to Integer here so it can
            // become the float Paint expects. With a scaled density of 2, the 12sp default gives
            // 24 pixels.
            textSize = ((Integer) typedArray.getDimensionPixelSize(R.styleable.InheritedSeekBar_text_size,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                            context.getResources().getDisplayMetrics()))).floatValue();

            textColor = typedArray.getColor(R.styleable.InheritedSeekBar_text_color,textColor);
            textMarginBottom = typedArray.getDimensionPixelSize(R.styleable.InheritedSeekBar_text_margin_bottom,0);
        }

        withTextShadow = typedArray.getBoolean(R.styleable.InheritedSeekBar_with_text_shadow,false);
        if(withTextShadow){
            textShadowColor = typedArray.getColor(R.styleable.InheritedSeekBar_text_shadow_color,textShadowColor);
            textShadowRadius = typedArray.getDimensionPixelSize(R.styleable.InheritedSeekBar_text_shadow_radius,0);
            textShadowOffsetX = typedArray.getDimensionPixelOffset(R.styleable.InheritedSeekBar_text_shadow_offset_x,0);
            textShadowOffsetY = typedArray.getDimensionPixelOffset(R.styleable.InheritedSeekBar_text_shadow_offset_y,0);
        }

        // Recycled once every attribute is read, so the typed array must not be used after this
        // point.
        typedArray.recycle();

        if(withText){
            textPaint.setAntiAlias(true);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        // The shadow is set whether or not withText is on, but it only shows when text is drawn.
        if(withTextShadow){
            textPaint.setShadowLayer(textShadowRadius,textShadowOffsetX,textShadowOffsetY,textShadowColor);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(withText){
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        // Saves the canvas state so the text drawing cannot leak into later drawing;
        // restoreToCount returns to exactly this level.
        int save = canvas.save();

        // Draw the progress value centered above the thumb position
        float top = getThumb().getBounds().top;
        // Maps progress to an x position within the padded track. Float.valueOf keeps the division
        // in floating point, where integer division would give 0 for any progress below max. For
        // example, progress 50 of max 100 on a 300px view with 20px padding on each side gives
        // 0.5*260+20 = 150.
        float txtOffsetX = (Float.valueOf(getProgress()))/ (getMax())
                *(getWidth()-getPaddingStart()-getPaddingEnd())
                +getPaddingStart();
        // The baseline sits textMarginBottom pixels above the thumb's top edge, and CENTER
        // alignment centres the number on txtOffsetX.
        canvas.drawText(String.valueOf(getProgress()),txtOffsetX,top - textMarginBottom,textPaint);

        canvas.restoreToCount(save);
    }
}
