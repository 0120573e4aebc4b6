/*
 * Runs the ad flow once under Robolectric against a local ad server started from the project.
 * AdsHost provides the hosting activity and ad view, runUntil waits for a condition while running
 * a side step, and tap clicks a view. The host records its player and listener calls and the
 * server records its requests; both lists are printed at the end. The server is stopped in finally
 * even when a step fails.
 */
package com.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import adserver.AdServer;
import it.talsarex.myfantacalcio.AppRunner;

/**
 * The video-ad SDK's example (see README): a host app plays a preroll of two ads from the ad
 * server's stand-in, taps the first one and follows its click-through into the in-app browser and
 * back, closes the first ad's end card, then plays an overlay slot: the preroll's nonlinear overlay
 * (whose skip button it taps), a display ad and a rich-media ad, each closed with the close button. It prints the calls its player and listeners got and the
 * requests the stand-in received, and writes target/ads-preroll.png while the first ad plays and
 * target/ads-overlay.png while the overlay shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AdsHost.SCREEN, shadows = {AdsHost.DeviceVideoView.class, AdsHost.DeviceWebView.class})
public class AdsExample {

    @Test
    public void prerollAndOverlay() throws Exception {
        AdServer server = AdServer.fromProject();
        String base = server.start();
        try {
            // The first ad URL carries bracketed macros; the second has none.
            AdsHost host = new AdsHost(base + "/vast/preroll-1?app=[app_name]&os=[os]&t=[timestamp]", base + "/vast/preroll-2");
            // The overlay URLs are the slot's own ads, shown after the preroll's nonlinear part.
            host.ads.getConfig().setOverlayUrls(new String[]{base + "/vast/display", base + "/vast/rich-media"});
            host.ads.getConfig().setEndCardEnabled(true);
            host.ads.setSlot("preroll");
            File preroll = new File("target/ads-preroll.png");
            // Deleted first so that the exists check during the end-card wait takes a fresh
            // picture on this run.
            preroll.delete();
            // Waits until playback passes one second, so the tap lands on an ad that is playing.
            host.runUntil(() -> host.ads.getVideoView().getCurrentPosition() > 1000, () -> { });

            // a tap on the ad: the host's player does not take it, so the SDK asks the user
            host.tap(host.ads.getVideoView());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("=== the click asks: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            // Accepting the dialog opens the click-through in the interstitial container, whose
            // first child is the browser and second child the close button.
            host.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            WebView browser = (WebView) host.ads.getInterstitial().getChildAt(0);
            System.out.println("=== in-app browser at " + shadowOf(browser).getLastLoadedUrl() + ", ad playing: "
                    + host.ads.getVideoView().isPlaying());
            // its close button
            host.tap(host.ads.getInterstitial().getChildAt(1));
            System.out.println("=== browser closed, ad playing: " + host.ads.getVideoView().isPlaying());

            // The picture is taken once: in the first round after 2.5 seconds of playback in which
            // the file does not exist yet, all while waiting for the end card.
            host.runUntil(() -> host.ads.getEndCard().getVisibility() == View.VISIBLE, () -> {
                if (!preroll.exists() && host.ads.getVideoView().getCurrentPosition() > 2500) {
                    picture(host, preroll);
                }
            });
            System.out.println("=== end card: " + shadowOf(host.ads.getEndCard()).getLastLoadDataWithBaseURL().data);
            // Closing the end card lets the preroll finish, and the wait ends when
            // onPrerollComplete has been recorded.
            host.tap(host.ads.getCloseButton());
            host.runUntil(() -> host.called("onPrerollComplete"), () -> { });

            // the overlay slot: first the preroll's nonlinear part, then the slot's own ads
            host.ads.setSlot("overlay");
            File overlay = new File("target/ads-overlay.png");
            // A width above 0 means the overlay has been laid out, so the picture shows it.
            host.runUntil(() -> host.ads.getOverlayView() != null && host.ads.getOverlayView().getWidth() > 0, () -> { });
            picture(host, overlay);
            host.tap(host.ads.getSkipButton());
            // the close button ends each ad, and the next ad of the slot shows, till the slot ends
            for (String next : new String[]{"onCreativeLoaded", "onCompanionLoaded", "onIdle"}) {
                host.tap(host.ads.getCloseButton());
                host.runUntil(() -> host.calls.get(host.calls.size() - 1).equals(next), () -> { });
            }
            // the last tracking calls are still on their way
            host.runUntil(() -> server.tracked().contains("/track/ad2/complete"), () -> { });
            System.out.println("=== ad server (stand-in): " + base);
            System.out.println("=== player and listener calls:");
            host.calls.forEach(call -> System.out.println("  " + call));
            System.out.println("=== requests the ad server received:");
            server.requests().forEach(request -> System.out.println("  " + request));
            System.out.println("=== pictures: " + preroll.getAbsolutePath() + ", " + overlay.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    // A screenshot failure becomes an AssertionError, so the lambdas that call this need no
    // checked-exception handling and the test still fails.
    private static void picture(AdsHost host, File png) {
        try {
            AppRunner.screenshot(host.activity, png);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
