/*
 * Inserts players from a map of PlayerId to a raw SQL statement, running an entry's statement only
 * when no row with that PlayerId exists yet. The owning PlayersLoadTask is polled for cancellation
 * before each database step. The result is TRUE when every entry was skipped or inserted, FALSE at
 * the first failure or exception, and null on cancellation. The loop stops at the first result
 * other than TRUE.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class PlayerUpdateTask implements Callable {
    private final PlayersLoadTask task;

    private final RuntimeExceptionDao dao;

    private final Map entries;

    PlayerUpdateTask(PlayersLoadTask task, Map entries, RuntimeExceptionDao dao) {
        this.task = task;
        this.entries = entries;
        this.dao = dao;
    }

    public Boolean insertNewPlayers() {
        Boolean result = Boolean.TRUE;

        for (Object updater : entries.entrySet()) {
            if (this.task.isCancelled()) {
                result = null;

                break;
            }

            try {
                {
                    Map.Entry entry = (Map.Entry)updater;
                    // Entries with a null statement, one under six characters, or a key below 1
                    // are skipped without failing. The casts assume Integer keys and String
                    // values; a wrong type or a null key throws, and the catch turns that into
                    // FALSE.
                    if (entry.getValue() == null ||
                            ((String)entry.getValue()).length() < 6 ||
                            ((Integer)entry.getKey()).intValue() < 1) {
                        continue;
                    }

                    QueryBuilder qb = dao.queryBuilder();
                    qb.where().eq("PlayerId", entry.getKey());
                    PreparedQuery query = qb.prepare();
                    if (this.task.isCancelled()) {
                        result = null;

                        break;
                    }

                    // The rows are fetched only to test whether any exist for this PlayerId.
                    List countList = dao.query(query);
                    if (this.task.isCancelled()) {
                        result = null;

                        break;
                    } else {
                        // the entry's raw statement runs only when no row with this PlayerId exists yet
                        if (countList != null && countList.size() < 1) {
                            if (this.task.isCancelled()) {
                                result = null;

                                break;
                            }

                            int affectedRows = dao.updateRaw((String)entry.getValue());
                            // A statement that changes no row counts as a failure and stops the
                            // loop, so entries after it are not processed.
                            if (affectedRows < 1) {
                                result = Boolean.FALSE;

                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from any step, including the casts, ends the loop with FALSE
                // instead of propagating.
                result = Boolean.FALSE;

                break;
            }
        }

        return result;
    }

    @Override
    public Object call() { return insertNewPlayers(); }
}
