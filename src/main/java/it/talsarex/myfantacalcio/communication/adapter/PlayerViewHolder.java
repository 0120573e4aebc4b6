/*
 * Holds the views of one row in the sectioned player list, which is either a role header or a
 * player entry. The isHeader flag, taken from the view type, decides which views are looked up. A
 * header holder therefore has null player views and no click handling, and a player holder has a
 * null headerText. Taps and long presses on player rows pass getAdapterPosition() to the
 * PlayerClickListener.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.myfantacalcio.R;

public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    LinearLayout headerLayout;
    TextView headerText;

    RelativeLayout selectedLayout;
    TextView selectedNameText;
    TextView selectedDetailsText;
    LinearLayout contentLayout;
    TextView nameText;
    TextView detailsText;
    private PlayerClickListener listener;

    public PlayerViewHolder(View itemView, PlayerClickListener listener, boolean isHeader) {
        super(itemView);
        if (!isHeader) {
            contentLayout = (LinearLayout) itemView.findViewById(R.id.llMyPlayerContent);
            nameText = (TextView) itemView.findViewById(R.id.tvMyPlayer);
            detailsText = (TextView) itemView.findViewById(R.id.tvMyPlayerDetails);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.rlMyPlayerItemSelected);
            // The selected texts are looked up inside the overlay layout, so the player item
            // layout must nest both views inside rlMyPlayerItemSelected.
            selectedNameText = (TextView) selectedLayout.findViewById(R.id.tvMyPlayerSelected);
            selectedDetailsText = (TextView) selectedLayout.findViewById(R.id.tvMyPlayerDetailsSelected);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        } else {
            headerLayout = (LinearLayout) itemView.findViewById(R.id.llPlayersRoleHeader);
            headerText = (TextView) itemView.findViewById(R.id.tvPlayersRoleHeader);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position can be NO_POSITION (-1) while the layout is pending, so the listener
            // should check it before indexing.
            listener.onItemClick(getAdapterPosition());
        }
    }

    /*
    * Called when a view has been clicked and held.
    *
    * @param v The view that was clicked and held.
    * @return always false, so the long click is not consumed
    */
    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(getAdapterPosition());
        }
        return false;
    }
}
