/*
 * Checks the console's leaderboards and achievements tabs against a GameServer that runs on a copy
 * of the files in stubs/gameserver. Each test gets a fresh copy, so it can append to, rewrite or
 * move a data file and see the result on screen. A test first opens a session with startSession,
 * which blocks until the listener records the profile. It then opens the console on one tab and
 * polls with ArenaExample.idleUntil until the screen reaches the state it checks. The private
 * helpers read rows, headers and image pixels from the lists, and pull fakes the drag that starts
 * a refresh.
 */
package com.calrolin.bdarenaconnector;

import static com.calrolin.bdarenaconnector.ArenaSessionTest.forgetConnector;
import static com.calrolin.bdarenaconnector.ArenaSessionTest.screenText;
import static com.calrolin.bdarenaconnector.ArenaSessionTest.shown;
import static com.calrolin.bdarenaconnector.ArenaSessionTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

import gameserver.GameServer;

import it.talsarex.myfantacalcio.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Stream;

/**
 * ARENA-7 (leaderboards) and ARENA-8 (achievements) through the console's own tabs, against the
 * game server's stand-in running on a copy of its data files, which a test may change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArenaBoardsTest {

    /**
     * The colours expected at the centre of a row's image; centre returns 0 until a bitmap is set,
     * so a wait on one of these colours also waits for the image to load.
     */
    private static final int AVATAR_GREEN = Color.parseColor("#2E7D32");
    private static final int DEFAULT_AVATAR = Color.parseColor("#90A4AE");
    private static final int TROPHY = Color.parseColor("#8E24AA");

    /**
     * A new folder for each test, removed by the rule afterwards, so a test's edits to the copied
     * data never reach the next test or the files under stubs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    private GameServer server;
    private ArenaConnector arena;
    /**
     * Stays null until the listener sees a session open; startSession polls it, and a test that
     * never calls startSession keeps the console without a session.
     */
    private PlayerData profile;
    private BDArenaConsoleActivity console;

    @Before
    public void startServer() throws Exception {
        // Called here before initialize and again in stopServer, so the two calls bracket every
        // test.
        forgetConnector();
        data = folder.getRoot().toPath();
        // Only regular files are copied, flat, into the temporary folder; try-with-resources
        // closes the directory stream that Files.list holds open.
        try (Stream<Path> files = Files.list(Path.of("stubs", "gameserver"))) {
            // The cast to Iterable turns the stream into a for loop, so the checked IOException
            // from Files.copy can propagate, which a forEach lambda would not allow.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        // The server works on the copied folder, so a file that a test writes or moves under data
        // affects the next request it answers.
        server = new GameServer(data);
        server.start();
        // Points the SDK at this server's three ports before the connector is initialized.
        ArenaConfig.setServiceAddress(GameServer.HOST, server.httpPort(), server.leaderboardsPort(), server.advPort());
        arena = ArenaConnector.initialize(RuntimeEnvironment.getApplication(), "test-app-key", true);
        arena.addListener(new EmptyArenaListener() {
            @Override
            public void onAdDataFlags(PlayerData player, boolean returning, boolean offline) {
                profile = player;
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetConnector();
    }

    private void startSession() throws InterruptedException {
        // arena.stop() is the call after which the listener receives the opened session; the wait
        // allows up to 60 looper seconds for it.
        arena.stop();
        ArenaExample.idleUntil(() -> profile != null, 60);
    }

    private void openConsole(String position) {
        // setup() creates, starts and resumes the activity, so its views exist before the tab is
        // clicked.
        console = Robolectric.buildActivity(BDArenaConsoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BDArenaConsoleActivity.class)).setup().get();
        tab(console, position).performClick();
    }

    @Test
    public void leaderboardsAreAPagerOfTheirScoresWithAvatarsAndPullToRefreshReloads() throws Exception {
        startSession();
        openConsole("center");
        // The avatar colour is part of the wait because avatars arrive after the rows; without it
        // the pixel checks below could run before any bitmap is set.
        ArenaExample.idleUntil(() -> page(1) != null && rows(page(1)) > 0
                && centre(row(page(1), 0), "imageImageView") == AVATAR_GREEN, 20);

        ViewPager pager = (ViewPager) console.findViewById(id("pager"));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("High scores", pager.getAdapter().getPageTitle(0));
        assertEquals("Weekly challenge", pager.getAdapter().getPageTitle(1));
        ListView list = page(1);
        // Twenty-five rows is the first page of scores; the footer test loads the rest.
        assertEquals(25, rows(list));
        assertEquals("1\nMarta\n9800 points\n", AppRunner.texts(row(list, 0)));
        // Adapter position 0 is the pull-to-refresh header, so getView(25) is the 25th row (index
        // 24), which need not be on screen.
        assertEquals("25\nAnna\n2400 points\n", AppRunner.texts(list.getAdapter().getView(25, null, list)));
        // Marta's avatar comes from the server; Giulia's image is missing there, Andrea has none
        assertEquals(AVATAR_GREEN, centre(row(list, 0), "imageImageView"));
        assertEquals(DEFAULT_AVATAR, centre(row(list, 2), "imageImageView"));
        assertEquals(DEFAULT_AVATAR, centre(row(list, 3), "imageImageView"));
        ListView weekly = page(2);
        assertEquals("1\nLuca\n1200 points\n", AppRunner.texts(row(weekly, 0)));

        // Appends a new score line to the data; after a pull it must head the list.
        Files.writeString(data.resolve("scores.tsv"), "1\tNewcomer\t99999\n", StandardOpenOption.APPEND);
        pull(list);
        // The wait also needs the header closed (height 0), which is what marks the refresh as
        // finished.
        ArenaExample.idleUntil(() -> AppRunner.texts(row(list, 0)).contains("Newcomer")
                && refreshHeader(list).getLayoutParams().height == 0, 20);

        assertEquals("1\nNewcomer\n99999 points\n", AppRunner.texts(row(list, 0)));
        // The count stays 25 after the pull, so a refresh replaces the first page rather than
        // adding to it.
        assertEquals(25, rows(list));
        assertEquals("the refresh did not end", 0, refreshHeader(list).getLayoutParams().height);
    }

    @Test
    public void theFooterLoadsTheNextScoresAndHidesAfterAShortPage() throws Exception {
        startSession();
        openConsole("center");
        ArenaExample.idleUntil(() -> page(1) != null && rows(page(1)) > 0, 20);
        ListView list = page(1);
        View footerText = list.findViewById(id("footerTextView"));
        View footer = (View) footerText.getParent();
        // After a full first page of 25 the footer offers more.
        assertEquals(View.VISIBLE, footer.getVisibility());

        // a failed load leaves the footer's text to tap again
        Path scores = data.resolve("scores.tsv");
        // With the scores file moved away, the next page request fails.
        Path away = Files.move(scores, data.resolve("scores.away"));
        footerText.performClick();
        // A single idle lets the click take effect: the text is hidden while the load runs and
        // shows again only once it fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, footerText.getVisibility());
        ArenaExample.idleUntil(() -> footerText.getVisibility() == View.VISIBLE, 20);
        assertEquals(View.VISIBLE, footerText.getVisibility());
        assertEquals(25, rows(list));

        Files.move(away, scores);
        footerText.performClick();
        // With the file back, the second page brings 5 rows, 30 in all.
        ArenaExample.idleUntil(() -> rows(list) > 25, 20);

        assertEquals(30, rows(list));
        // Position 26 is row index 25, rank 26, the first row of the second page.
        assertEquals("26\nNicola\n2250 points\n", AppRunner.texts(list.getAdapter().getView(26, null, list)));
        // A page shorter than 25 means there is nothing more to load, so the whole footer goes
        // GONE, not just its text.
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void withoutASessionTheTabsShowTheOfflineTextUntilTheSessionOpens() throws Exception {
        // The console opens before any session, so the tab has nothing to load yet.
        openConsole("center");
        ArenaExample.idleUntil(() -> offlineShown(), 20);
        assertTrue("no offline text on the leaderboards", offlineShown());

        startSession();
        // The same activity fills in once the session opens, without being reopened.
        ArenaExample.idleUntil(() -> screenText(console).contains("Marta"), 20);
        assertTrue(screenText(console).contains("High scores\n1\nMarta\n9800 points"));
        assertEquals(View.GONE, console.findViewById(id("offlineTextView")).getVisibility());
    }

    @Test
    public void onAServerErrorTheLeaderboardsAreOfflineAndPullingTheOfflineListAsksAgain() throws Exception {
        startSession();
        Path leaderboards = data.resolve("leaderboards.tsv");
        // Without leaderboards.tsv the server can't answer for the list of leaderboards, so the
        // tab shows the offline text.
        Path away = Files.move(leaderboards, data.resolve("leaderboards.away"));
        openConsole("center");
        ArenaExample.idleUntil(() -> offlineShown(), 20);
        assertTrue("no offline text", offlineShown());

        // The offline page has its own list that can still be pulled.
        ListView offlineList = (ListView) console.findViewById(id("list"));
        pull(offlineList);
        // A pull while the file is still missing ends with the header closed and the offline text
        // still shown.
        ArenaExample.idleUntil(() -> refreshHeader(offlineList).getLayoutParams().height == 0, 20);
        assertTrue(offlineShown());

        Files.move(away, leaderboards);
        pull(offlineList);
        ArenaExample.idleUntil(() -> screenText(console).contains("Marta"), 20);

        assertTrue(screenText(console).contains("High scores\n1\nMarta\n9800 points"));
        // Once the data arrives, the offline list is hidden and the pager takes its place.
        assertEquals(View.INVISIBLE, offlineList.getVisibility());
    }

    @Test
    public void achievementsShowProgressAndEarnedIconsAndPullToRefreshReloads() throws Exception {
        startSession();
        openConsole("right");
        ArenaExample.idleUntil(() -> screenText(console).contains("earned")
                && centre(row(achievements(), 0), "achievementIV") == TROPHY, 20);

        assertTrue(screenText(console).contains("1 of 3 earned\nFirst team\nBuild your first team\n"));
        ListView list = achievements();
        View earned = row(list, 0);
        assertEquals(TROPHY, centre(earned, "achievementIV"));
        // An earned row shows the top icon and hides the ring; an in-progress row does the
        // opposite.
        assertEquals(View.VISIBLE, earned.findViewById(id("topachievementIV")).getVisibility());
        assertEquals(View.INVISIBLE, earned.findViewById(id("ringachievementIV")).getVisibility());
        View inProgress = row(list, 1);
        assertEquals("60 %\nFull roster\nPick 25 players for a team\nPoints\n", AppRunner.texts(inProgress));
        assertEquals(View.VISIBLE, inProgress.findViewById(id("ringachievementIV")).getVisibility());
        assertEquals(View.INVISIBLE, inProgress.findViewById(id("topachievementIV")).getVisibility());

        Path file = data.resolve("achievements.tsv");
        // Raising this achievement's progress from 60 to 100 completes it, so after a pull the
        // count goes from 1 to 2 of 3 and its ring is hidden.
        Files.writeString(file, Files.readString(file).replace("team\t60", "team\t100"));
        pull(list);
        ArenaExample.idleUntil(() -> screenText(console).contains("2 of 3 earned")
                && refreshHeader(list).getLayoutParams().height == 0, 20);

        assertTrue(screenText(console).contains("2 of 3 earned\nFirst team\n"));
        assertEquals("the refresh did not end", 0, refreshHeader(list).getLayoutParams().height);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(id("ringachievementIV")).getVisibility());
    }

    @Test
    public void onAnErrorTheAchievementsShowTheOfflineText() throws Exception {
        startSession();
        // Stopping the server after the session opened makes the achievements request fail once
        // the tab opens.
        server.stop();
        openConsole("right");
        ArenaExample.idleUntil(() -> offlineShown(), 20);

        assertTrue("no offline text", offlineShown());
        assertEquals(0, rows(achievements()));
    }

    private int id(String name) {
        // Resolves the id by name in the console's package at run time; getIdentifier returns 0
        // for an unknown name.
        return console.getResources().getIdentifier(name, "id", console.getPackageName());
    }

    private boolean offlineShown() {
        return screenText(console).contains("No connection to the game service.");
    }

    /** The list of the leaderboard page with this id, once the pager holds it. */
    private ListView page(int leaderboardId) {
        // getFragments may return null, which is why there is a guard below; it yields entries
        // only for pages the pager has already created.
        List<Fragment> pages = shown(console).getChildFragmentManager().getFragments();
        for (Fragment fragment : pages == null ? List.<Fragment>of() : pages) {
            // A fragment with no view yet is skipped, so page returns null until the pager has
            // built that page, which lets callers poll it.
            if (fragment != null && fragment.getArguments().getInt("id") == leaderboardId && fragment.getView() != null) {
                return (ListView) fragment.getView().findViewById(id("list"));
            }
        }
        return null;
    }

    private ListView achievements() {
        return (ListView) console.findViewById(id("list"));
    }

    /** The rows that the list holds, its pull-to-refresh header and footer left out. */
    private static int rows(ListView list) {
        // For example, 25 rows with one header and one footer give a count of 27, and 27 − 1 − 1 =
        // 25.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view on screen of the list's row (from 0, the list at its top). */
    private static View row(ListView list, int index) {
        // getChildAt counts the child views on screen, so this index matches the row only while
        // the list is scrolled to its top.
        return list.getChildAt(list.getHeaderViewsCount() + index);
    }

    /** The header that a pull opens; closed (height 0) again once the refresh is done. */
    private static View refreshHeader(ListView list) {
        // Position 0 of the adapter is the header view itself, so its layout height shows whether
        // the header is open.
        return list.getAdapter().getView(0, null, list);
    }

    /** The colour at the middle of the picture in the row's image view (0 before it shows). */
    private int centre(View row, String imageId) {
        // A missing row, a missing image, or a drawable that isn't a bitmap all give 0, so callers
        // can poll without a null check.
        ImageView image = row == null ? null : (ImageView) row.findViewById(id(imageId));
        if (image == null || !(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // For a 96 × 96 bitmap this reads the pixel at (48, 48).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A finger pulling the list down from its top and letting go. */
    private static void pull(ListView list) {
        // All three events share one down time; the move goes 300 px down from y = 5 to y = 305,
        // and the release happens at the same place.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 305, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 305, 0));
    }
}
