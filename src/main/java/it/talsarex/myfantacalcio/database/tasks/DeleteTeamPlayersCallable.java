package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.models.Player;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * @description Callable Method to delete all selected elements in the relation
 */
class DeleteTeamPlayersCallable implements Callable {
	// Variables of the class
	final UpdateTeamPlayersTask owner;
	final RuntimeExceptionDao dao;
	
	/**
	 * DeleteTeamPlayersCallable Constructor
	 * @param owner
	 * @param dao
	 */
	DeleteTeamPlayersCallable(UpdateTeamPlayersTask owner, RuntimeExceptionDao dao){
		// Initialize class's variables
		this.owner = owner;
		this.dao = dao;
	}

	/**
	 * Deletes each given Player and sums the rows removed. The result is TRUE only if every delete
	 * removed a row. For example, 3 players with one already gone give 2, so FALSE. Cancellation
	 * returns null.
	 */
	public Boolean deleteAll(){
		int deleted = 0;
		for(Player player : (List<Player>) owner.playersToDelete){
			
			/** Check if the task has been cancelled **/
			if(owner.isCancelled()){
				return null;
			}
			
			
			deleted = deleted + dao.delete(player);
		}

		if(deleted == owner.playersToDelete.size()){
			return Boolean.TRUE;
		}else{
			return Boolean.FALSE;
		}
	}
	
	@Override
	public Object call() {
		return deleteAll();
	}

}
