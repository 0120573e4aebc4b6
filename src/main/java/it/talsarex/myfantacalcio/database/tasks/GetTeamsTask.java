/*
 * Reads every team row in the background and reports the list, a failure or a cancellation to a
 * ListDeleteCallback. doInBackground runs loadTeams, which stores a failure in error and
 * errorMessage. onPostExecute hands the result to deliverResult, which picks the failure method
 * when a message was recorded and the success method otherwise.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.callbacks.ListDeleteCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;

import java.util.List;

/**
 * Loads every team row and passes the list to the callback's onTeamsLoaded.
 */
public class GetTeamsTask extends AsyncTask<Void, Void, List> {
    private Context context = null;

    private ListDeleteCallback callback;

    private Exception error = null;

    /**
     * A non-null value here is the only thing that makes deliverResult report a failure.
     */
    private String errorMessage = null;

    private List teams = null;

    public GetTeamsTask(Context ctx, ListDeleteCallback cb) {
        super();

        this.context = ctx;
        this.callback = cb;
    }

    /**
     * A null context records an error. An empty table returns null with no error, so onTeamsLoaded
     * receives null instead of an empty list.
     */
    protected List loadTeams(Void... args) {
        if (this.context == null) {
            this.setError("Context is invalid", new Exception("GetTeamsTask: Context is invalid"));
        } else {
            DatabaseHelper helper = null;
            try {
                // An early return after cancel() leads to onCancelled, so the null is never
                // delivered.
                if (this.isCancelled()) {
                    return null;
                }

                // Released in finally only if non-null, so a failure inside getHelper never
                // releases a helper that was not taken.
                helper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
                RuntimeExceptionDao dao = helper.getTeamsRuntimeDao();
                if (this.isCancelled()) {
                    return null;
                }

                // queryForAll reads the whole table with no filter or ordering, so rows arrive in
                // whatever order the database returns them.
                this.teams = dao.queryForAll();
                if (this.isCancelled()) {
                    return null;
                }

                if (this.teams == null ||
                        this.teams.size() < 1) {
                    return null;
                }
            } catch (Exception ex) {
                // Any exception discards the list, so the callback receives either the full table
                // or an error, never a partial result.
                this.teams = null;
                this.setError("Exception", ex);
            } finally {
                if (helper != null) {
                    OpenHelperManager.releaseHelper();
                }
            }
        }

        return this.teams;
    }

    /**
     * A null exception records nothing; the message and exception are always stored together.
     */
    protected void setError(String errorMessage, Exception error) {
        if (error != null) {
            this.error = error;
            this.errorMessage = errorMessage;
        }
    }

    protected void deliverResult(List data) {
        super.onPostExecute(data);

        // An error takes priority over data, so only one of the two callback methods runs.
        if (this.errorMessage != null) {
            this.callback.onTeamsLoadFailed(this.errorMessage, this.error);
        } else {
            this.callback.onTeamsLoaded(data);
        }
    }

    protected void reportProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    // region Method Overrides
    @Override
    protected List doInBackground(Void... args) { return loadTeams(args); }

    /**
     * Runs instead of onPostExecute after cancel(), so only onTeamsLoadCancelled reaches the
     * callback.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();

        this.callback.onTeamsLoadCancelled();
    }

    @Override
    protected void onPostExecute(List result) { deliverResult(result); }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Void... values) { reportProgress(values); }
    // endregion
}
