package it.talsarex.myfantacalcio.communication.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.myfantacalcio.R;

/**
 * Row holder for a team; click and long click report getAdapterPosition() to the listener.
 */
public class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    TextView nameText;
    TextView moduleText;
    RelativeLayout selectedLayout;
    RelativeLayout itemLayout;
    LinearLayout detailsLayout;
    TextView selectedNameText;
    TextView selectedModuleText;
    private PlayerActionListener listener;

    public TeamViewHolder(View itemView, PlayerActionListener listener) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.tvMyTeam);
        moduleText = (TextView) itemView.findViewById(R.id.tvMyTeamModule);
        selectedLayout = (RelativeLayout) itemView.findViewById(R.id.rlMyTeamItemSelected);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.llMyTeamItem);
        detailsLayout = (LinearLayout) itemView.findViewById(R.id.llMyTeamContent);
        // The selected texts are looked up inside selectedLayout, so the layout must nest them
        // there.
        selectedNameText = (TextView) selectedLayout.findViewById(R.id.tvMyTeamSelected);
        selectedModuleText = (TextView) selectedLayout.findViewById(R.id.tvMyTeamModuleSelected);
        this.listener = listener;
        // itemLayout gets its own handlers, built on the same listener, besides this holder's on
        // itemView.
        itemLayout.setOnClickListener(new TeamItemClickListener(this, listener));
        itemLayout.setOnLongClickListener(new PlayerLongClickListener(this, listener));
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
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
            // The listener's boolean result is ignored.
            listener.onItemLongClick(getAdapterPosition());
        }
        return false;
    }
}
