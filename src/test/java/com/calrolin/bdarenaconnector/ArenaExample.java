/*
 * Runs the SDK from start to end in one Robolectric test and prints each step. It starts a
 * GameServer, points ArenaConfig at it, initializes the connector, opens the session, drives a
 * clip ad and a banner, and then shows the console's tabs. The listeners only record what they see
 * in fields (sessionOpened, events, loadedBanners). The test thread polls those fields through
 * idleUntil, so each step waits for the event that the previous step causes. The ad listener is
 * added before the session starts, because banners are handed over from then on. idleUntil is
 * package-visible, and ArenaBoardsTest uses it for its own waits.
 */
package com.calrolin.bdarenaconnector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.modules.adv.BDArenaAdvActivity;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The game-services SDK's example (see README): a host app's part. It starts the game server's
 * stand-in and points the SDK at it, initializes the SDK, adds a listener, starts the device
 * session and prints the events and the profile that reach the listener. It asks for a clip ad in
 * its layout and plays it, places the banners that the SDK hands over, follows a banner's link to
 * the ad page, and prints what reaches its listener. Then it opens the SDK's
 * console with a plain Intent and shows each of its tabs (Me, Leaderboards, Achievements): it
 * prints the texts on screen and writes a picture of each tab, target/arena-console-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaExample {

    /**
     * Set by the listener and polled by run; a refused session only prints, so the wait then runs
     * its full 60 steps.
     */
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
        // Registered before arena.stop() starts the session, so banner slots handed over from the
        // session's start reach the host's layout.
        listenToAds(arena);
        System.out.println("=== starting the session (the gate waits 10 s first)");
        arena.stop();
        idleUntil(() -> sessionOpened, 60);

        System.out.println("=== isReady: " + arena.isReady() + ", isLoggedIn: " + arena.isLoggedIn());
        System.out.println("=== user: " + arena.getUser());

        showAds(arena);

        // the host's own screen opens the console
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric starts nothing by itself; the console is built from the Intent that the host
        // recorded, as a host app would send it.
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
            // A relative path, resolved against the working directory the test runs in.
            File png = new File("target/arena-console-" + tab[0] + ".png");
            AppRunner.screenshot(console, png);
            System.out.println("=== console, " + tab[0] + " tab (" + png + "):");
            System.out.print(AppRunner.texts(console.getWindow().getDecorView()));
        }
        server.stop();
    }

    /**
     * The host's part for ads, from before the session starts: a layout for a clip ad, asked for and played; the banner containers
     * that the SDK hands over, added to the host's layout. Robolectric's WebView runs no page: the
     * example plays the web engine's part, finishing the page that a banner loads and following its
     * link as a tap does.
     */
    private Activity host;
    /**
     * A vertical layout whose child 0 is the 640 × 360 clip layout; banners are added after it,
     * which is why the scan in showAds starts at index 1.
     */
    private LinearLayout screen;
    private RelativeLayout clipLayout;
    /**
     * The clip callbacks append to events, and showAds takes them from the head in order.
     */
    private final List<LinearLayout> loadedBanners = new ArrayList<>();
    /**
     * The three clip callbacks below only record a label; showAds prints them as they arrive.
     */
    private final List<String> events = new ArrayList<>();

    private void listenToAds(ArenaConnector arena) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        clipLayout = new RelativeLayout(host);
        screen.addView(clipLayout, new LinearLayout.LayoutParams(640, 360));
        host.setContentView(screen);
        arena.addListener(new EmptyArenaListener() {
            @Override
            public void loadBanner(RelativeLayout layout) {
                events.add("clip loaded");
            }

            @Override
            public void setBannerSlot(RelativeLayout layout, int slot) {
                events.add("clip ended");
            }

            @Override
            public void showBannerError(RelativeLayout layout, ArenaError error) {
                events.add("clip error " + error.getCode() + " " + error.getMessage());
            }

            @Override
            public void showAd(LinearLayout banner) {
                // A banner that already has a parent isn't added again, since addView on a view
                // with a parent throws IllegalStateException.
                if (banner.getParent() == null) {
                    screen.addView(banner);
                }
                // the web engine's part: the pages that this slot's web view loads finish loading
                shadowOf((WebView) banner.getChildAt(0)).performSuccessfulPageLoadClientCallbacks();
                System.out.println("=== event: banner slot handed over (" + banner.getChildAt(0).getLayoutParams().width + " px wide)");
            }

            @Override
            public void hideAd(LinearLayout banner) {
                System.out.println("=== event: banner loaded");
                // A banner counts as loaded here; showAds waits on this list after reading the
                // banner's page.
                loadedBanners.add(banner);
            }

            @Override
            public void showAdError(LinearLayout banner, ArenaError error) {
                System.out.println("=== event: banner error " + error.getCode() + " " + error.getMessage());
            }
        });
    }

    private void showAds(ArenaConnector arena) throws Exception {

        System.out.println("=== showInLayout: a clip ad for the host's layout");
        arena.showInLayout(host, clipLayout, new ArenaEntryInfo());
        idleUntil(() -> !events.isEmpty(), 20);
        // Removing the event means the next wait needs a new one, the clip's end.
        System.out.println("=== event: " + events.remove(0));
        System.out.println("=== setLayout: the clip plays");
        arena.setLayout(clipLayout);
        idleUntil(() -> !events.isEmpty(), 20);
        System.out.println("=== event: " + events.remove(0));

        // the banner events come as the SDK asks the ad server for each format (from the session's start)
        WebView[] bannerView = new WebView[1];
        // The first banner whose WebView has received loadDataWithBaseURL is taken.
        idleUntil(() -> {
            for (int i = 1; i < screen.getChildCount(); i++) {
                WebView view = (WebView) ((LinearLayout) screen.getChildAt(i)).getChildAt(0);
                if (shadowOf(view).getLastLoadDataWithBaseURL() != null) {
                    bannerView[0] = view;
                    return true;
                }
            }
            return false;
        }, 30);
        String html = shadowOf(bannerView[0]).getLastLoadDataWithBaseURL().data;
        System.out.println("=== banner page: " + html);
        // If no banner loads within 5 steps, the run continues anyway.
        idleUntil(() -> !loadedBanners.isEmpty(), 5);

        // Takes the first double-quoted href in the banner's HTML.
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        link.find();
        System.out.println("=== a tap on the banner's link: " + link.group(1));
        // Calling the SDK's WebViewClient the way WebView does on a tap; the started Intent is
        // then read from the application's shadow, not from an activity's.
        shadowOf(bannerView[0]).getWebViewClient().shouldOverrideUrlLoading(bannerView[0], link.group(1));
        Intent adPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BDArenaAdvActivity page = Robolectric.buildActivity(BDArenaAdvActivity.class, adPage).setup().get();
        WebView pageView = page.findViewById(page.getResources().getIdentifier("webview", "id", page.getPackageName()));
        System.out.println("=== ad page: " + page.getClass().getSimpleName() + " shows " + shadowOf(pageView).getLastLoadedUrl());
        // Clicking close should finish the ad page; isFinishing shows whether it did.
        page.findViewById(page.getResources().getIdentifier("closeButton", "id", page.getPackageName())).performClick();
        System.out.println("=== ad page closed: " + page.isFinishing());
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
        // A last idle runs whatever is already due, so the views are current when the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
