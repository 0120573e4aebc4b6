/*
 * Row record for PlayerAdapter: player is set for player rows and headerText for section rows, and
 * parity lets sections alternate. position is the only field that can change after construction.
 */
package it.talsarex.myfantacalcio.communication.adapter;

import it.talsarex.myfantacalcio.database.models.Player;

/**
 * A row of PlayerAdapter: a section header (headerText) or a player, with its section's parity and
 * the position of its section's header, which PlayerAdapter moves up when a row above it is
 * removed.
 */
class ListItem {

    final Player player;
    final String headerText;
    final boolean isSection;
    final int parity;
    int position;

    ListItem(Player player, String headerText, boolean isSection, int parity, int position) {
        this.player = player;
        this.headerText = headerText;
        this.isSection = isSection;
        this.parity = parity;
        this.position = position;
    }
}
