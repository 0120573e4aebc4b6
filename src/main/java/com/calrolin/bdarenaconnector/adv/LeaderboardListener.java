package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

/**
 * Defines the interface that the Leaderboards clients must implement to get the output of server request.
 *
 *@see LeaderboardClient
 */
public interface LeaderboardListener {
	/** Called when the server sends a list of available Leaderboards. */
    void onLeaderboardsLoaded(List leaderboards);
    
    /** Called when the server was unable to send a list of available Leaderboards. */
    void onLeaderboardsError(ArenaError error);
    
    /** Called when the server sends a list of scores. */
    void onScoresLoaded(int leaderboardId,List scores);
    
    /** Called when the server was unable to send a list of scores for the selected leaderboard. */
    void onScoreError(int leaderboardId,ArenaError error);
}
