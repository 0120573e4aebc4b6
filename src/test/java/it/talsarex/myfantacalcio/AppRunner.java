/*
 * Starts the app under Robolectric the way a user would, then reads and pokes its views for the
 * other tests. start() resets ORMLite's shared helper, stores the data service URL (started
 * lazily, once) in preferences, and runs AdvertisementActivity until its timeout starts the next
 * activity. It then builds MainActivity from that intent and waits until a screen is shown and no
 * spinner is visible. The other tests poll waitFor, screen and busy, and assert on texts, which
 * flattens visible TextViews into lines in view-tree order.
 */
package it.talsarex.myfantacalcio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import dataservice.DataService;
import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.AppPreferences;
import it.talsarex.myfantacalcio.database.managers.DatabaseHelper;

/**
 * Drives the app under Robolectric as a user starts it: the interstitial gate, then MainActivity.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Cached by the synchronized service(), so the data service starts at most once in the JVM and
     * is never stopped here.
     */
    private static String serviceUrl;

    /** The data service's stand-in (stubs/dataservice), started once on this machine. */
    public static synchronized String service() throws IOException {
        if (serviceUrl == null) {
            serviceUrl = DataService.fromProject().start();
        }
        return serviceUrl;
    }

    /**
     * Points the app at the data service's stand-in, starts the launcher, lets its ad timeout run
     * out, and opens the activity that it starts.
     */
    public static MainActivity start() {
        // Each test has a new app data folder, while the helper that ORMLite keeps in a static field
        // outlives the test in Robolectric's shared class loader: close and drop it, as a new
        // process would.
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class).close();
        // After close, the cached helper is dropped, so the next getHelper builds a new one over
        // the new test's data folder.
        OpenHelperManager.setHelper(null);
        try {
            // Stored before any activity is built, so the app sees this URL from its first screen.
            new AppPreferences(RuntimeEnvironment.getApplication()).setServiceBaseUrl(service());
        } catch (IOException e) {
            // Rethrown unchecked, so start() needs no throws clause.
            throw new AssertionError(e);
        }
        AdvertisementActivity gate = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        // Moves the main looper's clock forward by exactly the gate's TIMEOUT, so the work the
        // gate posted for that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdvertisementActivity.TIMEOUT));
        Intent next = shadowOf(gate).getNextStartedActivity();
        // Both must hold: an activity was started, and the gate closed itself.
        if (next == null || !gate.isFinishing()) {
            throw new AssertionError("the gate did not open the app");
        }
        // Built from the exact intent the gate started, so any extras it set are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(main, () -> screen(main) != null && !busy(main));
        return main;
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A screen is busy while one of its progress spinners shows. */
    public static boolean busy(Activity activity) {
        // The progress views of several screens; an id missing from the current layout gives null
        // and is skipped.
        for (int id : new int[]{R.id.cpViewTeam, R.id.cpViewAddTeam, R.id.cpViewTeamPlayer, R.id.cpViewPlayer}) {
            View view = activity.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper, and so the results of background tasks, and draws the activity's
     * frames, which move its animations on, until the condition holds.
     */
    public static void waitFor(Activity activity, BooleanSupplier condition) {
        // The 30-second limit is wall-clock time, separate from the looper's fake clock.
        long end = System.currentTimeMillis() + 30000;
        // One 480x800 bitmap, reused for every frame.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        while (true) {
            // 16 ms of looper time for each step, about one frame at 60 Hz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas(frame));
            if (condition.getAsBoolean()) {
                // one more frame, to lay out what the last step changed
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A real sleep lets background threads progress between steps, since idleFor only
                // runs the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger held on the view past the long-press timeout, then lifted, as a user does. */
    public static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's centre in window coordinates, which is what events sent to the root view use.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds for the tap timeout plus the long-press timeout plus 100 ms, so the long-press
        // fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        long up = SystemClock.uptimeMillis();
        // The UP event keeps the DOWN's downTime, so both form one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list whose texts hold the given text. */
    public static View row(Activity activity, int listId, String text) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Only attached children are searched, so rows scrolled out of the RecyclerView are not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every visible row's text.
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }

    /** The texts of the visible text views, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the window out at a phone's size and writes what it draws to a PNG. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Measured exactly at 480x800, whatever size the sandbox's display has, then laid out at
        // that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
