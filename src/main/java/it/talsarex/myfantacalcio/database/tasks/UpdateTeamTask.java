package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.Pair;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.callbacks.CompletionCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Module;

/**
 * Inserts, renames/remodules, or deletes a Team in the background. The branches share one row
 * counter, and success means at least one row changed. Cancellation reports onFinished instead of
 * onLoaded or onFailed.
 */
public class UpdateTeamTask extends AsyncTask<Void, Void, Pair<Boolean, Pair<OperationType, String>>>{
// Class member variables
	private Exception exception = null;
	private String errorMessage = null;
	private Context context = null;
	private it.talsarex.myfantacalcio.database.models.Team team = null;
	private String teamName = null;
	private Module module = null;
	private OperationType action;
	private CompletionCallback callback;
	private Pair<Boolean, Pair<OperationType, String>> result = null;

	/**
	 * Task constructor for INSERT/UPDATE/DELETE Team
	 * @param context
	 * @param action
	 * @param team
	 * @param teamName
	 * @param module
	 * @param callback
	 */
	public UpdateTeamTask(Context context, OperationType action, it.talsarex.myfantacalcio.database.models.Team team, String teamName, Module module, CompletionCallback callback){
		
		this.context = context;
		this.team = team;
		this.teamName = teamName;
		this.module = module;
		this.action = action;
		this.callback = callback;
	}
	
	
	/**
	 * Method that executes the update of data in background in a new thread
	 */
	protected Pair <Boolean , Pair<OperationType, String>> runUpdate(Void... params){
		
		// Without a context no resources or helper exist. setError routes delivery to onFailed.
		if(this.context == null){
			// Set error message
			setError("Context is invalid", new Exception("UpdateTeamTask: Context is invalid"));
			return this.result;
		}else{

			OrmLiteSqliteOpenHelper openHelper = null;
			try{
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					return null;
				}
				
				// Get Base string values
				String okResultString = this.context.getResources().getString(R.string.update_team_task_ret_ok_inital);
				String errorResultString = this.context.getResources().getString(R.string.update_team_task_ret_nok_initial);
				
				// Declare local variables
				openHelper = OpenHelperManager.getHelper(this.context, DatabaseHelper.class);
				RuntimeExceptionDao<it.talsarex.myfantacalcio.database.models.Team, Integer> teamsDao = ((DatabaseHelper)openHelper).getTeamsRuntimeDao();
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					return null;
				}
				
				// Row count from create, update or delete. It stays 0 for an action with no branch
				// or when UPDATE finds a name clash, which gives a FALSE result.
				int changedRows = 0;
				
				if(this.action == OperationType.INSERT){
					
					// INSERT requires a module with id >= 1. teamName is not checked.
					if(this.module == null || this.module.getModuleId() < 1){
						// Set error message
						setError("Team's Module is Null", new Exception("UpdateTeamTask"));
						return this.result;
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					okResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_created_final);
					errorResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_created_final);
					
					// Create the team
					it.talsarex.myfantacalcio.database.models.Team newTeam = new it.talsarex.myfantacalcio.database.models.Team(this.teamName, this.module);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					changedRows = teamsDao.create(newTeam);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}					
				}
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					return null;
				}
				
				/** Update the team **/
				if(this.action == OperationType.UPDATE){
					
					// UPDATE requires a stored team (id >= 1) that has a stored module.
					if(this.team == null || this.team.getTeamId() < 1){
						// Set error message
						setError("Team is Null", new Exception("UpdateTeamTask"));
						return this.result;
					}
					
					if(this.team.getModule() == null || this.team.getModule().getModuleId() < 1){
						// Set error message
						setError("Team's Module is Null", new Exception("UpdateTeamTask"));
						return this.result;
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					// Check if team with teamname already exists
					QueryBuilder<it.talsarex.myfantacalcio.database.models.Team, Integer> qb = teamsDao.queryBuilder();
					Where<it.talsarex.myfantacalcio.database.models.Team, Integer> where = qb.where();
					where.eq("Name", this.teamName.replace("'", "''"));
					where.eq("ModuleId", this.module.getModuleId());
					where.and(2);
					PreparedQuery<it.talsarex.myfantacalcio.database.models.Team> preparedQuery = qb.prepare();
					

					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					// Build Messages
					okResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_updated_final);
					errorResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_updated_final);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					it.talsarex.myfantacalcio.database.models.Team storedTeam = teamsDao.queryForFirst(preparedQuery);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					boolean update = true;
					
					// Another team with this name and module blocks the update; the team being edited
					// matching itself does not. When blocked, changedRows stays 0 and the "already
					// exists" text is appended.
					if(storedTeam != null && storedTeam.getTeamId() >= 1 && storedTeam.getTeamId() != this.team.getTeamId()){
						update = false;
						errorResultString += this.context.getResources().getString(R.string.update_team_task_ret_nok_team_already_exists);
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					if(update){
						// Update team
						if(!(this.team.getName().equals(this.teamName))){
							this.team.setName(this.teamName);
						}
						// Modules are compared by name, not id. The module is replaced only when
						// the names differ.
						if(!(this.team.getModule().getName().equals(this.module.getName()))){
							this.team.setModule(this.module);
						}
						changedRows = teamsDao.update(this.team);
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
				}
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					return null;
				}
				
				/** Delete the team **/
				if(this.action == OperationType.DELETE){
					
					if(this.team == null || this.team.getTeamId() < 1){
						// Set error message
						setError("Team is Null", new Exception("UpdateTeamTask"));
						return this.result;
					}
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
					
					// Build Messages
					okResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_deleted_final);
					errorResultString +=  this.context.getResources().getString(R.string.update_team_task_ret_deleted_final);
					
					changedRows = teamsDao.delete(this.team);
					
					/** Check if the task has been cancelled **/
					if(isCancelled()){
						return null;
					}
				}
				
				/** Check if the task has been cancelled **/
				if(isCancelled()){
					return null;
				}
				
				// create, update and delete return the number of rows affected, so 0 means nothing
				// changed.
				if(changedRows > 0){
					this.result = new Pair (Boolean.TRUE, new Pair(this.action, okResultString));
				}else{
					this.result = new Pair(Boolean.FALSE, new Pair(this.action, errorResultString));
				}
				
			}catch (Exception ex) {
				// The result is dropped so that only onFailed is called, with the caught
				// exception.
				this.result = null;
				setError(this.context.getResources().getString(R.string.update_team_task_operation_failed), ex);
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
	 * Runs in place of onPostExecute after cancellation. The callback gets onFinished with no
	 * result.
	 */
	@Override
	protected void onCancelled(){
		// Execute the mandatory super method
		super.onCancelled();
		// Deliver the cancel event to the callback
		this.callback.onFinished();
	}
	
}
