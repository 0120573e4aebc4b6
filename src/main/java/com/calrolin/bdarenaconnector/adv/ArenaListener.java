/*
 * Single listener type that combines the leaderboard, play, result, ad view and chat connector
 * callbacks with ad and player data events. The forwarding dispatchers in this package call
 * connector listeners of this type.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Master listener interface aggregating all BDArena event callbacks
 */
public interface ArenaListener extends LeaderboardListener,
        PlayListener,
        ResultListener,
        AdViewListener,
        ChatConnectorListener {

    void onAdStart();

    void onAdCode( int code );

    void onDataReady( PlayerData data );

    /**
     * Delivers player data together with its returning and offline flags in one call.
     */
    void onAdDataFlags( PlayerData data , boolean returning, boolean offline );

    void onAdMessage( final String message );

    void onAdWarning( ArenaError error );

    void onAdUpdated( PlayerData data );

    void onAdRetryableError(ArenaError error );

    void onAdCreated( PlayerData data );

    void onAdNetworkError( ArenaError error );

    void onAdAuthError( ArenaError error );

    void onAdServerError( ArenaError error );

    void onAdFailure( ArenaError error );

}
