/*
 * Receives connector callbacks for the achievements screen and writes their results straight into
 * package-private fields of the AchievementsFragment it was built with. A data-flags callback
 * either shows the offline label or requests achievements. Results replace the list, update the
 * earned header and end any pending pull-to-refresh, while an error empties the list and shows the
 * offline label. The alreadyRetrieved flag is set on results and cleared on error, which keeps
 * repeated online callbacks from fetching again once data is loaded.
 */
package com.calrolin.bdarenaconnector.modules.achievements;

import android.view.View;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.data.BDArenaAchievementData;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

class AchievementsDataListener extends EmptyArenaListener {
    
    final AchievementsFragment fragment;
    
    AchievementsDataListener(AchievementsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError(ArenaError error) {
        // Clearing the flag lets the next data-flags callback with offline false start a new
        // fetch.
        fragment.alreadyRetrieved = false;
        fragment.achievements.clear();
        fragment.adapter.notifyDataSetChanged();
        if (fragment.refreshPending) {
            fragment.listView.onRefreshComplete();
            fragment.refreshPending = false;
        }
        fragment.progressBar.setVisibility(View.INVISIBLE);
        fragment.offlineText.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAdDataFlags(PlayerData data, boolean returning, boolean offline) {
        if (offline == false) {
            fragment.offlineText.setVisibility(View.GONE);
            if (!fragment.alreadyRetrieved)
                ArenaConnector.getInstance().getStats().loadAchievements();
        }
        else {
            fragment.progressBar.setVisibility(View.INVISIBLE);
            fragment.offlineText.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onResults(List results) {
        // Counts only items at exactly 100 percent, the same test the adapter uses to choose the
        // earned look.
        int earnedAchievements = 0;
        for (int i = 0; i < results.size(); i++)
            if (((BDArenaAchievementData) results.get(i)).getPercentage() == 100.0F)
                earnedAchievements++;
        int idVal = fragment.getResources().getIdentifier("achievements_header_of", "string", fragment.getActivity().getPackageName());
        int idVal2 = fragment.getResources().getIdentifier("achievements_header_achievements_earned", "string", fragment.getActivity().getPackageName());
        // For 3 earned out of 10 results this yields 3, the "of" string, 10, then the "earned"
        // string, joined by single spaces.
        String infoString = earnedAchievements + " " + fragment.getString(idVal) + " " + results.size() + " " + fragment.getString(idVal2);
        fragment.earnedText.setText(infoString);
        // Replacing the contents rather than appending keeps a refresh from duplicating rows,
        // since this list backs the adapter.
        fragment.achievements.clear();
        fragment.achievements.addAll(results);
        fragment.adapter.notifyDataSetChanged();
        fragment.alreadyRetrieved = true;
        fragment.progressBar.setVisibility(View.INVISIBLE);
        if (fragment.refreshPending) {
            fragment.listView.onRefreshComplete();
            fragment.refreshPending = false;
        }
    }
}
