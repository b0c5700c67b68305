/*
 * Robolectric tests of the winning-receipts dialog and of MatchesViewModel.winners. The first test
 * seeds the store, adds receipts across several periods and opens the dialog from the main menu.
 * It waits until the match count reads 3, then builds each list row through the adapter and checks
 * the prize labels, the money total, the per-period counts and the headings. The second test runs
 * PrizeRecords of every type from -2 to 12 through winners and checks which types pass.
 */
package com.mivomex.colibri.receipt;

import static com.mivomex.colibri.receipt.ReceiptsTestSupport.FIRST;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.SPECIAL;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.add;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.dialog;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.period;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.seed;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.view.dialogfragment.MatchesDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.ReceiptStore;
import model.PrizeRecord;
import util.DateFormatter;
import viewmodel.MatchesViewModel;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Before
    public void resetApp() throws Exception {
        TestSingletons.reset();
    }

    @Test
    public void showsTheWinningReceiptsAndTheirCounts() throws Exception {
        final ReceiptStore store = seed();
        // special prize and second prize (last 7 digits of the first prize) in the newest period,
        // additional sixth prize in the one before; no prize, not drawn and expired ones do not show
        add(store, SPECIAL, period(1), "0" + FIRST.substring(1), period(1), "00000001", period(1),
                "00000555", period(2), SPECIAL, period(0), SPECIAL, period(4));
        final MatchesDialogFragment dialog = dialog(new AppHost().menu(R.id.action_matches));
        // The view check comes first because text() calls requireView, which throws before the
        // dialog has a view.
        waitUntil(() -> dialog.getView() != null && text(dialog, R.id.tv_match_count).equals("3"));

        final ListView list = dialog.requireView().findViewById(R.id.lv_matches);
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView(i, null, list) inflates a fresh row for every position, so each row is read
            // even though nothing is laid out.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.tv_match_prize)).getText().toString());
        }
        // Period 1 comes before period 2, and within period 1 the later-added second-prize receipt
        // precedes the special one.
        assertEquals(Arrays.asList("Second prize  NT$40,000", "Special prize  NT$10,000,000",
                "Additional sixth prize  NT$200"), rows);
        // The total is 10,000,000 + 40,000 + 200 = 10,040,200, written without separators.
        assertEquals("10040200", text(dialog, R.id.tv_win_count));
        // 2 and 1 agree with two winning receipts in period 1 and one in period 2.
        assertEquals("2", text(dialog, R.id.tv_summary_count_one));
        assertEquals("1", text(dialog, R.id.tv_summary_count_two));
        assertEquals("Winning receipts", text(dialog, R.id.tv_title));
        // Period 2 is the oldest period that holds a winning receipt.
        assertTrue(text(dialog, R.id.tv_subtitle).contains(DateFormatter.formatPeriod(period(2))));
        // The empty view stays hidden because there are winners.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void winningIsAPrizeTypeOf1To7Or10Or11() {
        final List<PrizeRecord> records = new ArrayList<>();
        for (int type = -2; type <= 12; type++) {
            // Each record's number is its type as text, so the numbers that come out name the
            // types that passed.
            records.add(new PrizeRecord(String.valueOf(type), "1130102", PrizeRecord.SCANNER_QR, "", type));
        }
        final List<String> winners = new ArrayList<>();
        for (PrizeRecord record : MatchesViewModel.winners(records)) {
            winners.add(record.getNumber());
        }
        // Types -2, -1, 0, 8, 9 and 12 drop out.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "10", "11"), winners);
    }

    private static String text(final MatchesDialogFragment dialog, final int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }
}
