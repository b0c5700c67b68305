/*
 * Tests the prize check and the winning-numbers flows under Robolectric. The constructor derives
 * the current two-month period and the one before it, and sampleJson rewrites the sample data file
 * to those periods. Each test stores or serves that JSON before starting the app through AppHost.
 * serve runs a local HTTP server and points the app's setting at it, while recordUpdateStatuses
 * watches the update screen's view model. waitFor and offMain keep the main looper turning while
 * background work runs. Singletons are reset before each test, and any server started is stopped
 * after it.
 */
package com.mivomex.colibri.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import server.WinningNumbersServer;
import update.UpdatePrizeDataViewModel;
import util.DateFormatter;

/** Winning numbers: the prize check, the update from the (stand-in) server, the screen. */
@RunWith(RobolectricTestRunner.class)
public class WinningNumbersTest {

    private Application app;
    /** The sample data's two periods moved to the current one and the one before it. */
    private final String latest;
    private final String previous;
    private HttpServer server;

    public WinningNumbersTest() {
        final Calendar now = Calendar.getInstance();
        // The year is counted from 1911 and written in three digits, as in the period strings: a
        // year Y gives Y − 1911.
        final int year = now.get(Calendar.YEAR) - 1911;
        // Calendar.MONTH is zero-based, so this yields the first, odd month of the current
        // two-month period. A MONTH of 5 gives 5 / 2 * 2 + 1 = 5, so latest ends in "0506".
        final int month = now.get(Calendar.MONTH) / 2 * 2 + 1;
        latest = String.format(Locale.ROOT, "%03d%02d%02d", year, month, month + 1);
        // When month is 1 (MONTH 0 or 1), the period before is the previous year's "1112".
        // Otherwise it is the two months before, e.g. "0304" before "0506".
        previous = month == 1 ? String.format(Locale.ROOT, "%03d1112", year - 1)
                : String.format(Locale.ROOT, "%03d%02d%02d", year, month - 2, month - 1);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The reset runs after Robolectric has made this test's Application, so singletons built
        // from now on keep this one.
        TestSingletons.reset();
    }

    @After
    public void stopServer() {
        // Only tests that called serve have a server to stop.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void prizeCheckTiersAndNoWin() throws Exception {
        final PrizeList prizes = PeriodSummary.parse(sampleJson(latest, previous)).get(0);
        // special, grand, first; a first prize's last 7..3 digits; additional sixth; none
        final String[] numbers = {"48213706", "95130482", "20671395", "30671395", "31671395",
                "31771395", "31781395", "31782395", "12345582", "12345678"};
        final int[] types = {10, 11, 1, 2, 3, 4, 5, 6, 7, PrizeRecord.NO_PRIZE};
        for (int i = 0; i < numbers.length; i++) {
            // The number is passed as the assertion message, so a failure names it.
            assertEquals(numbers[i], types[i], prizes.check(numbers[i]));
        }
        // only the last 3 digits known
        assertEquals(7, prizes.check("582"));
        // "395" ends the first-prize number 20671395, but a prize needs more digits from it, so
        // the check asks for the rest. "582" alone settles the additional sixth, type 7.
        assertEquals(PrizeRecord.CHECK_REMAINING, prizes.check("395"));
        assertEquals(PrizeRecord.NO_PRIZE, prizes.check("111"));
    }

    @Test
    public void mainScreenShowsTheLatestPeriodAndItsButtonOpensItsNumbers() throws Exception {
        // Stored before the host starts, so the main screen reads this data when it first shows.
        PeriodSummary.store(app, sampleJson(latest, previous));
        final AppHost host = new AppHost();
        // the upcoming period is not drawn yet: nothing newer to update to
        assertEquals(DateFormatter.formatPeriod(latest), periodButton(host).getText().toString());
        assertFalse(mainMenu(host).findItem(R.id.action_update_winning_numbers).isVisible());

        periodButton(host).performClick();
        final View screen = host.<WinningNumbersFragment>screen().requireView();
        final TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(DateFormatter.formatPeriod(latest), tabs.getTabAt(0).getText().toString());
        assertEquals(DateFormatter.formatPeriod(previous), tabs.getTabAt(1).getText().toString());
        final ListView list = screen.findViewById(R.id.lvPrizes);
        // The sample gives the latest period 11 prize rows and the older one 12, as checked after
        // the tab switch.
        assertEquals(11, list.getAdapter().getCount());
        final View row = list.getAdapter().getView(0, null, list);
        assertEquals("Special prize", text(row, R.id.tvPrizeName));
        assertEquals("48213706", text(row, R.id.tvPrizeNumber));
        assertEquals("10,000,000", text(row, R.id.tvPrizeMoney));
        assertEquals("Redemption: 2026/12/06 – 2027/03/05",
                text(screen, R.id.tvRedemptionPeriod));

        tabs.selectTab(tabs.getTabAt(1));
        AppHost.idle();
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Redemption: 2026/10/06 – 2027/01/05",
                text(screen, R.id.tvRedemptionPeriod));
    }

    @Test
    public void updateFromTheMainMenuStoresThePeriodsAndChecksReceiptsAgain() throws Exception {
        // stored numbers two years old: a newer period is drawn
        PeriodSummary.store(app, sampleJson("1130910", "1130708"));
        final ReceiptStore store = ReceiptStore.getInstance(app);
        // a first-prize receipt of the latest period, stored before its numbers were known
        offMain(() -> store.add(new PrizeRecord("20671395", latest, PrizeRecord.SCANNER_MANUAL,
                "t", PrizeRecord.NOT_DRAWN)));
        // The served periods are newer than the stored ones, which is why the main menu offers the
        // update.
        serve(sampleJson(latest, previous));
        final AppHost host = new AppHost();
        assertEquals(DateFormatter.formatPeriod("1130910"),
                periodButton(host).getText().toString());
        assertTrue(mainMenu(host).findItem(R.id.action_update_winning_numbers).isVisible());
        // Registered before the update screen opens, so its statuses are caught from the first
        // one.
        final List<Integer> statuses = recordUpdateStatuses(host);

        host.menu(R.id.action_update_winning_numbers);
        // The first status is recorded when the observer is added, as the screen's view is
        // created, and the second when the update ends. Success is 1 here, failure -1 in the next
        // test.
        waitFor(() -> statuses.size() == 2);
        assertEquals(List.of(0, 1), statuses);
        assertEquals(latest, PeriodSummary.load(app).getNewPeriod().getPeriodYYYMMMM());
        assertEquals(2, PeriodSummary.load(app).getPeriods().size());
        // Advances the main looper's clock by 7 s, so tasks the update screen posted with a delay
        // run before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        final View screen = host.screen().requireView();
        assertEquals(app.getString(R.string.success_fully_updated), text(screen, R.id.tvStatus));
        assertEquals(String.format(app.getString(R.string.update_hint), 1, 1),
                text(screen, R.id.tvUpdateHint));
        // The receipt 20671395 is a first prize (type 1) in the served latest period. Its recheck
        // runs off the main thread, so the test polls the store there.
        waitFor(() -> offMain(store::list).get(0).getType() == 1);

        screen.findViewById(R.id.btnDone).performClick();
        AppHost.idle();
        // Done returns to the main screen, whose period button and menu now follow the newly
        // stored latest period.
        assertEquals(R.id.mainFragment, host.navController.getCurrentDestination().getId());
        assertEquals(DateFormatter.formatPeriod(latest), periodButton(host).getText().toString());
        assertFalse(mainMenu(host).findItem(R.id.action_update_winning_numbers).isVisible());
    }

    @Test
    public void updateFromTheNumbersScreenFailsOnBadDataAndKeepsTheStoredPeriods()
            throws Exception {
        PeriodSummary.store(app, sampleJson(latest, previous));
        // A single period with no prize numbers, which the update rejects.
        serve("{\"periods\": [{\"period\": \"1150910\"}]}");
        final AppHost host = new AppHost();
        final List<Integer> statuses = recordUpdateStatuses(host);
        periodButton(host).performClick();

        final Toolbar toolbar = host.screen().requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        waitFor(() -> statuses.size() == 2);
        assertEquals(List.of(0, -1), statuses);
        final View screen = host.screen().requireView();
        assertEquals(app.getString(R.string.failed_to_update_winning_numbers), text(screen, R.id.tvStatus));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnRetry).getVisibility());
        assertEquals(latest, PeriodSummary.load(app).getNewPeriod().getPeriodYYYMMMM());
    }

    /** The main screen's toolbar menu. */
    private static Menu mainMenu(final AppHost host) {
        // screen() returns the destination shown, so this reads the main menu only while the main
        // screen is shown.
        return ((Toolbar) host.screen().requireView().findViewById(R.id.toolbar)).getMenu();
    }

    /** The main screen's period button: the action view of its winning-numbers item. */
    private static Button periodButton(final AppHost host) {
        return (Button) mainMenu(host).findItem(R.id.action_winning_numbers).getActionView();
    }

    /** The sample data file of the stand-in server, with its two periods moved. */
    private static String sampleJson(final String newest, final String older) throws Exception {
        // The older string goes through a marker, so no value written by one replace is caught by
        // the other. Replacing older first without the marker, an older of "1150910" would then be
        // turned into newest as well. The path is relative to the working directory.
        return new String(Files.readAllBytes(Paths.get("stubs/server/winning-numbers.json")),
                StandardCharsets.UTF_8).replace("1150708", "@older").replace("1150910", newest)
                .replace("@older", older);
    }

    /** Serves the JSON from the stand-in server on a free port, and points the setting at it. */
    private void serve(final String json) throws Exception {
        final Path dataFile = Files.createTempFile("winning-numbers", ".json");
        Files.write(dataFile, json.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port. The field lets stopServer stop this server
        // after the test.
        server = WinningNumbersServer.start(0, dataFile);
        // apply() updates the in-memory preferences at once, so the app reads the new address when
        // it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("winning_numbers_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + WinningNumbersServer.PATH).apply();
    }

    /** The statuses the update screen's view model goes through once the screen is shown. */
    private static List<Integer> recordUpdateStatuses(final AppHost host) {
        final List<Integer> statuses = new ArrayList<>();
        final Fragment navHost = host.activity.getSupportFragmentManager()
                .getPrimaryNavigationFragment();
        // false watches only the destinations in this child manager, not fragments nested inside
        // them.
        navHost.getChildFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(@NonNull final FragmentManager fm,
                                                      @NonNull final Fragment f, @NonNull final View v,
                                                      final android.os.Bundle savedInstanceState) {
                        if (f instanceof UpdatePrizeDataFragment) {
                            // The provider on the fragment returns the view model the screen
                            // itself uses, from the fragment's store. observeForever records every
                            // status whatever the lifecycle, and the observer is never removed.
                            new ViewModelProvider(f).get(UpdatePrizeDataViewModel.class).getStatus()
                                    .observeForever(statuses::add);
                        }
                    }
                }, false);
        return statuses;
    }

    private static String text(final View parent, final int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    private static void waitFor(final Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms give the 10 s. Each round runs the main looper, so results posted
        // from background threads are delivered.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            AppHost.idle();
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition still false fails the test.
        assertTrue(condition.call());
    }

    /** Runs a blocking store call off the main thread, as the store requires. */
    private static <T> T offMain(final Callable<T> call) throws Exception {
        // get waits at most 10 s and throws a TimeoutException past that, which fails the test.
        final FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }
}
