/*
 * Maps a row of the Players table, which links a PlayerWS to a Team and carries a status and two
 * averages. Loading a Player also loads its Team and PlayerWS, and through the second refresh
 * level their Module and TeamWS.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import it.talsarex.myfantacalcio.common.PlayerStatus;

@DatabaseTable(tableName = "Players")
public class Player {

    @DatabaseField(generatedId = true, columnName = "PlayerId", dataType = DataType.INTEGER)
    private int PlayerId;

    /**
     * Together with playerWS this forms a unique pair, so a given PlayerWS can appear at most once
     * per Team.
     */
    @DatabaseField(uniqueCombo = true, canBeNull = false, columnName = "TeamId", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 2)
    public Team team;

    /**
     * Auto-refresh fills in this PlayerWS from PlayersWS, and at level 2 also fills in its TeamWS.
     */
    @DatabaseField(uniqueCombo = true, canBeNull = false, columnName = "PlayerWSId", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 2)
    public PlayerWS playerWS;

    /**
     * ENUM_INTEGER stores the constant's ordinal. Reordering the PlayerStatus constants would
     * change the meaning of rows that are already stored.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.ENUM_INTEGER, columnDefinition = "State INTEGER DEFAULT -1")
    private PlayerStatus State;

    @DatabaseField(canBeNull = false, dataType = DataType.DOUBLE, columnDefinition = "Average REAL DEFAULT 0")
    private double Average;

    @DatabaseField(canBeNull = false, dataType = DataType.DOUBLE, columnDefinition = "FantaAverage REAL DEFAULT 0")
    private double FantaAverage;

    public Player() {

    }

    /**
     * Leaves State null and both averages at 0.0.
     */
    public Player(PlayerWS playerWS, Team team) {
        this.playerWS = playerWS;
        this.team = team;
    }

    /**
     * Leaves playerWS null; the caller sets it later.
     */
    public Player(Team team, PlayerStatus state, double average, double fantaAverage) {
        this.team = team;
        this.State = state;
        this.Average = average;
        this.FantaAverage = fantaAverage;
    }

    public double getAverage() {
        return Average;
    }

    public double getFantaAverage() {
        return FantaAverage;
    }

    public PlayerWS getPlayerWS() {
        return playerWS;
    }

    public PlayerStatus getState() {
        return State;
    }

    public Team getTeam() {
        return team;
    }

    public int getPlayerId() {
        return PlayerId;
    }

    public void setAverage(double average) {
        Average = average;
    }

    public void setFantaAverage(double fantaAverage) {
        FantaAverage = fantaAverage;
    }

    public void setPlayerWS(PlayerWS playerWS) {
        this.playerWS = playerWS;
    }

    public void setState(PlayerStatus state) {
        State = state;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public String toString() {
        // Expects team and playerWS to both be set. For example, a Player from the (Team, state,
        // averages) constructor throws NullPointerException here until setPlayerWS is called.
        return "PlayerId: " + getPlayerId() +
                ";Team: " + getTeam().getTeamId() + " " + getTeam().getName() +
                ";PlayerWS: " + getPlayerWS().getPlayerId() + " " + getPlayerWS().getDisplayName() +
                ";State: " + getState() +
                ";Average: " + getAverage() +
                ";FantaAverage: " + getFantaAverage();
    }
}
