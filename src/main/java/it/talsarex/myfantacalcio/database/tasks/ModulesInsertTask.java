/*
 * Seeds the Modules table with seven fixed names, one raw INSERT for each, filling only the Name
 * column. PopulateDatabaseTask builds this object and runs call() through
 * TransactionManager.callInTransaction only when the table is empty. All seven inserts therefore
 * commit or roll back together. Failures surface only as exceptions from updateRaw, which end the
 * transaction; the returned value is always null.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

class ModulesInsertTask implements Callable {
    private final PopulateDatabaseTask owner;

    /**
     * A RuntimeExceptionDao, so SQL errors arrive as unchecked exceptions that callInTransaction
     * turns into a rollback.
     */
    private final RuntimeExceptionDao dao;

    ModulesInsertTask(PopulateDatabaseTask owner, RuntimeExceptionDao dao) {
        this.owner = owner;
        this.dao = dao;
    }

    // region Custom Methods
    public Void insertModules() {
        StringBuilder stringBuilder;
        String statement;

        // A fresh StringBuilder for each statement keeps text from earlier inserts out of the next
        // one.
        stringBuilder = new StringBuilder();
        // Each name is a quoted string of three numbers joined by " - ", for example '3 - 4 - 3',
        // stored verbatim in Name.
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'3 - 4 - 3'")
                .append(");");
        statement = stringBuilder.toString();
        // The changed-row count returned by updateRaw is not checked; only an exception stops the
        // sequence.
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'3 - 5 - 2'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'4 - 4 - 2'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'4 - 5 - 1'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'4 - 3 - 3'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'5 - 3 - 2'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `Modules` (Name) VALUES (")
                .append("'5 - 4 - 1'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // Callable needs a value; the caller ignores it.
        return null;
    }
    // endregion

    @Override
    public Object call() { return insertModules(); }
}
