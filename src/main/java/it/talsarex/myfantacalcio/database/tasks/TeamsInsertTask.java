/*
 * Seeds the TeamsWS table with twenty rows, with TeamId running from 1 to 20 in alphabetical order
 * of Name, each written by its own raw INSERT. PopulateDatabaseTask runs call() inside a
 * transaction only when the table is empty, so the explicit ids cannot clash with existing rows. A
 * failing insert rolls back all the earlier ones. Any SQL error surfaces as an unchecked exception
 * from updateRaw and leaves call() without a return value.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

class TeamsInsertTask implements Callable {
    private final PopulateDatabaseTask owner;

    /**
     * Being a RuntimeExceptionDao, it throws unchecked exceptions, so insertTeams declares no
     * checked exception and call() can pass errors straight to the transaction.
     */
    private final RuntimeExceptionDao dao;

    TeamsInsertTask(PopulateDatabaseTask owner, RuntimeExceptionDao dao) {
        this.owner = owner;
        this.dao = dao;
    }

    // region Custom Methods
    public Void insertTeams() {
        // Both locals are reused for every row; a new StringBuilder is made before each statement
        // so text never accumulates across inserts.
        StringBuilder stringBuilder;
        String statement;

        stringBuilder = new StringBuilder();
        // The column list fixes the order TeamId then Name, so each appended value part must keep
        // that order: the number first, then the quoted name.
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("1,'ATALANTA'")
                .append(");");
        statement = stringBuilder.toString();
        // The changed-row count is ignored; only an exception interrupts the sequence, and then
        // later rows are never attempted.
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("2,'BOLOGNA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("3,'CARPI'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("4,'CHIEVO'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // Ids increase by one with no gaps, so after a successful run the table holds ids 1
        // through 20.
        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("5,'EMPOLI'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("6,'FIORENTINA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("7,'FROSINONE'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("8,'GENOA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("9,'INTER'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // From here ids have two digits, which changes nothing in the statement because the id is
        // written as a bare number, not quoted text.
        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("10,'JUVENTUS'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("11,'LAZIO'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // Names are upper-case literals inside single quotes; a name containing an apostrophe
        // would need it doubled to remain valid SQL.
        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("12,'MILAN'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("13,'NAPOLI'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("14,'PALERMO'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("15,'ROMA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // Every row follows the same three steps: build the text, convert it to a String, execute
        // it at once.
        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("16,'SAMPDORIA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("17,'SASSUOLO'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("18,'TORINO'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("19,'UDINESE'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // The last of the twenty inserts; the transaction commits only after this one also
        // succeeds.
        stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT INTO `TeamsWS` (TeamId, Name) VALUES (")
                .append("20,'VERONA'")
                .append(");");
        statement = stringBuilder.toString();
        this.dao.updateRaw(statement);

        // PopulateDatabaseTask ignores the value returned by callInTransaction, so null is enough.
        return null;
    }
    // endregion

    @Override
    public Object call() { return insertTeams(); }
}
