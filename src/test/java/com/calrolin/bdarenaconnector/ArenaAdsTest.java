/*
 * Exercises the ad side of the connector through its facade: clips requested into a
 * RelativeLayout, banner slots in LinearLayouts, the ad page activity, and profile notices sent to
 * the play and chat servers. Each test starts a GameServer, points ArenaConfig at it and adds a
 * listener that turns each callback into a string in clips or events, or keeps the banner and web
 * view it was handed. Tests then compare those strings. A session starts with arena.stop() and
 * counts as ready once the listener receives the player's data. Reflection reaches into the
 * connector's bannerManager, both to read pending clips and to stop its banner loop after each
 * test.
 */
package com.calrolin.bdarenaconnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adclip.core.api.ClipSettings;
import com.calrolin.bdarenaconnector.adv.AdClipListener;
import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.modules.adv.BDArenaAdvActivity;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * ARENA-9 (clip ads, banners, the ad page) and ARENA-10 (the play and chat notice) through the
 * facade, as a host app joins them, against the game server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaAdsTest {

    /**
     * Also the key that a test adds to server.appsWithoutAds.
     */
    private static final String KEY = "ads-test-key";

    private GameServer server;
    private ArenaConnector arena;
    /**
     * Set by onAdDataFlags; startSession() waits for it to be non-null.
     */
    private PlayerData profile;
    /** What reached the listener: "clip loaded", "clip ended", "clip error <code>"; "banner <width> loaded", "banner <width, or - without one> error <code>". */
    private final List<String> clips = new ArrayList<>();
    /**
     * Banner outcomes, written by hideAd and showAdError; clip outcomes go to clips.
     */
    private final List<String> events = new ArrayList<>();
    /** The banner slots handed to the host, by width. */
    private final Map<Integer, LinearLayout> banners = new ConcurrentHashMap<>();
    private WebView clickedBanner;
    /** The settings of the last clip that loaded. */
    private ClipSettings clipSettings;

    @Before
    public void startServer() throws Exception {
        ArenaSessionTest.forgetConnector();
        server = GameServer.fromProject();
        server.start();
        initialize(server.advPort());
    }

    /** The SDK, with the ad server at the given port, and a listener that keeps what reaches it. */
    private void initialize(int advPort) {
        // Only the adv port is a parameter, so a test can send the ad client to a socket of its
        // own while everything else stays on the server.
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), advPort);
        arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), KEY, true);
        arena.addListener(new EmptyArenaListener() {
            @Override
            public void onAdDataFlags(PlayerData player, boolean returning, boolean offline) {
                profile = player;
            }

            @Override
            public void loadBanner(RelativeLayout layout) {
                // loadBanner is recorded as "clip loaded" and setBannerSlot as "clip ended"; the
                // tests read clip progress only through these strings.
                clips.add("clip loaded");
            }

            @Override
            public void setBannerSlot(RelativeLayout layout, int slot) {
                clips.add("clip ended");
            }

            @Override
            public void showBannerError(RelativeLayout layout, ArenaError error) {
                clips.add("clip error " + error.getCode());
            }

            @Override
            public void showAd(LinearLayout banner) {
                // The slot's first child is its WebView, and that view's layout width is the key.
                WebView view = (WebView) banner.getChildAt(0);
                banners.put(view.getLayoutParams().width, banner);
                // the web engine's part: the slot's pages load
                shadowOf(view).performSuccessfulPageLoadClientCallbacks();
            }

            @Override
            public void hideAd(LinearLayout banner) {
                events.add("banner " + banner.getChildAt(0).getLayoutParams().width + " loaded");
            }

            @Override
            public void showAdError(LinearLayout banner, ArenaError error) {
                // the server's answers come without the slot
                events.add("banner " + (banner == null ? "-" : banner.getChildAt(0).getLayoutParams().width) + " error " + error.getCode());
            }

            @Override
            public void attachWebView(WebView webView) {
                clickedBanner = webView;
            }
        });
        // the SDK makes its ad views on the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() throws Exception {
        // the banner loop of this test's SDK would go on asking the next test's server
        Object banners = ReflectionHelpers.getField(com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance(), "bannerManager");
        // Setting stopped on the old manager by reflection ends its loop before this server goes
        // away.
        ReflectionHelpers.setField(banners, "stopped", true);
        server.stop();
        ArenaSessionTest.forgetConnector();
    }

    private void startSession() throws InterruptedException {
        arena.stop();
        // Up to 60 seconds for onAdDataFlags; the assert then reports a session that never came.
        ArenaExample.idleUntil(() -> profile != null, 60);
        assertNotNull("no session", profile);
    }

    /** Asks for a clip in the layout and plays it; the events that reached the listener. */
    private String requestAndPlay(RelativeLayout layout, ArenaEntryInfo entry) throws InterruptedException {
        // Cleared so that the returned string holds only this request's events.
        clips.clear();
        arena.showInLayout(RuntimeEnvironment.getApplication(), layout, entry);
        ArenaExample.idleUntil(() -> !clips.isEmpty(), 20);
        // When a clip loaded, the settings of the last pending clip are kept for later asserts,
        // and setLayout() plays it; the wait ends at the second event. On an error, that single
        // event is the answer.
        if (clips.contains("clip loaded")) {
            List<AdClipListener> pending = ReflectionHelpers.getField(ReflectionHelpers.getField(com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance(), "bannerManager"), "pendingClips");
            clipSettings = pending.get(pending.size() - 1).getAdView().getSettings();
            arena.setLayout(layout);
            ArenaExample.idleUntil(() -> clips.size() > 1, 20);
        }
        // Joined with ", ", giving for example "clip loaded, clip ended".
        return String.join(", ", clips);
    }

    @Test
    public void aClipIsRequestedLoadedPlayedAndCountedUntilItsLabelsCap() throws Exception {
        startSession();
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());

        // The first request and the four after it, with a null entry or an empty one, share the
        // DEFAULT count. isAllowed is still true after the first view, and the sixth request is
        // refused with 804.
        assertEquals("clip loaded, clip ended", requestAndPlay(layout, null));
        assertTrue(FrequencyCapManager.getInstance().isAllowed("DEFAULT"));
        for (int view = 2; view <= 5; view++) {
            assertEquals("clip loaded, clip ended", requestAndPlay(layout, new ArenaEntryInfo()));
        }
        assertEquals("clip error 804", requestAndPlay(layout, null));
        ArenaEntryInfo other = new ArenaEntryInfo();
        other.setLabel("LEVEL_END");
        other.setTitle("Level 2 done");
        // A LEVEL_END entry still plays after DEFAULT has reached its cap, and its title ends up
        // in the clip settings' text field.
        assertEquals("another label has its own count", "clip loaded, clip ended", requestAndPlay(layout, other));
        assertEquals("the host's title", "Level 2 done", ReflectionHelpers.<String>getField(clipSettings, "text"));
    }

    @Test
    public void clipErrorsPlayBeforeARequestAndAdsOff() throws Exception {
        startSession();
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());

        // setLayout() with no clip requested gives error 803 at once.
        arena.setLayout(layout);
        ArenaExample.idleUntil(() -> !clips.isEmpty(), 5);
        assertEquals("[clip error 803]", clips.toString());

        // Listing this app's key in appsWithoutAds makes the next request end with 802.
        server.appsWithoutAds.add(KEY);
        assertEquals("clip error 802", requestAndPlay(layout, null));
    }

    /** The ad server may name another port to connect to ("server overloaded"): the clip comes from there. */
    @Test
    public void anOverloadedAdServerSendsTheRequestToItsOtherPort() throws Exception {
        // Port 0 lets the system choose a free port, bound to the server's host so that the
        // connector's ad connection lands here.
        try (ServerSocket overloaded = new ServerSocket(0, 5, InetAddress.getByName(GameServer.HOST))) {
            Thread greeter = new Thread(() -> {
                try (Socket socket = overloaded.accept(); OutputStream out = socket.getOutputStream()) {
                    // The greeting names the real adv port; the clip can only load if the client
                    // reconnects there.
                    out.write(("server overloaded, retry connecting on port:" + server.advPort() + "\n").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // the test ended
                }
            });
            greeter.start();
            // The connector is forgotten and rebuilt so that its ad client is aimed at this
            // socket.
            ArenaSessionTest.forgetConnector();
            initialize(overloaded.getLocalPort());
            RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());

            assertEquals("clip loaded, clip ended", requestAndPlay(layout, null));
        }
    }

    /** A greeting other than the adv server's: no ad, and the connection is closed, not left open. */
    @Test
    public void anUnknownGreetingEndsTheRequestAndClosesItsConnection() throws Exception {
        try (ServerSocket other = new ServerSocket(0, 5, InetAddress.getByName(GameServer.HOST))) {
            CompletableFuture<String> end = new CompletableFuture<>();
            Thread greeter = new Thread(() -> {
                try (Socket socket = other.accept()) {
                    socket.getOutputStream().write("welcome to arena ads\n".getBytes(StandardCharsets.UTF_8));
                    socket.setSoTimeout(10000);
                    // read() gives -1 only when the client has closed the connection, while a byte
                    // means it went on to send a request; after 10 seconds of silence the
                    // timeout's class name completes the future instead.
                    end.complete(socket.getInputStream().read() == -1 ? "closed" : "request sent");
                } catch (Exception e) {
                    end.complete(e.getClass().getSimpleName());
                }
            });
            greeter.start();
            ArenaSessionTest.forgetConnector();
            initialize(other.getLocalPort());

            assertEquals("clip error 801", requestAndPlay(new RelativeLayout(RuntimeEnvironment.getApplication()), null));
            // Waits up to 20 seconds for the greeter's verdict.
            assertEquals("closed", end.get(20, TimeUnit.SECONDS));
        }
    }

    /** With a session, each banner format is asked for: the stand-in has one for 320x53, none for the others. */
    private void loadBanners() throws InterruptedException {
        startSession();
        // startSession() sets off the banner requests; the wait ends once four outcomes have
        // arrived, one per format, or after 50 seconds.
        ArenaExample.idleUntil(() -> events.size() >= 4, 50);
    }

    @Test
    public void theBannerSlotsReachTheListenerLoadedOrWithTheirError() throws Exception {
        // the 468x60 slot has had its views of the day
        for (int view = 0; view < 5; view++) {
            // Five recorded views of the 468x60 label before the session put it at its cap, as
            // five plays did for clips.
            FrequencyCapManager.getInstance().recordView("DEFAULT_BANNER_468x60");
        }
        loadBanners();

        // Only slots that were asked for reach showAd: 300, 320 and 728, and not 468.
        assertEquals("the capped slot is not asked for", "[300, 320, 728]", new java.util.TreeSet<>(banners.keySet()).toString());
        // Sorted because the order of arrival is not fixed: two formats fail with no slot (801),
        // 320 loads, and the capped 468 slot fails with 804.
        events.sort(null);
        assertEquals("[banner - error 801, banner - error 801, banner 320 loaded, banner 468 error 804]", events.toString());
        WebView view = (WebView) banners.get(320).getChildAt(0);
        // The 320 slot's HTML is given to its WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("<b>Play the weekly challenge!</b>"));
    }

    @Test
    public void aLinkInABannerOpensTheAdPage() throws Exception {
        loadBanners();
        WebView view = (WebView) banners.get(320).getChildAt(0);
        String link = "http://" + GameServer.HOST + ":" + server.httpPort() + "/landing";

        // true means the link is handled by starting the ad page rather than loaded in the
        // banner's WebView.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BDArenaAdvActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is built into a real activity, whose webview then loads the clicked
        // link.
        BDArenaAdvActivity page = Robolectric.buildActivity(BDArenaAdvActivity.class, started).setup().get();
        WebView pageView = page.findViewById(page.getResources().getIdentifier("webview", "id", page.getPackageName()));
        assertEquals(link, shadowOf(pageView).getLastLoadedUrl());
        ArenaExample.idleUntil(() -> clickedBanner != null, 2);
        // attachWebView received the banner's view that was clicked.
        assertEquals(view, clickedBanner);

        page.findViewById(page.getResources().getIdentifier("closeButton", "id", page.getPackageName())).performClick();
        assertTrue(page.isFinishing());

        // a store link goes to the store
        started.putExtra("url", "market://details?id=example.game");
        // The same intent with a market: URL in its "url" extra makes the page hand off to the
        // store with an ACTION_VIEW intent and finish at once.
        BDArenaAdvActivity store = Robolectric.buildActivity(BDArenaAdvActivity.class, started).setup().get();
        Intent market = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=example.game", market.getDataString());
        assertTrue(store.isFinishing());
    }

    /** ARENA-10: after a login, the play and chat servers that the auth reply named hear of the profile. */
    @Test
    public void aLoginSendsTheProfileUpdateToPlayAndChat() throws Exception {
        startSession();
        // Registering with birth year 1990 logs Ada in; its profile notice is the first message to
        // each server.
        arena.submitRecord("ada@example.org", "Ada", "secret1", 1990, false, null);
        // the registration and the logout send theirs too
        ArenaExample.idleUntil(() -> server.playMessages.size() == 1 && server.chatMessages.size() == 1, 20);
        arena.logout();
        ArenaExample.idleUntil(() -> server.playMessages.size() == 2 && server.chatMessages.size() == 2, 20);
        // Cleared so that only the login's notices are counted.
        server.playMessages.clear();
        server.chatMessages.clear();

        // Logs in with the e-mail and password registered above.
        arena.trackEvent("ada@example.org", "secret1");
        ArenaExample.idleUntil(() -> server.playMessages.size() > 0 && server.chatMessages.size() > 0, 20);

        assertTrue(arena.isLoggedIn());
        for (List<String> messages : List.of(server.playMessages, server.chatMessages)) {
            // Each server gets exactly one JSON notice, naming the method and the player's auid as
            // a string.
            assertEquals(1, messages.size());
            JSONObject notice = new JSONObject(messages.get(0));
            assertEquals("arena_internal_profile_did_update", notice.getString("method"));
            assertEquals(String.valueOf(arena.getUser().getAuid()), notice.getString("auid"));
            assertEquals("Ada", arena.getUser().getNickname());
        }
    }
}
