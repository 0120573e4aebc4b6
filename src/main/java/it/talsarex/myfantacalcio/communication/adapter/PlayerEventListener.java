package it.talsarex.myfantacalcio.communication.adapter;

/**
 * Interface to listen for click or longClick.
 *
 */
public interface PlayerEventListener {
    /**
     * Interface callback for notifying click event.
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
