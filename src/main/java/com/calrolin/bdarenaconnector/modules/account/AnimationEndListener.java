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

            // Logged-in users are sent to AddTeamFragment, everyone else to DrawerAdapter.
            if (accountFragment.session.isLoggedIn()) {

                fragment = new AddTeamFragment();
            } else {

                fragment = new DrawerAdapter();
            }

            // The resolved id is the container whose fragment gets replaced.
            int resId = accountFragment.l().getIdentifier(
                    "content_fragment",
                    "id",
                    accountFragment.k().getPackageName());

            // Replace the content fragment
            accountFragment.k().f().a().b(resId, fragment).b();

            // Update current fragment
            ((BDArenaConsoleActivity) accountFragment.k()).setCurrentFragment(fragment);

            accountFragment.animating = false;
        }
    }
}
