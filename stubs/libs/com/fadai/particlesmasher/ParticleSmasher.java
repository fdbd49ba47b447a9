// Stand-in for ParticleSmasher: makes a SmashAnimator for a view and brings the view back afterwards.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {

    private final Activity activity;

    public ParticleSmasher(Activity activity) {
        this.activity = activity;
    }

    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }

    /** Shows the view again at full size and opacity. */
    public void reShowView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setVisibility(View.VISIBLE);
    }
}
