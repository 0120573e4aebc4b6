package com.calrolin.bdarenaconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.SettingsStore;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

/**
 * ARENA-1 through the facade, as a host app joins it: initialize, a listener, stop() (which starts
 * the device session), against the game server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaSessionTest {

    private GameServer server;
    private ArenaConnector arena;
    private PlayerData profile;
    private Boolean returning;
    private Boolean offline;
    private ArenaError sessionError;
    private ArenaError loginError;

    @Before
    public void startServer() throws Exception {
        forgetConnector();
        server = GameServer.fromProject();
        server.start();
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), server.advPort());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetConnector();
    }

    /** The connector's singletons outlive a test in Robolectric's sandbox: each test starts anew. */
    private static void forgetConnector() {
        ReflectionHelpers.setStaticField(ArenaConnector.class, "instance", null);
        ReflectionHelpers.setStaticField(com.calrolin.bdarenaconnector.adv.ArenaConnector.class, "instance", null);
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
    }

    private void startSession() throws InterruptedException {
        arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), "test-app-key", true);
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
        arena.stop();
        ArenaExample.idleUntil(() -> profile != null || sessionError != null, 60);
    }

    @Test
    public void sessionOpensWithTheDeviceProfile() throws Exception {
        startSession();

        assertNotNull("no session event", profile);
        assertFalse(returning);
        assertFalse(offline);
        assertFalse(profile.isRegistered());
        assertEquals("Android", profile.getSystemName());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), profile.getSystemVersion());
        assertEquals(Build.MODEL, profile.getModel());
        assertTrue(arena.isReady());
        assertFalse(arena.isLoggedIn());
        assertEquals(profile.getAuid(), arena.getUser().getAuid());
    }

    @Test
    public void refusedLoginReachesTheListenerWithTheServersCode() throws Exception {
        startSession();
        arena.trackEvent("nobody@example.org", "wrong");
        ArenaExample.idleUntil(() -> loginError != null, 20);

        assertNotNull("no login error", loginError);
        assertEquals("ArenaErrorDomain", loginError.getDomain());
        assertEquals(409, loginError.getCode());
        assertEquals("No player with given credentials", loginError.getMessage());
        assertFalse(arena.isLoggedIn());
    }

    @Test
    public void withoutTheServerTheSessionReportsAConnectionError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ArenaConfig.setServiceAddress(GameServer.HOST, closedPort, closedPort, closedPort);
        startSession();

        assertNotNull("no session error", sessionError);
        assertEquals(-1009, sessionError.getCode());
        assertFalse(arena.isReady());
    }
}
