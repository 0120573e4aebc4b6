/*
 * Forwards a click on a TeamViewHolder's view to PlayerActionListener.onItemClick, passing the
 * holder's position.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.view.View;

/**
 * {@link View.OnClickListener} for list items.
 */
final class TeamItemClickListener implements View.OnClickListener {

    private final TeamViewHolder          owner;
    private final PlayerActionListener listener;

    TeamItemClickListener(TeamViewHolder owner, PlayerActionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null, in which case the click is dropped and nothing is reported.
        if(listener != null) {
            // getAdapterPosition is read at click time, so it reflects moves since binding. It can
            // be RecyclerView.NO_POSITION (-1) while a change is pending.
            listener.onItemClick(owner.getAdapterPosition());
        }
    }
}
