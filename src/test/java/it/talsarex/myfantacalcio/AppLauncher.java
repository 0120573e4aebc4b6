/*
 * Runnable as a single test: AppRunner.start gets the app past its gate to MainActivity, then this
 * prints the data service URL, the action bar title and the on-screen texts, and saves a 480x800
 * screenshot.
 */
package it.talsarex.myfantacalcio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): starts the data service's stand-in and points the app at it,
 * runs the launcher under Robolectric, goes on past the gate to
 * MainActivity, prints the texts on screen and writes target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRunner.start();
        System.out.println("=== data service (stand-in): " + AppRunner.service());
        System.out.println("=== " + main.getSupportActionBar().getTitle());
        System.out.print(AppRunner.texts(main.getWindow().getDecorView()));
        // The path is relative to the working directory the test runs in.
        File png = new File("target/screen-main.png");
        AppRunner.screenshot(main, png);
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }
}
