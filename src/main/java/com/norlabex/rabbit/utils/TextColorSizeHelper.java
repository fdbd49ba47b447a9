/*
 * Builds a styled copy of a text. getTextSpan finds each non-overlapping occurrence of every
 * SpanInfo's sub-string and covers it with a BackgroundSpan, a replacement span that measures and
 * draws those characters itself. The span widens the text by space on each side and fills a
 * rectangle, or a pill when isCorner is set, in bgColor behind it. It then draws the text in
 * textColor at textSize and restores the shared Paint afterwards.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import java.util.List;

/**
 * Styles every occurrence of given sub-strings: text size and colour on a padded background,
 * with square or rounded corners.
 */
public class TextColorSizeHelper {

    public static CharSequence getTextSpan(Context context, String text, List<SpanInfo> spanInfos) {
        // A null text gives an empty string, and null spanInfos give the text unstyled.
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (spanInfos == null) {
            return builder;
        }
        for (SpanInfo info : spanInfos) {
            // An empty sub-string is skipped, since indexOf would match it at every position.
            if (TextUtils.isEmpty(info.subString)) {
                continue;
            }
            int from = 0;
            int index;
            // The search resumes after each match, so matches never overlap: "aaa" searched for
            // "aa" gets one span, at 0 to 2.
            while ((index = text.indexOf(info.subString, from)) >= 0) {
                int end = index + info.subString.length();
                builder.setSpan(new BackgroundSpan(info), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = end;
            }
        }
        return builder;
    }

    public static class SpanInfo {
        String subString;
        /**
         * textSize is in pixels, as Paint.setTextSize takes it; 0 or less keeps the surrounding
         * size.
         */
        float textSize;
        int textColor;
        int bgColor;
        /**
         * space is padding in pixels, added left and right of the text and half of it above the
         * ascent and below the descent.
         */
        int space;
        boolean isCorner;

        public SpanInfo(String subString, float textSize, int textColor, int bgColor, int space, boolean isCorner) {
            this.subString = subString;
            this.textSize = textSize;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.space = space;
            this.isCorner = isCorner;
        }
    }

    private static class BackgroundSpan extends ReplacementSpan {
        private final SpanInfo info;

        BackgroundSpan(SpanInfo info) {
            this.info = info;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The Paint is shared with the rest of the line, so its size is restored before
            // returning.
            float oldSize = paint.getTextSize();
            if (info.textSize > 0) {
                paint.setTextSize(info.textSize);
            }
            // The width is the text measured at the span's size plus space on each side; for
            // example, 50px of text with space 8 takes 66px.
            int width = (int) (paint.measureText(text, start, end) + info.space * 2);
            paint.setTextSize(oldSize);
            return width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            float oldSize = paint.getTextSize();
            int oldColor = paint.getColor();
            if (info.textSize > 0) {
                paint.setTextSize(info.textSize);
            }
            float width = paint.measureText(text, start, end) + info.space * 2;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The box spans from ascent to descent around baseline y, grown by space/2 at top and
            // bottom. With ascent -30, descent 8 and space 8 it runs from y-34 to y+12, which is
            // 46px tall.
            RectF rect = new RectF(x, y + metrics.ascent - info.space / 2f, x + width, y + metrics.descent + info.space / 2f);
            paint.setColor(info.bgColor);
            // A radius of half the height turns both ends into semicircles.
            float radius = info.isCorner ? rect.height() / 2 : 0;
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(info.textColor);
            // The text starts space pixels in from x, on the line's baseline.
            canvas.drawText(text, start, end, x + info.space, y, paint);
            paint.setTextSize(oldSize);
            paint.setColor(oldColor);
        }
    }
}
