/*
 * Refreshes one team's stored players from a remote web service in the background and hands the
 * refreshed roster to a callback. The worker thread reloads the whole team from the database,
 * posts the players' web-service ids, and parses the JSON reply for the match day, last update
 * time, averages and per-source states. It writes the changed players back in one transaction
 * through PlayerUpdateCallable, rereads the team and returns it with the match day. Missing input,
 * no network, a service error code, caught exceptions and cancellation all yield a null result.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.Pair;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;
import it.talsarex.myfantacalcio.common.PlayerStatus;
import it.talsarex.myfantacalcio.database.callbacks.ResultCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Player;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No parameters and no progress values; the raw Pair result holds the team's player list first and
 * the Integer match day second.
 */
public class FormationLoadTask extends AsyncTask<Void, Void, Pair> {

    private ResultCallback listener = null;

    private Exception error = null;
    private String failureMessage = null;

    private MyFantacalcioApplication application = null;

    private Context context = null;

    private List<Player> players = null;

    /**
     * Stays null until the final query succeeds, so every earlier "return this.result" gives the
     * listener null.
     */
    private Pair result = null;


    /**
     * The given player list is only used to find the team; fetchPlayerStates replaces it with that
     * team's database rows.
     */
    public FormationLoadTask(Context applicationContext, MyFantacalcioApplication application, List<Player> players, ResultCallback listener) {
        this.context = applicationContext;
        this.application = application;
        this.players = players;
        this.listener = listener;
    }

    /**
     * Encodes a value for the form-urlencoded POST body using UTF-8.
     */
    private String urlEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value,"UTF-8");
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on the worker thread through doInBackground and checks isCancelled between steps,
     * returning null as soon as the task is cancelled.
     */
    protected Pair fetchPlayerStates(Void... params) {
        if(isCancelled()) {
            return null;
        }

        if(this.context == null) return this.result;
        if(this.application == null) return this.result;
        if(this.players == null || this.players.size() < 1) return this.result;

        // The helper taken here must be released on every path: returns before the try block
        // release it themselves, while later ones rely on the finally block. The first player must
        // have a team, because its id selects the rows that are reloaded.
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
        final RuntimeExceptionDao<Player, Integer> playersDao = databaseHelper.getPlayersRuntimeDao();
        // The states of the whole team are asked for, whichever role the roster was showing.
        this.players = playersDao.queryForEq("TeamId", this.players.get(0).getTeam().getTeamId());

        if(isCancelled()) {
            OpenHelperManager.releaseHelper();
            return null;
        }

        if(!this.application.isNetworkAvailable(this.context)) {
            OpenHelperManager.releaseHelper();
            return this.result;
        }



        final List<Player> updatedPlayers = new ArrayList<>();
        if(isCancelled()) {
            OpenHelperManager.releaseHelper();
            return null;
        }

        InputStream is = null;
        try {
            // The default URL is passed to the preferences lookup; connecting and reading each
            // time out after 25 seconds.
            URL url = new URL(new AppPreferences(this.context).getServiceUrl("http://services.example/Service_v2_5.svc/GetPlayersState"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(25000);
            connection.setConnectTimeout(25000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            if(isCancelled()) {
                return null;
            }

            // Builds a comma-separated list of web-service ids, skipping null players, players
            // with a non-positive local id, and players with a missing or non-positive web-service
            // id. For example ids 12 and 7 give "12,7," and the trailing comma is cut below,
            // leaving "12,7".
            String ids = "";
            StringBuilder sbIds = new StringBuilder();
            for(Player player : this.players) {
                if(player == null) continue;
                if(player.getPlayerId() < 1) continue;
                if(player.getPlayerWS() == null) continue;
                if(player.getPlayerWS().getPlayerId() < 1) continue;

                sbIds.append(String.valueOf(player.getPlayerWS().getPlayerId()))
                     .append(",");
            }

            if(isCancelled()) {
                return null;
            }

            if(sbIds.length() > 0) {
                sbIds.replace(sbIds.length() - 1, sbIds.length(), "");
            }
            ids = sbIds.toString();

            // With no usable id the request is never sent and the result stays null.
            if(ids.length() < 1) {
                return this.result;
            }

            String json = "";
            StringBuilder sbJson = new StringBuilder();
            // The ids are URL-encoded too, so the commas go out as %2C.
            String parameters = "token=" + urlEncode("") + "&ids=" + urlEncode(ids);


            DataOutputStream wr = new DataOutputStream(connection.getOutputStream ());
            wr.writeBytes(parameters);
            wr.flush ();
            wr.close ();

            if(isCancelled()) {
                return null;
            }

            // Writing the body has already opened the connection, so this call has no further
            // effect.
            connection.connect();

            if(isCancelled()) {
                if(connection != null) {
                    connection.disconnect();
                }
                return null;
            }

            // Sends the request if needed and reads the HTTP status.
            int responseCode = connection.getResponseCode();

            if(isCancelled()) {
                if(connection != null) {
                    connection.disconnect();
                }
                return null;
            }

            // Only a 200 reply body is read; for any other status json stays empty, and parsing it
            // below throws a JSONException that ends in null.
            if(responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                is = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is), 8192);
                while ((line = br.readLine()) != null) {
                    sbJson.append(line);
                }

                json = sbJson.toString();
            }

            if(isCancelled()) {
                return null;
            }

            // The reply must be a JSON object with "Result" and "Giornata" given as numeric
            // strings; a positive "Result" ends the task with a null result.
            JSONObject jsonPlayerStates = new JSONObject(json);
            if(jsonPlayerStates.length() < 1) {
                return null;
            }

            int errorCode = Integer.valueOf(jsonPlayerStates.getString("Result"));
            int currentMatchDay = Integer.valueOf(jsonPlayerStates.getString("Giornata"));

            if(errorCode > 0) {
                //Error
                return this.result;
            }

            if(isCancelled()) {
                return null;
            }

            // sourceIndex counts the "Fonte" entries read before the one whose IdFonte is 100, and
            // that count picks the entry of each player's "Stato" array. For example, IdFonte
            // values 5, 100, 7 give index 1. If no entry has id 100, the index equals the number
            // of counted entries and lastSyncDate keeps the current time.
            int sourceIndex = 0;
            Date lastSyncDate = new Date();
            // Expects day/month/year hours:minutes; text that fails to parse stores null as the
            // last sync date.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
            JSONArray sources = jsonPlayerStates.getJSONArray("Fonte");

            if(isCancelled()) {
                return null;
            }

            for(int i = 0; i < sources.length(); i++) {
                if(isCancelled()) {
                    return null;
                }

                JSONObject source = sources.getJSONObject(i);
                if(source == null) {
                    continue;
                }

                if(source.length() < 1) {
                    continue;
                }

                int sourceId = source.getInt("IdFonte");

                if(isCancelled()) {
                    return null;
                }

                if(sourceId != 100) {
                    if(isCancelled()) {
                        return null;
                    }

                    sourceIndex++;
                    continue;
                }

                try {
                    lastSyncDate = sdf.parse(source.getString("UltimoAggiornamento"));
                }
                catch (ParseException ex) {
                    lastSyncDate = null;
                }

                // the position of source 100 selects the entry of "Stato" used below
                break;
            }

            // Stored on the application at once, so it stays even if a later step fails.
            this.application.setLastSyncDate(lastSyncDate);

            if(isCancelled()) {
                return null;
            }

            JSONArray playersState = jsonPlayerStates.getJSONArray("PlayersState");
            for (int i = 0; i < playersState.length(); i++) {
                if(isCancelled()) {
                    return null;
                }

                JSONObject playerState = playersState.getJSONObject(i);
                if(playerState == null || playerState.length() < 1) {
                    continue;
                }

                if(isCancelled()) {
                    return null;
                }

                double average = playerState.getDouble("Media");
                double fantaAverage = playerState.getDouble("FantaMedia");
                int playerId = playerState.getInt("IdGiocatore");
                // If "Stato" is shorter than sourceIndex + 1, getInt throws a JSONException and
                // the whole task ends with null.
                int status = playerState.getJSONArray("Stato").getInt(sourceIndex);

                if(isCancelled()) {
                    return null;
                }

                PlayerStatus playerStatus;
                // Codes 0, 1 and 2 map to distinct states; any other value, negative ones
                // included, becomes NotAvailable.
                switch(status) {
                    case 0: {
                        playerStatus = PlayerStatus.Holder;
                        break;
                    }

                    case 1: {
                        playerStatus = PlayerStatus.Bench;
                        break;
                    }

                    case 2: {
                        playerStatus = PlayerStatus.Unavailable;
                        break;
                    }

                    default: {
                        playerStatus = PlayerStatus.NotAvailable;
                        break;
                    }
                }

                if(isCancelled()) {
                    return null;
                }

                // Matches by web-service id and stops at the first match, so only the first team
                // player with a given id is updated. The contains check keeps a player once in the
                // update list when the reply repeats its id.
                for (Player player : this.players) {
                    if(player == null) continue;
                    if(player.getPlayerId() < 1) continue;
                    if(player.getPlayerWS() == null) continue;
                    if(player.getPlayerWS().getPlayerId() < 1) continue;

                    if(player.getPlayerWS().getPlayerId() == playerId) {
                        player.setAverage(average);
                        player.setFantaAverage(fantaAverage);
                        player.setState(playerStatus);

                        if(!updatedPlayers.contains(player)) {
                            updatedPlayers.add(player);
                        }

                        break;
                    }
                }
            }

            if(isCancelled()) {
                return null;
            }

            // All changed players are written in one transaction; the callable's Boolean result is
            // not inspected.
            TransactionManager.callInTransaction(playersDao.getConnectionSource(), new PlayerUpdateCallable(this, updatedPlayers, playersDao));

            if(isCancelled()) {
                return null;
            }

            if(isCancelled()) {
                return null;
            }

            // Rereads the whole team, changed or not, ordered by descending fanta average, so the
            // caller gets the stored rows rather than the in-memory list.
            QueryBuilder<Player, Integer> queryBuilder = playersDao.queryBuilder();
            queryBuilder.where().eq("TeamId", this.players.get(0).getTeam().getTeamId());
            queryBuilder.orderBy("FantaAverage", false);
            PreparedQuery<Player> preparedQuery = queryBuilder.prepare();

            if(isCancelled()) {
                return null;
            }

            this.result = new Pair(playersDao.query(preparedQuery), currentMatchDay);

            if(isCancelled()) {
                return null;
            }
        }
        catch (MalformedURLException mue) {
            return null;
        }
        catch (ProtocolException pe) {
            return null;
        }
        catch (IOException ioe) {
            return null;
        }
        catch (SQLException sqle) {
            return null;
        }
        catch (JSONException je) {
            return null;
        }
        finally {
            // Closes the response stream and releases the database helper on every path through
            // the try block, including the early returns inside it.
            if(is != null) {
                try {
                    is.close();
                }
                catch (IOException ex) {}
            }
            OpenHelperManager.releaseHelper();
        }


        return this.result;
    }

    /**
     * Runs on the UI thread. When failureMessage is set the listener gets onFailed with the stored
     * error; otherwise onResult gets the Pair, which may be null.
     */
    protected void deliverResult(Pair result) {
        super.onPostExecute(result);

        if(this.failureMessage != null) {
            this.listener.onFailed(this.failureMessage, this.error);
            return;
        }

        this.listener.onResult(result);
    }

    /**
     * A cancelled AsyncTask skips onPostExecute, so the listener gets only onFinished, never
     * onResult.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.listener.onFinished();
    }

    /**
     * Progress values are forwarded unchanged to the base implementation.
     */
    @Override
    protected void onProgressUpdate(Void... values) {
        updateProgress(values);
    }

    protected void updateProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Pair doInBackground(Void... params) {
        return fetchPlayerStates(params);
    }

    @Override
    protected void onPostExecute(Pair result) {
        deliverResult(result);
    }
}
