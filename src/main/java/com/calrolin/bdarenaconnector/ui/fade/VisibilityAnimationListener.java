/*
 * Sets a view to VISIBLE when a fade-in starts, so it shows while its alpha rises, and to GONE
 * when a fade-out ends, so it no longer takes layout space.
 */
package com.calrolin.bdarenaconnector.ui.fade;

import android.view.View;
import android.view.animation.Animation;

final class VisibilityAnimationListener implements Animation.AnimationListener {

        /**
         * True for a fade-in and false for a fade-out; fixed at construction.
         */
        final boolean in;

        final View view;

        VisibilityAnimationListener(boolean in, View view) {
            this.in = in;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!in) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // empty
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (in) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
