package com.calrolin.bdarenaconnector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

import gameserver.GameServer;

import it.talsarex.myfantacalcio.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The game-services SDK's example (see README): a host app's part. It starts the game server's
 * stand-in and points the SDK at it, initializes the SDK, adds a listener, starts the device
 * session and prints the events and the profile that reach the listener. Then it opens the SDK's
 * console with a plain Intent and shows each of its tabs (Me, Leaderboards, Achievements): it
 * prints the texts on screen and writes a picture of each tab, target/arena-console-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaExample {

    private boolean sessionOpened;

    @Test
    public void run() throws Exception {
        GameServer server = GameServer.fromProject();
        server.start();
        System.out.println("=== game server (stand-in): " + server.baseUrl() + ", leaderboards port "
                + server.leaderboardsPort() + ", adv port " + server.advPort());
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), server.advPort());

        ArenaConnector arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), "example-app-key", true);
        arena.addListener(new EmptyArenaListener() {
            @Override
            public void onAdDataFlags(PlayerData player, boolean returning, boolean offline) {
                System.out.println("=== event: session opened (returning device: " + returning + ", offline: " + offline + ")");
                System.out.println("=== profile: " + player);
                sessionOpened = true;
            }

            @Override
            public void onAdWarning(ArenaError error) {
                System.out.println("=== event: session refused: " + error);
            }
        });
        System.out.println("=== starting the session (the gate waits 10 s first)");
        arena.stop();
        idleUntil(() -> sessionOpened, 60);

        System.out.println("=== isReady: " + arena.isReady() + ", isLoggedIn: " + arena.isLoggedIn());
        System.out.println("=== user: " + arena.getUser());

        // the host's own screen opens the console
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, BDArenaConsoleActivity.class));
        Intent started = shadowOf(host).getNextStartedActivity();
        BDArenaConsoleActivity console = Robolectric.buildActivity(BDArenaConsoleActivity.class, started).setup().get();
        // each tab, and a text that shows once its data from the game server is on screen (the
        // first leaderboard's best score)
        String[][] tabs = {{"left", "Log in"}, {"center", "9800 points"}, {"right", "earned"}};
        for (String[] tab : tabs) {
            View item = console.findViewById(console.getResources().getIdentifier("tab_item_" + tab[0], "id", console.getPackageName()));
            item.performClick();
            idleUntil(() -> AppRunner.texts(console.getWindow().getDecorView()).contains(tab[1]), 20);
            File png = new File("target/arena-console-" + tab[0] + ".png");
            AppRunner.screenshot(console, png);
            System.out.println("=== console, " + tab[0] + " tab (" + png + "):");
            System.out.print(AppRunner.texts(console.getWindow().getDecorView()));
        }
        server.stop();
    }

    /**
     * Runs the main looper a second (of its clock) at a time, giving the SDK's network threads
     * real time between, until done or after the given number of steps.
     */
    static void idleUntil(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
