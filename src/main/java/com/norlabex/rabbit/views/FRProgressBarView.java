/*
 * A white overlay with a centred spinner; tapping it shows the spinner again and asks the
 * registered listener to reload.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading overlay laid over a screen's content; a tap on it asks the host to load again.
 */
public class FRProgressBarView extends FrameLayout {

    private final ProgressBar progressBar;
    private RepeatLoadDataListener repeatLoadDataListener;

    public FRProgressBarView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the overlay takes touches itself, so content underneath cannot be
        // tapped while it is visible.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            // Without a listener taps do nothing; with one, the overlay is shown before
            // repeatLoadData is called.
            if (repeatLoadDataListener != null) {
                startLoading();
                repeatLoadDataListener.repeatLoadData();
            }
        });
    }

    /**
     * Shows both the overlay and the spinner, since either may have been hidden separately.
     */
    public void startLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void setRepeatLoadDataListener(RepeatLoadDataListener listener) {
        this.repeatLoadDataListener = listener;
    }

    public interface RepeatLoadDataListener {
        void repeatLoadData();
    }
}
