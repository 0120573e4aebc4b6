/*
 * Maps a row of the TeamsWS table: an id supplied by the caller and a name. PlayerWS rows
 * reference it through TeamWSId.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TeamsWS")
public class TeamWS {

    /**
     * The id is not generated, so it must be set through the constructor or setTeamId before
     * saving.
     */
    @DatabaseField(columnName = "TeamId", dataType = DataType.INTEGER, id = true)
    private int TeamId;

    @DatabaseField(indexName = "IDX_TeamsWS_Name", canBeNull = false, columnDefinition = "Name TEXT", dataType = DataType.STRING)
    private String Name;

    public TeamWS() {

    }

    public TeamWS(int teamId, String name) {
        this.TeamId = teamId;
        setName(name);
    }

    public String getName() {
        return Name;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setName(String name) {
        // Stored as given, without the apostrophe doubling that PlayerWS names get.
        Name = name;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    @Override
    public String toString() {
        return "TeamId: " + getTeamId() +
                ";Name: " + getName();
    }
}
