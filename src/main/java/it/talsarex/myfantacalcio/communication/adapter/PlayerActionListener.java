package it.talsarex.myfantacalcio.communication.adapter;

/**
 * Interface to listen for user item actions (click or longClick).
 *
 */
public interface PlayerActionListener {
    /**
     * Interface callback for notifying item clicked event
     *
     * @param position item position
     */
    public void onItemClick(int position);

    /**
     * Interface callback for notifying long click event.
     *
     * @param position item position
     * @return whether long click was processed or not
     */
    public boolean onItemLongClick(int position);
}
