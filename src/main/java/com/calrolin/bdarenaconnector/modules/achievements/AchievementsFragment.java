/*
 * Shows the player's achievements in a pull-to-refresh list inside BDArenaConsoleActivity.
 * onCreateView inflates the screen and connects the adapter to a fresh list. onActivityCreated
 * then registers an AchievementsDataListener with the connector, and onViewStateRestored either
 * refills the list from a saved bundle or requests achievements. The listener and onRefresh both
 * change the shared fields (list, flags, labels), so those fields must exist before the listener
 * is registered. The fragment also changes the host activity's title bar when its view is created
 * and puts it back in onDestroy.
 */
package com.calrolin.bdarenaconnector.modules.achievements;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.BDRefreshableListView;
import com.calrolin.bdarenaconnector.ui.RefreshListener;

import java.util.ArrayList;

public class AchievementsFragment extends Fragment implements RefreshListener {
    
    /**
     * This is the adapter's backing list. The listener and state restore change it in place, so
     * reassigning it after the adapter is built would cut that link.
     */
    ArrayList achievements;
    AchievementsAdapter adapter;
    BDRefreshableListView listView;
    TextView offlineText;
    TextView earnedText;
    ProgressBar progressBar;
    private TextView titleText;
    private AchievementsDataListener dataListener;
    /**
     * True once achievements have been loaded or restored; it is saved in the bundle and checked
     * before any automatic fetch.
     */
    boolean alreadyRetrieved;
    /**
     * Set by onRefresh so the listener knows to call onRefreshComplete when results or an error
     * arrive.
     */
    boolean refreshPending;
    
    /**
     * Creates the listener lazily and reuses it, so the same instance is both added and later
     * removed.
     */
    private AchievementsDataListener getDataListener() {
        if (dataListener == null) {
            dataListener = new AchievementsDataListener(this);
        }
        
        return dataListener;
    }
    
    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getResources().getIdentifier("bdarenaconnector_achievements_layout", "layout", getActivity().getPackageName());
        RelativeLayout layout_view = (RelativeLayout) inflater.inflate(layout, container, false);
        
        int upperBarConst = getResources().getIdentifier("upperbar", "id", getActivity().getPackageName());
        RelativeLayout upperBar = (RelativeLayout) layout_view.findViewById(upperBarConst);
        // Both gradient stops use the accent color, which gives a solid accent bar with square
        // corners.
        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{this.getResources().getColor(ConnectorConfig.getAccentColor()), this.getResources().getColor(ConnectorConfig.getAccentColor())});
        shape.setCornerRadius(0.0F);
        // setBackground exists only from API 16 on, so older devices use the deprecated
        // setBackgroundDrawable; this is why NewApi is suppressed.
        if (Build.VERSION.SDK_INT < 16)
            upperBar.setBackgroundDrawable(shape);
        else
            upperBar.setBackground(shape);
        
        int va = getResources().getIdentifier("centerText", "id", getActivity().getPackageName());
        titleText = (TextView) layout_view.findViewById(va);
        titleText.setTypeface(ConnectorConfig.getBoldTypeface());
        titleText.setTextColor(getResources().getColor(android.R.color.white));
        ((BDArenaConsoleActivity) getActivity()).getRightButton().setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity) getActivity()).getCenterText().setVisibility(View.VISIBLE);
        int titleValue = getResources().getIdentifier("console_tabbar_item_caption_achievements", "string", getActivity().getPackageName());
        ((BDArenaConsoleActivity) getActivity()).getCenterText().setText(getString(titleValue));
        
        // The list is created empty here, before onViewStateRestored runs, so restored data is
        // added to an empty list.
        achievements = new ArrayList();
        adapter = new AchievementsAdapter(getActivity(), (((BDArenaConsoleActivity) getActivity()).avatarLoader), achievements);
        int listValue = this.getResources().getIdentifier("list", "id", getActivity().getPackageName());
        listView = (BDRefreshableListView) layout_view.findViewById(listValue);
        listView.setAdapter(adapter);
        int offlineTextValue = this.getResources().getIdentifier("offlineTextView", "id", getActivity().getPackageName());
        offlineText = (TextView) layout_view.findViewById(offlineTextValue);
        offlineText.setTypeface(ConnectorConfig.getRegularTypeface());
        offlineText.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));
        int earnedValue = this.getResources().getIdentifier("achievementsInfo", "id", getActivity().getPackageName());
        earnedText = (TextView) layout_view.findViewById(earnedValue);
        earnedText.setTypeface(ConnectorConfig.getRegularTypeface());
        earnedText.setTextColor(getResources().getColor(android.R.color.white));
        int progressValue = this.getResources().getIdentifier("progressBar", "id", getActivity().getPackageName());
        progressBar = (ProgressBar) layout_view.findViewById(progressValue);
        return layout_view;
    }
    
    @Override
    public void onRefresh(BDRefreshableListView listView) {
        // The flag is set before the request so the listener can close the refresh indicator on
        // either outcome.
        refreshPending = true;
        progressBar.setVisibility(View.VISIBLE);
        ArenaConnector.getInstance().getStats().loadAchievements();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataListener = getDataListener();
        // Paired with the removal in onDestroyView(). Keep add and remove balanced so callbacks stop reaching
        // this fragment's views.
        ArenaConnector.getInstance().addListener(dataListener);
        listView.setOnRefreshListener(this);
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These three keys must match the ones read back in onViewStateRestored().
        savedInstanceState.putBoolean("achievementsAlreadyRetrieved", alreadyRetrieved);
        // The bundle can hold this list only if its elements are Parcelable.
        savedInstanceState.putParcelableArrayList("data", achievements);
        savedInstanceState.putString("earned_string", earnedText.getText().toString());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener because the views it writes to are gone after this point.
        ArenaConnector.getInstance().removeListener(dataListener);
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle means a first start, so nothing is restored and a fetch follows.
        if (savedInstanceState != null) {
            alreadyRetrieved = savedInstanceState.getBoolean("achievementsAlreadyRetrieved");
            
            ArrayList new_achievement_data = savedInstanceState.getParcelableArrayList("data");
            if (new_achievement_data != null) {
                achievements.addAll(new_achievement_data);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            alreadyRetrieved = false;
        }
        // Only ask the server again when no achievements were restored
        if (!alreadyRetrieved) {
            ArenaConnector.getInstance().getStats().loadAchievements();
        }
        else {
            progressBar.setVisibility(View.INVISIBLE);
            // This branch runs only when the restored flag is true, which requires a non-null
            // bundle, so the read here always has a bundle.
            earnedText.setText(savedInstanceState.getString("earned_string"));
        }
    }
    
    @Override
    public void onDestroy() {
        // Undoes the title bar changes made in onCreateView: the right button becomes visible
        // again and the center text is hidden and emptied.
        super.onDestroy();
        ((BDArenaConsoleActivity) getActivity()).getRightButton().setVisibility(View.VISIBLE);
        ((BDArenaConsoleActivity) getActivity()).getCenterText().setVisibility(View.INVISIBLE);
        ((BDArenaConsoleActivity) getActivity()).getCenterText().setText("");
    }
}
