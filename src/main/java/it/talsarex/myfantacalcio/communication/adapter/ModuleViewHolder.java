/*
 * Holds the two name views of a module row. nameText shows the name normally, and selectedNameText
 * sits in the overlay that the adapter shows only when the row is selected.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import it.myfantacalcio.R;

/**
 * The whole row is clickable and reports getAdapterPosition() as the position to ModuleClickListener.
 */
public class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView nameText;
    TextView selectedNameText;
    private ModuleClickListener listener;


    public ModuleViewHolder(View itemView, ModuleClickListener listener) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.tvModule);
        selectedNameText = (TextView) itemView.findViewById(R.id.tvModuleSelected);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps do nothing. The position can be RecyclerView.NO_POSITION (-1)
        // while the layout is pending, so listeners should check it.
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }
}
