package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * @description Callable Method to insert all elements in the relation
 */
class InsertTeamPlayersCallable implements Callable {
	// Variables of the class
	final UpdateTeamPlayersTask owner;
	final RuntimeExceptionDao dao;
	
	/**
	 * InsertTeamPlayersCallable Constructor
	 * @param owner
	 * @param dao
	 */
	InsertTeamPlayersCallable(UpdateTeamPlayersTask owner, RuntimeExceptionDao dao){
		// Initialize class's variables
		this.owner = owner;
		this.dao = dao;
	}
	
	/**
	 * Creates one Player for every selected PlayerWS and links it to owner.team, with no duplicate
	 * check. Returns TRUE only if the created-row counts add up to players.size(). For example,
	 * creates returning 1,1,0 for 3 players give 2, so FALSE. A null or empty list gives FALSE.
	 * Cancellation returns null, which the caller must test before unboxing.
	 */
	public Boolean insertAll(){
		if(owner.players != null && owner.players.size() >= 1){
			/**
			 * Create Player instances for each selected player and add all to TeamId
			 */
			int created = 0;
			Player playerTemp;
			for(PlayerWS player : (List<PlayerWS>) owner.players){
				
				/** Check if the task has been cancelled **/
				if(owner.isCancelled()){
					return null;
				}
				
				playerTemp = new Player();
				playerTemp.setPlayerWS(player);
				playerTemp.setTeam(owner.team);
				
				created = created + dao.create(playerTemp);
			}

			if(created == owner.players.size()){
				return Boolean.TRUE;
			}else{
				return Boolean.FALSE;
			}
		}
		
		return Boolean.FALSE;
	}

	@Override
	public Object call() {
		return insertAll();
	}
}
