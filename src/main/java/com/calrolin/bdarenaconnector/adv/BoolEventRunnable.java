package com.calrolin.bdarenaconnector.adv;

/**
 * Sends no notification while no user profile is loaded. The profile is read a second time for the
 * call.
 */
class BoolEventRunnable implements Runnable {
    final SessionCallback owner;

    private final boolean gift;
    private final boolean upgrade;

    BoolEventRunnable(SessionCallback owner, boolean gift, boolean upgrade) {
        this.owner = owner;
        this.gift = gift;
        this.upgrade = upgrade;
    }

    @Override
    public void run() {
        if(owner.manager.sessionManager.getUserProfile() != null) {
            owner.manager.notifyProfileUpdated(owner.manager.sessionManager.getUserProfile(), gift, upgrade);
        }
    }
}
