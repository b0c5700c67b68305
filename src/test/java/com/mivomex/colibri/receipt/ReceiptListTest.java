/*
 * Robolectric tests of the main screen's receipt list and its filter. The first test seeds four
 * receipts, one in each prize state, and shows the list tab. It reads every row by binding each
 * adapter position into a new holder, then clicks the filter checkboxes in turn and checks which
 * numbers remain, including after leaving and returning to the tab. The second test feeds
 * ReceiptFilterController.passes every mask from 0 to 7 against five prize states and compares the
 * outcome with a table of expected strings.
 */
package com.mivomex.colibri.receipt;

import static com.mivomex.colibri.receipt.ReceiptsTestSupport.SPECIAL;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.add;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.period;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.receiptListTab;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.seed;
import static com.mivomex.colibri.receipt.ReceiptsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;
import com.mivomex.colibri.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import C5.ReceiptFilterController;
import data.ReceiptStore;
import model.PrizeRecord;
import util.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class ReceiptListTest {

    @Before
    public void resetApp() throws Exception {
        TestSingletons.reset();
    }

    @Test
    public void showsTheStoredReceiptsWithTheirPrizeStateNewestPeriodFirstFiltered() throws Exception {
        final ReceiptStore store = seed();
        // Same four receipts as the clear-data test: a special-prize win, no match, not drawn yet
        // and expired.
        add(store, SPECIAL, period(1), "00000001", period(1), "00000002", period(0), "00000003", period(4));
        final AppHost host = new AppHost();
        receiptListTab(host);
        final MainActivity activity = host.activity;
        final RecyclerView list = activity.findViewById(R.id.rv_receipts);
        // The store is filled off the main thread, so the adapter is polled until it holds all
        // four rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        // Newest period first; within period 1, 00000001, added after SPECIAL, comes first.
        assertEquals(Arrays.asList(
                "00000002 " + DateFormatter.formatPeriod(period(0)) + " Not drawn yet",
                "00000001 " + DateFormatter.formatPeriod(period(1)) + " No match",
                SPECIAL + " " + DateFormatter.formatPeriod(period(1)) + " Special prize",
                "00000003 " + DateFormatter.formatPeriod(period(4)) + " Expired"), rows(list));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_filter_count)).getText().toString());

        // Showing the filter checks no box: every receipt stays.
        activity.findViewById(R.id.btn_filter_show).performClick();
        // Opening the filter changes nothing until a box is clicked.
        assertEquals(Arrays.asList("00000002", "00000001", SPECIAL, "00000003"), numbers(list));
        activity.findViewById(R.id.cb_filter_winning).performClick();
        assertEquals(Arrays.asList(SPECIAL), numbers(list));
        // Leaving the page for the Scan tab and coming back keeps the chosen boxes.
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).select();
        AppHost.idle();
        receiptListTab(host);
        assertEquals(Arrays.asList(SPECIAL), numbers(list));
        activity.findViewById(R.id.cb_filter_not_drawn).performClick();
        // The not-drawn box also lets the expired 00000003 through, as mask bit 1 does in the mask
        // test.
        assertEquals(Arrays.asList("00000002", SPECIAL, "00000003"), numbers(list));
        activity.findViewById(R.id.cb_filter_winning).performClick();
        activity.findViewById(R.id.cb_filter_not_winning).performClick();
        // With winning off and not-winning on, only SPECIAL is filtered out.
        assertEquals(Arrays.asList("00000002", "00000001", "00000003"), numbers(list));
        // Hiding it checks every box again.
        activity.findViewById(R.id.btn_filter_hide).performClick();
        assertEquals(4, numbers(list).size());
    }

    /** Bits 4 winning, 2 drawn and not winning, 1 the rest; no bit at all lets every receipt through. */
    @Test
    public void eachMaskLetsThroughTheKindsOfItsBits() {
        // won, no prize, check remaining, not drawn, expired
        final int[] types = {1, PrizeRecord.NO_PRIZE, PrizeRecord.CHECK_REMAINING, PrizeRecord.NOT_DRAWN,
                PrizeRecord.EXPIRED};
        // One string per mask, one digit per entry of types in order. For example, mask 6 is 4 | 2
        // and gives 11100: won, no prize and check remaining pass. Mask 1 passes only the
        // not-drawn and expired receipts, and mask 0 passes all five.
        final String[] expected = {"11111", "00011", "01100", "01111", "10000", "10011", "11100", "11111"};
        for (int mask = 0; mask <= 7; mask++) {
            final StringBuilder passed = new StringBuilder();
            for (int type : types) {
                passed.append(ReceiptFilterController.passes(mask,
                        new PrizeRecord("12345678", "1130102", PrizeRecord.SCANNER_QR, "", type)) ? 1 : 0);
            }
            assertEquals("mask " + mask, expected[mask], passed.toString());
        }
    }

    /** The list's rows as its adapter binds them, whether they fit on the screen or not. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(final RecyclerView list) {
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder created and bound by hand yields the row's text even when the RecyclerView
            // has not laid that position out.
            final RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            final View row = holder.itemView;
            // Each row reads as number, period and prize label separated by single spaces.
            rows.add(text(row, R.id.tv_number) + " " + text(row, R.id.tv_period) + " " + text(row, R.id.tv_prize));
        }
        return rows;
    }

    private static List<String> numbers(final RecyclerView list) {
        final List<String> numbers = new ArrayList<>();
        for (String row : rows(list)) {
            // Every receipt number in these tests has eight characters, so the first eight
            // characters of a row are its number.
            numbers.add(row.substring(0, 8));
        }
        return numbers;
    }

    private static String text(final View row, final int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
