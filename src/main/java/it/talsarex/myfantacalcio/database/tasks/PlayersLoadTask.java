/*
 * Updates the local PlayersWS table from a remote delta service when the network is up, then
 * optionally runs a player search and hands the list to a ListSaveCallback. loadPlayers posts the
 * stored DATABASE_VERSION setting and parses the JSON reply into SQL insert and update statements.
 * It runs the inserts and then the updates in separate transactions through PlayerUpdateTask and
 * StatementBatchTask, and advances the stored version only when both succeed. Errors are stored
 * through setError and decide which callback onPostExecute calls. doInBackground releases the
 * database helper that loadPlayers obtains and queryLocalPlayers reuses.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.database.callbacks.ListSaveCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Setting;
import it.talsarex.myfantacalcio.database.models.TeamWS;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayersLoadTask extends AsyncTask<Void, Void, List> {

	private java.lang.Exception exception;
	private String errorMessage;
	private Context context;
	private String searchText;
	private MyFantacalcioApplication application;
	private List players;
	private OperationType searchType;
	private PlayerRole role;
	private DatabaseHelper databaseHelper;
	
	private ListSaveCallback callback;
	
	/**
	 * Percent-encodes a value for the form-encoded POST body using UTF-8.
	 */
	private String urlEncode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, "UTF-8");
	}

	public PlayersLoadTask(Context context, MyFantacalcioApplication application, ListSaveCallback callback, OperationType searchType, String searchText, PlayerRole role){
		this.exception = null;
		this.errorMessage = null;
		this.context = null;
		this.searchText = null;
		this.application = null;
		this.players = null;

		this.context = context;
		this.application = application;
		this.searchText = searchText;
		// A null search type becomes NONE, so the later SEARCH comparison needs no null test; with
		// NONE only the sync runs and the result stays null.
		this.searchType = searchType == null ? OperationType.NONE : searchType;
		this.role = role;
		this.callback = callback;
	}
	
	/**
	 * Lists active players sorted by role and then last name, optionally limited to one role. It
	 * relies on databaseHelper having been set by loadPlayers, and it writes the players field or
	 * records an error.
	 */
	private void queryLocalPlayers(){
		try{
			if(isCancelled()){
				return;
			}
			RuntimeExceptionDao playersDao = databaseHelper.getPlayersWSRuntimeDao();
			if(isCancelled()){
				return;
			}
			QueryBuilder queryBuilder = playersDao.queryBuilder();
			Where where = queryBuilder.where();
			where.eq("IsActive", true);
			// Tutti means no role filter; otherwise and(2) joins the IsActive and Role clauses so
			// both must hold.
			if(role != null && role != PlayerRole.Tutti){
				where.eq("Role", PlayerRole.valueOf(role.getIdentifier()));
				where.and(2);
			}
			queryBuilder.orderBy("Role", true);
			queryBuilder.orderBy("LastName", true);
			PreparedQuery preparedQuery = queryBuilder.prepare();
			if(isCancelled()){
				return;
			}
			players = playersDao.query(preparedQuery);
			if(isCancelled()){
				return;
			}
		}catch (Exception e) {
			players = null;
			setError("Exception", e);
		}
	}
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	protected List loadPlayers(Void...voids) {
		
		if(context == null){
			setError("Context is invalid", new Exception("GetPlayersTask: Context is invalid"));
			return players;
		}
		
		if(isCancelled()){
			return null;
		}
		
		// The helper is kept in a field, not a local, so doInBackground can release it even when
		// loadPlayers returns early.
		databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		RuntimeExceptionDao playersDao = databaseHelper.getPlayersWSRuntimeDao();
		RuntimeExceptionDao teamsDao = databaseHelper.getTeamsWSRuntimeDao();
		RuntimeExceptionDao settingsDao = databaseHelper.getSettingsRuntimeDao();
		
		// When offline the sync block is skipped entirely and only the existing local rows are
		// searched.
		if(application.isNetworkAvailable(context)){
			try{
				if(isCancelled()){
					return null;
				}
				if(application == null){
					setError("Application is invalid", new Exception("GetPlayersTask: Application is invalid"));
					return players;
				}
				if(isCancelled()){
					return null;
				}
				QueryBuilder queryBuilder = settingsDao.queryBuilder();
				queryBuilder.where().eq("Name", "DATABASE_VERSION");
				PreparedQuery preparedQuery = queryBuilder.prepare();
				if(isCancelled()){
					return null;
				}
				Setting dbVersion = (Setting) settingsDao.queryForFirst(preparedQuery);
				if(isCancelled()){
					return null;
				}
				int latestDbVersion = 0;
				// A missing setting or one with id 0 falls back to the fixed starting version 183
				// for the request.
				if(dbVersion != null && dbVersion.getSettingId() > 0){
					latestDbVersion = Integer.valueOf(dbVersion.getValue()).intValue();
				}else{
					latestDbVersion = 183;
				}
				HttpURLConnection urlConnection = null;
				InputStream is = null;
				BufferedReader reader = null;
				try {
					if(isCancelled()){
						return null;
					}
					URL url = new URL(new AppPreferences(context).getServiceUrl("http://services.sample-service.example/Service_v2_5.svc/GetUpdateDB"));
					urlConnection = (HttpURLConnection)url.openConnection();
					// Connect and read each time out after 25000 ms; a timeout surfaces as an
					// IOException in the catch below.
					urlConnection.setReadTimeout(25000);
					urlConnection.setConnectTimeout(25000);
					urlConnection.setRequestMethod("POST");
					urlConnection.setDoInput(true);
					urlConnection.setDoOutput(true);
					urlConnection.setUseCaches(false);
					if(isCancelled()){
						return null;
					}
					// The version is sent as the versione form field, so with no stored setting
					// the body ends in versione=183.
					String params = "token=" + urlEncode("") + "&versione=" + urlEncode(String.valueOf(latestDbVersion));
					DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
					wr.writeBytes(params);
					wr.flush();
					wr.close();
					if(isCancelled()){
						return null;
					}
					urlConnection.connect();
					if(isCancelled()){
						return null;
					}
					int responseCode = urlConnection.getResponseCode();
					if(isCancelled()){
						return null;
					}
					StringBuilder response = null;
					// The body is read only on HTTP 200, and its lines are joined without
					// separators. The loop stops early if the task is cancelled.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						response = new StringBuilder();
						is = urlConnection.getInputStream();
						reader = new BufferedReader(new InputStreamReader(is), 8192);
						String line = "";
						while ((line = reader.readLine()) != null && !isCancelled()) {
							response.append(line);
						}
					}
					if(isCancelled()){
						return null;
					}
					JSONObject json = new JSONObject(response != null ? response.toString() : null);

					if(json.length() < 1){
						return null;
					}
					
					// Changes are applied only when UpdateNeeded is true and Result is 0;
					// UltimaRiga becomes the new stored version.
					int result = Integer.valueOf(json.getString("Result"));
					int ultimaRiga = Integer.valueOf(json.getString("UltimaRiga"));
					boolean updateNeeded = Boolean.valueOf(json.getString("UpdateNeeded"));
					
					if(isCancelled()){
						return null;
					}
					
					if(updateNeeded && result == 0){
		
						List<String> statements = new ArrayList<String>();
						Map<Integer, String> insertStatements = new HashMap<Integer, String>();
						
						if(isCancelled()){
							return null;
						}
						JSONArray jsonArray = json.getJSONArray("Values");
						if(isCancelled()){
							return null;
						}
						// Each Values entry's Tipo selects one statement shape from 1 to 6, and
						// any other value is ignored. Names have single quotes doubled to fit
						// inside SQL string literals, for example O'Neil becomes O''Neil.
						for (int i = 0; i < jsonArray.length(); i++) {
							if(isCancelled()){
								return null;
							}
							JSONObject obj = jsonArray.getJSONObject(i);
							if(obj != null && obj.length() >= 1){
								int operationType = obj.getInt("Tipo");
								int playerRole = obj.getInt("Ruolo");
								String lastName = new String (obj.getString("Cognome").getBytes("UTF8"), "UTF-8").replace("'", "''");
								String displayName = new String (obj.getString("NomeCompleto").getBytes("UTF8"), "UTF-8").replace("'", "''");
								int teamId = obj.getInt("IdSquadra");
								int playerId = obj.getInt("IdGiocatore");
								// Attivo of 1 maps to true; any other integer maps to false.
								boolean isActive = "1".equals(String.valueOf(obj.getInt("Attivo")));
								if(isCancelled()){
									return null;
								}
								switch (operationType) {
									//Update TeamWSId
									case 1:
										statements.add("UPDATE `PlayersWS` SET TeamWSId = " + teamId + " WHERE PlayerId = " + playerId + ";");
										break;
									//Update Role
									case 2:
										statements.add("UPDATE `PlayersWS` SET Role = " + playerRole + " WHERE PlayerId = " + playerId + ";");
										break;
									//Update IsActive
									case 3:
										statements.add("UPDATE `PlayersWS` SET IsActive = " + (isActive ? 1 : 0) + " WHERE PlayerId = " + playerId + ";");
										break;
									//Update LastName and DisplayName
									case 4:
										statements.add("UPDATE `PlayersWS` SET LastName = '" + lastName.replaceAll("'", "'") + "', DisplayName = '" + displayName.replaceAll("'", "'") + "' WHERE PlayerId = " + playerId + ";");
										break;
									//Update TeamWSId, LastName, DisplayName, Role and IsActive
									case 5:
										statements.add("UPDATE `PlayersWS` SET TeamWSId = " + teamId + ", LastName = '" + lastName.replaceAll("'", "'") + "', DisplayName = '" + displayName.replaceAll("'", "'") + "', Role = " + playerRole + ", IsActive = " + (isActive ? 1 : 0) + " WHERE PlayerId = " + playerId + ";");
										break;
									//Insert
									case 6:
										// Inserts are keyed by PlayerId, so a later insert for the
										// same player replaces an earlier one, while updates keep
										// their arrival order in the list.
										insertStatements.put(playerId, "INSERT INTO `PlayersWS` (PlayerId, TeamWSId, LastName, DisplayName, Role, IsActive) VALUES(" + playerId + ", " + teamId + ", '" + lastName.replaceAll("'", "'") + "', '" + displayName.replaceAll("'", "'") + "', " + playerRole + ", " + (isActive ? 1 : 0) + ");");
										break;
									default:
										break;
								}
							}
						}
						
						// A delta without inserts or without updates has nothing to run for them.
						boolean executedInsertTransaction = insertStatements.size() < 1;
						boolean executedBatchTransaction = statements.size() < 1;
						if(isCancelled()){
							return null;
						}
						// Inserts run first so that updates can target newly inserted rows. If the
						// insert transaction fails, the updates are skipped and the version is not
						// advanced, so the next run posts the old version and gets the same delta
						// again.
						if(insertStatements != null && insertStatements.size() > 0){
							try{
								executedInsertTransaction = (Boolean) TransactionManager.callInTransaction(playersDao.getConnectionSource(), new PlayerUpdateTask(this, insertStatements, playersDao));
							}catch (Exception e) {
								executedInsertTransaction = false;							
							}
						}
						if(executedInsertTransaction && statements != null && statements.size() > 0){
							try{
								executedBatchTransaction = (Boolean) TransactionManager.callInTransaction(playersDao.getConnectionSource(), new StatementBatchTask(this, statements, playersDao));
							}catch (Exception e) {
								executedBatchTransaction = false;							
							}
							
						}
						// The setting is created when no row was found and updated otherwise, and
						// only when both transactions succeeded and UltimaRiga is positive.
						if(executedInsertTransaction && executedBatchTransaction && ultimaRiga > 0){
							if(isCancelled()){
								return null;
							}
							if(dbVersion == null){
								dbVersion = new Setting("DATABASE_VERSION", String.valueOf(ultimaRiga));
								settingsDao.create(dbVersion);
							}else{
								dbVersion.setValue(String.valueOf(ultimaRiga));
								settingsDao.update(dbVersion);
							}
							if(isCancelled()){
								return null;
							}
						}
					}
				} catch (MalformedURLException ex) {
					players = null;
					setError("Exception", ex);
					return players;
				} catch (ProtocolException ex) {
					players = null;
					setError("Exception", ex);
					return players;
				} catch (IOException ex) {
					players = null;
					setError("Exception", ex);
					return players;
				} catch (JSONException ex) {
					players = null;
					setError("Exception", ex);
					return players;
				} finally {
					if (is != null) {
						is.close();
					}
				}
				if(isCancelled()){
					return null;
				}
			}catch (Exception e) {							
				players = null;
				setError("Exception", e);
			}
		}
		// For any type other than SEARCH no query runs, and players keeps whatever the sync left,
		// normally null.
		if(searchType == OperationType.SEARCH){
			try{
				if(searchText != null && searchText.length() > 0){
					try{
						if(isCancelled()){
							return null;
						}						
						QueryBuilder queryBuilder = playersDao.queryBuilder();
						Where where = queryBuilder.where();
						where.like("DisplayName","%" + searchText.replace("'", "''") + "%");
						if(role != null && role != PlayerRole.Tutti){
							where.eq("Role", PlayerRole.valueOf(role.getIdentifier()));
							where.and(2);
						}
						queryBuilder.orderBy("Role", true);
						queryBuilder.orderBy("DisplayName", true);
						PreparedQuery preparedQuery = queryBuilder.prepare();
						if(isCancelled()){
							return null;
						}
						List foundPlayers = playersDao.query(preparedQuery);
						if(isCancelled()){
							return null;
						}
						// If no display name matches, the text is tried as a team name. For
						// example, text matching a team name returns that team's players sorted by
						// role and last name.
						if(foundPlayers != null && foundPlayers.size() > 0){
							players = foundPlayers;
						}else{
							//Se non trovo nessun giocatore, cerco nei team
							QueryBuilder teamsQueryBuilder = teamsDao.queryBuilder();
							Where teamsWhere = teamsQueryBuilder.where();
							teamsWhere.like("Name","%" + searchText.replace("'", "''") + "%");
							teamsQueryBuilder.orderByRaw("Name COLLATE NOCASE");
							PreparedQuery teamsPreparedQuery = teamsQueryBuilder.prepare();
							if(isCancelled()){
								return null;
							}
							List<TeamWS> teams = teamsDao.query(teamsPreparedQuery);
							if(isCancelled()){
								return null;
							}
							// Utilizzo l'elenco di TeamId per fare la query sui giocatori
							if(teams != null && teams.size() > 0){
								List<Integer> teamIds = new ArrayList<Integer>();
								for (TeamWS teamWS : teams) {
									if(isCancelled()){
										return null;
									}
									// Team ids that are zero, negative or already collected are
									// skipped, so the IN list has unique positive ids.
									if(teamWS != null && teamWS.getTeamId() > 0 && !teamIds.contains(teamWS.getTeamId())){
										teamIds.add(teamWS.getTeamId());
									}
								}
								QueryBuilder queryBuilder2 = playersDao.queryBuilder();
								Where where2 = queryBuilder2.where();
								// This fallback filters only on team, not on IsActive or role. If
								// no team matches, players keeps its earlier value.
								where2.in("TeamWSId", teamIds);
								queryBuilder2.orderBy("Role", true);
								queryBuilder2.orderBy("LastName", true);
								PreparedQuery preparedQuery2 = queryBuilder2.prepare();
								if(isCancelled()){
									return null;
								}
								players = playersDao.query(preparedQuery2);
							}
						}
					}catch (Exception e) {							
						players = null;
						setError("Exception", e);
					}
				}else{
					// Null or empty search text lists all active players instead.
					queryLocalPlayers();
				}
			}catch (Exception e) {							
				// This path returns null without recording an error, so delivery calls
				// onPlayersFound(null) unless an earlier error was stored.
				return null;
			}
		}
		return players;
	}

	protected void setError(String errorMessage, Exception exception){
		if(exception != null){
			this.exception = exception;
			this.errorMessage = errorMessage;	
		}
	}
	
	@SuppressWarnings("rawtypes")
	protected void deliverPlayers(List result){
		super.onPostExecute(result);
		if(errorMessage != null){
			callback.onSearchFailed(errorMessage, exception);
		}else{			
			callback.onPlayersFound(result);
		}
	}
	
	protected void updateProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List doInBackground(Void... params) {
		// loadPlayers and queryLocalPlayers share the one helper reference taken in loadPlayers.
		try {
			return loadPlayers(params);
		} finally {
			// The helper is released exactly once per task, matching the getHelper call in
			// loadPlayers. It is still null when loadPlayers returned before obtaining it.
			if(databaseHelper != null){
				OpenHelperManager.releaseHelper();
			}
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void onPostExecute(List result) {
		deliverPlayers(result);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled task skips onPostExecute, so the callback receives only onFinished and no
		// result or error.
		callback.onFinished();
	}
	
	@Override
	protected void onProgressUpdate(Void... values) {
		updateProgress(values);
	}
}
