/*
 * Row record for PlayerListAdapter, fixed at construction. sectionFirstPosition lets any row find
 * its header, and sectionManager picks the layout manager for its section.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import it.talsarex.myfantacalcio.database.models.PlayerWS;

/**
 * A row of PlayerListAdapter: a section header (text) or a player, with its section's layout
 * manager and the position of its section's header.
 */
class PlayerListItem {

    final PlayerWS player;
    final String text;
    final boolean isHeader;
    final int sectionManager;
    final int sectionFirstPosition;

    PlayerListItem(PlayerWS player, String text, boolean isHeader, int sectionManager, int sectionFirstPosition) {
        this.player = player;
        this.text = text;
        this.isHeader = isHeader;
        this.sectionManager = sectionManager;
        this.sectionFirstPosition = sectionFirstPosition;
    }
}
