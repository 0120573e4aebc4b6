/*
 * Builds a flat row list for a RecyclerView from a list of players, adding a header row each time
 * the grouping text changes: the role, or the state when showStates is set. Each row records its
 * section's header position and an alternating parity, and bindPlayer turns these into a linear or
 * grid layout for that section. Selection comes from SelectionAdapter and is keyed by row
 * position, so removePlayers shifts the stored header positions and clears the selection. The
 * header setters re-bind only the header rows.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tonicartos.superslim.GridSLM;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.database.models.Player;

import java.util.ArrayList;
import java.util.List;

public class PlayerAdapter extends SelectionAdapter {

    /**
     * Mixed ListItem rows in display order: headers have a null player, and players have null
     * header text.
     */
    private final ArrayList items;
    private Context context;
    private boolean showStates;
    private PlayerEventListener listener;
    /**
     * Copied into each header's GridSLM layout params on bind; setHeaderDisplay re-binds the
     * headers so a change shows.
     */
    private int headerDisplay;
    private boolean fullWidth;
    private boolean readOnly;
    private int textSize;

    /**
     * A null or empty playersList gives an empty adapter. Null entries and players without
     * getPlayerWS() are skipped. A header is added only when the text differs from the previous
     * kept player's, so the input must already be ordered by that text; an order of A, B, A yields
     * three headers.
     */
    public PlayerAdapter(Context c, List playersList, PlayerEventListener clickListener, boolean showStates) {

        context = c;
        listener = clickListener;
        this.showStates = showStates;
        items = new ArrayList<>();

        String currHeadText = "";
        // Starts at -1 so the first header gets parity 0; each later header flips it to 1, 0, 1
        // and so on.
        int toggleCount = -1;
        int idx = 0;
        int sectionCount = 0;
        int currSection = 0;

        if(playersList != null && playersList.size() > 0) {
            for(Object p : playersList) {
                if(p != null && null != ((Player)p).getPlayerWS()) {
                    String headerText = "";
                    if (!showStates) {
                        headerText = ((Player) p).getPlayerWS().getRole().toString();
                    } else {
                        headerText = ((Player) p).getState().toString();
                    }
                    // Example: roles P, P, D give headers at rows 0 and 3 (idx 2 plus one earlier
                    // header), so the rows are H0, P, P, H3, D.
                    if (!TextUtils.equals(currHeadText, headerText)) {
                        toggleCount = (toggleCount + 1) % 2;
                        // Position of the header: players so far plus headers so far
                        currSection = idx + sectionCount;
                        sectionCount++;
                        currHeadText = headerText;

                        ListItem listItem = new ListItem(null, currHeadText, true, toggleCount, currSection);
                        items.add(listItem);
                    }
                    idx++;
                    // Each player row carries its section's parity and header position, which
                    // bindPlayer turns into the layout manager and first position.
                    ListItem listItem = new ListItem(((Player) p), null, false, toggleCount, currSection);
                    items.add(listItem);
                }
            }
        }
    }

    /**
     * Only header rows depend on headerDisplay and fullWidth, so only their positions are passed
     * to notifyItemChanged.
     */
    private void refreshSections() {

        for(int i=0; i<items.size(); i++) {
            ListItem objItem = ((ListItem) items.get(i));
            if (null != objItem && objItem.isSection) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    /**
     * Type 1 is a header and 0 is a player; createPlayerViewHolder relies on the same values.
     */
    @Override
    public int getItemViewType(int position) {
        return ((ListItem)items.get(position)).isSection ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because every holder comes from createPlayerViewHolder.
        bindPlayer((TeamPlayerViewHolder) holder, position);
    }

    /**
     * Also called for header rows, whose player is null; for them only the header text and layout
     * params are set. Player rows always have a non-null getPlayerWS(), because the constructor
     * drops the others.
     */
    public void bindPlayer(TeamPlayerViewHolder h, int i) {

        ListItem objItem;
        View childView;
        Player p;

        objItem = (ListItem) items.get(i);
        childView = h.itemView;
        p = objItem.player;

        if (!objItem.isSection) {
            switch (p.getPlayerWS().getRole()) {
                case Portiere:
                    h.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_goalkeeper));
                    break;
                case Difensore:
                    h.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_defender));
                    break;
                case Centrocampista:
                    h.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_midfielder));
                    break;
                case Attaccante:
                    h.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_forward));
                    break;
                // Other roles have no colour: a recycled view drops its previous background.
                default:
                    h.contentLayout.setBackgroundResource(0);
                    break;
            }
            h.nameText.setText(p.getPlayerWS().getDisplayName());
            if (textSize > 0) {
                h.nameText.setTextSize(textSize);
            }
            if (!showStates) {
                h.detailsText.setText(String.valueOf(p.getPlayerWS().getTeamWS().getName()));
            }
            else {
                h.detailsText.setText(String.valueOf(p.getPlayerWS().getRole().toString()) + " - "
                        + String.valueOf(p.getPlayerWS().getTeamWS().getName()));
            }

            h.selectedNameText.setText(p.getPlayerWS().getDisplayName());
            h.selectedDetailsText.setText(String.valueOf(p.getPlayerWS().getTeamWS().getName()));
            // INVISIBLE keeps the overlay's space in the layout. Selection is looked up by row
            // position in SelectionAdapter.
            h.selectedLayout.setVisibility(isSelected(i) ? View.VISIBLE : View.INVISIBLE);
        }
        else
            h.headerText.setText(objItem.headerText);

        // Overrides xml attrs.
        GridSLM.LayoutParams lp = new GridSLM.LayoutParams(childView.getLayoutParams());

        if (objItem.isSection) {
            lp.headerDisplay = headerDisplay;
            // Inline headers span the parent, as do non-overlay headers when full width is on; all
            // other headers wrap their content.
            if (lp.isHeaderInline() || (fullWidth && !lp.isHeaderOverlay())) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // With full width off, both header margins are left to the layout manager to compute.
            lp.headerEndMarginIsAuto = !fullWidth;

            if (!fullWidth) {
                lp.headerStartMarginIsAuto = true;
            } else {
                lp.headerStartMarginIsAuto = false;
            }
        }
        // Parity 0 sections lay out linearly and parity 1 sections as a grid, so neighbouring
        // sections alternate between the two.
        lp.setSlm(objItem.parity == 0 ? com.tonicartos.superslim.LinearSLM.ID : GridSLM.ID);

        lp.setColumnWidth(96);
        // Every row, header or player, points to its own section's header row.
        lp.setFirstPosition(objItem.position);
        childView.setLayoutParams(lp);
    }

    /**
     * Matches rows by getPlayerWS().getPlayerId(). Entries that are null, lack getPlayerWS() or
     * have an id below 1 are skipped, and at most one row is removed for each entry.
     */
    public void removePlayers(List playersList) {

        if(playersList == null || playersList.size() < 1)
            return;

        for(Object p : playersList) {

            if(p == null || null == ((Player)p).getPlayerWS() ||
                    ((Player)p).getPlayerWS().getPlayerId() < 1 )
                continue;

            for( ListItem listItem : (ArrayList<ListItem>)items) {

                if( listItem != null && !listItem.isSection && listItem.player != null &&
                        listItem.player.getPlayerId( ) >= 1 && listItem.player.getPlayerWS( ) != null &&
                        listItem.player.getPlayerWS( ).getPlayerId( ) == ((Player)p).getPlayerWS( ).getPlayerId( ) ) {

                    int pos = items.indexOf(listItem);

                    items.remove(listItem);
                    notifyItemRemoved(pos);
                    // The headers below move up one row: their rows' header position follows, and
                    // the moved rows are bound again with it.
                    for (int i = pos; i < items.size(); i++) {
                        if (((ListItem) items.get(i)).position > pos)
                            ((ListItem) items.get(i)).position--;
                    }
                    notifyItemRangeChanged(pos, items.size() - pos);

                    // Leaving the loop right after the remove stops iteration over a list that has
                    // just changed, which the foreach iterator would reject.
                    break;
                }
            }
        }

        // Selections are keyed by row position, and removal shifts positions, so all of them are
        // dropped, even when nothing was removed.
        clearSelection();
    }

    /**
     * Changes header widths and margins; only the header rows are re-bound.
     */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        refreshSections();
    }

    /**
     * viewType 1 inflates the header layout; any other value inflates the player row layout.
     */
    public TeamPlayerViewHolder createPlayerViewHolder(ViewGroup parent, int viewType) {

        View view;

        if(viewType == 1)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_section_item, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_my_team_players_item, parent, false);

        // A read-only list hands its rows no listener, so they take no clicks or selections.
        return new TeamPlayerViewHolder(view, readOnly ? null : listener, viewType == 1);
    }

    /**
     * Toggles the selection of a player row and returns its player whether it is now selected or
     * not. Returns null for an empty list or a header row. A position outside the list throws from
     * ArrayList.get.
     */
    public Player togglePlayerAt(int position) {

        if(items == null || items.size() < 1)
            return null;

        ListItem listItem = (ListItem) items.get(position);

        if(listItem == null || listItem.isSection)
            return null;

        toggleSelection(position);

        return listItem.player;
    }

    /**
     * Returns 1 for a header row and 0 for a player row.
     */
    public int getItemSection(int position) {
        return getItemViewType(position);
    }

    /**
     * Read only when a holder is created, so holders that already exist keep the listener they
     * were given.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Applied on the next bind of each player name; a value of 0 or less keeps the size set in the
     * layout.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Stored for the header layout params and applied by re-binding the header rows.
     */
    public void setHeaderDisplay(int headerDisplay) {
        this.headerDisplay = headerDisplay;
        refreshSections();
    }
}
