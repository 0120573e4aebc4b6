package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;

/**
 * Callback interface for player data and status messages
 */
public interface ArenaDataListener {
    /**
     * @param playerData Player data object.
     * @param newAccount Whether a new account was created.
     * @param canIssue   Whether the player can issue.
     */
    void onDataReceived(PlayerData playerData, boolean newAccount, boolean canIssue);

    /**
     * @param message Status message.
     * @purpose Called on status updates
     */
    void onStatus(String message);
}
