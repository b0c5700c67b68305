/*
 * Robolectric tests of the clear-data dialog and of ReceiptStore.isExpired. The first test seeds
 * the store, adds four receipts in different states and opens the dialog from the main menu. For
 * each delete button it clicks the button, then answers the confirmation that comes up. Because
 * the store works off the main thread, each answer is followed by polling until the receipt count
 * drops. The second test checks the hour on either side of the end of a period's last redemption
 * day.
 */
package com.mivomex.colibri.receipt;

import static com.mivomex.colibri.receipt.ReceiptsTestSupport.SPECIAL;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.add;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.dialog;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.numbers;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.period;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.seed;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.view.dialogfragment.ClearDataDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import data.ReceiptStore;

@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {

    @Before
    public void resetApp() throws Exception {
        TestSingletons.reset();
    }

    @Test
    public void eachDeleteRunsOnlyOnceConfirmed() throws Exception {
        final ReceiptStore store = seed();
        // One receipt per state: SPECIAL wins in drawn period 1, 00000001 is drawn with no prize,
        // 00000002 is in period 0, which is not drawn yet, and 00000003 is in period 4, whose
        // redemption time is over.
        add(store, SPECIAL, period(1), "00000001", period(1), "00000002", period(0), "00000003", period(4));
        final ClearDataDialogFragment dialog = dialog(new AppHost().menu(R.id.action_clear_data));

        // Cancelling first shows that the delete waits for the confirmation, not the button: all
        // four receipts remain.
        confirm(dialog, R.id.btn_delete_non_winning, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, numbers(store).size());
        confirm(dialog, R.id.btn_delete_non_winning, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> numbers(store).size() == 3);
        // Only the drawn receipt with no prize went; the not-drawn and expired ones stay, listed
        // newest period first.
        assertEquals(Arrays.asList("00000002", SPECIAL, "00000003"), numbers(store));

        confirm(dialog, R.id.btn_delete_expired, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> numbers(store).size() == 2);
        // Deleting expired receipts removes only 00000003, the period 4 one.
        assertEquals(Arrays.asList("00000002", SPECIAL), numbers(store));

        confirm(dialog, R.id.btn_delete_all, DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> numbers(store).isEmpty());
        assertEquals(Collections.emptyList(), numbers(store));
    }

    @Test
    public void aPeriodExpiresWhenItsRedemptionTimeIsOver() {
        // 1130102 is redeemed until 2024/07/05, 1131112 until 2025/05/05.
        assertFalse(ReceiptStore.isExpired("1130102", day(2024, 7, 5, 23)));
        assertTrue(ReceiptStore.isExpired("1130102", day(2024, 7, 6, 0)));
        assertFalse(ReceiptStore.isExpired("1131112", day(2025, 5, 5, 23)));
        assertTrue(ReceiptStore.isExpired("1131112", day(2025, 5, 6, 0)));
    }

    private static void confirm(final ClearDataDialogFragment dialog, final int button, final int answer) {
        // Clicking the dialog's button opens the confirmation, so the latest dialog can only be
        // read after this click.
        dialog.requireView().findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        AppHost.idle();
    }

    private static Calendar day(final int year, final int month, final int day, final int hour) {
        final Calendar date = Calendar.getInstance();
        date.clear();
        // clear() leaves seconds and milliseconds at zero, Calendar months are zero-based, and the
        // minute is always 59. So day(2024, 7, 5, 23) is 2024-07-05 23:59, the last minute of the
        // last redemption day.
        date.set(year, month - 1, day, hour, 59);
        return date;
    }
}
