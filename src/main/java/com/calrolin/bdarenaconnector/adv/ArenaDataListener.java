package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;

/**
 * Callback interface for player data and tapped ad links
 */
public interface ArenaDataListener {
    /**
     * @param playerData Player data object.
     * @param returning  Whether the service knew the device or account already.
     * @param offline    Whether the profile comes from the device rather than the service.
     */
    void onDataReceived(PlayerData playerData, boolean returning, boolean offline);

    /**
     * @param url The address of the link.
     * @purpose Called when a link in an ad is tapped
     */
    void onLinkTapped(String url);
}
