/*
 * Loads one team's players in the background, joined with a second player table, optionally
 * limited to one role, and reports the list or an error to a ListUpdateCallback on the UI thread.
 * doInBackground runs loadPlayers, which stores any failure in the error and errorMessage fields.
 * onPostExecute passes the result to deliverResult, which reads those fields to choose the
 * callback method. The fields are written on the worker thread and read later in onPostExecute,
 * which AsyncTask runs only after doInBackground has returned.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.database.callbacks.ListUpdateCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.List;

public class GetTeamPlayersTask extends AsyncTask<Void, Void, List> {
    /**
     * Used only to obtain the database helper; null makes loadPlayers record an error instead of
     * querying.
     */
    private Context context = null;

    private ListUpdateCallback callback;

    /**
     * Set together with errorMessage by setError; deliverResult tests the message, not this
     * exception.
     */
    private Exception error = null;

    private String errorMessage = null;

    /**
     * The role condition is added only when this is SEARCH and filter is neither null nor Tutti;
     * any other mode ignores the filter.
     */
    private OperationType mode = null;

    private List players = null;

    private PlayerRole filter = null;

    /**
     * Its getTeamId value selects the player rows and must be 1 or more.
     */
    private Team team = null;

    public GetTeamPlayersTask(Context ctx, Team t, ListUpdateCallback cb, OperationType type, PlayerRole role) {
        super();

        this.context = ctx;
        this.team = t;
        this.callback = cb;
        this.mode = type;
        this.filter = role;
    }

    /**
     * A null context, or a team that is null or has an id below 1, records an error instead of
     * querying. An empty result returns null without an error, so the callback gets
     * onTeamPlayersLoaded(null) rather than an empty list.
     */
    protected List loadPlayers(Void... voids) {
        if (this.context == null) {
            this.setError("Context is invalid", new Exception("GetTeamPlayersTask: Context is invalid"));
        } else {
            if (this.team == null ||
                    this.team.getTeamId() < 1) {
                this.setError("Team is invalid", new Exception("GetTeamPlayersTask: Team is invalid"));
            } else {
                DatabaseHelper helper = null;
                try {
                    // Cancellation is checked between steps so the task can stop early; returning
                    // null is harmless here because onCancelled, not onPostExecute, then runs.
                    if (this.isCancelled()) {
                        return null;
                    }

                    // Each getHelper is matched by one releaseHelper in finally, but only when the
                    // helper was actually obtained, so the helper's use count stays balanced.
                    helper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
                    RuntimeExceptionDao playersDao = helper.getPlayersRuntimeDao();
                    RuntimeExceptionDao playersWSDao = helper.getPlayersWSRuntimeDao();
                    if (this.isCancelled()) {
                        return null;
                    }

                    QueryBuilder resultsQb = playersDao.queryBuilder();
                    QueryBuilder playersWSQb = playersWSDao.queryBuilder();
                    // Rows of the first table are filtered by TeamId; the second builder adds
                    // ordering by Role and then LastName, plus the optional role condition.
                    resultsQb.where().eq("TeamId", this.team.getTeamId());
                    playersWSQb.orderBy("Role", true);
                    playersWSQb.orderBy("LastName", true);
                    if (this.isCancelled()) {
                        return null;
                    }

                    if (mode != null &&
                            mode == OperationType.SEARCH &&
                            filter != null &&
                            filter != PlayerRole.Tutti) {
                        // The filter's identifier is turned back into a PlayerRole with valueOf,
                        // so it must equal a constant name; otherwise valueOf throws
                        // IllegalArgumentException, which the catch below reports as an error.
                        playersWSQb.where().eq("Role", PlayerRole.valueOf(filter.getIdentifier()));
                    }
                    if (this.isCancelled()) {
                        return null;
                    }

                    // ORMLite's join merges the second builder's where and order clauses into this
                    // query and returns objects of the first table.
                    this.players = resultsQb.join(playersWSQb).query();
                    if (this.isCancelled()) {
                        return null;
                    }

                    if (this.players == null ||
                            this.players.size() < 1) {
                        return null;
                    }
                } catch (Exception ex) {
                    // Clearing players means an exception never delivers partly loaded data; the
                    // error is delivered instead.
                    this.players = null;
                    this.setError("Exception", ex);
                } finally {
                    if (helper != null) {
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        }

        return this.players;
    }

    /**
     * A null exception is ignored, so a message alone records nothing and any earlier error stays
     * in place.
     */
    protected void setError(String errorMessage, Exception error) {
        if (error != null) {
            this.error = error;
            this.errorMessage = errorMessage;
        }
    }

    protected void deliverResult(List data) {
        super.onPostExecute(data);

        // A recorded error wins over any data, so onTeamPlayersLoaded and onTeamPlayersLoadFailed
        // are never both called.
        if (this.errorMessage != null) {
            this.callback.onTeamPlayersLoadFailed(this.errorMessage, this.error);
        } else {
            this.callback.onTeamPlayersLoaded(data);
        }
    }

    protected void reportProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    // region Method Overrides
    @Override
    protected List doInBackground(Void... voids) { return loadPlayers(voids); }

    /**
     * After cancel() Android calls this instead of onPostExecute, so the callback gets onFinished
     * and neither onTeamPlayersLoaded nor onTeamPlayersLoadFailed.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();

        this.callback.onFinished();
    }

    @Override
    protected void onPostExecute(List result) { deliverResult(result); }

    @Override
    protected void onPreExecute() { super.onPreExecute(); }

    @Override
    protected void onProgressUpdate(Void... values) { reportProgress(values); }
    // endregion
}
