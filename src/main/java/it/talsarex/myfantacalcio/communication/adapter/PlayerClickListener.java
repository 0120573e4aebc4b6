/*
 * Callbacks for a tap and a long press on a player row, given its adapter position.
 */
package it.talsarex.myfantacalcio.communication.adapter;

public interface PlayerClickListener {

    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
