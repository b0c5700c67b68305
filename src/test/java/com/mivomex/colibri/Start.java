/*
 * Runs one Robolectric test from a plain main method. The test starts a local winning-numbers HTTP
 * server on the sample JSON, points the app's setting at it and launches the main activity. It
 * then prints the toolbar title, the menu items, the tabs and the visible texts, and writes a PNG
 * of the window. main reads an optional output directory, runs the test class and turns its result
 * into the exit code.
 */
package com.mivomex.colibri;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.view.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.WinningNumbersServer;

/**
 * The start: runs the program in its host, Robolectric. It launches the manifest's launcher
 * activity, brings it to resumed, prints what the screen shows and saves a picture of it as
 * target/start.png. The app's winning-numbers address points at the server stand-in, started on
 * this machine with stubs/server/winning-numbers.json. Run by
 * `mvn -B -q test-compile exec:exec@start`.
 */
public final class Start {

    /**
     * Static because JUnit creates the Host instance itself: main sets the directory before the
     * run, and start reads it.
     */
    private static File target = new File("target");

    public static void main(final String[] args) {
        if (args.length > 0) {
            target = new File(args[0]);
        }
        // Each failure's trace goes to standard error, and the exit code is 0 only when the run
        // succeeded.
        final Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes draw paint real pixels. The qualifiers give the screen 360×640 dp at
     * xhdpi, so the picture always has the same size.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {

        @Test
        public void start() throws Exception {
            // Port 0 lets the system pick a free port. The data file is looked up beside the
            // output directory, so with the default "target" it is read relative to the working
            // directory.
            final HttpServer server = WinningNumbersServer.start(0,
                    new File(target.getAbsoluteFile().getParentFile(), "stubs/server/winning-numbers.json").toPath());
            // commit() writes before returning, so the activity already sees the address when it
            // starts.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("winning_numbers_url", "http://127.0.0.1:" + server.getAddress().getPort()
                            + WinningNumbersServer.PATH)
                    .commit();
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the work the start posted to the main looper before any view is read.
            shadowOf(Looper.getMainLooper()).idle();
            final View root = activity.getWindow().getDecorView();

            final Toolbar toolbar = root.findViewById(R.id.toolbar);
            System.out.println("Toolbar: " + toolbar.getTitle());
            final Menu menu = toolbar.getMenu();
            // Hidden items are listed too and marked, so the output shows the whole menu.
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("Menu item: " + menu.getItem(i).getTitle()
                        + (menu.getItem(i).isVisible() ? "" : " (hidden)"));
            }
            final TabLayout tabs = root.findViewById(R.id.tab_layout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText()
                        + (tabs.getTabAt(i).isSelected() ? " (selected)" : ""));
            }
            printTexts(root);

            // The bitmap takes the decor view's laid-out size, and draw paints the whole window
            // tree into it.
            final Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            final File file = new File(target, "start.png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
            server.stop(0);
        }

        private static void printTexts(final View view) {
            // An invisible or gone view hides its whole subtree, so none of it is printed. Empty
            // texts are skipped as well.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("Text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
