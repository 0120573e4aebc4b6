/*
 * Builds teams directly in the app's database and checks the formation screen. openFormation
 * creates a team on module "3 - 4 - 3" and adds Player rows copied from the service's players by
 * id. It opens the roster through onTeamCreated, selects a role in the spinner, and clicks the
 * formation button. FormationFragment then loads the players' matchday states from the data
 * service. The tests check which slots fill and which hide, the panel of players left over, the
 * shared email, what happens on leaving before the load ends, and the toast for an empty team.
 */
package it.talsarex.myfantacalcio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.concurrent.ThreadPoolExecutor;

/** APP-11 and APP-12: the formation from the players' matchday state, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class FormationTest {

    private MainActivity main;
    private DatabaseHelper db;

    @Before
    public void start() {
        main = AppRunner.start();
        // The same ORMLite helper the app uses, taken after start() has replaced the old one.
        db = OpenHelperManager.getHelper(main, DatabaseHelper.class);
    }

    /**
     * Opens the roster of a new "3 - 4 - 3" team holding the given players, shows the players of
     * the given role, then opens its formation.
     */
    private void openFormation(PlayerRole role, int... playerIds) {
        // The module is looked up by name, and get(0) throws if no such module exists.
        Team team = new Team("Rosa", db.getModulesRuntimeDao().queryForEq("Name", "3 - 4 - 3").get(0));
        db.getTeamsRuntimeDao().create(team);
        for (int id : playerIds) {
            // Each row is built from the service player with that id; ids may repeat nowhere,
            // since each adds its own row.
            db.getPlayersRuntimeDao().create(new Player(db.getPlayersWSRuntimeDao().queryForId(id), team));
        }
        main.onTeamCreated(ActionType.GOTO_TEAM_PLAYERS, team);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamPlayersFragment && !AppRunner.busy(main));
        Spinner roles = (Spinner) main.findViewById(R.id.sp_MyTeamPlayersPlayerRoles);
        // The spinner's items are compared with the enum constant by reference; the selection
        // changes only when needed, because changing it reloads the roster.
        if (roles.getSelectedItem() != role) {
            // The loop has no break, but at most one position holds a given constant.
            for (int i = 0; i < roles.getCount(); i++) {
                if (roles.getItemAtPosition(i) == role) {
                    roles.setSelection(i);
                }
            }
            // Waits for the roster to reload for the new role before the formation button is
            // clicked.
            AppRunner.waitFor(main, () -> !AppRunner.busy(main));
        }
        // Returns without waiting, so each caller waits for the screen it expects.
        main.findViewById(R.id.fabTeamPlayerFormation).performClick();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void openTheFormationOfAFullTeam(PlayerRole shown) {
        // The data service's states: 101 holder, 103 bench, 201-203 holders, 204 unavailable,
        // 501-504 holders, 505 bench, 801-803 holders.
        openFormation(shown, 101, 103, 201, 202, 203, 204, 501, 502, 503, 504, 505, 801, 802, 803);
        // The last-update text fills only after the states have loaded, so a non-empty text
        // signals that the formation is complete.
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof FormationFragment && text(R.id.tvFormationLastUpdate).length() > 0);
    }

    @Test
    public void theStartersTakeTheirSlotsByTheModule() {
        openTheFormationOfAFullTeam(PlayerRole.Tutti);

        // The timestamp comes from the data service's data.
        assertEquals("Ultimo aggiornamento: 13/12/2015 14:30", text(R.id.tvFormationLastUpdate));
        assertEquals("ABBIATI", text(R.id.txtPortiere));
        // slots fill by fanta-average, highest first
        assertEquals("ABATE", text(R.id.txtDifesa1));
        assertEquals("ADNAN", text(R.id.txtDifesa3));
        assertEquals(View.GONE, main.findViewById(R.id.rlDifesa4).getVisibility());
        assertEquals("FELIPE ANDERSON", text(R.id.txtCentro1));
        assertEquals("ASAMOAH", text(R.id.txtCentro4));
        assertEquals(View.GONE, main.findViewById(R.id.rlCentro5).getVisibility());
        assertEquals("AMAURI", text(R.id.txtAttacco1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlAttacco3).getVisibility());

        // The panel lists players who got no slot, so a starter placed in a slot must not appear
        // in it.
        String panel = AppRunner.texts(main.findViewById(R.id.rvFormationPlayers));
        assertTrue(panel, panel.contains("BASSI Davide") && panel.contains("BADELJ Milan") && panel.contains("ALBERTAZZI Michelangelo"));
        assertTrue(panel, !panel.contains("ABATE"));
        Player abate = db.getPlayersRuntimeDao().queryForEq("PlayerWSId", 201).get(0);
        // The fanta-average that orders the slots is stored on the player's database row.
        assertEquals(6.4, abate.getFantaAverage(), 0.001);
    }

    @Test
    public void shareTheFormationByEmail() {
        openTheFormationOfAFullTeam(PlayerRole.Tutti);
        main.findViewById(R.id.fabFormationShare).performClick();

        // Sharing goes through a chooser, and the real ACTION_SEND intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject is built from the team's name and the matchday.
        assertEquals("Formazione Rosa - Giornata 16", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("ABBIATI") && body.contains("AMAURI"));
    }

    @Test
    public void theWholeTeamFormsWhateverRoleTheRosterShows() {
        // The roster shows only attackers, yet the goalkeeper and defender slots still fill from
        // the whole team.
        openTheFormationOfAFullTeam(PlayerRole.Attaccante);
        assertEquals("ABBIATI", text(R.id.txtPortiere));
        assertEquals("ABATE", text(R.id.txtDifesa1));
    }

    @Test
    public void leavingBeforeTheStatesArriveCancelsTheirLoad() {
        openFormation(PlayerRole.Tutti, 101, 201, 801);
        // Runs the pending transaction so the formation fragment is current at once, before its
        // states arrive.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(AppRunner.screen(main) instanceof FormationFragment);
        // The user picks the team list in the drawer while the states still load.
        MainActivity.navigateTo(main, 0, true);
        main.getSupportFragmentManager().executePendingTransactions();
        // Waits until no AsyncTask pool thread is active, so any state load has ended, and the
        // team list has settled.
        AppRunner.waitFor(main, () -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0
                && AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));
        assertTrue(AppRunner.screen(main) instanceof TeamFragment);
    }

    @Test
    public void aTeamWithoutPlayersHasNoFormation() {
        // With no ids, the team has no players, so the formation does not open: a toast shows and
        // the roster stays.
        openFormation(PlayerRole.Tutti);
        assertEquals(main.getString(R.string.formation_no_players_to_form_formation), ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.screen(main) instanceof TeamPlayersFragment);
    }
}
