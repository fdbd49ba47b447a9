// Stand-in for ParticleSmasher's SmashAnimator: shrinks and fades the view away instead of drawing particles.
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SmashAnimator {

    private static final long DURATION = 600;

    private final View view;
    private OnAnimatorListener listener;

    SmashAnimator(View view) {
        this.view = view;
    }

    public SmashAnimator addAnimatorListener(OnAnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onAnimatorStart();
        }
        view.animate().alpha(0f).scaleX(0.2f).scaleY(0.2f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setVisibility(View.INVISIBLE);
                        if (listener != null) {
                            listener.onAnimatorEnd();
                        }
                    }
                }).start();
    }

    public abstract static class OnAnimatorListener {

        public void onAnimatorStart() {
        }

        public void onAnimatorEnd() {
        }
    }
}
