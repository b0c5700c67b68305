/*
 * Robolectric tests of the backup and restore screen, opened from settings before each test.
 * Export writes a CSV through a content URI that the shadow content resolver routes to a cache
 * file. Import reads a file URI and needs a confirmation dialog before receipts are stored. A
 * cancelled import stores nothing, and a file that is not a receipt CSV is refused with a message
 * and no dialog. Store calls run on a separate thread through onWorker. waitFor idles and sleeps
 * up to 100 times, then asserts, so a condition that never holds fails the test.
 */
package com.mivomex.colibri.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import data.ReceiptStore;
import model.PrizeRecord;

@RunWith(RobolectricTestRunner.class)
public class BackupAndRestoreFragmentTest {

    private Application app;
    private AppHost host;

    @Before
    public void openScreen() throws Exception {
        TestSingletons.reset();
        app = RuntimeEnvironment.getApplication();
        host = new AppHost().menu(R.id.action_settings);
        // The backup screen is reached only through the settings screen's navigation action, so
        // settings is opened first.
        host.navController.navigate(R.id.action_settingsFragment_to_backupAndRestoreFragment);
        AppHost.idle();
    }

    @Test
    public void receiptsExportedToCsvAreRestoredFromIt() throws Exception {
        final ReceiptStore store = ReceiptStore.getInstance(app);
        onWorker(() -> store.add(new PrizeRecord("12345678", "1130304", PrizeRecord.SCANNER_QR, "1710000000000", 0)));
        // The two receipts differ in scanner and timestamp, so both columns can be checked after
        // the round trip.
        onWorker(() -> store.add(new PrizeRecord("87654321", "1130506", PrizeRecord.SCANNER_MANUAL, "1716000000000", 0)));
        // the document the picker creates: a file in the cache dir behind a content URI
        final File file = new File(app.getCacheDir(), "colibri.csv");
        final Uri document = Uri.parse("content://com.mivomex.colibri.test/colibri.csv");
        // Whatever the export writes to this URI lands in file, where the test reads it back.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        click(R.id.export_button);
        // The export first launches the document picker; answering it with the URI triggers the
        // write.
        pickerAnswers(document);
        final List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // One header line plus one line per receipt gives 3.
        assertEquals(3, lines.size());
        assertEquals("number,period,scanner,time_stamp,prize", lines.get(0));

        store.deleteAll();
        // deleteAll's effect is confirmed through list on a worker before importing, so the later
        // count of 2 can only come from the import.
        waitFor(() -> onWorker(store::list).isEmpty());
        click(R.id.import_button);
        pickerAnswers(Uri.fromFile(file));
        // The confirmation appears only after the file has been read, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> onWorker(store::list).size() == 2);
        final List<String> restored = new ArrayList<>();
        for (PrizeRecord receipt : onWorker(store::list)) {
            restored.add(receipt.getNumber() + " " + receipt.getPeriod() + " " + receipt.getScanner());
        }
        // contains is used because the assertions do not depend on the order in which list returns
        // the receipts.
        assertTrue(restored.contains("12345678 1130304 " + PrizeRecord.SCANNER_QR));
        assertTrue(restored.contains("87654321 1130506 " + PrizeRecord.SCANNER_MANUAL));
    }

    @Test
    public void aCancelledImportStoresNothing() throws Exception {
        final File file = new File(app.getCacheDir(), "backup.csv");
        // A header plus one receipt row in the same column layout as the export.
        Files.write(file.toPath(), ("number,period,scanner,time_stamp,prize\n"
                + "12345678,1130304,40,1710000000000,0\n").getBytes(StandardCharsets.UTF_8));

        click(R.id.import_button);
        pickerAnswers(Uri.fromFile(file));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Answering negative leaves the store empty.
        assertEquals(0, (int) onWorker(ReceiptStore.getInstance(app)::list).size());
    }

    @Test
    public void aFileThatIsNotAReceiptCsvIsRefused() throws Exception {
        final File file = new File(app.getCacheDir(), "notes.txt");
        // Neither line is the receipt header, so the file is refused.
        Files.write(file.toPath(), "shopping list\nmilk,eggs\n".getBytes(StandardCharsets.UTF_8));

        click(R.id.import_button);
        pickerAnswers(Uri.fromFile(file));

        // The refusal is detected by its message in the window's text.
        waitFor(() -> AppHost.text(host.activity.getWindow().getDecorView())
                .contains("This file holds no receipts"));
        // No confirmation dialog is ever shown for a refused file.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, (int) onWorker(ReceiptStore.getInstance(app)::list).size());
    }

    private void click(final int button) {
        // host.screen() is the current fragment, here the backup screen.
        host.screen().requireView().findViewById(button).performClick();
    }

    /** The system file picker returns the file. */
    private void pickerAnswers(final Uri uri) {
        final ShadowActivity activity = shadowOf(host.activity);
        // Takes the picker intent the screen launched, so a call with no pending launch would have
        // nothing to answer.
        final Intent picker = activity.getNextStartedActivityForResult().intent;
        // RESULT_OK with the URI as data is what the screen's result handler receives.
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        AppHost.idle();
    }

    /** Runs the store's blocking call off the main thread, as the app does. */
    private static <T> T onWorker(final Callable<T> call) throws Exception {
        final FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // get blocks until the worker finishes and rethrows any failure wrapped in an
        // ExecutionException.
        return task.get();
    }

    /**
     * Unlike BooleanSupplier, a Condition may throw, which lets conditions call onWorker.
     */
    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitFor(final Condition condition) throws Exception {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            AppHost.idle();
            Thread.sleep(20);
        }
        // About 2 seconds of polling at most, after which a condition that still fails ends the
        // test.
        assertTrue(condition.holds());
    }
}
