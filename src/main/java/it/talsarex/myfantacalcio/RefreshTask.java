/*
 * Runnable that re-syncs the activity's drawer toggle indicator with the current drawer state.
 */
package it.talsarex.myfantacalcio;

class RefreshTask implements Runnable {

    final MainActivity activity;

    RefreshTask(MainActivity mainDrawerActivity) {
        activity = mainDrawerActivity;
    }

    @Override
    public void run() {
        activity.drawerToggle.syncState();
    }
}
