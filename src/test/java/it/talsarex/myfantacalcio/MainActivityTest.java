/*
 * Robolectric tests that start MainActivity through AppRunner and check what the user meets first.
 * They cover the team list over a freshly seeded database, the navigation drawer and the
 * preferences it writes, the interstitial request that repeats on the main looper, and the dialog
 * shown when no network is active. Each test starts its own activity. The drawer and ad tests let
 * the main looper run, through AppRunner.waitFor or idleFor, before they assert.
 */
package it.talsarex.myfantacalcio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startPassesTheGateSeedsTheDatabaseAndShowsTheTeams() {
        MainActivity main = AppRunner.start();

        // start returns with the team list as the current screen and its title already set, so
        // these first checks need no wait.
        assertTrue(AppRunner.screen(main) instanceof TeamFragment);
        assertEquals("Le mie squadre", main.getSupportActionBar().getTitle());
        // OpenHelperManager hands back ORMLite's shared helper, so these counts read the same
        // database the activity seeded when it started.
        DatabaseHelper helper = OpenHelperManager.getHelper(main, DatabaseHelper.class);
        // The seed's row counts and its stored version 47 are fixed expectations, so a change to
        // the seeded data must change these numbers with it.
        assertEquals(594, helper.getPlayersWSRuntimeDao().countOf());
        assertEquals(7, helper.getModulesRuntimeDao().countOf());
        assertEquals(20, helper.getTeamsWSRuntimeDao().countOf());
        assertEquals("47", helper.getSettingsRuntimeDao().queryForEq("Name", "DATABASE_VERSION").get(0).getValue());
    }

    @Test
    public void drawerOpensWithItsTitleAndLeadsToTheContactScreen() {
        MainActivity main = AppRunner.start();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        ListView items = (ListView) main.findViewById(R.id.left_drawer);
        // On a fresh start the preference is false, and only opening the drawer sets it, as the
        // assertion after the click shows.
        assertFalse(new AppPreferences(main).isNavigationDrawerLearned());

        // The drawer slides open over several looper turns, so the test waits for isDrawerOpen
        // instead of asserting right after the click.
        clickNavigationButton(main);
        AppRunner.waitFor(main, () -> drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, the action bar shows the app name instead of the screen's
        // title.
        assertEquals("MyFantacalcio", main.getSupportActionBar().getTitle());
        assertTrue(new AppPreferences(main).isNavigationDrawerLearned());
        assertEquals(2, items.getCount());

        // Position 1 is the second of the two entries. Clicking it swaps in ContactFragment,
        // stores position 1 in the preferences and closes the drawer, and each of these is checked
        // below.
        items.performItemClick(items.getChildAt(1), 1, 1);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof ContactFragment);
        assertEquals("Contatti", main.getSupportActionBar().getTitle());
        assertEquals(1, new AppPreferences(main).getSelectedNavigationDrawerPosition());
        AppRunner.waitFor(main, () -> !drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void thePeriodicInterstitialStopsOnceAnAdHasBeenClosed() {
        MainActivity main = AppRunner.start();
        // No ad service answers here: every 20 seconds the activity asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // Forty-five seconds cover two 20-second rounds. A task still queued afterwards shows that
        // the request reschedules itself after each attempt instead of running once.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);

        // The listener is built directly on the activity, so closing an ad is simulated without
        // any ad having been shown.
        new MainActivityAdListener(main).onAdClosed();
        // Twenty-five seconds pass one full 20-second round, so any pending request has had its
        // turn. A zero next-task time then means nothing was queued again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withoutANetworkTheDialogLeadsToTheSettings() {
        // The network is removed before start because the dialog checked below is already showing
        // once start returns.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = AppRunner.start();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // both button texts read on the dialog's white (WCAG AA: a contrast of 4.5 or more)
        for (DialogAction action : new DialogAction[] {DialogAction.POSITIVE, DialogAction.NEGATIVE}) {
            // calculateContrast gives the ratio between the button's text colour and white, from 1
            // for equal colours up to 21 for black on white.
            assertTrue(ColorUtils.calculateContrast(dialog.getActionButton(action).getCurrentTextColor(), Color.WHITE) >= 4.5);
        }
        // The positive button starts the system settings for a result, and shadowOf(main) records
        // the started intent instead of launching anything.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    /** The toolbar's drawer toggle. */
    private static void clickNavigationButton(MainActivity main) {
        // Every ImageButton child of the toolbar gets clicked, so the test relies on the
        // navigation toggle being the only one there.
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
