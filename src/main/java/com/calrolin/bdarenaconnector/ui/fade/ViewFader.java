/*
 * Fades a view in or out with an AlphaAnimation and switches its visibility through
 * VisibilityAnimationListener. For example, fadeView(v, 300, false) takes the opacity from 1 to 0
 * over 300 ms and then sets v to GONE.
 */
package com.calrolin.bdarenaconnector.ui.fade;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewFader {

    public static void fadeView(View view, long duration, boolean in) {
        Animation fade = (in)? new AlphaAnimation(0.0f , 1.0f) : new AlphaAnimation(1.0f , 0.0f);

        fade.setDuration(duration);

        // Keeps the final alpha after the animation ends instead of jumping back to the start
        // value.
        fade.setFillAfter(true);

        fade.setAnimationListener(new VisibilityAnimationListener(in, view));

        view.startAnimation(fade);
    }
}
