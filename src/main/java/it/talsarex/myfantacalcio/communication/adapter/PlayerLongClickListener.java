/*
 * Forwards a row's long click to the listener with the holder's current adapter position. It
 * reports every long click as handled, even with no listener, and ignores the listener's own
 * return value.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.view.View;

/**
 * {@link android.view.View.OnLongClickListener} for list items.
 */
final class PlayerLongClickListener implements View.OnLongClickListener {

    private final TeamViewHolder owner;
    private final PlayerActionListener listener;
    
    PlayerLongClickListener(TeamViewHolder owner, PlayerActionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if(listener != null) {
            listener.onItemLongClick(owner.getAdapterPosition());
        }
        return true;
    }
}
