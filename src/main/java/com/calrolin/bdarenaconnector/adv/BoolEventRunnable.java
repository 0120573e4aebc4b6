/*
 * Runs through the manager's mainHandler after SessionCallback.onFlagsChanged and passes the
 * session manager's user profile, together with the two flags, to notifyProfileUpdated. It skips
 * the call when there is no profile.
 */
package com.calrolin.bdarenaconnector.adv;

class BoolEventRunnable implements Runnable {
    final SessionCallback owner;

    private final boolean returning;
    private final boolean offline;

    BoolEventRunnable(SessionCallback owner, boolean returning, boolean offline) {
        this.owner = owner;
        this.returning = returning;
        this.offline = offline;
    }

    @Override
    public void run() {
        // The profile is read when the runnable runs, not when it was posted.
        if(owner.manager.sessionManager.getUserProfile() != null) {
            owner.manager.notifyProfileUpdated(owner.manager.sessionManager.getUserProfile(), returning, offline);
        }
    }
}
