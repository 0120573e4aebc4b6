/*
 * Exercises the SDK's jobs end to end through AdsHost against a local AdServer that startServer
 * launches from the project's files before each test and stopServer ends after it. Most tests
 * build a host on URLs under that server's base, choose a slot, then use runUntil to wait for a
 * recorded player call or for a path in the server's requests or tracked lists, and finally check
 * the controller's views, their layout params, the HTML last loaded into them, the latest dialog
 * or the next started activity. serve adds a second server over a temporary folder for documents a
 * test writes itself. place, page, browser and playing shorten the repeated reads and the common
 * setup of an ad already past its first second.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ads.player.AdContext;
import com.ads.player.AdSession;
import com.ads.player.AdEventHandler;
import com.ads.player.DeviceInfo;
import com.adsdk.core.view.EndCardView;
import com.adsdk.core.view.OverlayPlayerView;
import com.adsdk.net.DebugLog;
import com.adsdk.net.UrlMacros;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;

/**
 * The video-ad SDK's jobs as a host app runs them (AdsHost), against the ad server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AdsHost.SCREEN, shadows = {AdsHost.DeviceVideoView.class, AdsHost.DeviceWebView.class})
public class AdsTest {

    // Started fresh for every test; start returns the base URL that hosts build their ad URLs on.
    private AdServer server;
    private String base;
    // A test's own server from serve; it stays null unless serve ran, which is why stopServer
    // checks it.
    private AdServer own;

    @Before
    public void startServer() throws Exception {
        server = AdServer.fromProject();
        base = server.start();
    }

    @After
    public void stopServer() {
        // Stops the shared server even after a failing test, since @After always runs.
        server.stop();
        if (own != null) {
            own.stop();
        }
    }

    /** The stand-in on a folder of the host's own, which holds the one document; returns its URL. */
    private String serve(String name, String document) throws IOException {
        // A new temporary folder holds just name.xml, so the server serves that one document under
        // name.
        Path folder = Files.createTempDirectory("ads");
        Files.writeString(folder.resolve(name + ".xml"), document);
        // Kept in the field so stopServer stops it after the test.
        own = new AdServer(folder);
        return own.start();
    }

    // ADS-1
    @Test
    public void slotLoadsItsVastAd() {
        // The [os] macro in the query is expanded by the SDK before the request, as the request
        // assertion below shows.
        AdsHost host = new AdsHost(base + "/vast/preroll-1?os=[os]");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onLinearStart Fantacalcio Cup"), () -> { });

        // The session holds what the first ad's VAST document declares.
        AdSession ad = host.ads.getSession();
        assertEquals("vast2", ad.getType());
        assertEquals(base + "/media/ad-clip.mp4", ad.getAdId());
        assertEquals("http://127.0.0.1/cup", ad.getClickThrough());
        assertEquals(4, ad.getIndex());
        assertEquals(640, ad.getVideoWidth());
        assertEquals(360, ad.getVideoHeight());
        // The first request the server saw shows the macro replaced by Android.
        assertEquals("/vast/preroll-1?os=Android", server.requests().get(0));
        // a tracking event of the document reaches its URL
        host.runUntil(() -> host.ads.getVideoView().isPlaying(), () -> { });
        // Pausing the real VideoView is enough for the SDK to fire the document's pause tracking
        // URL.
        host.ads.getVideoView().pause();
        host.runUntil(() -> server.tracked().contains("/track/ad1/pause"), () -> { });
    }

    // ADS-2
    @Test
    public void prerollOfTwoAdsPlaysThrough() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1", base + "/vast/preroll-2");
        host.ads.setSlot("preroll");
        // Both conditions are needed, since the slot can end before the second ad's last tracking
        // request reaches the server.
        host.runUntil(() -> host.called("onPrerollComplete") && server.tracked().contains("/track/ad2/complete"), () -> { });

        for (String ad : new String[]{"ad1", "ad2"}) {
            List<String> events = server.tracked().stream().filter(t -> t.startsWith("/track/" + ad + "/"))
                    .map(t -> t.substring(("/track/" + ad + "/").length()).replaceAll("\\?.*", "")).toList();
            assertEquals(Arrays.asList("creativeView", "impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"), events);
        }
        // Progress entries are dropped because how many arrive depends on timing.
        List<String> calls = host.calls.stream().filter(c -> !c.startsWith("setProgress")).toList();
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup", "onAdLoaded", "onLinearStart Serie A Live",
                "onIdle", "onPrerollComplete"), calls);
        // Some report must fall in the third second of the 3000 ms second ad, such as "setProgress
        // 2050/3000".
        assertTrue(host.calls.toString(), host.calls.stream().anyMatch(c -> c.matches("setProgress 2\\d{3}/3000")));
    }

    // ADS-1: an ad server's redirect to a relative location is followed
    @Test
    public void slotFollowsARelativeRedirect() {
        AdsHost host = new AdsHost(base + "/redirect/preroll-1");
        host.ads.setSlot("preroll");
        // Either outcome stops the wait, so a redirect that is not followed fails on the list
        // below instead of timing out.
        host.runUntil(() -> host.called("onLinearStart Fantacalcio Cup") || host.called("onPrerollComplete"), () -> { });
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup"), host.calls);
        // The server saw the redirect first and then the relative location it pointed to, resolved
        // against the same base.
        assertEquals(Arrays.asList("/redirect/preroll-1", "/vast/preroll-1"), server.requests().subList(0, 2));
    }

    // ADS-1: the preroll sends its linear creative's tracking events, the overlay slot its nonlinear one's
    @Test
    public void eachCreativeSendsItsOwnTrackingEvents() throws Exception {
        // Reuses the project's first preroll document and gives its nonlinear creative a start
        // tracking event of its own.
        String ownBase = serve("preroll", Files.readString(Path.of("stubs", "adserver", "preroll-1.xml")).replace("<NonLinear ",
                "<TrackingEvents><Tracking event=\"start\">${base}/track/overlay/start</Tracking></TrackingEvents><NonLinear "));
        AdsHost host = new AdsHost(ownBase + "/vast/preroll");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete") && own.tracked().contains("/track/ad1/complete"), () -> { });
        // The preroll's linear playback must not fire the nonlinear creative's start.
        assertFalse(own.tracked().toString(), own.tracked().contains("/track/overlay/start"));
        host.ads.setSlot("overlay");
        // The overlay slot shows the nonlinear part and fires its start event.
        host.runUntil(() -> own.tracked().contains("/track/overlay/start"), () -> { });
    }

    // ADS-1: the creative's type comes from its content
    @Test
    public void contentIsTakenByItsType() {
        // The host is built for the setup its constructor does; its controller is not used by this
        // test.
        new AdsHost();
        List<String> heard = new ArrayList<>();
        AdEventHandler handler = new AdEventHandler() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onLoadFailed() { heard.add("failed"); }
        };
        // A VAST linear creative whose media file is a VPAID script.
        AdSession vpaid = load(handler, "<VAST version=\"2.0\"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile apiFramework=\"VPAID\" type=\"application/javascript\">http://127.0.0.1/vpaid.js</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
        assertEquals("vpaid", vpaid.getType());
        assertEquals("http://127.0.0.1/vpaid.js", vpaid.getResourceUrl());
        // Plain HTML with a title and a link, expected to load as a display ad.
        AdSession display = load(handler, "<html><head><title>Cup</title></head><body><a href=\"http://127.0.0.1/cup\">Cup</a></body></html>");
        assertEquals("display", display.getType());
        assertEquals("Cup", display.getTitle());
        assertEquals("http://127.0.0.1/cup", display.getResourceUrl());
        // HTML that loads mraid.js is expected to be taken as rich media.
        assertEquals("mraid", load(handler, "<html><script src=\"mraid.js\"></script></html>").getType());
        // A VAST document with no ad must end in onLoadFailed.
        load(handler, "<VAST version=\"2.0\"/>");
        // Three successes then one failure, in the order the documents were loaded.
        assertEquals(Arrays.asList("loaded", "loaded", "loaded", "failed"), heard);
    }

    private static AdSession load(AdEventHandler handler, String content) {
        // Each session gets a fresh AdContext, so the loads share no state.
        AdSession ad = new AdSession(new AdContext());
        ad.setEventHandler(handler);
        // The content is loaded with an empty base URL.
        ad.loadContent(content, "");
        return ad;
    }

    // ADS-1: an ad server that answers nothing ends the slot
    @Test
    public void slotEndsWhenTheServerDoesNotAnswer() throws Exception {
        AdServer gone = AdServer.fromProject();
        String goneBase = gone.start();
        // Stopping the server right away leaves a base URL with nothing listening, so the request
        // fails.
        gone.stop();
        AdsHost host = new AdsHost(goneBase + "/vast/preroll-1");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete"), () -> { });
        // The exact list proves the failed ad produced no onAdLoaded and no linear start before
        // the slot ended.
        assertEquals(Arrays.asList("onAdFailed", "onIdle", "onPrerollComplete"), host.calls);
    }

    // ADS-6
    @Test
    public void debugLogReachesTheConsoleOnlyWhenItsSettingsSaySo() throws Exception {
        new AdsHost();
        DebugLog.info("logged");
        // The message is checked in Robolectric's log under the SDK's tag.
        assertTrue(ShadowLog.getLogsForTag("OIS Android").stream().anyMatch(log -> log.msg.equals("logged")));

        Application app = RuntimeEnvironment.getApplication();
        // Installs a separate package whose shared preferences act as the debug settings; its data
        // folder sits under the app's cache folder.
        PackageInfo debugApp = new PackageInfo();
        debugApp.packageName = "com.example.sdkdebug";
        debugApp.applicationInfo = new ApplicationInfo();
        debugApp.applicationInfo.packageName = debugApp.packageName;
        debugApp.applicationInfo.dataDir = app.getCacheDir() + "/sdkdebug";
        debugApp.applicationInfo.targetSdkVersion = 35;
        shadowOf(app.getPackageManager()).installPackage(debugApp);
        // a debug app that targets API 24 or later, read before its settings are written, lets the log go on
        DebugLog.info("before its settings");
        // A loopback socket on a free port, with a backlog of 5, receives what the SDK sends to
        // its console.
        try (ServerSocket console = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            SharedPreferences settings = app.createPackageContext(debugApp.packageName, 0)
                    .getSharedPreferences("SDKdebugSettings", Context.MODE_PRIVATE);
            // Points the console at the socket but leaves it inactive, so the next message must
            // not be sent.
            settings.edit().putString("console", "127.0.0.1:" + console.getLocalPort()).commit();
            DebugLog.info("while inactive");
            settings.edit().putBoolean("active", true).commit();
            // The warning is the first message logged once active is true.
            DebugLog.warn("while active");
            // accept waits at most 2 seconds; a SocketTimeoutException then fails the test.
            console.setSoTimeout(2000);
            try (Socket sent = console.accept()) {
                // readUTF reads a two-byte length followed by modified UTF-8 text, the framing the
                // SDK is expected to use.
                String line = new DataInputStream(sent.getInputStream()).readUTF();
                // The first line read is the warning, in the form level, tab, time as
                // hh:mm:ss.mmm, tab, message and CRLF, so the message logged while inactive was
                // not sent first.
                assertTrue(line, line.matches("3\\t\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\twhile active\\r\\n"));
            }
        }
    }

    // ADS-3: the overlay slot plays the preroll's nonlinear part, then its display and rich-media ads
    @Test
    public void overlaySlotShowsEachCreativeInItsPlace() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1");
        host.ads.getConfig().setOverlayUrls(new String[]{base + "/vast/display", base + "/vast/rich-media"});
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete"), () -> { });
        // The overlay slot starts right after the preroll ends, with the preroll's nonlinear part
        // first.
        host.ads.setSlot("overlay");

        // 320x50 at the bottom middle of the 480x270 area, the skip button at its top right
        OverlayPlayerView overlay = host.ads.getOverlayView();
        // A 320x50 overlay is centred at the bottom of the 480x270 area: left (480 - 320) / 2 =
        // 80, top 270 - 50 = 220.
        assertEquals(Arrays.asList(80, 220, 320, 50), place(overlay));
        // Only the position is compared: 200 is 20 above the overlay's top of 220.
        assertEquals(Arrays.asList(380, 200), place(host.ads.getSkipButton()).subList(0, 2));
        assertTrue(page(overlay.getChildAt(0)).contains("src=\"" + base + "/media/overlay.png\""));
        // Closing the overlay moves on to the first overlay URL, the display ad.
        host.tap(host.ads.getCloseButton());
        host.runUntil(() -> host.called("onCreativeLoaded"), () -> { });
        assertEquals(null, overlay.getParent());
        // The display and rich-media ads fill the whole player area from its top left corner.
        assertEquals(Arrays.asList(0, 0, 480, 270), place(host.ads.getStaticView()));
        assertTrue(page(host.ads.getStaticView()).contains("<title>Serie A Live</title>"));
        host.tap(host.ads.getCloseButton());
        host.runUntil(() -> host.called("onCompanionLoaded"), () -> { });
        assertEquals(Arrays.asList(0, 0, 480, 270), place(host.ads.getCompanionView()));
        assertTrue(page(host.ads.getCompanionView()).contains("<script src=\"mraid.js\">"));
        // Closing the last creative removes its view and hides the close button, since nothing is
        // left to close.
        host.tap(host.ads.getCloseButton());
        assertEquals(null, host.ads.getCompanionView().getParent());
        assertEquals(View.INVISIBLE, host.ads.getCloseButton().getVisibility());
    }

    // ADS-3: a display ad shows in the player area
    @Test
    public void displayAdShowsInThePlayerArea() {
        AdsHost host = new AdsHost();
        host.ads.getConfig().setOverlayUrls(new String[]{base + "/vast/display"});
        host.ads.setSlot("overlay");
        host.runUntil(() -> host.called("onCreativeLoaded"), () -> { });
        // Runs the pending layout so the page's width comes from DeviceWebView's measuring.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.ads.getStaticView().isShown());
        // The display page takes the full 480 width that it is given.
        assertEquals(480, host.ads.getStaticView().getWidth());
    }

    // ADS-3: a VPAID creative's page loads its script and starts the ad
    @Test
    public void vpaidPageRunsItsScript() throws Exception {
        String ownBase = serve("vpaid", "<VAST version=\"2.0\"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile apiFramework=\"VPAID\" type=\"application/javascript\">http://127.0.0.1/vpaid.js</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
        AdsHost host = new AdsHost(ownBase + "/vast/vpaid");
        host.ads.setSlot("preroll");
        // The VPAID creative is shown in the companion view.
        host.runUntil(() -> host.called("onCompanionLoaded"), () -> { });
        String page = page(host.ads.getCompanionView());
        assertTrue(page, page.contains("<script src=\"http://127.0.0.1/vpaid.js\"></script>"));
        // The page must call getVPAIDAd and start the ad with initAd at the window's inner size.
        assertTrue(page, page.contains("getVPAIDAd()") && page.contains(".initAd(window.innerWidth, window.innerHeight"));
    }

    // ADS-3: a tap on the overlay asks, then opens its page while the host's content pauses
    @Test
    public void overlayTapOpensItsPageWhileTheContentPauses() {
        AdsHost host = new AdsHost();
        host.ads.getConfig().setOverlayUrls(new String[]{base + "/vast/preroll-1"});
        host.ads.setSlot("overlay");
        // Waits until the overlay view exists, since it is created only after its ad loads.
        host.runUntil(() -> host.ads.getOverlayView() != null, () -> { });
        host.tap(host.ads.getOverlayView());
        // The first tap shows a confirm dialog; its positive button opens the in-app browser.
        host.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://127.0.0.1/cup", shadowOf(browser(host)).getLastLoadedUrl());
        // Child 1 of the interstitial closes it; child 0 is the browser page.
        host.tap(host.ads.getInterstitial().getChildAt(1));
        // The host is asked first and, since takesClicks is false, refuses; the content is paused
        // while the page is open and resumed after it is closed.
        assertEquals(Arrays.asList("onAdLoaded", "handleClick http://127.0.0.1/cup", "setPaused true", "onSkip", "setPaused false"), host.calls);
        host.runUntil(() -> server.tracked().contains("/track/ad1/click"), () -> { });
    }

    private static List<Integer> place(View view) {
        // Reads the layout params' margins and size rather than laid-out positions; the view must
        // sit in a RelativeLayout or the cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        return Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height);
    }

    private static String page(View webView) {
        // Returns the HTML last given to the page through loadDataWithBaseURL.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    // ADS-3: the end card shows the companion after the video; its link opens the in-app browser
    @Test
    public void endCardFollowsTheAdAndItsLinkPausesIt() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1", base + "/vast/preroll-2");
        host.ads.getConfig().setEndCardEnabled(true);
        host.ads.setSlot("preroll");
        EndCardView endCard = host.ads.getEndCard();
        // The end card becomes visible when the first ad's video ends.
        host.runUntil(() -> endCard.getVisibility() == View.VISIBLE, () -> { });
        assertTrue(page(endCard).contains("<a href=\"http://127.0.0.1/cup/tickets\">"));

        // Calls the page's WebViewClient directly, as a tap on the link would.
        shadowOf(endCard).getWebViewClient().shouldOverrideUrlLoading(endCard, "http://127.0.0.1/cup/tickets");
        assertEquals("http://127.0.0.1/cup/tickets", shadowOf(browser(host)).getLastLoadedUrl());
        host.tap(host.ads.getInterstitial().getChildAt(1));
        // Closing the browser removes the interstitial entirely.
        assertEquals(null, host.ads.getInterstitial());
        // The close button ends the end card and the slot moves to the second ad.
        host.tap(host.ads.getCloseButton());
        host.runUntil(() -> host.called("onLinearStart Serie A Live"), () -> { });
        assertEquals(View.GONE, endCard.getVisibility());
        // The ad pauses while the browser is open and resumes when it closes, before the second ad
        // loads.
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup", "onAdPaused", "onAdResumed", "onAdLoaded",
                "onLinearStart Serie A Live"), host.calls.stream().filter(c -> !c.startsWith("setProgress")).toList());
    }

    private static WebView browser(AdsHost host) {
        // The browser page is the interstitial's first child.
        return (WebView) host.ads.getInterstitial().getChildAt(0);
    }

    /** A host whose first ad (preroll-1) has played past its first second. */
    private AdsHost playing() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1");
        host.ads.setSlot("preroll");
        // Waits for the video's own position to pass one second, so the ad is playing and its
        // timers have run.
        host.runUntil(() -> host.ads.getVideoView().getCurrentPosition() > 1000, () -> { });
        return host;
    }

    // ADS-4: a tap asks with the config's texts; yes opens the in-app browser, the ad pauses till it closes
    @Test
    public void clickThroughAsksThenOpensTheBrowserWhileTheAdPauses() {
        AdsHost host = playing();
        host.tap(host.ads.getVideoView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title comes from the controller's config.
        assertEquals(host.ads.getConfig().getConfirmTitle(), shadowOf(dialog).getTitle());
        assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        host.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("http://127.0.0.1/cup", shadowOf(browser(host)).getLastLoadedUrl());
        // the window gets its focus back as the dialog goes
        host.ads.getVideoView().dispatchWindowFocusChanged(true);
        assertFalse(host.ads.getVideoView().isPlaying());
        // Both the click and the pause are tracked while the browser is open.
        host.runUntil(() -> server.tracked().containsAll(Arrays.asList("/track/ad1/click", "/track/ad1/pause")), () -> { });
        host.tap(host.ads.getInterstitial().getChildAt(1));
        // Closing the browser resumes the ad.
        assertTrue(host.ads.getVideoView().isPlaying());
        host.runUntil(() -> server.tracked().contains("/track/ad1/resume"), () -> { });
        assertEquals(Arrays.asList("handleClick http://127.0.0.1/cup", "onAdPaused", "onAdResumed"),
                host.calls.stream().filter(c -> c.startsWith("handleClick") || c.startsWith("onAdP") || c.startsWith("onAdR")).toList());
    }

    // ADS-3, ADS-4: a host that builds the controller on its application's context: a tap's dialog
    // shows in the activity's window, a link in a display ad opens the browser
    @Test
    public void controllerOnTheApplicationContextAsksAndOpensLinks() {
        AdsHost host = new AdsHost(true, base + "/vast/preroll-1");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.ads.getVideoView().getCurrentPosition() > 1000, () -> { });
        host.tap(host.ads.getVideoView());
        // a device shows a dialog only with a window's token
        assertEquals(host.activity.getWindow().getAttributes().token, ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().token);

        AdsHost display = new AdsHost(true);
        display.ads.getConfig().setOverlayUrls(new String[]{base + "/vast/display"});
        display.ads.setSlot("overlay");
        display.runUntil(() -> display.called("onCreativeLoaded"), () -> { });
        WebView page = display.ads.getStaticView();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1/cup");
        // The display page's link starts an activity through the application with the link as its
        // data.
        assertEquals("http://127.0.0.1/cup", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    // ADS-4: the advertiser's app, else a host that takes the click, ends the chain before the dialog;
    // with confirmation off the external browser opens at once
    @Test
    public void clickThroughStopsAtTheFirstThatTakesIt() {
        String app = "it.example.fantacalciocup";
        // The launcher intent for the advertiser's package; registering a resolve for it makes
        // that app appear installed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
        AdsHost withApp = playing();
        withApp.tap(withApp.ads.getVideoView());
        // The app is launched directly, and the host is never asked.
        assertEquals(app, shadowOf(withApp.activity).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(withApp.calls.toString(), withApp.calls.stream().anyMatch(c -> c.startsWith("handleClick")));
        withApp.runUntil(() -> server.tracked().contains("/track/ad1/click"), () -> { });
        // Removed so the hosts built next in this test find no advertiser app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(launcher, app);

        AdsHost taking = playing();
        taking.takesClicks = true;
        taking.tap(taking.ads.getVideoView());
        assertTrue(taking.called("handleClick http://127.0.0.1/cup"));
        // A host that takes the click means no dialog is shown.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // The video keeps playing because the host handled the click itself.
        assertTrue(taking.ads.getVideoView().isPlaying());

        AdsHost external = playing();
        external.ads.getConfig().setConfirmEnabled(false);
        // With confirmation off and the external browser on, the tap sends an ACTION_VIEW intent
        // and no interstitial is built.
        external.ads.getConfig().setUseExternalBrowser(true);
        external.tap(external.ads.getVideoView());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        Intent opened = shadowOf(external.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/cup", opened.getDataString());
        assertEquals(null, external.ads.getInterstitial());
    }

    // ADS-5: the skip button, at the bottom right, tells the host; the close button ends the ad and the next plays
    @Test
    public void skipTellsTheHostAndCloseMovesToTheNextAd() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1", base + "/vast/preroll-2");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.ads.getVideoView().getCurrentPosition() > 1000, () -> { });
        List<Integer> skip = place(host.ads.getSkipButton());
        // The skip button's left edge sits at 435 in the 480-wide area.
        assertEquals(435, (int) skip.get(0));
        // Its top is below the middle row, 135, and a 40-pixel button starting there still ends
        // inside the area's 270 height.
        assertTrue(skip.toString(), skip.get(1) > 135 && skip.get(1) + 40 <= 270);
        // Skip only tells the host; the video goes on playing.
        host.tap(host.ads.getSkipButton());
        assertTrue(host.called("onSkip"));
        assertTrue(host.ads.getVideoView().isPlaying());

        // Close ends the first ad and the slot moves to the second.
        host.tap(host.ads.getCloseButton());
        host.runUntil(() -> host.ads.getVideoView().isPlaying() && host.called("onLinearStart Serie A Live"), () -> { });
        host.tap(host.ads.getCloseButton());
        // past the time that either ad would have taken
        long end = SystemClock.uptimeMillis() + 5000;
        host.runUntil(() -> SystemClock.uptimeMillis() > end, () -> { });
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup", "onSkip", "onAdLoaded", "onLinearStart Serie A Live",
                "onIdle", "onPrerollComplete"), host.calls.stream().filter(c -> !c.startsWith("setProgress")).toList());
        // Neither ad played to the end, so no complete event was tracked.
        assertFalse(server.tracked().toString(), server.tracked().stream().anyMatch(t -> t.endsWith("/complete")));
    }

    // ADS-5: the skip and close buttons carry their word, white on their square picture
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void skipAndCloseButtonsCarryTheirWord() {
        AdsHost host = new AdsHost();
        for (ImageView button : new ImageView[]{host.ads.getSkipButton(), host.ads.getCloseButton()}) {
            Bitmap picture = ((BitmapDrawable) button.getDrawable()).getBitmap();
            // Each button's picture must be square.
            assertEquals(picture.getWidth(), picture.getHeight());
            int white = 0;
            for (int x = 0; x < picture.getWidth(); x++) {
                for (int y = 0; y < picture.getHeight(); y++) {
                    white += picture.getPixel(x, y) == Color.WHITE ? 1 : 0;
                }
            }
            // At least 10 pure white pixels means some text was drawn on the picture.
            assertTrue("white pixels: " + white, white >= 10);
        }
    }

    // ADS-5: a slot's cap ends it though ads are left
    @Test
    public void slotEndsAtItsCap() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1", base + "/vast/preroll-2");
        // A cap of one ad for the preroll slot.
        host.ads.getConfig().setMaxAdsPerSlot("preroll", 1);
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete"), () -> { });
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup", "onIdle", "onPrerollComplete"),
                host.calls.stream().filter(c -> !c.startsWith("setProgress")).toList());
        // The second preroll URL is never even requested.
        assertFalse(server.requests().contains("/vast/preroll-2"));
    }

    @Test
    public void urlMacrosTakeTheDeviceValuesInEachForm() {
        // Builds the device information on the application before expanding macros.
        new DeviceInfo(RuntimeEnvironment.getApplication());
        // Uses each macro form: square brackets, percent-encoded square brackets, single percent
        // signs and double percent signs, plus a literal space.
        String url = UrlMacros.expandMacros("http://ads.example/tag?a=[app_name]&o=%5Bos%5D&v=%sdk_version%&c=%%cachebuster%%&s=[screen_res]&q=a b");
        // Splits at ? and &, so parts[0] is the base URL and the parameters follow in order.
        String[] parts = url.split("[?&]");
        assertEquals("a=MyFantacalcio", parts[1]);
        assertEquals("o=Android", parts[2]);
        assertEquals("v=1.10.0", parts[3]);
        // The cachebuster expands to exactly 13 digits.
        assertTrue(parts[4], parts[4].matches("c=\\d{13}"));
        assertTrue(parts[5], parts[5].matches("s=\\d+x\\d+"));
        // The space in the query is encoded as %20.
        assertEquals("q=a%20b", parts[6]);
    }
}
