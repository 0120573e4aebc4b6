/*
 * Kinds of user action, from editing and saving to moving between team, player and formation
 * screens.
 */
package it.talsarex.myfantacalcio.common;

public enum ActionType {

    ADD,
    EDIT,
    DELETE,
    SAVE,
    CANCEL,
    SELECT,
    GOTO_TEAM_PLAYERS,
    GOTO_TEAMS,
    GOTO_PLAYERS,
    GOTO_PLAYER_WS_DETAILS,
    SEARCH_PLAYERS,
    GOTO_FORMATION;
}
