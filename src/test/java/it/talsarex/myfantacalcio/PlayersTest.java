/*
 * Robolectric tests of the player picker and of the database update the picker fetches from the
 * data service. Before each test a team is written to the database, its roster is opened through
 * onTeamCreated, and the picker is opened from the roster's add button. The search helper types a
 * query and fires the keyboard's search action. It then waits until the search icon is enabled
 * again and AppRunner reports nothing busy, which together mark a finished search. Assertions read
 * the list's text, where a club is expected on the line after a player's name, and the stored
 * rows.
 */
package it.talsarex.myfantacalcio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.PlayerWS;
import it.talsarex.myfantacalcio.database.models.Team;

import java.io.IOException;
import java.net.ServerSocket;

/** APP-9 and APP-10: the player picker, and the player-database update from the data service. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private MainActivity main;
    private DatabaseHelper db;
    private Team team;

    @Before
    public void openThePickerOfANewTeam() {
        main = AppRunner.start();
        db = OpenHelperManager.getHelper(main, DatabaseHelper.class);
        // Module 1 is taken as seeded, and the team is written straight to the database, so no
        // trip through the add-team screen is needed.
        team = new Team("Rosa", db.getModulesRuntimeDao().queryForId(1));
        db.getTeamsRuntimeDao().create(team);
        // onTeamCreated with GOTO_TEAM_PLAYERS goes straight to this team's roster, as if the team
        // had just been saved.
        main.onTeamCreated(ActionType.GOTO_TEAM_PLAYERS, team);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamPlayersFragment && !AppRunner.busy(main));
        main.findViewById(R.id.fabTeamPlayerAdd).performClick();
        // The wait includes the search icon being enabled, the same sign the search helper uses
        // for a finished listing.
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof PlayersFragment
                && main.findViewById(R.id.ivSearch).isEnabled() && !AppRunner.busy(main));
    }

    private String search(String text) {
        EditText field = (EditText) main.findViewById(R.id.metSearch);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list is read only after the icon is enabled again and nothing is busy. Reading
        // earlier could return the previous results.
        AppRunner.waitFor(main, () -> main.findViewById(R.id.ivSearch).isEnabled() && !AppRunner.busy(main));
        return AppRunner.texts(main.findViewById(R.id.rvPlayer));
    }

    @Test
    public void searchSelectAndAddPlayersToTheTeam() {
        // Selecting before any player has been long-pressed adds nothing and only shows the hint
        // toast.
        main.findViewById(R.id.fabPlayerSelect).performClick();
        assertEquals(main.getString(R.string.press_long_to_select_players), ShadowToast.getTextOfLatestToast());

        assertTrue(search("abbiati").contains("ABBIATI Christian"));
        // A long press marks the row. The mark has to survive the next search, since both picks
        // are added together at the end.
        AppRunner.longPress(AppRunner.row(main, R.id.rvPlayer, "ABBIATI"));
        // No player is named so: the search falls back to the club's players.
        String verona = search("verona");
        assertTrue(verona, verona.contains("GOLLINI Pierluigi\nVERONA"));
        AppRunner.longPress(AppRunner.row(main, R.id.rvPlayer, "GOLLINI"));
        // This second click on the select button, now with two players marked, adds both and
        // returns to the roster.
        main.findViewById(R.id.fabPlayerSelect).performClick();

        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamPlayersFragment && !AppRunner.busy(main));
        String roster = AppRunner.texts(main.findViewById(R.id.rvTeamPlayer));
        assertTrue(roster, roster.contains("ABBIATI Christian") && roster.contains("GOLLINI Pierluigi"));
        // Both picks are stored as player rows of this team, not only shown in the roster.
        assertEquals(2, db.getPlayersRuntimeDao().queryForEq("TeamId", team.getTeamId()).size());
    }

    @Test
    public void theDataServiceUpdatesThePlayerDatabaseBeforeASearch() {
        // The picker's first listing asked for the changes since the seed's version 47.
        assertEquals("54", db.getSettingsRuntimeDao().queryForEq("Name", "DATABASE_VERSION").get(0).getValue());
        // These searches and the lookups by id below check the player table as the update left it:
        // names, clubs, active flags and a club id.
        assertTrue(search("rossetti").contains("ROSSETTI Marco\nROMA"));
        assertTrue(search("fares").contains("FARES Mohamed Salim"));
        assertTrue(search("falcinelli").contains("FALCINELLI Diego\nINTER"));
        PlayerWS gomis = db.getPlayersWSRuntimeDao().queryForId(122);
        assertTrue(gomis.getIsActive());
        assertTrue(db.getPlayersWSRuntimeDao().queryForId(165).getIsActive());
        assertEquals(4, db.getPlayersWSRuntimeDao().queryForId(921).getTeamWS().getTeamId());

        // From version 52 on, the changes are updates alone.
        db.getSettingsRuntimeDao().updateRaw("UPDATE `Settings` SET Value = '52' WHERE Name = 'DATABASE_VERSION'");
        // Rolling the version back to 52 and altering player 921's row makes the next search fetch
        // the later changes again. The version must then come back to 54.
        db.getPlayersWSRuntimeDao().updateRaw("UPDATE `PlayersWS` SET TeamWSId = 16, Role = 3 WHERE PlayerId = 921");
        assertTrue(search("manaj").contains("MANAJ Rey\nCHIEVO"));
        assertEquals("54", db.getSettingsRuntimeDao().queryForEq("Name", "DATABASE_VERSION").get(0).getValue());
    }

    @Test
    public void aSearchWhoseUpdateFailsIsAFailedSearch() throws IOException {
        // A first search succeeds, so the list holds rows that the failed search later must leave
        // in place.
        assertTrue(search("abbiati").contains("ABBIATI Christian"));
        int closedPort;
        // Binding port 0 lets the system pick a free port. Closing the socket at the end of the
        // block leaves nothing of this test listening there, so the next request to the service
        // cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the service address changes here, and the list still holds the results of the
        // search above.
        new AppPreferences(main).setServiceBaseUrl("http://127.0.0.1:" + closedPort);
        // The data service is out of reach: the search fails, and the list keeps what it showed
        // instead of showing that no player matched.
        String list = search("gollini");
        assertTrue(list, list.contains("ABBIATI Christian"));
    }
}
