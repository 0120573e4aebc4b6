/*
 * Writes a single Settings row named DATABASE_VERSION with a fixed value, as the Callable that
 * PopulateDatabaseTask runs in a transaction when the Settings table is empty.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

class SettingsInsertTask implements Callable {
    private final PopulateDatabaseTask owner;

    private final RuntimeExceptionDao dao;

    SettingsInsertTask(PopulateDatabaseTask owner, RuntimeExceptionDao dao) {
        this.owner = owner;
        this.dao = dao;
    }

    // region Custom Methods
    public Void insertDatabaseVersion() {
        StringBuilder stringBuilder;
        String statement;

        stringBuilder = new StringBuilder();
        // Name and Value are both inserted as quoted text, so the version is stored as a string,
        // not a number.
        stringBuilder.append("INSERT INTO `Settings` (Name, Value) VALUES (")
                .append("'").append("DATABASE_VERSION").append("', ")
                .append("'47'")
                .append(");");
        statement = stringBuilder.toString();

        // Any SQL error comes as an unchecked exception and rolls back the transaction.
        this.dao.updateRaw(statement); return null;
    }
    // endregion

    @Override
    public Object call() { return insertDatabaseVersion(); }
}
