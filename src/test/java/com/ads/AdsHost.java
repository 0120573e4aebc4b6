package com.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ads.player.AdController2;
import com.ads.player.DimensionListener;
import com.ads.player.VisibilityListener;
import com.adsdk.core.host.Player;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a host app does with the video-ad SDK, under Robolectric: an activity whose layout holds
 * a 480x270 player area, an AdController2 on it, a Player of its own (which records the calls it
 * gets), and the progress and text bars driven from the SDK's listeners. A test class that uses it
 * runs with @Config(shadows = AdsHost.DeviceVideoView.class).
 */
public class AdsHost implements Player, DimensionListener, VisibilityListener {

    /**
     * The device's part of a VideoView: Robolectric's own VideoView shadow only records calls, so
     * this one lets the real VideoView run on Robolectric's MediaPlayer, and gives it its surface
     * when it is attached, as a screen does.
     */
    @Implements(VideoView.class)
    public static class DeviceVideoView extends ShadowSurfaceView {
        @Implementation
        @Override
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(getFakeSurfaceHolder());
            }
        }
    }

    public final Activity activity;
    public final AdController2 ads;
    public final List<String> calls = new ArrayList<>();
    private int shownSecond = -1;

    public AdsHost(String... prerollUrls) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout screen = new RelativeLayout(activity);
        screen.setBackgroundColor(Color.DKGRAY);
        activity.setContentView(screen);
        ads = new AdController2(activity, screen);
        ads.player = this;
        ads.setProgressListener(this);
        ads.setQuartileListener(this);
        ads.getConfig().setPrerollUrls(prerollUrls);
        ads.getTopBar().setVerticalAlignment(ads.getConfig().getProgressBarPosition());
        ads.getTopBar().getBackgroundView().setBackgroundColor(Color.GRAY);
        ads.getTopBar().getProgressView().setBackgroundColor(Color.YELLOW);
        ads.getTopBar().getTextView().setText(" ");
    }

    /** Runs the main looper (and with it the media player's clock) until the condition holds. */
    public void runUntil(BooleanSupplier condition, Runnable eachStep) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the player got " + calls);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            eachStep.run();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public boolean called(String call) {
        return calls.contains(call);
    }

    // Player

    @Override
    public void onLinearStart() {
        calls.add("onLinearStart " + ads.getSession().getTitle());
        // Robolectric's media player plays a file for as long as it is told: the ad's duration
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(ads.getSession().getAdId()), null),
                new ShadowMediaPlayer.MediaInfo(ads.getSession().getIndex() * 1000, 100));
        shownSecond = -1;
    }

    @Override
    public void setProgress(int durationMs, int positionMs, int bufferedPercent) {
        if (positionMs / 1000 != shownSecond) {
            shownSecond = positionMs / 1000;
            calls.add("setProgress " + positionMs + "/" + durationMs);
        }
    }

    @Override
    public int[] computeDimensions(int videoWidth, int videoHeight) {
        return new int[]{480, 270};
    }

    @Override
    public boolean handleClick(String url) {
        calls.add("handleClick " + url);
        return false;
    }

    @Override public void setPaused(boolean paused) { calls.add("setPaused " + paused); }
    @Override public void setAdActive(boolean active) { calls.add("setAdActive " + active); }
    @Override public void onAdReady() { calls.add("onAdReady"); }
    @Override public void onIdle() { calls.add("onIdle"); }
    @Override public void onPrerollComplete() { calls.add("onPrerollComplete"); }
    @Override public void onPostrollComplete() { calls.add("onPostrollComplete"); }
    @Override public void onAdLoaded() { calls.add("onAdLoaded"); }
    @Override public void onAdFailed() { calls.add("onAdFailed"); }

    // the bars: progress and countdown text

    @Override
    public void onSizeChanged(int durationMs, int positionMs, int percent) {
        ads.getTopBar().setProgress(percent);
        ads.getBottomBar().getTextView().setText("Ad: " + (durationMs - positionMs + 999) / 1000 + " s");
    }

    @Override
    public void onReady() {
        ads.getTopBar().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onShow() {
        ads.getTopBar().setVisibility(View.VISIBLE);
        ads.getBottomBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        ads.getTopBar().setVisibility(View.INVISIBLE);
        ads.getBottomBar().setVisibility(View.INVISIBLE);
    }
}
