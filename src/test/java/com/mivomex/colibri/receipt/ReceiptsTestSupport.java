package com.mivomex.colibri.receipt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;

/**
 * The receipt store with winning numbers of two recent periods, the main screen's receipt parts,
 * and waits for the store's threads.
 */
final class ReceiptsTestSupport {

    /** The winning numbers stored by seed(): special, grand and first prize, additional sixth. */
    static final String SPECIAL = "12345678";
    static final String FIRST = "11112222";
    static final String ADDITIONAL_SIXTH = "555";

    private ReceiptsTestSupport() {}

    /**
     * The period that is periodsBack periods before the one whose receipts are issued now: 1 is
     * the latest drawn one, 4 one whose redemption time is over.
     */
    static String period(final int periodsBack) {
        final Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.add(Calendar.MONTH, -(date.get(Calendar.MONTH) % 2) - 2 * periodsBack);
        final int month = date.get(Calendar.MONTH) + 1;
        return String.format(Locale.ROOT, "%03d%02d%02d", date.get(Calendar.YEAR) - 1911, month, month + 1);
    }

    /** Stores the winning numbers of periods 1 (newest) and 2; the singletons are reset before. */
    static ReceiptStore seed() throws Exception {
        final Application application = RuntimeEnvironment.getApplication();
        PeriodSummary.store(application, "{\"periods\": [" + periodJson(period(1)) + ","
                + periodJson(period(2)) + "]}");
        return ReceiptStore.getInstance(application);
    }

    private static String periodJson(final String period) {
        return "{\"period\": \"" + period + "\", \"redemptionStart\": \"2024/04/06\","
                + " \"redemptionEnd\": \"2024/07/05\", \"prizes\": ["
                + "{\"type\": 10, \"number\": \"" + SPECIAL + "\", \"money\": \"10,000,000\"},"
                + "{\"type\": 11, \"number\": \"87654321\", \"money\": \"2,000,000\"},"
                + "{\"type\": 1, \"number\": \"" + FIRST + "\", \"money\": \"200,000\"},"
                + "{\"type\": 2, \"number\": null, \"money\": \"40,000\"},"
                + "{\"type\": 6, \"number\": null, \"money\": \"200\"},"
                + "{\"type\": 7, \"number\": \"" + ADDITIONAL_SIXTH + "\", \"money\": \"200\"}]}";
    }

    /**
     * Stores receipts (number, period pairs) as the scanner does, checked on the way in; each one
     * is newer than the one before.
     */
    static void add(final ReceiptStore store, final String... numberAndPeriod) throws Exception {
        offMain(() -> {
            for (int i = 0; i < numberAndPeriod.length; i += 2) {
                store.add(new PrizeRecord(numberAndPeriod[i], numberAndPeriod[i + 1],
                        PrizeRecord.SCANNER_QR, String.format(Locale.ROOT, "2024/01/01 10:00:%02d", i),
                        PrizeRecord.NOT_DRAWN));
            }
            return null;
        });
    }

    /** The stored receipt numbers, newest period first. */
    static List<String> numbers(final ReceiptStore store) {
        try {
            return offMain(() -> {
                final List<String> numbers = new ArrayList<>();
                for (PrizeRecord record : store.list()) {
                    numbers.add(record.getNumber());
                }
                return numbers;
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Room refuses the main thread, which is the test's thread. */
    static <T> T offMain(final Callable<T> call) throws Exception {
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicReference<Exception> failure = new AtomicReference<>();
        final Thread thread = new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        thread.start();
        thread.join();
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Runs the main looper until the condition holds, for at most 5 seconds. */
    static void waitUntil(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the main screen's Receipt list tab page. */
    static void receiptListTab(final AppHost host) {
        ((TabLayout) host.activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.idle();
    }

    /** The dialog a main menu item opened: it is shown over the main screen in the nav host. */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(final AppHost host) {
        final Fragment navHost = host.activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no dialog shown");
    }
}
