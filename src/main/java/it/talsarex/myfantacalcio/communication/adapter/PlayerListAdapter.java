package it.talsarex.myfantacalcio.communication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.database.models.PlayerWS;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned player list: a header row precedes each run of players sharing a role label, and
 * sections alternate between two section managers.
 */
public class PlayerListAdapter extends SelectionAdapter {

    // Private objects
    private Context context = null;
    private List selectedIds;
    private PlayerClickListener listener;
    private final ArrayList items;
    private boolean fullWidth;
    private int headerDisplay;


    /**
     * Example: roles Portiere, Portiere, Difensore give header, player, player, header, player.
     * The Difensore header sits at 2 players + 1 header = 3, and each row stores its section
     * header's index. Null players and players with a null role are skipped. A header is added
     * only when the label changes, so unsorted input repeats sections.
     */
    public PlayerListAdapter(Context context, List players, List selectedIds, PlayerClickListener listener) {
        this.context = context;
        this.selectedIds = selectedIds;
        this.listener = listener;

        items = new ArrayList();

        // Build header indexer and list items
        String currHeadText = "";
        String headerText;
        int viewType = -1;
        int position = 0;
        int headerCounter = 0;
        int listItemCounter = 0;
        if (players != null) {
            if (players.size() > 0) {
                for (PlayerWS currPlayer : (List<PlayerWS>) players) {
                    if (null != currPlayer) {
                        if (null != currPlayer.getRole()) {
                            headerText = currPlayer.getRole().toString();
                            if (!TextUtils.equals(currHeadText, headerText)) {
                                // Entered new section.
                                currHeadText = headerText;
                                // Flips 0, 1, 0, ... so neighbouring sections use different
                                // managers in bindPlayer.
                                viewType = (viewType + 1) % 2;
                                position = listItemCounter + headerCounter;
                                headerCounter++;
                                items.add(new PlayerListItem(null, headerText, true, viewType, position));
                            }
                            items.add(new PlayerListItem(currPlayer, null, false, viewType, position));
                            listItemCounter++;
                        }
                    }
                }
            }
        }
    }

    // Refreshes every header item.
    private void refreshSections() {
        // Only header rows are passed to notifyItemChanged, since only headers read fullWidth and
        // headerDisplay when bound.
        for (int i = 0; i < items.size(); i++) {
            if (((PlayerListItem) items.get(i)).isHeader) {
                notifyItemChanged(i);
            }
        }
    }

    // In general, a section can contain headers and items
    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    // Headers have view type 1, players 0
    @Override
    public int getItemViewType(int position) {
        // createPlayerHolder relies on headers being type 1 to inflate the section layout.
        return ((PlayerListItem) this.items.get(position)).isHeader ? 1 : 0;
    }

    // Returns a new view PlayerViewHolder to represent an item in the data set
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlayerHolder(parent, viewType);
    }

    // This method replaces the contents of the view identified by its viewType
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Get element from your data set at this position
        // Replace the contents of the view with that element
        bindPlayer((PlayerViewHolder) viewHolder, position);
    }

    // Custom methods
    public void bindPlayer(PlayerViewHolder holder, int position) {
        PlayerListItem item;
        item = (PlayerListItem) items.get(position);
        View view = holder.itemView;

        // Retrieve the data corresponding to this item
        PlayerWS currPlayerWS = item.player;

        // Set the widgets inside the view holder
        if (!item.isHeader) {
            // Header holders never have the player fields set, so this branch must stay limited to
            // non-header items. A player whose id is in selectedIds gets the accent colour
            // whatever its role; Tutti or any role without a case leaves the background as it was.
            if (!(selectedIds.contains(currPlayerWS.getPlayerId()))) {
                switch (currPlayerWS.getRole()) {
                    case Portiere:
                        holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_goalkeeper));
                        break;
                    case Difensore:
                        holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_defender));
                        break;
                    case Centrocampista:
                        holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_midfielder));
                        break;
                    case Attaccante:
                        holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.player_role_forward));
                        break;
                    default:
                        break;
                }
            } else {
                holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.toolbar_color_accent));
            }
            holder.nameText.setText(currPlayerWS.getDisplayName());
            holder.detailsText.setText(String.valueOf(currPlayerWS.getTeamWS().getName()));
            holder.selectedNameText.setText(currPlayerWS.getDisplayName());
            holder.selectedDetailsText.setText(String.valueOf(currPlayerWS.getTeamWS().getName()));
            holder.selectedLayout.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.headerText.setText(item.text);
        }

        // Section layout params used by the SuperSLiM layout manager
        com.tonicartos.superslim.GridSLM.LayoutParams lp = new com.tonicartos.superslim.GridSLM.LayoutParams(view.getLayoutParams());
        if (item.isHeader) {
            // Header params are recomputed on every bind from headerDisplay and fullWidth,
            // so refreshing only the headers is enough after either changes.
            lp.headerDisplay = headerDisplay;
            if (lp.isHeaderInline() == true || (fullWidth == true) && (lp.isHeaderOverlay() == false)) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lp.headerEndMarginIsAuto = !fullWidth;
            lp.headerStartMarginIsAuto = fullWidth ? false : true;
        }

        // sectionManager is 0 or 1, taken from the alternating viewType in the constructor.
        lp.setSlm((item.sectionManager == 0) ? com.tonicartos.superslim.LinearSLM.ID : com.tonicartos.superslim.GridSLM.ID);

        lp.setColumnWidth(96);

        // Every row, header or player, points at the index of its section header.
        lp.setFirstPosition(item.sectionFirstPosition);

        view.setLayoutParams(lp);
    }

    /**
     * Whether the headers span the list with fixed margins. Affects headers.
     */
    public void setFullWidth(boolean enabled) {
        this.fullWidth = enabled;
        refreshSections();
    }

    public PlayerViewHolder createPlayerHolder(ViewGroup parent, int viewType) {
        // Create a new view
        View view;
        // Type 1 is a header, matching getItemViewType.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_section_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_my_player_item, parent, false);
        }
        // Pass this view to the PlayerViewHolder
        PlayerViewHolder holder = new PlayerViewHolder(view, listener, (viewType == 1));
        return holder;
    }

    /**
     * Side effect: toggles the selection of the tapped player. Headers return null and keep their
     * selection. An empty list returns null; an out-of-range position throws.
     */
    public PlayerWS togglePlayerAt(int position) {
        // The item variable holds the player the user tapped
        // and we just return it.
        PlayerWS playerWS;
        if (items != null && items.size() >= 1) {
            PlayerListItem item;
            item = (PlayerListItem) items.get(position);
            if (item != null && !item.isHeader) {
                // We toggle the selection of the item at the given position
                toggleSelection(position);
                // The item is not a header (Player)
                // Then get the Player inside
                playerWS = item.player;
            } else {
                // The item is a header and shouldn't be treated as a Player
                playerWS = null;
            }
        } else {
            playerWS = null;
        }
        return playerWS;
    }

    /*
     * Sets the value applied to the header layout params and refreshes the headers.
     */
    public void setHeaderDisplay(int headerDisplay) {
        this.headerDisplay = headerDisplay;
        refreshSections();
    }
}
