/*
 * Fills the seed tables of the database in the background and reports the outcome to a
 * BooleanCallback. populateDatabase checks the settings, modules, teams and players tables in that
 * order. For each table with zero rows it runs that table's Callable inside its own transaction,
 * so tables that already have rows are left alone. Because a failed transaction rolls its table
 * back to empty, a later run fills only the tables still empty. Errors go to error and
 * errorMessage for deliverResult; cancellation leads to onCancelled instead.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;

import it.talsarex.myfantacalcio.database.callbacks.BooleanCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;

import java.sql.SQLException;

public class PopulateDatabaseTask extends AsyncTask<Void, Void, Boolean> {
    private Context context = null;

    /**
     * This is the context itself cast to BooleanCallback, so the context passed in must implement
     * that interface or the constructor throws ClassCastException.
     */
    private BooleanCallback callback;

    private Exception error = null;

    private String errorMessage = null;

    /**
     * Stays false unless all four checks complete with no cancellation and no exception.
     */
    private boolean success;

    public PopulateDatabaseTask(Context ctx) {
        super();

        this.context = ctx;
        this.callback = null;
        this.success = false;

        if (this.context != null) {
            // With a null context the callback stays null, and no outcome is reported to anyone.
            this.callback = (BooleanCallback)this.context;
        }
    }

    protected Boolean populateDatabase(Void... voids) {
        if (this.context == null) {
            this.setError("Context is invalid", new Exception("PopulateDatabaseTask: Context is invalid"));
        } else {
            DatabaseHelper helper = null;
            try {
                if (this.isCancelled()) {
                    return null;
                }

                // each empty table is seeded inside its own transaction
                helper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
                // All four DAOs come from the same helper; each transaction below uses the
                // connection source of its own DAO.
                RuntimeExceptionDao moduleDao = helper.getModulesRuntimeDao(),
                        teamsWSDao = helper.getTeamsWSRuntimeDao(),
                        playersWSDao = helper.getPlayersWSRuntimeDao(),
                        settingsDao = helper.getSettingsRuntimeDao();
                if (this.isCancelled()) {
                    return null;
                }

                // A count below one means the table is empty; seeding only then means repeated
                // runs do not insert duplicate rows.
                if (settingsDao.countOf() < 1L) {
                    SettingsInsertTask inserter = new SettingsInsertTask(this, settingsDao);
                    TransactionManager.callInTransaction(settingsDao.getConnectionSource(), inserter);

                    if (this.isCancelled()) {
                        return null;
                    }
                }

                // This repeated check also stops the run when the settings table was already
                // filled and the block above was skipped.
                if (this.isCancelled()) {
                    return null;
                }

                if (moduleDao.countOf() < 1L) {
                    ModulesInsertTask inserter = new ModulesInsertTask(this, moduleDao);
                    TransactionManager.callInTransaction(moduleDao.getConnectionSource(), inserter);

                    if (this.isCancelled()) {
                        return null;
                    }
                }

                if (this.isCancelled()) {
                    return null;
                }

                if (teamsWSDao.countOf() < 1L) {
                    TeamsInsertTask inserter = new TeamsInsertTask(this, teamsWSDao);
                    TransactionManager.callInTransaction(teamsWSDao.getConnectionSource(), inserter);

                    if (this.isCancelled()) {
                        return null;
                    }
                }

                if (this.isCancelled()) {
                    return null;
                }

                if (playersWSDao.countOf() < 1L) {
                    PlayerSeeder seeder = new PlayerSeeder(this, playersWSDao);
                    TransactionManager.callInTransaction(playersWSDao.getConnectionSource(), seeder);

                    if (this.isCancelled()) {
                        return null;
                    }
                }

                // Reached only when no step threw and no cancellation check returned early.
                this.success = true;
            } catch (SQLException | RuntimeException runtimeException) {
                this.success = false;
                this.setError("RuntimeException", runtimeException);
            } catch (Exception exception) {
                this.success = false;
                this.setError("Exception", exception);
            } finally {
                if (helper != null) {
                    OpenHelperManager.releaseHelper();
                }
            }
        }

        // A null context returns false with the error recorded.
        return this.success;
    }

    /**
     * Cancelled runs never reach this, so result is TRUE or FALSE. A recorded error is reported
     * instead of the result; a task built without a context has no callback to report to.
     */
    protected void deliverResult(Boolean result) {
        super.onPostExecute(result);

        if (this.callback == null) {
            return;
        }
        if (this.errorMessage != null) {
            this.callback.onFailed(this.errorMessage, this.error);
        } else {
            this.callback.onResult(result);
        }
    }

    /**
     * A null exception records nothing, leaving any earlier error unchanged.
     */
    protected void setError(String errorMessage, Exception error) {
        if (error != null) {
            this.error = error;
            this.errorMessage = errorMessage;
        }
    }

    protected void reportProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    // region Method Overrides
    @Override
    protected Boolean doInBackground(Void... args) { return populateDatabase(args); }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        // The callback is null when the task was built with a null context.
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) { deliverResult(result); }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Void... values) { reportProgress(values); }
    // endregion
}
