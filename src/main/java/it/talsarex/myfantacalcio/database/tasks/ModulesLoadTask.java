/*
 * Loads every module row from the local database on a background thread and reports the outcome to
 * a ListLoadCallback on the UI thread. doInBackground hands off to loadModules, which records
 * failures in fields through setError instead of throwing. onPostExecute then picks onLoadFailed
 * or onLoaded depending on whether an error message was stored. A cancelled task gets onCancelled
 * instead of onPostExecute, so the callback receives only onLoadCancelled.
 */
package it.talsarex.myfantacalcio.database.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.callbacks.ListLoadCallback;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;

import java.util.List;

public class ModulesLoadTask extends AsyncTask<Void, Void, List> {

	private Exception exception;
	private String errorMessage;
	private Context context;
	private List modules;

	private ListLoadCallback callback;

	public ModulesLoadTask(Context context, ListLoadCallback callback){
		this.exception = null;
		this.errorMessage = null;
		this.context = null;
		this.modules = null;

		this.context = context;
		this.callback = callback;
	}

	@SuppressWarnings("rawtypes")
	protected List loadModules(Void...voids) {
		
		// With no context there is no helper to open, so the error is recorded and the still-null
		// modules list is returned.
		if(context == null){
			setError("Context is invalid", new Exception("GetModulesTask: Context is invalid"));
			return modules;
		}
		
		DatabaseHelper databaseHelper = null;
		try{
			
			if(isCancelled()){
				return null;
			}
			databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
			RuntimeExceptionDao dao = databaseHelper.getModulesRuntimeDao();
			if(isCancelled()){
				return null;
			}
			modules = dao.queryForAll();
			if(isCancelled()){
				return null;
			}
			
			// An empty table returns null without setting an error, so the callback gets
			// onLoaded(null) rather than onLoadFailed.
			if(modules == null || modules.size() < 1){
				return null;
			}
			
		}catch (Exception e) {
			modules = null;
			setError("Exception", e);
		}finally {
			// The helper is released only when it was actually obtained, which keeps
			// OpenHelperManager's get and release calls paired even when the DAO call throws.
			if(databaseHelper != null){
				OpenHelperManager.releaseHelper();
			}
		}
		return modules;
	}

	/**
	 * A null exception is ignored, so errorMessage stays null and delivery falls through to
	 * onLoaded.
	 */
	protected void setError(String errorMessage, Exception exception){
		if(exception != null){
			this.exception = exception;
			this.errorMessage = errorMessage;	
		}
	}
	
	@SuppressWarnings("rawtypes")
	protected void deliverModules(List result){
		super.onPostExecute(result);
		if(errorMessage != null){
			callback.onLoadFailed(errorMessage, exception);
		}else{
			callback.onLoaded(result);
		}
	}
	
	protected void updateProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List doInBackground(Void... params) {
		return loadModules(params);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void onPostExecute(List result) {
		deliverModules(result);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		callback.onLoadCancelled();
	}
	
	@Override
	protected void onProgressUpdate(Void... values) {
		updateProgress(values);
	}
}
