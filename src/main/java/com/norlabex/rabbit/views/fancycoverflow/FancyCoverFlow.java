/*
 * Turns on static child transformations so Gallery asks getChildStaticTransformation for each
 * child. That method builds a rotation-and-scale matrix from the child's horizontal distance to
 * the content centre. One Camera is reused for every child and is saved and restored around each
 * rotation.
 */
package com.norlabex.rabbit.views.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover-flow gallery: the centred item is full size, items to its sides are scaled down and
 * turned away in proportion to their distance from the centre.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private static final float UNSELECTED_SCALE = 0.8f;
    private static final int MAX_ROTATION = 20;

    private final Camera transformationCamera = new Camera();

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setStaticTransformationsEnabled(true);
        setSpacing(dp2px());
    }

    /**
     * The spacing between items: 10dp in pixels.
     */
    public int dp2px() {
        // Adding 0.5 before truncating rounds to the nearest pixel. Density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int coverFlowCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // The offset is the distance of the child's centre from the content centre, divided by
        // that centre coordinate and clamped to [-1, 1]. A zero centre, as before layout, gives 0.
        // With centre 500 and a child centred at 750, the offset is 0.5, which gives rotateY -10
        // degrees and scale 0.9.
        float offset = coverFlowCenter == 0 ? 0 : (childCenter - coverFlowCenter) / (float) coverFlowCenter;
        offset = Math.max(-1f, Math.min(1f, offset));

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        transformationCamera.save();
        transformationCamera.rotateY(-offset * MAX_ROTATION);
        transformationCamera.getMatrix(matrix);
        transformationCamera.restore();
        float scale = 1 - (1 - UNSELECTED_SCALE) * Math.abs(offset);
        // Translating by minus half the child size before, and plus half after, makes both the
        // rotation and the scale act about the child's centre instead of its top-left corner.
        matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }
}
