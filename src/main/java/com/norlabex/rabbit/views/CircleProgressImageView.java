/*
 * An ImageView with no behaviour of its own, declared as a separate type so layouts can name it.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round play button image of the session screen.
 */
public class CircleProgressImageView extends ImageView {

    /**
     * The three constructors mirror ImageView's, so the view can be built in code or inflated from
     * XML with or without a default style attribute.
     */
    public CircleProgressImageView(Context context) {
        super(context);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
