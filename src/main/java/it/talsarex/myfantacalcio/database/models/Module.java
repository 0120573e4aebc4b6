/*
 * Maps a row of the Modules table: a generated id plus a name. Team rows reference a Module
 * through ModuleId.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.UnsupportedEncodingException;

@DatabaseTable(tableName = "Modules")
public class Module {

    /**
     * The id is assigned by the database on insert, so it stays 0 on an unsaved instance.
     */
    @DatabaseField(generatedId = true, columnName = "ModuleId", dataType = DataType.INTEGER)
    private int ModuleId;

    @DatabaseField(indexName = "IDX_Modules_Name", canBeNull = false, columnDefinition = "Name TEXT", dataType = DataType.STRING)
    private String Name;

    /**
     * Needed by ORMLite to build instances from query rows.
     */
    public Module() {

    }

    public Module(String name)
    {
        // Stored exactly as given, without the apostrophe doubling that setName applies.
        this.Name = name;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        try {
            // The name is UTF-8 encoded and decoded again, and each apostrophe is doubled: "a'b"
            // becomes "a''b". A null name throws NullPointerException.
            Name = new String(name.getBytes("UTF8"), "UTF-8").replace("'", "''");
        } catch (UnsupportedEncodingException exception) {

        }
    }

    @Override
    public String toString() {
        return "ModuleId: " + getModuleId() +
                ";Name: " + getName();
    }
}
