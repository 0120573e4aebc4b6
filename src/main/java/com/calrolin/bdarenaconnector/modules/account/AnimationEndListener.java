package com.calrolin.bdarenaconnector.modules.account;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

/**
 * Listener class for the fade-out animation, opens the next fragment when it ends
 *
 */
class AnimationEndListener implements Animation.AnimationListener {

    final AccountFragment accountFragment;

    AnimationEndListener(AccountFragment accountFragment) {

        super();
        this.accountFragment = accountFragment;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        // empty
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
        // empty
    }

    @Override
    public void onAnimationEnd(Animation arg0) {

        Fragment fragment = null;

        // Acts only while animating is set, and clears it afterwards. The replacement therefore
        // happens once per register tap.
        if (accountFragment.animating) {

            // Logged-in users are sent to ProfileEditFragment, everyone else to RegistrationFragment.
            if (accountFragment.session.isLoggedIn()) {

                fragment = new ProfileEditFragment();
            } else {

                fragment = new RegistrationFragment();
            }

            // The resolved id is the container whose fragment gets replaced.
            int resId = accountFragment.getResources().getIdentifier(
                    "content_fragment",
                    "id",
                    accountFragment.getActivity().getPackageName());

            // Replace the content fragment
            accountFragment.getActivity().getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();

            // Update current fragment
            ((BDArenaConsoleActivity) accountFragment.getActivity()).setCurrentFragment(fragment);

            accountFragment.animating = false;
        }
    }
}
