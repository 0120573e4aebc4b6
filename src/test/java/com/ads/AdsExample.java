package com.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import adserver.AdServer;
import it.talsarex.myfantacalcio.AppRunner;

/**
 * The video-ad SDK's example (see README): a host app plays a preroll of two ads from the ad
 * server's stand-in, prints the calls its player got and the tracking events the stand-in
 * received, and writes target/ads-preroll.png while the first ad plays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AdsHost.DeviceVideoView.class)
public class AdsExample {

    @Test
    public void preroll() throws Exception {
        AdServer server = AdServer.fromProject();
        String base = server.start();
        try {
            AdsHost host = new AdsHost(base + "/vast/preroll-1?app=[app_name]&os=[os]&t=[timestamp]", base + "/vast/preroll-2");
            host.ads.setSlot("preroll");
            File png = new File("target/ads-preroll.png");
            png.delete();
            host.runUntil(() -> host.called("onPrerollComplete"), () -> {
                if (!png.exists() && host.ads.getVideoView().getCurrentPosition() > 2500) {
                    try {
                        AppRunner.screenshot(host.activity, png);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            });
            // the last tracking calls are still on their way
            host.runUntil(() -> server.tracked().contains("/track/ad2/complete"), () -> { });
            System.out.println("=== ad server (stand-in): " + base);
            System.out.println("=== player calls:");
            host.calls.forEach(call -> System.out.println("  " + call));
            System.out.println("=== requests the ad server received:");
            server.requests().forEach(request -> System.out.println("  " + request));
            System.out.println("=== picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
