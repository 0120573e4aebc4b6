/*
 * Robolectric tests of the team list, the form that both adds and edits a team, team deletion, and
 * a team's roster with its role filter and removals. Most actions go through the helpers here,
 * which click a view and then wait until AppRunner reports nothing busy. Checks read both the
 * list's text and the stored rows. The roster tests write their team and players straight into the
 * database and then reopen the team list, so it shows that team. Edit and delete act only on an
 * item selected by long press; otherwise they show a hint toast.
 */
package it.talsarex.myfantacalcio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.tonicartos.superslim.GridSLM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.PlayerRole;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;
import it.talsarex.myfantacalcio.database.models.Player;
import it.talsarex.myfantacalcio.database.models.Team;

/** APP-3 to APP-8: the team list, adding, editing and deleting teams, and a team's roster. */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    private MainActivity main;
    private DatabaseHelper db;

    @Before
    public void start() {
        main = AppRunner.start();
        db = OpenHelperManager.getHelper(main, DatabaseHelper.class);
    }

    /**
     * Waiting until AppRunner reports nothing busy lets whatever the click started finish before
     * the next step reads the screen.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        AppRunner.waitFor(main, () -> !AppRunner.busy(main));
    }

    /**
     * Runs the full add flow: open the form, type the name, tap the module row whose text matches,
     * save, then wait to be back on the team list.
     */
    private void addTeam(String name, String module) {
        click(R.id.fabTeamAdd);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof AddTeamFragment && !AppRunner.busy(main));
        ((EditText) main.findViewById(R.id.metTeamName)).setText(name);
        AppRunner.row(main, R.id.rvAddTeamModule, module).performClick();
        click(R.id.fabAddTeamSave);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));
    }

    /**
     * In this text a team appears as its name with its module on the next line, as the assertions
     * expect.
     */
    private String teamList() {
        return AppRunner.texts(main.findViewById(R.id.rvTeam));
    }

    @Test
    public void addTeamShowsItInTheList() {
        addTeam("Real Fanta", "4 - 4 - 2");

        assertTrue(teamList().contains("Real Fanta\n4 - 4 - 2"));
        // get(0) is the added team because a fresh start stores no team, as the zero count in the
        // refusal test shows.
        Team stored = db.getTeamsRuntimeDao().queryForAll().get(0);
        assertEquals("Real Fanta", stored.getName());
        assertEquals("4 - 4 - 2", stored.getModule().getName());
    }

    @Test
    public void addTeamRefusesAnEmptyNameOrNoModule() {
        click(R.id.fabTeamAdd);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof AddTeamFragment && !AppRunner.busy(main));
        // With neither a name nor a module chosen, the missing name is the one reported.
        click(R.id.fabAddTeamSave);
        assertEquals(main.getString(R.string.add_team_type_name_for_team), ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));
        // Every module is deleted before the form opens again, so the form has none to offer and
        // the save can only fail on the module.
        db.getModulesRuntimeDao().delete(db.getModulesRuntimeDao().queryForAll());
        click(R.id.fabTeamAdd);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof AddTeamFragment && !AppRunner.busy(main));
        ((EditText) main.findViewById(R.id.metTeamName)).setText("Senza modulo");
        click(R.id.fabAddTeamSave);
        assertEquals(main.getString(R.string.add_team_select_module), ShadowToast.getTextOfLatestToast());
        // Neither refused save stored a team.
        assertEquals(0, db.getTeamsRuntimeDao().countOf());
    }

    @Test
    public void editTheLongPressedTeam() {
        addTeam("Old Name", "3 - 4 - 3");
        // Edit with no team selected shows the long-press hint instead of opening the form.
        click(R.id.fabTeamEdit);
        assertEquals(main.getString(R.string.press_long_to_select_team), ShadowToast.getTextOfLatestToast());

        AppRunner.longPress(AppRunner.row(main, R.id.rvTeam, "Old Name"));
        // A long press only marks the team: the screen stays on the list and the selection panel
        // becomes visible.
        assertTrue(AppRunner.screen(main) instanceof TeamFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlMyTeamItemSelected).getVisibility());

        click(R.id.fabTeamEdit);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof AddTeamFragment && !AppRunner.busy(main));
        EditText name = (EditText) main.findViewById(R.id.metTeamName);
        // The form opens already filled with the selected team's data.
        assertEquals("Old Name", name.getText().toString());
        click(R.id.fabAddTeamSave);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));
        // Saving with nothing changed still goes through the update, and the toast joins two
        // strings, a start and an end.
        assertEquals(main.getString(R.string.update_team_task_ret_ok_inital) + main.getString(R.string.update_team_task_ret_updated_final),
                ShadowToast.getTextOfLatestToast());

        // Selecting again before the second edit keeps this step independent of whether the first
        // save kept the selection.
        AppRunner.longPress(AppRunner.row(main, R.id.rvTeam, "Old Name"));
        click(R.id.fabTeamEdit);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof AddTeamFragment && !AppRunner.busy(main));
        ((EditText) main.findViewById(R.id.metTeamName)).setText("New Name");
        AppRunner.row(main, R.id.rvAddTeamModule, "5 - 3 - 2").performClick();
        click(R.id.fabAddTeamSave);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));

        assertTrue(teamList().contains("New Name\n5 - 3 - 2"));
        // There is one team after two saves, so the edit updated the existing row instead of
        // adding a new one.
        assertEquals(1, db.getTeamsRuntimeDao().countOf());
    }

    @Test
    public void deleteTheSelectedTeam() {
        addTeam("First", "3 - 4 - 3");
        addTeam("Second", "4 - 3 - 3");
        // Only First is selected, so the delete must leave Second in place.
        AppRunner.longPress(AppRunner.row(main, R.id.rvTeam, "First"));
        click(R.id.fabTeamDelete);

        assertFalse(teamList().contains("First"));
        assertTrue(teamList().contains("Second"));
        assertEquals(1, db.getTeamsRuntimeDao().countOf());
        // The deleted team is no longer the selection, and no other row took its place.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rlMyTeamItemSelected).getVisibility());
        // Edit now gives the long-press hint, which confirms that no team is selected.
        click(R.id.fabTeamEdit);
        assertEquals(main.getString(R.string.press_long_to_select_team), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a team on module 1 and one Player row per given id straight into the database,
     * bypassing the UI. Each Player links a seeded PlayerWS row, looked up by that id, to the
     * team.
     */
    private Team teamWithPlayers(int... playerIds) {
        Team team = new Team("Rosa", db.getModulesRuntimeDao().queryForId(1));
        db.getTeamsRuntimeDao().create(team);
        RuntimeExceptionDao<Player, Integer> players = db.getPlayersRuntimeDao();
        for (int id : playerIds) {
            players.create(new Player(db.getPlayersWSRuntimeDao().queryForId(id), team));
        }
        return team;
    }

    private void openRoster() {
        // onDataReady with CANCEL brings back the team list, which then shows the team written
        // straight to the database, so its row can be found by name.
        main.onDataReady(it.talsarex.myfantacalcio.common.ActionType.CANCEL);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamFragment && !AppRunner.busy(main));
        // A plain click on the team row opens its roster, whereas a long press would only select
        // it.
        AppRunner.row(main, R.id.rvTeam, "Rosa").performClick();
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof TeamPlayersFragment && !AppRunner.busy(main));
    }

    private String roster() {
        return AppRunner.texts(main.findViewById(R.id.rvTeamPlayer));
    }

    @Test
    public void rosterListsTheTeamsPlayersByRoleAndFiltersThem() {
        // 101 ABBIATI (goalkeeper), 201 and 202 (defenders), 801 (forward)
        teamWithPlayers(101, 201, 202, 801);
        // openRoster must come after teamWithPlayers, since the team list is loaded again only
        // there.
        openRoster();

        // The count is of the players shown under the current filter: all four here, and two once
        // the defender filter is set.
        assertEquals("4", ((android.widget.TextView) main.findViewById(R.id.tvAllMyTeamPlayersCount)).getText().toString());
        String all = roster();
        // Each role's section starts with a header row naming the role, and the goalkeeper section
        // comes first.
        assertTrue(all, all.startsWith("Portiere\nABBIATI Christian"));
        assertTrue(all, all.contains("Difensore\n") && all.contains("Attaccante\n"));

        Spinner roles = (Spinner) main.findViewById(R.id.sp_MyTeamPlayersPlayerRoles);
        // The spinner's items are the PlayerRole values themselves, so the defender entry is found
        // by identity and selected by its position.
        for (int i = 0; i < roles.getCount(); i++) {
            if (roles.getItemAtPosition(i) == PlayerRole.Difensore) {
                roles.setSelection(i);
            }
        }
        // The wait ends only once nothing is busy and the goalkeeper is gone, since the filtered
        // list replaces the full one only after the reload.
        AppRunner.waitFor(main, () -> !AppRunner.busy(main) && !roster().contains("ABBIATI"));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.tvAllMyTeamPlayersCount)).getText().toString());
        assertTrue(roster().startsWith("Difensore\n"));
    }

    @Test
    public void removeTheSelectedPlayersFromTheRoster() {
        Team team = teamWithPlayers(101, 201, 801);
        openRoster();
        // Delete with nothing selected removes no player and shows the hint.
        click(R.id.fabTeamPlayerDelete);
        assertEquals(main.getString(R.string.press_long_to_select_players), ShadowToast.getTextOfLatestToast());

        AppRunner.longPress(AppRunner.row(main, R.id.rvTeamPlayer, "ABBIATI"));
        // The long press only marks the player, and the roster stays open.
        assertTrue(AppRunner.screen(main) instanceof TeamPlayersFragment);
        click(R.id.fabTeamPlayerDelete);

        assertFalse(roster().contains("ABBIATI"));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.tvAllMyTeamPlayersCount)).getText().toString());
        // Two rows of this team remain stored, so the removal reached the database and did not
        // only hide the row.
        assertEquals(2, db.getPlayersRuntimeDao().queryForEq("TeamId", team.getTeamId()).size());
        // The sections below the removed row moved up: each header names its own new position.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rvTeamPlayer);
        // Rows are checked after the removal animation ends, when every view sits at its final
        // adapter position.
        AppRunner.waitFor(main, () -> !list.isAnimating());
        for (int i = 0; i < list.getChildCount(); i++) {
            // For each visible row of view type 1, its GridSLM layout params must give its own
            // adapter position as the first position. A value left from before the removal would
            // be larger, because the rows below moved up.
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (list.getAdapter().getItemViewType(position) == 1) {
                assertEquals(position, ((GridSLM.LayoutParams) list.getChildAt(i).getLayoutParams()).getFirstPosition());
            }
        }
    }

    @Test
    public void aRoleFilterReloadClearsThePlayerSelection() {
        Team team = teamWithPlayers(101, 201, 801);
        openRoster();
        // ABBIATI is selected before the filter changes, and the defender filter then takes that
        // row out of sight.
        AppRunner.longPress(AppRunner.row(main, R.id.rvTeamPlayer, "ABBIATI"));

        Spinner roles = (Spinner) main.findViewById(R.id.sp_MyTeamPlayersPlayerRoles);
        for (int i = 0; i < roles.getCount(); i++) {
            if (roles.getItemAtPosition(i) == PlayerRole.Difensore) {
                roles.setSelection(i);
            }
        }
        AppRunner.waitFor(main, () -> !AppRunner.busy(main) && !roster().contains("ABBIATI"));
        // The reloaded list shows no selection, and delete removes no player out of sight.
        click(R.id.fabTeamPlayerDelete);
        assertEquals(main.getString(R.string.press_long_to_select_players), ShadowToast.getTextOfLatestToast());
        // All three players stay stored, ABBIATI included, so the selection made before the reload
        // removed nothing.
        assertEquals(3, db.getPlayersRuntimeDao().queryForEq("TeamId", team.getTeamId()).size());
    }
}
