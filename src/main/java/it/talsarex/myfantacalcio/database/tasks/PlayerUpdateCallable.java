/*
 * Writes a list of players back through an ORMLite DAO as the body of a transaction. call
 * delegates to updatePlayers, which updates each player in list order and returns null as soon as
 * the owning task is cancelled.
 */
package it.talsarex.myfantacalcio.database.tasks;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import it.talsarex.myfantacalcio.database.models.Player;

import java.util.List;
import java.util.concurrent.Callable;

class PlayerUpdateCallable implements Callable {

    final FormationLoadTask owner;
    final List players;
    final RuntimeExceptionDao dao;

    PlayerUpdateCallable(FormationLoadTask owner, List players, RuntimeExceptionDao playersRuntimeDao) {
        this.owner = owner;
        this.players = players;
        this.dao = playersRuntimeDao;
    }

    /**
     * Returns true only when the updated row count equals the list size; three players with one
     * missing row give 2 against 3, so false.
     */
    public Boolean updatePlayers() {
        int rowsUpdated = 0;

        for(Object objPlayer : this.players) {
            if(this.owner.isCancelled()) {
                return null;
            }

            rowsUpdated += dao.update((Player)objPlayer);
        }

        return (rowsUpdated == this.players.size());
    }

    public Object call() {
        return updatePlayers();
    }
}
