/*
 * Executes a list of raw SQL statements in order on behalf of a PlayersLoadTask, checking its
 * cancellation before each step. The result is TRUE when all statements ran or were skipped, FALSE
 * at the first statement that changes no row or throws, and null on cancellation.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class StatementBatchTask implements Callable {
    private final PlayersLoadTask task;

    private final RuntimeExceptionDao dao;

    private final List statements;

    StatementBatchTask(PlayersLoadTask task, List statements, RuntimeExceptionDao dao) {
        this.task = task;
        this.statements = statements;
        this.dao = dao;
    }

    public Boolean executeStatements() {
        Boolean result = Boolean.TRUE;

        for (Object statement : statements) {
            if (this.task.isCancelled()) {
                result = null;

                break;
            }

            try {
                {
                    String sql = (String)statement;
                    // Null statements and ones under six characters are skipped, not counted as
                    // failures; a non-String element throws in the cast, which the catch turns
                    // into FALSE.
                    if (sql == null ||
                            sql.length() < 6) {
                        continue;
                    }

                    if (this.task.isCancelled()) {
                        result = null;

                        break;
                    }

                    int affectedRows = dao.updateRaw(sql);
                    // A statement that matches no row, such as an UPDATE with no matching row,
                    // stops the whole batch with FALSE.
                    if (affectedRows < 1) {
                        result = Boolean.FALSE;

                        break;
                    }
                }
            } catch (Exception e) {
                result = Boolean.FALSE;

                break;
            }
        }

        return result;
    }

    @Override
    public Object call() { return executeStatements(); }
}
