/*
 * A GLSurfaceView subclass that adds nothing of its own: both constructors pass straight to the
 * parent, so it can be created in code or inflated from XML with attributes.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Camera preview surface the live-stream pusher renders into.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
