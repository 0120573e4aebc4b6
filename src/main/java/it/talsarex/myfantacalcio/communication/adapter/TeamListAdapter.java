package it.talsarex.myfantacalcio.communication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.Collections;
import java.util.List;

/**
 * Team list backed by the caller's list, not a copy, so removals here change that list too.
 */
public class TeamListAdapter extends SelectionAdapter {

    // Private objects
    private LayoutInflater inflater = null;
    private List teams = Collections.emptyList();
    private PlayerActionListener listener;

    // Constructor
    public TeamListAdapter(Context context, List teams, PlayerActionListener listener) {
        this.teams = teams;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teams != null ? teams.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return (teams.size() == 0) ? 0 : super.getItemViewType(position);
    }

    // Returns a new view to represent an item in the team data
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTeamHolder(parent, viewType);
    }

    // This method replaces the contents of the view identified by its viewType
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get element from your data set at this position
        // Replace the contents of the view with that element
        bindTeam((TeamViewHolder) holder, position);
    }

    // Custom methods
    public void bindTeam(TeamViewHolder holder, int position) {
        Team team = (Team) teams.get(position);
        holder.nameText.setText(team.getName());
        holder.moduleText.setText(String.valueOf(team.getModule().getName()));
        holder.selectedNameText.setText(team.getName());
        holder.selectedModuleText.setText(String.valueOf(team.getModule().getName()));
        // INVISIBLE keeps the row size constant across selection changes.
        holder.selectedLayout.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    // Call this method whenever a team is deleted
    public void removeTeam(Team team) {
        // A null team or one with an id below 1 is ignored.
        if (team != null && team.getTeamId() >= 1) {
            if (teams.contains(team)) {
                // Update UI
                int position = teams.indexOf(team);
                // The index is read before removal because indexOf no longer finds the team
                // afterwards; notifyItemRemoved then gets the old index.
                teams.remove(team);
                notifyItemRemoved(position);
            }
        }
    }

    public TeamViewHolder createTeamHolder(ViewGroup parent, int viewType) {
        // Create a new view
        View view = inflater.inflate(R.layout.custom_my_team_item, parent, false);

        // Pass this view to the TeamViewHolder
        TeamViewHolder holder = new TeamViewHolder(view, listener);
        return holder;
    }

    /**
     * Toggles single selection on the team at position and returns it; nothing is removed from the
     * list. An empty or null list returns null, and an out-of-range position throws.
     */
    public Team toggleTeamAt(int position) {
        // The item variable holds the team the user tapped
        // and we just return it.
        Team item;
        if (teams != null && teams.size() >= 1) {
            item = (Team) teams.get(position);
            if (item != null) {
                // We toggle the selection of the item at the given position
                toggleSingleSelection(position);
            }
        } else {
            item = null;
        }
        return item;
    }
}
