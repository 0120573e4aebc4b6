/*
 * Runs the connector as a host app would, against a game server that each test starts on local
 * ports. Every test first clears the connector's static singletons, starts the server and points
 * ArenaConfig at it. startSession then initializes the facade, registers a listener that records
 * its callbacks into fields, calls stop() and idles until a profile or a session error arrives.
 * The console tests build BDArenaConsoleActivity with Robolectric and check the fragment in
 * content_fragment, the visible texts and the tab backgrounds. Tests that change ConnectorConfig's
 * static fields by reflection put the values back in finally, because those fields outlive the
 * test.
 */
package com.calrolin.bdarenaconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.modules.account.AccountFragment;
import com.calrolin.bdarenaconnector.modules.achievements.AchievementsFragment;
import com.calrolin.bdarenaconnector.modules.leaderboards.LeaderboardsFragment;
import com.calrolin.bdarenaconnector.util.SettingsStore;

import gameserver.GameServer;

import it.talsarex.myfantacalcio.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

/**
 * ARENA-1 through the facade, as a host app joins it: initialize, a listener, stop() (which starts
 * the device session), against the game server's stand-in; ARENA-2, the console that the host
 * then opens with a plain Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaSessionTest {

    /** The console's highlighted tab's background. */
    private static final int HIGHLIGHT = 0x33ffffff;

    private GameServer server;
    private ArenaConnector arena;
    private PlayerData profile;
    /**
     * Boxed so that null means the listener has not fired yet; the same holds for offline and for
     * the two error fields below.
     */
    private Boolean returning;
    private Boolean offline;
    /**
     * Set by onAdWarning, which is where the session's failure to reach the server arrives.
     */
    private ArenaError sessionError;
    /**
     * Set by onAdServerError, which is where a refused login arrives.
     */
    private ArenaError loginError;

    @Before
    public void startServer() throws Exception {
        // Cleared before the server starts, so the initialize call in startSession builds new
        // singletons instead of reusing a previous test's.
        forgetConnector();
        server = GameServer.fromProject();
        server.start();
        // One server answers for all three services; this runs before any test calls startSession,
        // and the connection-error test overrides it after this point.
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), server.advPort());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Cleared again after the server stops, so the next test in the same sandbox cannot pick
        // up this test's instances.
        forgetConnector();
    }

    /** The connector's singletons outlive a test in Robolectric's sandbox: each test starts anew. */
    static void forgetConnector() {
        // The facade and the adv package each hold a class named ArenaConnector with its own
        // instance field, hence the fully qualified second name.
        ReflectionHelpers.setStaticField(ArenaConnector.class, "instance", null);
        ReflectionHelpers.setStaticField(com.calrolin.bdarenaconnector.adv.ArenaConnector.class, "instance", null);
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
    }

    private void startSession() throws InterruptedException {
        // Built with the application context; the returned instance is kept for the assertions on
        // isReady, isLoggedIn and getUser.
        arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), "test-app-key", true);
        // Added before stop(), so the first session event cannot fire before anyone listens;
        // EmptyArenaListener lets only the three needed callbacks be overridden.
        arena.addListener(new EmptyArenaListener() {
            @Override
            public void onAdDataFlags(PlayerData player, boolean returningDevice, boolean offlineProfile) {
                profile = player;
                returning = returningDevice;
                offline = offlineProfile;
            }

            @Override
            public void onAdWarning(ArenaError error) {
                sessionError = error;
            }

            @Override
            public void onAdServerError(ArenaError error) {
                loginError = error;
            }
        });
        // Here stop() is the call that starts the device session.
        arena.stop();
        // Both outcomes end the wait, because the success tests and the connection-error test
        // share this method; if the wait gives up, both fields may still be null.
        ArenaExample.idleUntil(() -> profile != null || sessionError != null, 60);
    }

    @Test
    public void sessionOpensWithTheDeviceProfile() throws Exception {
        startSession();

        // Null means the wait ended on a session error, or with no event at all.
        assertNotNull("no session event", profile);
        assertFalse(returning);
        assertFalse(offline);
        // A device profile seen for the first time is not registered, is neither returning nor
        // offline, and carries the platform's name, its SDK level as a string, and Build.MODEL.
        assertFalse(profile.isRegistered());
        assertEquals("Android", profile.getSystemName());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), profile.getSystemVersion());
        assertEquals(Build.MODEL, profile.getModel());
        assertTrue(arena.isReady());
        assertFalse(arena.isLoggedIn());
        // The profile handed to the listener and the connector's current user share one auid.
        assertEquals(profile.getAuid(), arena.getUser().getAuid());
    }

    @Test
    public void refusedLoginReachesTheListenerWithTheServersCode() throws Exception {
        startSession();
        // trackEvent is called with an email and a password that the server does not know; its
        // answer comes back through onAdServerError.
        arena.trackEvent("nobody@example.org", "wrong");
        ArenaExample.idleUntil(() -> loginError != null, 20);

        assertNotNull("no login error", loginError);
        assertEquals("ArenaErrorDomain", loginError.getDomain());
        // The server's refusal code and message reach the listener unchanged, under the domain
        // "ArenaErrorDomain".
        assertEquals(409, loginError.getCode());
        assertEquals("No player with given credentials", loginError.getMessage());
        assertFalse(arena.isLoggedIn());
    }

    @Test
    public void withoutTheServerTheSessionReportsAConnectionError() throws Exception {
        int closedPort;
        // Binds an ephemeral port and closes the socket at once, so the port number is a real one
        // on which nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Replaces the address set in @Before before the session starts, so all three services
        // point at the closed port.
        ArenaConfig.setServiceAddress(GameServer.HOST, closedPort, closedPort, closedPort);
        startSession();

        assertNotNull("no session error", sessionError);
        // The connection failure is asserted by its literal code, and the connector must not
        // report itself ready.
        assertEquals(-1009, sessionError.getCode());
        assertFalse(arena.isReady());
    }

    @Test
    public void consoleOpensOnMeAndEachTabShowsItsScreen() throws Exception {
        startSession();
        // Opened with a plain Intent with no extras, as a host app would open it.
        BDArenaConsoleActivity console = Robolectric.buildActivity(BDArenaConsoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class)).setup().get();

        assertFalse("the console closed", console.isFinishing());
        assertTrue(shown(console) instanceof AccountFragment);
        // texts() puts one text on each line, so this checks that the nickname is followed
        // directly by the two buttons' texts, in this order.
        assertTrue(screenText(console).contains(profile.getNickname() + "\nLog in\nRegister"));

        // Tab ids are tab_item_ plus left, center or right; here center is Leaderboards and right
        // is Achievements.
        tab(console, "center").performClick();
        // The leaderboard's rows arrive from the server asynchronously, so the test waits for data
        // text before checking the fragment.
        ArenaExample.idleUntil(() -> screenText(console).contains("Marta"), 20);
        assertTrue(shown(console) instanceof LeaderboardsFragment);
        assertTrue(screenText(console).contains("High scores\n1\nMarta\n9800 points"));

        tab(console, "right").performClick();
        ArenaExample.idleUntil(() -> screenText(console).contains("earned"), 20);
        assertTrue(shown(console) instanceof AchievementsFragment);
        assertTrue(screenText(console).contains("1 of 3 earned\nFirst team"));
    }

    /** Closed on the Achievements tab, the console opens anew on Me, and Me is the highlighted tab. */
    @Test
    public void aConsoleOpenedAnewHighlightsMe() throws Exception {
        startSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class);
        ActivityController<BDArenaConsoleActivity> controller = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent).setup();
        // Moves to the Achievements tab, then backs out and destroys the activity, so the next
        // console starts with no saved state.
        tab(controller.get(), "right").performClick();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Built from the same intent with no Bundle, so nothing of the last tab can come back
        // through saved state.
        BDArenaConsoleActivity again = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent).setup().get();

        assertTrue(shown(again) instanceof AccountFragment);
        // A highlighted tab's background is a ColorDrawable of HIGHLIGHT, while a tab that is not
        // highlighted has no background at all.
        assertEquals(HIGHLIGHT, ((ColorDrawable) tab(again, "left").getBackground()).getColor());
        assertNull(tab(again, "right").getBackground());
    }

    /** As after the host app went to the background: the saved state goes through a Parcel. */
    @Test
    public void theAchievementsTabComesBackFromItsSavedState() throws Exception {
        startSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class);
        ActivityController<BDArenaConsoleActivity> controller = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent).setup();
        tab(controller.get(), "right").performClick();
        ArenaExample.idleUntil(() -> screenText(controller.get()).contains("earned"), 20);

        // The Bundle is written to a Parcel and read back from position 0, so state that cannot be
        // parcelled fails here instead of passing through an in-memory Bundle.
        Bundle state = new Bundle();
        controller.pause().saveInstanceState(state).stop().destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        // The server is down before the restore, so the achievements text checked below can only
        // come from the saved state.
        server.stop();
        BDArenaConsoleActivity again = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent)
                .setup(parcel.readBundle(getClass().getClassLoader())).get();

        assertTrue(shown(again) instanceof AchievementsFragment);
        assertTrue(screenText(again).contains("1 of 3 earned\nFirst team"));
        assertEquals(HIGHLIGHT, ((ColorDrawable) tab(again, "right").getBackground()).getColor());
    }

    /** A host with the Leaderboards tab alone: the console comes back from its saved state and saves it again. */
    @Test
    public void aLoneLeaderboardsTabComesBackFromItsSavedState() throws Exception {
        startSession();
        // With Me and Achievements hidden, Leaderboards is the only tab, and the console must open
        // on it.
        ReflectionHelpers.setStaticField(ConnectorConfig.class, "meTabShown", false);
        ReflectionHelpers.setStaticField(ConnectorConfig.class, "achievementsTabShown", false);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class);
            ActivityController<BDArenaConsoleActivity> controller = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent).setup();
            assertTrue(shown(controller.get()) instanceof LeaderboardsFragment);

            Bundle state = new Bundle();
            controller.pause().saveInstanceState(state).stop().destroy();
            ActivityController<BDArenaConsoleActivity> again = Robolectric.buildActivity(BDArenaConsoleActivity.class, intent).setup(state);
            // The restored fragment is taken before the looper runs; assertSame after idle()
            // proves that the pending work did not swap in a new fragment.
            Fragment restored = shown(again.get());
            shadowOf(Looper.getMainLooper()).idle();

            assertSame(restored, shown(again.get()));
            // A second save after the restore must not throw.
            again.pause().saveInstanceState(new Bundle());
        } finally {
            // Restored in finally, even when an assertion fails, because the static flags outlive
            // this test in the sandbox.
            ReflectionHelpers.setStaticField(ConnectorConfig.class, "meTabShown", true);
            ReflectionHelpers.setStaticField(ConnectorConfig.class, "achievementsTabShown", true);
        }
    }

    /** A host's background resource for the Leaderboards tab alone is the one that tab shows. */
    @Test
    public void theLeaderboardsTabShowsItsOwnBackgroundResource() throws Exception {
        startSession();
        BDArenaConsoleActivity console = Robolectric.buildActivity(BDArenaConsoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class)).setup().get();
        // The color resource is found by name at run time.
        int red = console.getResources().getIdentifier("red_arena", "color", console.getPackageName());
        // Set after setup but before the click, so it takes effect when the Leaderboards tab is
        // shown.
        ReflectionHelpers.setStaticField(ConnectorConfig.class, "leaderboardsBackgroundResource", red);
        try {
            tab(console, "center").performClick();
            android.graphics.drawable.Drawable background = console.findViewById(
                    console.getResources().getIdentifier("content_fragment", "id", console.getPackageName())).getBackground();

            assertTrue(background instanceof ColorDrawable);
            // Compared with the resolved color of the same resource, not with a literal.
            assertEquals(console.getResources().getColor(red), ((ColorDrawable) background).getColor());
        } finally {
            // Set back to -1 in finally, so the override does not leak into later tests.
            ReflectionHelpers.setStaticField(ConnectorConfig.class, "leaderboardsBackgroundResource", -1);
        }
    }

    /**
     * Looks the tab up by id name, "tab_item_" plus position; findViewById returns null if no such
     * id is in the layout.
     */
    static android.view.View tab(BDArenaConsoleActivity console, String position) {
        return console.findViewById(console.getResources().getIdentifier("tab_item_" + position, "id", console.getPackageName()));
    }

    /**
     * The fragment currently in the content_fragment container, found by resource id name.
     */
    static Fragment shown(BDArenaConsoleActivity console) {
        return console.getSupportFragmentManager().findFragmentById(
                console.getResources().getIdentifier("content_fragment", "id", console.getPackageName()));
    }

    /**
     * Visible texts of the whole window, one on each line, in view-tree order.
     */
    static String screenText(BDArenaConsoleActivity console) {
        return AppRunner.texts(console.getWindow().getDecorView());
    }
}
