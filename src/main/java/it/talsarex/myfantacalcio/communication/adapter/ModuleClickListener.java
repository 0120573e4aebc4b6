/*
 * Callback that receives the adapter position of a tapped module row.
 */
package it.talsarex.myfantacalcio.communication.adapter;

public interface ModuleClickListener {

    void onItemClick(int position);
}
