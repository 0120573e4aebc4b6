/*
 * Drawer toggle that keeps the activity's title and action bar in step with the navigation drawer.
 * Every drawer state change refreshes the action bar. Opening the drawer sets showDefaultTitle and
 * closing it clears the flag, and in both cases the flag changes before the current title is
 * reapplied. The first opening also stores that the user has learned the drawer.
 */
package it.talsarex.myfantacalcio;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class NavigationDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

    final MainActivity activity;

    NavigationDrawerToggle(MainActivity mainDrawerActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The superclass gets the separate activity argument, while the drawer callbacks work on
        // the stored MainActivity.
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = mainDrawerActivity;
    }

    @Override
    public void onDrawerStateChanged(int status) {
        super.onDrawerStateChanged(status);
        activity.refreshActionBar();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // firstLaunch becomes true here, so the learned preference is written only once while the
        // flag stays set.
        if (!activity.firstLaunch) {
            activity.firstLaunch = true;
            activity.preferences.setNavigationDrawerLearned(true);
        }
        // Set default title
        activity.showDefaultTitle = true;
        activity.setTitle(activity.currentTitle);
        activity.refreshActionBar();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Set default title
        activity.showDefaultTitle = false;
        activity.setTitle(activity.currentTitle);
        activity.refreshActionBar();
    }
}
