/*
 * Maps a name/value pair in the Settings table, the store DatabaseHelper.onUpgrade writes the
 * DATABASE_VERSION entry into. Both name and value are held as text.
 */
package it.talsarex.myfantacalcio.database.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.UnsupportedEncodingException;

@DatabaseTable(tableName = "Settings")
public class Setting {

    /**
     * The id is generated by the database on insert.
     */
    @DatabaseField(generatedId = true, columnName = "SettingId", dataType = DataType.INTEGER)
    private int SettingId;

    /**
     * Because the name is unique, each name has at most one row. This is what lets onUpgrade
     * update DATABASE_VERSION by name without touching other rows.
     */
    @DatabaseField(indexName = "IDX_Settings_Name", canBeNull = false, columnDefinition = "Name TEXT", dataType = DataType.STRING, unique = true)
    private String Name;

    @DatabaseField(indexName = "IDX_Settings_Value", canBeNull = false, columnDefinition = "Value TEXT", dataType = DataType.STRING)
    private String Value;

    public Setting() {

    }

    /**
     * Goes through both setters, so the name and value are escaped here as well.
     */
    public Setting(String name, String value) {
        setName(name);
        setValue(value);
    }

    public String getName() {
        return Name;
    }

    public int getSettingId() {
        return SettingId;
    }

    public String getValue() {
        return Value;
    }

    public void setName(String name) {
        try {
            // The name is UTF-8 round-tripped and each apostrophe is doubled ("a'b" becomes
            // "a''b"). A null name throws NullPointerException.
            Name = new String(name.getBytes("UTF8"), "UTF-8").replace("'", "''");
        } catch (UnsupportedEncodingException exception) {

        }
    }

    public void setValue(String value) {
        try {
            // Applies the same escaping as setName, so a value such as "x'y" is stored as "x''y".
            Value = new String(value.getBytes("UTF8"), "UTF-8").replace("'", "''");
        } catch (UnsupportedEncodingException exception) {

        }
    }

    @Override
    public String toString() {
        return "SettingId: " + getSettingId() +
               ";Name: " + getName() +
               ";Value: " + getValue();
    }
}
