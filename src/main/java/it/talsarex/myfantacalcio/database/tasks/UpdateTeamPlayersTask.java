package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.Pair;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.callbacks.LoadCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a SYNC (add players) or DELETE (remove players) on a team's players in the background. The
 * result pair holds a success flag plus the action and a message built from two resource strings.
 * Errors go to the callback's onFailed, results to onLoaded, and cancellation to
 * onCancelled.
 */
public class UpdateTeamPlayersTask extends AsyncTask<Void, Void, Pair<Boolean, Pair<OperationType, String>>>{
	
	// Member variables
	private Exception exception = null;
	private String errorMessage = null;
	private Context context = null;
	/**
	 * Left package-private because the insert and delete callables read team, players and
	 * playersToDelete straight from this task.
	 */
	Team team = null;
	List players;
	List playersToDelete;
	private OperationType action;
	private LoadCallback callback;
	private Pair<Boolean, Pair<OperationType, String>> result = null;

	
	
	/**
	 * Task constructor for SYNC/DELETE Team Players
	 * @param context
	 * @param action
	 * @param team
	 * @param players
	 * @param playersToDelete
	 * @param callback
	 */
	public UpdateTeamPlayersTask(Context context, OperationType action, Team team, List players, List playersToDelete, LoadCallback callback){
		
		this.context = context;
		this.team = team;
		this.players = players;
		this.playersToDelete = playersToDelete;
		this.action = action;
		this.callback = callback;
	}
	
	
	/**
	 * Method that executes the update of data in background in a new thread
	 */
	protected Pair <Boolean, Pair<OperationType, String>> runUpdate(Void... params){
		
		// Without a context there are no resources or database helper. setError stores the
		// message, so deliverResult calls onFailed and the null result is never used.
		if(this.context == null){
			// Set error message
			setError("Context is invalid", new Exception("UpdateTeamPlayersTask: Context is invalid"));
			return this.result;
		}else{
			
			OrmLiteSqliteOpenHelper openHelper = null;
			try{
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					// Returning null on cancellation is safe: after cancel, AsyncTask calls
					// onCancelled instead of onPostExecute, so this value never reaches onLoaded.
					return null;
				}
				
				// Declare local variables
				String okResultString = this.context.getResources().getString(R.string.update_team_players_task_ret_ok_inital);
				String errorResultString = this.context.getResources().getString(R.string.update_team_players_task_ret_nok_initial);
				
				openHelper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
				RuntimeExceptionDao<Player, Integer> playersDao = ((DatabaseHelper)openHelper).getPlayersRuntimeDao();
				
				if(isCancelled()){
					return null;
				}
				
				if(this.action == OperationType.SYNC){
					
					// SYNC needs at least one selected PlayerWS and a team with id >= 1. DELETE
					// checks neither.
					if(this.players == null || this.players.size() < 1){
						// Set error message
						setError(this.context.getString(R.string.selected_players_are_invalid), new Exception("UpdateTeamPlayersTask: " +this.context.getString(R.string.selected_players_are_invalid)));
						return this.result;
					}
					
					if(this.team == null || this.team.getTeamId() < 1 ){
						
						// Set error message
						setError(this.context.getString(R.string.team_is_invalid), new Exception("UpdateTeamPlayersTask: " + this.context.getString(R.string.team_is_invalid)));
						return this.result;
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					Boolean success = Boolean.FALSE;
					List playersToInsert = new ArrayList();
					// Each message is an initial string plus an action suffix, for example
					// ok_inital + updated_final.
					okResultString += this.context.getResources().getString(R.string.update_team_task_ret_updated_final);
					errorResultString += this.context.getResources().getString(R.string.update_team_task_ret_updated_final);
					
					// Check if there are current players that match the selected players
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					QueryBuilder<Player, Integer> qb1 = playersDao.queryBuilder();
					qb1.where().eq("TeamId", this.team.getTeamId() );
					PreparedQuery<Player> preparedQuery1 = qb1.prepare();
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					List existingPlayers = playersDao.query(preparedQuery1);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					// Ids of PlayerWS already linked to this team. Rows with a non-positive id or
					// no linked PlayerWS are left out, so they never block an insert.
					List existingWSIds = new ArrayList();
					
					for(Player player: (List<Player>) existingPlayers){
						
						if(player != null && player.getPlayerId() > 0 && player.getPlayerWS() != null && player.getPlayerWS().getPlayerId() > 0){
							existingWSIds.add(player.getPlayerWS().getPlayerId());
						}
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					// If the team already has players, only selected PlayerWS not yet linked are
					// inserted. Null entries and ids <= 0 are skipped here. When the team has no
					// players, InsertTeamPlayersCallable inserts every selected entry without this
					// filter.
					if(existingPlayers.size() >= 1){
						
						// Filter players to be updated and insert only the missing ones
						
						for(PlayerWS playerWS: (List<PlayerWS>) this.players){
							
							/** Check if the task has been cancelled **/
							if(isCancelled()){
								return null;
							}
							
							if(playerWS != null && playerWS.getPlayerId() > 0 && !(existingWSIds.contains(playerWS.getPlayerId()))){
								playersToInsert.add(playerWS);
							}
						}
						
						/** Check if the task has been cancelled **/
						if(isCancelled()){
							return null;
						}
						
						// Run the inserts in a database transaction
						success = (Boolean) TransactionManager.callInTransaction(playersDao.getConnectionSource(), new InsertPlayersCallable(this, playersToInsert, playersDao));
						
					}else{
						// Run the inserts in a database transaction
						success = (Boolean) TransactionManager.callInTransaction(playersDao.getConnectionSource(), new InsertTeamPlayersCallable(this, playersDao));
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						// This check must stay before if(success): the callables return null when
						// cancelled, and unboxing null there would throw.
						return null;
					}
					
					if(success){
						this.result = new Pair (Boolean.TRUE, new Pair(this.action, okResultString));
					}else{
						// An empty playersToInsert makes the callable return FALSE, so the
						// "already exist" text is appended. For example, selecting 2 players who
						// are both already linked gives the error string plus that text.
						this.result = new Pair(Boolean.FALSE, new Pair(this.action, errorResultString + (playersToInsert.size() < 1 ? " " + this.context.getResources().getString(R.string.update_team_players_task_players_already_exist) : "")));
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
				}else if(this.action == OperationType.DELETE){
					
					// DELETE needs a non-empty playersToDelete list. DeleteTeamPlayersCallable
					// iterates it without a null check.
					if(this.playersToDelete == null || this.playersToDelete.size() < 1){
						// Set error message
						setError(this.context.getString(R.string.selected_team_players_are_invalid), new Exception("UpdateTeamPlayersTask: " +this.context.getString(R.string.selected_team_players_are_invalid)));
						return this.result;
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					Boolean success = Boolean.FALSE;
					okResultString += this.context.getResources().getString(R.string.update_team_players_task_ret_deleted_final);
					errorResultString += this.context.getResources().getString(R.string.update_team_players_task_ret_deleted_final);
					
					// Run the deletes in a database transaction
					success = (Boolean) TransactionManager.callInTransaction(playersDao.getConnectionSource(), new DeleteTeamPlayersCallable(this, playersDao));
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					if(success){
						this.result = new Pair (Boolean.TRUE, new Pair(this.action, okResultString));
					}else{
						this.result = new Pair(Boolean.FALSE, new Pair(this.action, errorResultString));
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
				}
				
			}catch (Exception ex) {
				// The result is dropped so that only onFailed is called, with the localized
				// message and the caught exception.
				this.result = null;
				setError(this.context.getResources().getString(R.string.update_team_players_task_operation_failed), ex);
			}finally {
				if(openHelper != null){
					OpenHelperManager.releaseHelper();
				}
			}
		}
		
		return this.result;
	}
	
	
	/**
	 * Method to deliver the result of the background process to UI
	 * @param result
	 */
	protected void deliverResult(Pair<Boolean, Pair<OperationType, String>> result){
		// An error message always wins over the result. A SYNC/DELETE that returns FALSE without
		// an error still goes to onLoaded.
		super.onPostExecute(result);
		if(this.errorMessage != null){
			this.callback.onFailed(this.errorMessage, this.exception);
		}else{
			this.callback.onLoaded(result);
		}
	}

	
	
	/**
	 * Set the error info
	 * @param message
	 * @param ex
	 */
	protected void setError(String message, Exception ex){
		
		// The message is stored only together with a non-null exception. A null exception leaves
		// the task on the onLoaded path.
		if(ex != null){
			this.exception = ex;
			this.errorMessage = message;
		}
	}
	
	/**
	 * Method that allows the subclass to report the progress of the it works for
	 * @param values
	 */
	protected void reportProgress(Void... values){
		super.onProgressUpdate(values);
	}
	
	
	@Override
     protected Pair<Boolean, Pair<OperationType, String>> doInBackground(Void... params){
		return runUpdate(params);
     }
     
	@Override
     protected void onPostExecute(Pair<Boolean, Pair<OperationType, String>> resultSets) {
		deliverResult(resultSets);
     }
	
	@Override
    protected void onPreExecute(){
        super.onPreExecute();
    }

	@Override
    protected void onProgressUpdate(Void... values){
        reportProgress(values);
    }
	
	/**
	 * Runs on the UI thread in place of onPostExecute, so neither onLoaded nor onFailed is called
	 * after a cancel.
	 */
	@Override
	protected void onCancelled(){
		// Execute the mandatory super method
		super.onCancelled();
		// Deliver the cancel event to the callback
		this.callback.onCancelled();
	}
}
