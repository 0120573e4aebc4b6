package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ads.player.AdContext;
import com.ads.player.AdController;
import com.ads.player.AdEventHandler;
import com.ads.player.DeviceInfo;
import com.adsdk.net.DebugLog;
import com.adsdk.net.UrlMacros;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adserver.AdServer;

/**
 * The video-ad SDK's jobs as a host app runs them (AdsHost), against the ad server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsHost.DeviceVideoView.class)
public class AdsTest {

    private AdServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = AdServer.fromProject();
        base = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ADS-1
    @Test
    public void slotLoadsItsVastAd() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1?os=[os]");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onLinearStart Fantacalcio Cup"), () -> { });

        AdController ad = host.ads.getSession();
        assertEquals("vast2", ad.getType());
        assertEquals(base + "/media/ad-clip.mp4", ad.getAdId());
        assertEquals("http://127.0.0.1/cup", ad.getAdSystem());
        assertEquals(4, ad.getIndex());
        assertEquals(640, ad.getHeight());
        assertEquals(360, ad.getMaxBitrate());
        assertEquals("/vast/preroll-1?os=Android", server.requests().get(0));
        // a tracking event of the document reaches its URL
        host.runUntil(() -> host.ads.getVideoView().isPlaying(), () -> { });
        host.ads.getVideoView().pause();
        host.runUntil(() -> server.tracked().contains("/track/ad1/pause"), () -> { });
    }

    // ADS-2
    @Test
    public void prerollOfTwoAdsPlaysThrough() {
        AdsHost host = new AdsHost(base + "/vast/preroll-1", base + "/vast/preroll-2");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete") && server.tracked().contains("/track/ad2/complete"), () -> { });

        for (String ad : new String[]{"ad1", "ad2"}) {
            List<String> events = server.tracked().stream().filter(t -> t.startsWith("/track/" + ad + "/"))
                    .map(t -> t.substring(("/track/" + ad + "/").length()).replaceAll("\\?.*", "")).toList();
            assertEquals(Arrays.asList("creativeView", "impression", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete"), events);
        }
        List<String> calls = host.calls.stream().filter(c -> !c.startsWith("setProgress")).toList();
        assertEquals(Arrays.asList("onAdLoaded", "onLinearStart Fantacalcio Cup", "onAdLoaded", "onLinearStart Serie A Live",
                "onIdle", "onPrerollComplete"), calls);
        assertTrue(host.calls.toString(), host.calls.stream().anyMatch(c -> c.matches("setProgress 2\\d{3}/3000")));
    }

    // ADS-1: the creative's type comes from its content
    @Test
    public void contentIsTakenByItsType() {
        new AdsHost();
        List<String> heard = new ArrayList<>();
        AdEventHandler handler = new AdEventHandler() {
            @Override public void onPlaying() { heard.add("loaded"); }
            @Override public void onPaused() { heard.add("failed"); }
        };
        AdController vpaid = load(handler, "<VAST version=\"2.0\"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile apiFramework=\"VPAID\" type=\"application/javascript\">http://127.0.0.1/vpaid.js</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
        assertEquals("vpaid", vpaid.getType());
        assertEquals("http://127.0.0.1/vpaid.js", vpaid.getClickUrl());
        AdController display = load(handler, "<html><head><title>Cup</title></head><body><a href=\"http://127.0.0.1/cup\">Cup</a></body></html>");
        assertEquals("display", display.getType());
        assertEquals("Cup", display.getTitle());
        assertEquals("http://127.0.0.1/cup", display.getClickUrl());
        assertEquals("mraid", load(handler, "<html><script src=\"mraid.js\"></script></html>").getType());
        load(handler, "<VAST version=\"2.0\"/>");
        assertEquals(Arrays.asList("loaded", "loaded", "loaded", "failed"), heard);
    }

    private static AdController load(AdEventHandler handler, String content) {
        AdController ad = new AdController(new AdContext());
        ad.setEventHandler(handler);
        ad.loadContent(content, "");
        return ad;
    }

    // ADS-1: an ad server that answers nothing ends the slot
    @Test
    public void slotEndsWhenTheServerDoesNotAnswer() throws Exception {
        AdServer gone = AdServer.fromProject();
        String goneBase = gone.start();
        gone.stop();
        AdsHost host = new AdsHost(goneBase + "/vast/preroll-1");
        host.ads.setSlot("preroll");
        host.runUntil(() -> host.called("onPrerollComplete"), () -> { });
        assertEquals(Arrays.asList("onAdFailed", "onIdle", "onPrerollComplete"), host.calls);
    }

    // ADS-6
    @Test
    public void debugLogReachesTheConsoleOnlyWhenItsSettingsSaySo() throws Exception {
        new AdsHost();
        DebugLog.info("logged");
        assertTrue(ShadowLog.getLogsForTag("OIS Android").stream().anyMatch(log -> log.msg.equals("logged")));

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo debugApp = new PackageInfo();
        debugApp.packageName = "com.example.sdkdebug";
        debugApp.applicationInfo = new ApplicationInfo();
        debugApp.applicationInfo.packageName = debugApp.packageName;
        debugApp.applicationInfo.dataDir = app.getCacheDir() + "/sdkdebug";
        shadowOf(app.getPackageManager()).installPackage(debugApp);
        try (ServerSocket console = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            SharedPreferences settings = app.createPackageContext(debugApp.packageName, 0)
                    .getSharedPreferences("SDKdebugSettings", Context.MODE_PRIVATE);
            settings.edit().putString("console", "127.0.0.1:" + console.getLocalPort()).commit();
            DebugLog.info("while inactive");
            settings.edit().putBoolean("active", true).commit();
            DebugLog.warn("while active");
            console.setSoTimeout(2000);
            try (Socket sent = console.accept()) {
                String line = new DataInputStream(sent.getInputStream()).readUTF();
                assertTrue(line, line.matches("3\\t\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\twhile active\\r\\n"));
            }
        }
    }

    @Test
    public void urlMacrosTakeTheDeviceValuesInEachForm() {
        new DeviceInfo(RuntimeEnvironment.getApplication());
        String url = UrlMacros.expandMacros("http://ads.example/tag?a=[app_name]&o=%5Bos%5D&v=%sdk_version%&c=%%cachebuster%%&s=[screen_res]&q=a b");
        String[] parts = url.split("[?&]");
        assertEquals("a=MyFantacalcio", parts[1]);
        assertEquals("o=Android", parts[2]);
        assertEquals("v=1.10.0", parts[3]);
        assertTrue(parts[4], parts[4].matches("c=\\d{13}"));
        assertTrue(parts[5], parts[5].matches("s=\\d+x\\d+"));
        assertEquals("q=a%20b", parts[6]);
    }
}
