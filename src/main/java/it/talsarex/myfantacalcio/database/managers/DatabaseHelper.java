/*
 * Opens the SQLite database myfantacalcio.db through ORMLite and hands out one cached DAO per
 * model table. Each getter builds its DAO on first use, and close() discards all six, so a getter
 * called after close builds a fresh one. onCreate builds every table on a fresh install. onUpgrade
 * runs version-gated steps that rebuild the team and player tables and record a DATABASE_VERSION
 * row in the Settings table.
 */
package it.talsarex.myfantacalcio.database.managers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.database.models.Module;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.PlayerWS;
import it.talsarex.myfantacalcio.database.models.Setting;
import it.talsarex.myfantacalcio.database.models.Team;
import it.talsarex.myfantacalcio.database.models.TeamWS;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    private static final String DATABASE_NAME = "myfantacalcio.db";

    // Any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 183;

    /**
     * These DAOs stay null until their getter first runs, and become null again after close().
     * RuntimeExceptionDao rethrows SQLException unchecked, so callers need no checked handling.
     */
    private RuntimeExceptionDao<Setting, Integer> settingsRuntimeDao = null;
    private RuntimeExceptionDao<Module, Integer> modulesRuntimeDao = null;
    private RuntimeExceptionDao<TeamWS, Integer> teamsWSRuntimeDao = null;
    private RuntimeExceptionDao<it.talsarex.myfantacalcio.database.models.Team, Integer> teamsRuntimeDao = null;
    private RuntimeExceptionDao<PlayerWS, Integer> playersWSRuntimeDao = null;
    private RuntimeExceptionDao<Player, Integer> playersRuntimeDao = null;

    public DatabaseHelper(Context context) {
        // Table definitions come from the raw ormlite_config resource that DatabaseConfigUtil.main
        // writes, rather than from reflection over the models at runtime.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    @Override
    public void close() {
        // The connection is closed first, then the cached DAOs are dropped, so none that is bound
        // to the closed connection is handed out again.
        super.close();

        settingsRuntimeDao = null;

        modulesRuntimeDao = null;

        teamsWSRuntimeDao = null;
        teamsRuntimeDao = null;

        playersWSRuntimeDao = null;
        playersRuntimeDao = null;
    }

    public RuntimeExceptionDao<Module, Integer> getModulesRuntimeDao() {
        // Built lazily and cached; the five other getters follow the same pattern.
        if (modulesRuntimeDao == null) modulesRuntimeDao = getRuntimeExceptionDao(Module.class);
        return modulesRuntimeDao;
    }

    public RuntimeExceptionDao<Player, Integer> getPlayersRuntimeDao() {
        if (playersRuntimeDao == null) playersRuntimeDao = getRuntimeExceptionDao(Player.class);
        return playersRuntimeDao;
    }

    public RuntimeExceptionDao<PlayerWS, Integer> getPlayersWSRuntimeDao() {
        if (playersWSRuntimeDao == null) playersWSRuntimeDao = getRuntimeExceptionDao(PlayerWS.class);
        return playersWSRuntimeDao;
    }

    public RuntimeExceptionDao<Setting, Integer> getSettingsRuntimeDao() {
        if (settingsRuntimeDao == null) settingsRuntimeDao = getRuntimeExceptionDao(Setting.class);
        return settingsRuntimeDao;
    }

    public RuntimeExceptionDao<it.talsarex.myfantacalcio.database.models.Team, Integer> getTeamsRuntimeDao() {
        if (teamsRuntimeDao == null) teamsRuntimeDao = getRuntimeExceptionDao(it.talsarex.myfantacalcio.database.models.Team.class);
        return teamsRuntimeDao;
    }

    public RuntimeExceptionDao<TeamWS, Integer> getTeamsWSRuntimeDao() {
        if (teamsWSRuntimeDao == null) teamsWSRuntimeDao = getRuntimeExceptionDao(TeamWS.class);
        return teamsWSRuntimeDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Setting.class);

            TableUtils.createTable(connectionSource, Module.class);

            TableUtils.createTable(connectionSource, it.talsarex.myfantacalcio.database.models.Team.class);
            TableUtils.createTable(connectionSource, TeamWS.class);
            TableUtils.createTable(connectionSource, PlayerWS.class);
            TableUtils.createTable(connectionSource, Player.class);
        } catch (SQLException e) {
            // A failed table creation is rethrown unchecked, which aborts database creation
            // instead of leaving a partial schema in use.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Each block runs when the installed schema is older than its threshold. An upgrade from
        // 181 to 183 runs both blocks in order: it first writes '0', then rebuilds the tables and
        // writes '47'.
        if (oldVersion < 182) {
            try {
                final RuntimeExceptionDao<Setting, Integer> settingsRuntimeDao = getSettingsRuntimeDao();
                // The count check and the write run in one transaction through the Settings DAO's
                // connection.
                TransactionManager.callInTransaction(settingsRuntimeDao.getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() {
                        String sqlRaw;
                        // An INSERT is used when the Settings table has no rows at all; otherwise
                        // the existing DATABASE_VERSION row is updated by name, which Setting's
                        // unique Name column keeps to one row.
                        if (settingsRuntimeDao.countOf() < 1)
                            sqlRaw = "INSERT INTO `Settings` (Name, Value) VALUES ('DATABASE_VERSION', '0');";
                        else
                            sqlRaw = "UPDATE `Settings` SET Value = '0' WHERE Name = 'DATABASE_VERSION';";
                        settingsRuntimeDao.updateRaw(sqlRaw);
                        return null;
                    }
                });
            } catch (Exception exception) {

            }
        }

        if (oldVersion < 183) {
            // Recreate the team and player tables from scratch
            try {
                // Passing true ignores errors, so tables that do not exist yet are skipped. Player
                // is dropped first because its rows reference Teams and PlayersWS.
                TableUtils.dropTable(connectionSource, Player.class, true);
                TableUtils.dropTable(connectionSource, it.talsarex.myfantacalcio.database.models.Team.class, true);
                TableUtils.dropTable(connectionSource, PlayerWS.class, true);
                TableUtils.dropTable(connectionSource, TeamWS.class, true);

                // The four tables come back empty. Settings and Modules are never dropped, so
                // their rows survive the upgrade.
                TableUtils.createTable(connectionSource, it.talsarex.myfantacalcio.database.models.Team.class);
                TableUtils.createTable(connectionSource, Player.class);
                TableUtils.createTable(connectionSource, TeamWS.class);
                TableUtils.createTable(connectionSource, PlayerWS.class);

            }catch (Exception exception) {
                // A schema rebuild failure aborts the upgrade, unlike the Settings writes, whose
                // exceptions are caught and dropped.
                throw new RuntimeException(exception);
            }

            try {
                final RuntimeExceptionDao<Setting, Integer> settingsRuntimeDao = getSettingsRuntimeDao();
                TransactionManager.callInTransaction(settingsRuntimeDao.getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() {
                        String sqlRaw;
                        // Same insert-or-update as the 182 step, but it writes '47'.
                        if (settingsRuntimeDao.countOf() < 1)
                            sqlRaw = "INSERT INTO `Settings` (Name, Value) VALUES ('DATABASE_VERSION', '47');";
                        else
                            sqlRaw = "UPDATE `Settings` SET Value = '47' WHERE Name = 'DATABASE_VERSION';";
                        settingsRuntimeDao.updateRaw(sqlRaw);
                        return null;
                    }
                });
            } catch (Exception exception) {

            }
        }
    }
}
