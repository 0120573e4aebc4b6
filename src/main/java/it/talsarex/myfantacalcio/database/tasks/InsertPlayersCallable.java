package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * @description Callable Method to insert all elements in the relation
 */
class InsertPlayersCallable implements Callable {
	// Variables of the class
	final UpdateTeamPlayersTask owner;
	final List players;
	final RuntimeExceptionDao dao;
	
	/**
	 * InsertPlayersCallable Constructor
	 * @param owner
	 * @param players
	 * @param dao
	 */
	InsertPlayersCallable(UpdateTeamPlayersTask owner, List players, RuntimeExceptionDao dao){
		// Initialize class's variables
		this.owner = owner;
		this.players = players;
		this.dao = dao;
	}
	
	/**
	 * Same counting as InsertTeamPlayersCallable but over the filtered list passed in. That list
	 * must be non-null. An empty list returns FALSE, which the task reports as "players already
	 * exist". Cancellation returns null.
	 */
	public Boolean insertPlayers(){
		if(players.size() >= 1){
			int created = 0;
			Player playerTemp;
			
			for(PlayerWS player : (List<PlayerWS>) players){
				
				/** Check if the task has been cancelled **/
				if(owner.isCancelled()){
					return null;
				}
				
				playerTemp = new Player();
				playerTemp.setPlayerWS(player);
				playerTemp.setTeam(owner.team);
				
				created = created + dao.create(playerTemp);
			}
			
			if(created == players.size()){
				return Boolean.TRUE;
			}else{
				return Boolean.FALSE;
			}
		}
		
		return Boolean.FALSE;
	}

	@Override
	public Object call() {
		return insertPlayers();
	}

}
