/*
 * Draws a rounded, horizontally graded bar under MagicIndicator tabs and slides it between tabs as
 * the pager scrolls. onPositionDataProvide stores each tab's bounds, onPageScrolled turns the
 * current and next tab's bounds into lineRect by linear interpolation, and onDraw paints that
 * rectangle. Nothing shows until onPageScrolled has run at least once with position data. The mode
 * decides which part of each tab's bounds the bar spans.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.norlabex.rabbit.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab underline for MagicIndicator that follows the pager, painted as a left-to-right gradient
 * from startColor to endColor. Modes as LinePagerIndicator: 0 full title width, 1 text width,
 * 2 fixed lineWidth centred under the title.
 */
public class CustomIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    /**
     * Height of the bar, 3dp by default; read in onPageScrolled, so a change shows from the next
     * scroll callback.
     */
    private float lineHeight;
    /**
     * Only used in MODE_EXACTLY; 10dp by default.
     */
    private float lineWidth;
    /**
     * Distance the bar is lifted from the view's bottom edge.
     */
    private float yOffset;
    private float roundRadius;
    private int startColor;
    private int endColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<PositionData> positionDataList;

    public CustomIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        startColor = ContextCompat.getColor(context, R.color.color_orange);
        // With start and end equal the gradient is a solid colour until setEndColor is called.
        endColor = startColor;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // lineRect starts empty, so nothing is drawn before the first scroll callback, or while
        // both interpolated edges collide.
        if (lineRect.width() <= 0) {
            return;
        }
        // The gradient is rebuilt on each draw to span exactly the bar's current left and right,
        // so the colour sweep moves with the bar instead of staying fixed to the view.
        paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list; on the last tab the next one is the same tab, so
        // the bar stays put.
        PositionData current = positionDataList.get(Math.min(Math.max(position, 0), positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(Math.max(position + 1, 0), positionDataList.size() - 1));
        float[] from = lineBounds(current);
        float[] to = lineBounds(next);
        // Example: from a tab spanning 0 to 100 toward one spanning 120 to 200 at positionOffset
        // 0.5 gives left 60 and right 150.
        lineRect.left = from[0] + (to[0] - from[0]) * positionOffset;
        lineRect.right = from[1] + (to[1] - from[1]) * positionOffset;
        // The bar sits at the bottom of the view, raised by yOffset.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    private float[] lineBounds(PositionData data) {
        if (mode == MODE_EXACTLY) {
            // Centres a bar of lineWidth under the tab: a tab at 100 that is 80 wide with a 30 px
            // line gives 125 to 155.
            float left = data.mLeft + (data.width() - lineWidth) / 2;
            return new float[]{left, left + lineWidth};
        } else if (mode == MODE_WRAP_CONTENT) {
            return new float[]{data.mContentLeft, data.mContentRight};
        }
        // MODE_MATCH_EDGE and any other value use the tab's outer edges.
        return new float[]{data.mLeft, data.mRight};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public void setMode(int mode) {
        // Anything outside the three mode constants throws.
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    /**
     * The height, width and offset setters do not invalidate; they take effect at the next
     * onPageScrolled, and the radius at the next draw.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * The colour setters redraw at once, since the gradient is rebuilt in onDraw.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }
}
