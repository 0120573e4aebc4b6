/*
 * Maps a row of the Teams table: a generated id, a name and a required Module. Player rows
 * reference a Team through TeamId, and loading a Team also loads its Module.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Teams")
public class Team {

    @DatabaseField(generatedId = true, columnName = "TeamId", dataType = DataType.INTEGER)
    private int TeamId;

    /**
     * The name is indexed but not unique, so two teams may share a name.
     */
    @DatabaseField(indexName = "IDX_Teams_Name", canBeNull = false, columnDefinition = "Name TEXT", dataType = DataType.STRING)
    private String Name;

    /**
     * Saving requires this to be set, and auto-refresh loads the Module row one level deep.
     */
    @DatabaseField(canBeNull = false, columnName = "ModuleId", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 1)
    public Module module;

    public Team() {

    }

    public Team(String name, Module module) {
        setName(name);
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    public String getName() {
        return Name;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public void setName(String name) {
        // Stores the name as given, without the apostrophe doubling that Module.setName applies.
        Name = name;
    }

    @Override
    public String toString() {
        // Requires module to be set, otherwise a NullPointerException is thrown.
        return "TeamId: " + getTeamId() +
               ";Name: " + getName() +
               ";Module: " + module.getModuleId() + " " + module.getName();
    }
}
