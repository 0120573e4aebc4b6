/*
 * Holds the views of one row in the team player list, and reports clicks and long clicks on player
 * rows to a PlayerEventListener with the row's adapter position. The constructor's viewIsSection
 * flag picks which set of views is looked up, so it must match the layout inflated for itemView.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.myfantacalcio.R;

/**
 * Serves either a header row or a player row. Fields of the other kind stay null.
 */
public class TeamPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    LinearLayout contentLayout;
    TextView nameText;
    TextView detailsText;
    /**
     * selectedLayout must exist in the player layout, because the two selected texts below are
     * looked up inside it; a missing id makes that lookup throw NullPointerException.
     */
    RelativeLayout selectedLayout;
    TextView selectedNameText;
    TextView selectedDetailsText;

    LinearLayout headerLayout;
    TextView headerText;

    /**
     * Stays null for header rows, which also get no click listeners at all.
     */
    private PlayerEventListener listener;

    public TeamPlayerViewHolder(View itemView, PlayerEventListener clickListener, boolean viewIsSection) {
        super(itemView);

        // Only player rows get click handling; header rows ignore touches.
        if(!viewIsSection) {
            contentLayout = (LinearLayout) itemView.findViewById(R.id.llMyTeamPlayerContent);
            nameText = (TextView) itemView.findViewById(R.id.tvMyTeamPlayer);
            detailsText = (TextView) itemView.findViewById(R.id.tvMyTeamPlayerDetails);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.rlMyTeamPlayerItemSelected);
            // The selected texts are looked up inside selectedLayout, not the whole item.
            selectedNameText = (TextView) selectedLayout.findViewById(R.id.tvMyTeamPlayerSelected);
            selectedDetailsText = (TextView) selectedLayout.findViewById(R.id.tvMyTeamPlayerDetailsSelected);
            listener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
        else {
            headerLayout = (LinearLayout) itemView.findViewById(R.id.llPlayersRoleHeader);
            headerText = (TextView) itemView.findViewById(R.id.tvPlayersRoleHeader);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time and can be RecyclerView.NO_POSITION (-1) during a
        // pending layout change.
        if (listener != null)
            listener.onItemClick(getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        // Long clicks use the same null check and the same click-time position lookup as clicks.
        if (listener != null)
            listener.onItemLongClick(getAdapterPosition());
        // Returns false whatever the listener answers, so the long press is not consumed and a
        // click can still follow it.
        return false;
    }
}
