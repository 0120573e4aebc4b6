/*
 * Maps a row of the PlayersWS table: an externally numbered player with names, a role, an active
 * flag and its TeamWS. Names pass through the same encoding and apostrophe doubling as Setting and
 * Module. Equality depends on PlayerId alone.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import it.talsarex.myfantacalcio.common.PlayerRole;

import java.io.UnsupportedEncodingException;

@DatabaseTable(tableName = "PlayersWS")
public class PlayerWS {

    /**
     * The id is a plain primary key, not generated, so the caller must supply it before saving,
     * either through the constructor or setPlayerId.
     */
    @DatabaseField(id = true, columnName = "PlayerId", dataType = DataType.INTEGER)
    private int PlayerId;

    /**
     * Auto-refresh fills in only the TeamWS row itself, one level deep.
     */
    @DatabaseField(canBeNull = false, columnName = "TeamWSId", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    public TeamWS teamWS;

    @DatabaseField(indexName = "IDX_PlayersWS_LastName", canBeNull = false, columnDefinition = "LastName TEXT", dataType = DataType.STRING)
    private String LastName;

    @DatabaseField(indexName = "IDX_PlayersWS_DisplayName", canBeNull = false, columnDefinition = "DisplayName TEXT", dataType = DataType.STRING)
    private String DisplayName;

    /**
     * Stored as the PlayerRole ordinal, so the order of that enum's constants must stay fixed for
     * stored rows to read back correctly.
     */
    @DatabaseField(indexName = "IDX_PlayersWS_Role", canBeNull = false, dataType = DataType.ENUM_INTEGER, columnDefinition = "Role INTEGER")
    private PlayerRole Role;

    /**
     * No columnName is given, so ORMLite names the column after the field, IsActive.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.BOOLEAN)
    private boolean IsActive;

    public PlayerWS() {

    }

    /**
     * Only the id and display name are set here; LastName, Role and teamWS stay null until their
     * setters run.
     */
    public PlayerWS(int playerId, String displayName) {
        this.PlayerId = playerId;
        setDisplayName(displayName);
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public String getLastName() {
        return LastName;
    }

    public int getPlayerId() {
        return PlayerId;
    }

    public PlayerRole getRole() {
        return Role;
    }

    public TeamWS getTeamWS() {
        return teamWS;
    }

    public void setDisplayName(String displayName) {
        try {
            // The name is UTF-8 round-tripped and each apostrophe is doubled, for example "a'b"
            // becomes "a''b". A null argument throws NullPointerException.
            DisplayName = new String(displayName.getBytes("UTF8"), "UTF-8").replace("'", "''");
        } catch (UnsupportedEncodingException exception) {}
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public void setLastName(String lastName) {
        try {
            // Uses the same encoding and apostrophe doubling as setDisplayName.
            LastName = new String(lastName.getBytes("UTF8"), "UTF-8").replace("'", "''");
        } catch (UnsupportedEncodingException exception) {}
    }

    public void setPlayerId(int playerId) {
        PlayerId = playerId;
    }

    public void setRole(PlayerRole role) {
        Role = role;
    }

    public void setTeamWS(TeamWS teamWS) {
        this.teamWS = teamWS;
    }

    /**
     * The same player is the same PlayerId, whichever query loaded it, so a selection kept across
     * searches holds each player once.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PlayerWS && ((PlayerWS) other).PlayerId == PlayerId;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so equal players hash alike; for example, PlayerId 42 hashes to
        // 42.
        return PlayerId;
    }

    @Override
    public String toString() {
        // Requires teamWS to be set, otherwise a NullPointerException is thrown.
        return "PlayerId: " + getPlayerId() +
                ";DisplayName: " + getDisplayName() +
                ";TeamWS: " + getTeamWS().getTeamId() + " " + getTeamWS().getName() +
                ";Role: " + getRole() +
                ";LastName: " + getLastName() +
                ";IsActive: " + getIsActive();
    }
}
