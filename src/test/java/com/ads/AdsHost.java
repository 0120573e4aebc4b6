/*
 * Runs a host app for the video-ad SDK inside Robolectric: the constructor builds an activity
 * whose root RelativeLayout holds a 480x270 content view, puts an AdController2 on that layout and
 * registers this object as its player and as every listener. Tests then pick a slot on the
 * controller and drive it with runUntil, which advances the main looper's clock step by step until
 * a condition holds, and with tap, which sends a real down/up pair through the window. Each Player
 * and listener callback appends a readable entry to calls, the ordered record the tests assert on,
 * except the bar callbacks, which drive the top and bottom bars. The two nested shadows give
 * VideoView a surface and WebView a size, taps and a rough drawing, so the SDK's views behave as
 * on a screen.
 */
package com.ads;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ads.player.AdController2;
import com.ads.player.AdLoadListener;
import com.ads.player.CompanionListener;
import com.ads.player.DimensionListener;
import com.ads.player.PlaybackEventListener;
import com.ads.player.ProgressListener;
import com.ads.player.VisibilityListener;
import com.ads.view.BrowserWebView;
import com.ads.view.CompanionAd;
import com.adsdk.core.host.Player;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a host app does with the video-ad SDK, under Robolectric: an activity whose layout holds
 * a 480x270 player area, an AdController2 on it, a Player of its own and the SDK's listeners (which
 * record the calls they get, but for the bars' and the content's), and the progress and text bars
 * driven from the SDK's listeners. A test class that uses it runs on a 480x800 screen with
 * @Config(qualifiers = AdsHost.SCREEN, shadows = {AdsHost.DeviceVideoView.class, AdsHost.DeviceWebView.class}).
 */
public class AdsHost implements Player, DimensionListener, VisibilityListener, ProgressListener, PlaybackEventListener,
        CompanionListener, AdLoadListener {

    /**
     * The device's part of a VideoView: Robolectric's own VideoView shadow only records calls, so
     * this one lets the real VideoView run on Robolectric's MediaPlayer, and gives it its surface
     * when it is attached, as a screen does.
     */
    @Implements(VideoView.class)
    public static class DeviceVideoView extends ShadowSurfaceView {
        /**
         * Replaces the surface view's attach step so that every registered SurfaceHolder callback
         * hears surfaceCreated at once, which is what lets the real VideoView open its
         * MediaPlayer.
         */
        @Implementation
        @Override
        protected void onAttachedToWindow() {
            // The callbacks are copied first, so a callback that adds or removes callbacks while
            // it runs cannot break the loop with a ConcurrentModificationException.
            for (SurfaceHolder.Callback callback : new ArrayList<>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(getFakeSurfaceHolder());
            }
        }
    }

    /**
     * The device's part of a WebView, as far as taps and pictures need it: Robolectric's WebView
     * takes no room and draws nothing, so this one fills the room it is given, takes the taps on it,
     * and draws the loaded page's background colour and its first image, fitted into the view and
     * centred as the SDK's scaler script places it. It runs no script and lays out no text.
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        /**
         * The WebView being shadowed; the reflector calls below reach View methods on it.
         */
        @RealObject
        private WebView page;

        // it fills the space that it is given
        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // getDefaultSize with a minimum of 0 takes the spec's size for EXACTLY and AT_MOST and
            // 0 for UNSPECIFIED, so an exact 480x270 spec measures 480x270; setMeasuredDimension
            // is reached through the reflector because View does not expose it here.
            reflector(DeviceView.class, page).setMeasuredDimension(View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // The @Direct call runs View's own setFrame on the page, so getWidth and getHeight
            // follow the layout, which dispatchDraw needs to fit its image.
            return reflector(DeviceView.class, page).setFrame(left, top, right, bottom);
        }

        // a page takes the taps on it
        @Implementation(methodName = "onTouchEvent")
        protected boolean takeTouch(MotionEvent event) {
            // Returning true consumes the whole gesture, so a tap on a page never falls through to
            // the views behind it.
            return true;
        }

        @ForType(View.class)
        interface DeviceView {
            void setMeasuredDimension(int width, int height);

            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        @Implementation
        protected void dispatchDraw(Canvas canvas) {
            // Only HTML given through loadDataWithBaseURL is drawn; with none loaded the text is
            // empty, neither pattern matches and nothing is painted.
            String html = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
            // Only the first background-color written as # and six hex digits is matched;
            // three-digit or named colours leave the canvas as it was.
            Matcher background = Pattern.compile("background-color:\\s*(#\\p{XDigit}{6})").matcher(html);
            if (background.find()) {
                canvas.drawColor(Color.parseColor(background.group(1)));
            }
            // Only the first img tag whose src is in double quotes is drawn.
            Matcher image = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
            if (image.find()) {
                // The URL is read from an HTML attribute, so &amp; is turned back into & before
                // opening it; the stream is fetched on the drawing thread.
                try (InputStream in = new URL(image.group(1).replace("&amp;", "&")).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Fits the whole picture by the smaller ratio: a 320x50 image in a 480x270
                    // page gives min(1.5, 5.4) = 1.5, so it is drawn 480x75.
                    float scale = Math.min((float) page.getWidth() / bitmap.getWidth(), (float) page.getHeight() / bitmap.getHeight());
                    int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
                    // Centres the fitted picture: for the 480x75 case left is 0 and top is (270 -
                    // 75) / 2 = 97.
                    int left = (page.getWidth() - w) / 2, top = (page.getHeight() - h) / 2;
                    canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), null);
                } catch (IOException e) {
                    // an image that does not load shows nothing, as on a device
                }
            }
        }
    }

    /** The phone's screen, whose top the player area fills. */
    public static final String SCREEN = "w480dp-h800dp-mdpi";

    /**
     * The activity built by Robolectric's setup, which takes it through create, start and resume.
     */
    public final Activity activity;
    /**
     * The controller under test, built on this host's root layout.
     */
    public final AdController2 ads;
    /**
     * Every player and listener callback the host records, in arrival order, as text such as
     * "onLinearStart <title>" or "setProgress 2050/3000".
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * The whole second last logged by setProgress; -1 so that the first report, at second 0, is
     * always recorded.
     */
    private int shownSecond = -1;
    /** Whether the host's player opens a click-through itself. */
    public boolean takesClicks;

    /**
     * Builds the controller on the activity itself.
     */
    public AdsHost(String... prerollUrls) {
        this(false, prerollUrls);
    }

    /** A host that builds the controller on its application's context instead of the activity. */
    public AdsHost(boolean onApplication, String... prerollUrls) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout screen = new RelativeLayout(activity);
        screen.setBackgroundColor(Color.DKGRAY);
        // The RelativeLayout becomes the window's root, so both the content view and the SDK's
        // views sit in it.
        activity.setContentView(screen);
        // the host's own content player, which the ads cover or overlay
        View content = new View(activity);
        content.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        // The content view fills the top 480x270 of the 480-wide screen, the same area
        // computeDimensions reports to the SDK.
        screen.addView(content, new RelativeLayout.LayoutParams(480, 270));
        // The context argument is the only difference between the two constructors; the layout
        // always belongs to the activity.
        ads = new AdController2(onApplication ? activity.getApplicationContext() : activity, screen);
        // The player is assigned as a field, unlike the listeners, which go through setters.
        ads.player = this;
        ads.setProgressListener(this);
        ads.setQuartileListener(this);
        ads.setClickListener(this);
        ads.setPlaybackListener(this);
        ads.setCompanionListener(this);
        ads.setDisplayListener(this);
        // Only the URLs are stored here; nothing is requested until a test calls setSlot.
        ads.getConfig().setPrerollUrls(prerollUrls);
        ads.getTopBar().setVerticalAlignment(ads.getConfig().getProgressBarPosition());
        ads.getTopBar().getBackgroundView().setBackgroundColor(Color.GRAY);
        ads.getTopBar().getProgressView().setBackgroundColor(Color.YELLOW);
        ads.getTopBar().getTextView().setText(" ");
    }

    /** Runs the main looper (and with it the media player's clock) until the condition holds. */
    public void runUntil(BooleanSupplier condition, Runnable eachStep) {
        // The 30-second limit is real wall time, not looper time, so a stuck condition fails with
        // the calls recorded so far.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the player got " + calls);
            }
            // Each step moves the main looper's clock 50 ms and runs what falls due, which also
            // advances Robolectric's media player position.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // eachStep runs after every advance, so a test can act between steps.
            eachStep.run();
            try {
                // The short real sleep gives work on other threads, such as the local server's
                // answers, time to arrive before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public boolean called(String call) {
        // Matches a whole entry exactly, so "onLinearStart" alone would not match "onLinearStart
        // <title>".
        return calls.contains(call);
    }

    /** A finger's tap at the middle of the view, on the screen as a user gives it. */
    public void tap(View view) {
        // Runs pending layout first, so the view's location and size are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates: a 480x270 view at 0,0 is tapped at 240,135.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Events go to the root, so normal hit-testing decides who gets them and a view drawn on
        // top of the target takes the tap.
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event has the same down time and point, 50 ms later, which the framework reads as
        // a tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers and anything they post before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Player

    @Override
    public void onLinearStart() {
        // Records the new ad's title from the controller's session.
        calls.add("onLinearStart " + ads.getSession().getTitle());
        // Robolectric's media player plays a file for as long as it is told: the ad's duration
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(ads.getSession().getAdId()), null),
                new ShadowMediaPlayer.MediaInfo(ads.getSession().getIndex() * 1000, 100));
        // Reset so the new ad's first progress report is logged even if it falls in the same
        // second as the last one of the previous ad.
        shownSecond = -1;
    }

    @Override
    public void setProgress(int durationMs, int positionMs, int bufferedPercent) {
        // Logs at most one report per whole second: positions 0, 50 … 950 give one entry, 1000 the
        // next; buffering never affects the log.
        if (positionMs / 1000 != shownSecond) {
            shownSecond = positionMs / 1000;
            calls.add("setProgress " + positionMs + "/" + durationMs);
        }
    }

    @Override
    public int[] computeDimensions(int videoWidth, int videoHeight) {
        // The ad area is always the fixed 480x270 content area, whatever the video's size; a
        // 640x360 clip still gets 480x270.
        return new int[]{480, 270};
    }

    @Override
    public boolean handleClick(String url) {
        // Every click-through URL is recorded before the host decides.
        calls.add("handleClick " + url);
        // The tests show that true takes the click (no dialog, video keeps playing) and false lets
        // the SDK go on to ask.
        return takesClicks;
    }

    /**
     * These callbacks only record their name, and argument if any, so tests can compare their
     * order.
     */
    @Override public void setPaused(boolean paused) { calls.add("setPaused " + paused); }
    @Override public void setAdActive(boolean active) { calls.add("setAdActive " + active); }
    @Override public void onAdReady() { calls.add("onAdReady"); }
    @Override public void onIdle() { calls.add("onIdle"); }
    @Override public void onPrerollComplete() { calls.add("onPrerollComplete"); }
    @Override public void onPostrollComplete() { calls.add("onPostrollComplete"); }
    @Override public void onAdLoaded() { calls.add("onAdLoaded"); }
    @Override public void onAdFailed() { calls.add("onAdFailed"); }

    // the SDK's listeners (ProgressListener's onMidpoint and onComplete pause and resume the content)

    @Override public void onSkip() { calls.add("onSkip"); }
    /**
     * Left unrecorded, so these callbacks never appear in the call lists the tests compare.
     */
    @Override public void onMidpoint() { }
    @Override public void onComplete() { }
    @Override public void onAdStarted() { }
    @Override public void onAdStopped() { }
    @Override public void onAdPaused() { calls.add("onAdPaused"); }
    @Override public void onAdResumed() { calls.add("onAdResumed"); }
    @Override public void onCompanionLoaded(CompanionAd companionAd) { calls.add("onCompanionLoaded"); }
    @Override public void onCreativeLoaded(BrowserWebView webView) { calls.add("onCreativeLoaded"); }

    // the bars: progress and countdown text

    @Override
    public void onSizeChanged(int durationMs, int positionMs, int percent) {
        // Percent drives the top bar; the bottom bar shows the remaining time in whole seconds
        // rounded up.
        ads.getTopBar().setProgress(percent);
        // With 4000 ms and position 1500 the rest is 2500 ms, and (2500 + 999) / 1000 = 3, so it
        // reads "Ad: 3 s"; at the end it reads 0.
        ads.getBottomBar().getTextView().setText("Ad: " + (durationMs - positionMs + 999) / 1000 + " s");
    }

    @Override
    public void onReady() {
        // Hides only the top bar; the bottom bar keeps its current visibility until onShow or
        // onHide.
        ads.getTopBar().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onShow() {
        // Shows both bars together.
        ads.getTopBar().setVisibility(View.VISIBLE);
        ads.getBottomBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        // Hides both bars together but keeps their room in the layout, as INVISIBLE does.
        ads.getTopBar().setVisibility(View.INVISIBLE);
        ads.getBottomBar().setVisibility(View.INVISIBLE);
    }
}
