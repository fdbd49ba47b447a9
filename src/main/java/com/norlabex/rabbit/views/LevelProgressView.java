/*
 * Draws a horizontal track of seven level markers labelled Lv1 to Lv7 and fills it from the first
 * marker to a point derived from a score. setProgress clamps the target score, records the band it
 * falls in as mSelectIndex, and starts a ValueAnimator from 0 to the target. Each frame writes the
 * animated value into mProgress and calls invalidate. onDraw then paints the grey base track and
 * markers, maps mProgress onto an x position band by band, and repaints in the highlight colours
 * every marker whose threshold has been passed. A halo goes on the marker of the target band.
 */
package com.norlabex.rabbit.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norlabex.rabbit.utils.UiUtils;

public class LevelProgressView extends View {

    /**
     * Two paint sets: the mDefalt* paints draw the base track and markers shown for every level.
     * The others repaint the line, markers and labels (mTvPaint2) once the animated score passes a
     * level's threshold, and mCircleSelectPaint draws the translucent halo behind the target
     * level.
     */
    private Paint mCircleOutPaint, mCircleInPaint, mCircleSelectPaint, mLinePaint, mTvPaint, mTvPaint2, mDefaltCircleOutPaint, mDefaltCircleInPaint, mDefaltLinePaint;
    /**
     * Outer marker radius in pixels. It is also the layout unit, since each marker takes 2 *
     * circleOutRadius of width.
     */
    private int circleOutRadius = UiUtils.dip2px(5f);
    private int circleInRadius = UiUtils.dip2px(3.5f);
    private int circleSelectRadius = UiUtils.dip2px(8f);
    /**
     * Left and right inset in raw pixels, not scaled by density.
     */
    private int margin = 60;
    /**
     * Band of the target score, 1 to 6, set in setProgress; onDraw compares it with each marker
     * index to decide where the halo goes.
     */
    private int mSelectIndex = 0;
    /**
     * Current animated score read by onDraw; it rises from 0 to the target during the animation.
     */
    private float mProgress = 0;
    /**
     * Created on the first setProgress call and reused on later calls.
     */
    private ValueAnimator animation;

    public LevelProgressView(Context context) {
        super(context);
        initView();
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    //初始化画笔
    public void initView(){
        mCircleOutPaint=new Paint();
        mCircleOutPaint.setStyle(Paint.Style.FILL);
        mCircleOutPaint.setColor(Color.parseColor("#FBD998"));
        mCircleOutPaint.setAntiAlias(true);


        mCircleInPaint=new Paint();
        mCircleInPaint.setStyle(Paint.Style.FILL);
        mCircleInPaint.setColor(Color.WHITE);
        mCircleInPaint.setAntiAlias(true);

        mCircleSelectPaint=new Paint();
        mCircleSelectPaint.setStyle(Paint.Style.FILL);
        mCircleSelectPaint.setColor(Color.parseColor("#7AF1D08D"));
        mCircleSelectPaint.setAntiAlias(true);

        mLinePaint=new Paint();
        mLinePaint.setColor(Color.parseColor("#FBD998"));
        // Stroke width of 12 px with round caps, so the line ends are rounded and reach slightly
        // past their end points.
        mLinePaint.setStrokeWidth(12);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);


        mDefaltCircleOutPaint=new Paint();
        mDefaltCircleOutPaint.setStyle(Paint.Style.FILL);
        mDefaltCircleOutPaint.setColor(Color.parseColor("#FBD998"));
        mDefaltCircleOutPaint.setAntiAlias(true);


        mDefaltCircleInPaint=new Paint();
        mDefaltCircleInPaint.setStyle(Paint.Style.FILL);
        mDefaltCircleInPaint.setColor(Color.parseColor("#313131"));
        mDefaltCircleInPaint.setAntiAlias(true);

        mDefaltLinePaint=new Paint();
        mDefaltLinePaint.setColor(Color.parseColor("#0E0E0E"));
        mDefaltLinePaint.setStrokeWidth(12);
        mDefaltLinePaint.setStrokeCap(Paint.Cap.ROUND);


        mTvPaint = new Paint();
        mTvPaint.setColor(Color.parseColor("#999999"));
        mTvPaint.setTextSize(sp2px(getContext(), 10));

        mTvPaint2 = new Paint();
        mTvPaint2.setColor(Color.parseColor("#FBD998"));
        mTvPaint2.setTextSize(sp2px(getContext(), 10));
    }
    /**
     * Animates the displayed score from 0 up to progress over 3000 ms and records which level band
     * the target falls in.
     */
    public void  setProgress(float progress) {

        // Scores above 28800, the upper end of the last band in onDraw, are clamped to it.
        if (progress > 28800) {
            progress = 28800;
        }
        if (animation ==null) {
            animation = ValueAnimator.ofFloat(0, progress);
        } else {
            animation.setFloatValues(0, progress);
        }
        // These thresholds match the bands in onDraw; for example 2000 falls in [1500, 4000) and
        // gives index 3. A negative value, or exactly 28800, matches no branch and leaves
        // mSelectIndex as it was.
        if (progress >= 0 && progress < 300) {
            mSelectIndex = 1;
        } else if (progress >= 300 && progress < 1500) {
            mSelectIndex = 2;
        } else if (progress >= 1500 && progress < 4000) {
            mSelectIndex = 3;
        } else if (progress >= 4000 && progress < 8000) {
            mSelectIndex = 4;
        } else if (progress >= 8000 && progress < 12000) {
            mSelectIndex = 5;
        } else if (progress >= 12000 && progress < 28800) {
            mSelectIndex = 6;
        }
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mProgress = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        // The animator restarts from 0 on each call, so a repeated call replays the whole fill.
        animation.setDuration(3000);
        animation.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getSuggestedMinimumWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height=getHeight();
        int width=getWidth();
        // Width left between markers, split into six gaps. For width 1080 with circleOutRadius 15:
        // (1080 - 120 - 210) / 6 = 125, using integer division.
        int cellSurplus = (width - margin * 2 - circleOutRadius * 14) / (7 - 1);
        // The base track starts and ends 2 * circleOutRadius inside the margins.
        float startX = margin + circleOutRadius * 2;
        float startY = height / 2;
        canvas.drawLine(startX, startY, width - margin - circleOutRadius*2, height / 2, mDefaltLinePaint);
        // Marker i is centred at margin + circleOutRadius * (2i + 1) + i * cellSurplus. With the
        // numbers above, i = 0 gives 75 and i = 1 gives 230, so markers are 2 * circleOutRadius +
        // cellSurplus = 155 px apart.
        for(int i=0;i<7;i++) {
            canvas.drawCircle(margin + circleOutRadius * (2 * i + 1) + i * cellSurplus, height / 2, circleOutRadius, mDefaltCircleOutPaint);
            canvas.drawCircle(margin + circleOutRadius * (2 * i + 1) + i * cellSurplus, height / 2, circleInRadius, mDefaltCircleInPaint);
        }
        // Each label is centred under its marker by subtracting half the text width, and sits 50
        // px below the track line.
        canvas.drawText("Lv1", margin + circleOutRadius - getTextWidth("Lv1"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv2", margin + circleOutRadius * 3 + cellSurplus - getTextWidth("Lv2"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv3", margin + circleOutRadius * 5 + 2 * cellSurplus - getTextWidth("Lv3"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv4", margin + circleOutRadius * 7 + 3 * cellSurplus - getTextWidth("Lv4"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv5", margin + circleOutRadius * 9 + 4 * cellSurplus - getTextWidth("Lv5"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv6", margin + circleOutRadius * 11 + 5 * cellSurplus - getTextWidth("Lv6"), height / 2 + 50, mTvPaint);
        canvas.drawText("Lv7", margin + circleOutRadius * 13 + 6 * cellSurplus - getTextWidth("Lv7"), height / 2 + 50, mTvPaint);
        // The animation starts at 0, so the first frame shows only the grey track, markers and
        // labels.
        if(mProgress==0){
            return;
        }
        // Each band maps its score range linearly onto one cellSurplus-wide segment. For example,
        // mProgress = 900 is in [300, 1500), so progress = 600 / 1200 = 0.5 and, with the numbers
        // above, endX = 60 + 60 + 62.5 + 125 = 307.5.
        float endX=0.0f;
        if(mProgress>=0&&mProgress<300){
            float  progress=(mProgress)/ (300 *1f);
            endX=margin+circleOutRadius*2+ (cellSurplus * progress );
        }else if(mProgress>=300&&mProgress<1500){
            float  progress=(mProgress-300)/ (1200 *1f);
            endX=margin+circleOutRadius*4+ (cellSurplus * progress)+cellSurplus;
        }else if(mProgress>=1500&&mProgress<4000){
            float  progress=(mProgress-1500)/ (2500 *1f);
            endX=margin+circleOutRadius*6+2*cellSurplus+ (cellSurplus * progress);
        }else if(mProgress>=4000&&mProgress<8000){
            float  progress=(mProgress-4000)/ (4000 *1f);
            endX=margin+circleOutRadius*8+3*cellSurplus+ (cellSurplus * progress );
        }else if(mProgress>=8000&&mProgress<12000){
            float  progress=(mProgress-8000)/ (4000 *1f);
            endX=margin+circleOutRadius*10+4*cellSurplus+ (cellSurplus * progress );
        }else if(mProgress>=12000&&mProgress<=28800){
            float  progress=(mProgress-12000)/ (16800 *1f);
            endX=margin+circleOutRadius*12+5*cellSurplus+ (cellSurplus * progress );
        }
        // The highlighted line runs from the first marker's centre to endX, over the grey track.
        canvas.drawLine(margin + circleOutRadius, height / 2, endX, height / 2, mLinePaint);
        if(mProgress<=0){
            return;
        }
        // Each reached level repaints its marker and label in the highlight colours, and drawing
        // stops once the score is below the next threshold. The halo is drawn only on the marker
        // whose index equals mSelectIndex.
        if(mSelectIndex==1){
            canvas.drawCircle( margin + circleOutRadius, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv1", margin + circleOutRadius - getTextWidth("Lv1"), height / 2 + 50, mTvPaint2);
        if(mProgress<300){
            return;
        }
        if(mSelectIndex==2){
            canvas.drawCircle( margin + circleOutRadius*3 + cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius*3 + cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*3 + cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv2", margin + circleOutRadius * 3 + cellSurplus - getTextWidth("Lv2"), height / 2 + 50, mTvPaint2);

        if(mProgress<1500){
            return;
        }
        if(mSelectIndex==3){
            canvas.drawCircle( margin + circleOutRadius*5 + 2*cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius*5 + 2*cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*5 + 2*cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv3", margin + circleOutRadius * 5 + 2*cellSurplus - getTextWidth("Lv3"), height / 2 + 50, mTvPaint2);

        if(mProgress<4000){
            return;
        }
        if(mSelectIndex==4){
            canvas.drawCircle( margin + circleOutRadius*7 + 3*cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius*7 + 3*cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*7 + 3*cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv4", margin + circleOutRadius * 7 + 3*cellSurplus - getTextWidth("Lv4"), height / 2 + 50, mTvPaint2);

        if(mProgress<8000){
            return;
        }
        if(mSelectIndex==5){
            canvas.drawCircle( margin + circleOutRadius*9 + 4*cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius*9 + 4*cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*9 + 4*cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv5", margin + circleOutRadius * 9 + 4*cellSurplus - getTextWidth("Lv5"), height / 2 + 50, mTvPaint2);

        if(mProgress<12000){
            return;
        }
        if(mSelectIndex==6){
            canvas.drawCircle( margin + circleOutRadius*11 + 5*cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        }
        canvas.drawCircle(margin + circleOutRadius*11 + 5*cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*11 + 5*cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv6", margin + circleOutRadius * 11 + 5*cellSurplus - getTextWidth("Lv6"), height / 2 + 50, mTvPaint2);
        if(mProgress<28800){
            return;
        }
        // The seventh marker is reached only at 28800 and gets its halo without any check of
        // mSelectIndex.
        canvas.drawCircle( margin + circleOutRadius*13 + 6*cellSurplus, height / 2, circleSelectRadius, mCircleSelectPaint);
        canvas.drawCircle(margin + circleOutRadius*13 + 6*cellSurplus, height / 2, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius*13 + 6*cellSurplus, height / 2, circleInRadius, mCircleInPaint);
        canvas.drawText("Lv7", margin + circleOutRadius * 13 + 6*cellSurplus - getTextWidth("Lv7"), height / 2 + 50, mTvPaint2);
    }


    /**
     * Returns half the label width as measured with mTvPaint. Both text paints have the same size,
     * so the value also fits labels drawn with mTvPaint2.
     */
    public float getTextWidth(String text) {
        return mTvPaint.measureText(text) / 2;
    }

    /**
     * sp 转 px，按 DisplayMetrics 的 scaledDensity 计算
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 sp at a scaled density of
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (spValue * fontScale + 0.5f);
    }
}
