/*
 * Exercises the manual receipt check screen against two stored periods of winning numbers, typing
 * digits through the on-screen keypad and reading the result cards. Each typed entry is matched
 * against the newer and the older period at once. A full eight-digit entry can be saved by tapping
 * its card, and the saved receipts are read back from the receipt store on another thread, with
 * polling, because saving may finish after the click returns. Every test resets singletons and
 * stores the same two periods before it opens the screen.
 */
package com.mivomex.colibri.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import data.ReceiptStore;
import model.PeriodSummary;
import model.PrizeRecord;
import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class ManualCheckFragmentTest {

    /** New period 1131112, old period 1130910. */
    private static final String WINNING_NUMBERS = "{\"periods\": ["
            + period("1131112", "12345678", "11122333", "999")
            + ", " + period("1130910", "23456789", "55566777", "888") + "]}";

    /**
     * Builds one period's JSON with the given special, first and sixth prize numbers; prize types
     * 2 to 6 are given only an amount and no number.
     */
    private static String period(final String period, final String special, final String first,
                                 final String sixth) {
        return "{\"period\": \"" + period + "\", \"redemptionStart\": \"2025/02/06\","
                + " \"redemptionEnd\": \"2025/05/05\", \"prizes\": ["
                + "{\"type\": 10, \"number\": \"" + special + "\", \"money\": \"10,000,000\"},"
                + "{\"type\": 1, \"number\": \"" + first + "\", \"money\": \"200,000\"},"
                + "{\"type\": 2, \"money\": \"40,000\"}, {\"type\": 3, \"money\": \"10,000\"},"
                + "{\"type\": 4, \"money\": \"4,000\"}, {\"type\": 5, \"money\": \"1,000\"},"
                + "{\"type\": 6, \"money\": \"200\"},"
                + "{\"type\": 7, \"number\": \"" + sixth + "\", \"money\": \"200\"}]}";
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private View screen;

    @Before
    public void setUp() throws Exception {
        TestSingletons.reset();
        PeriodSummary.store(app, WINNING_NUMBERS);
    }

    /** The screen as the main screen's menu opens it. */
    private void open() {
        // Goes through the main screen's menu rather than creating the fragment directly, so
        // navigation and the toolbar are set up as in the running app.
        screen = new AppHost().menu(R.id.action_manual_check).screen().requireView();
    }

    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3,
            R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    /**
     * Only digit characters are valid: digit - '0' indexes KEYS, so '7' clicks R.id.btn_7 and any
     * other character throws. The looper is idled once, after all the keys, so the result cards
     * reflect the whole entry.
     */
    private void type(final String digits) {
        for (char digit : digits.toCharArray()) {
            screen.findViewById(KEYS[digit - '0']).performClick();
        }
        AppHost.idle();
    }

    private String text(final int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int cardColor(final int id) {
        return ((MaterialCardView) screen.findViewById(id)).getCardBackgroundColor()
                .getDefaultColor();
    }

    private int color(final int colorRes) {
        return ContextCompat.getColor(app, colorRes);
    }

    private int visibility(final int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * The period selector is a Spinner held as the action view of a toolbar menu item. The tests
     * use position 0 for both periods, 1 for the newer period and 2 for the older.
     */
    private void selectPeriod(final int position) {
        final Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((Spinner) toolbar.getMenu().findItem(R.id.action_select_period).getActionView())
                .setSelection(position);
        AppHost.idle();
    }

    /**
     * Polls up to 50 times at 100 ms, about five seconds, until at least count receipts exist,
     * reading each time on a separate thread off the main thread. On timeout it returns what it
     * has, and the caller's assertions then fail.
     */
    private List<PrizeRecord> storedReceipts(final int count) throws Exception {
        final ReceiptStore store = ReceiptStore.getInstance(app);
        List<PrizeRecord> receipts = Collections.emptyList();
        for (int i = 0; i < 50 && receipts.size() < count; i++) {
            Thread.sleep(100);
            receipts = Executors.newSingleThreadExecutor().submit(store::list).get();
        }
        return receipts;
    }

    @Test
    public void typedReceiptIsCheckedAndSavedToItsPeriod() throws Exception {
        open();
        screen.findViewById(R.id.full_number_switch).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.leading_digit_1));
        assertEquals(app.getString(R.string.enter_receipt_number), text(R.id.hint_text));

        // 11122333 is the newer period's first prize and matches nothing in the older period, so
        // only the newer card turns prize-coloured, and the upcoming card appears.
        type("11122333");
        assertEquals("First prize, NT$200,000", text(R.id.new_period_result_text));
        assertEquals(color(R.color.colorPrize), cardColor(R.id.cv_new_period_result));
        assertEquals("No match", text(R.id.old_period_result_text));
        assertEquals(View.VISIBLE, visibility(R.id.cv_add_upcoming));
        // Each card click saves the number typed so far to that card's period; the numbers typed
        // next are matched as a new entry.
        screen.findViewById(R.id.cv_new_period_result).performClick();

        // 55566777 is the older period's first prize and is saved to 1130910 by the old card.
        // 40404040 goes to the upcoming period, which the test expects as 1140102: the period
        // after 1131112, with the year rolling from 113 to 114.
        type("55566777");
        screen.findViewById(R.id.cv_old_period_result).performClick();
        type("40404040");
        screen.findViewById(R.id.cv_add_upcoming).performClick();

        final List<String> saved = new ArrayList<>();
        for (PrizeRecord receipt : storedReceipts(3)) {
            assertEquals(PrizeRecord.SCANNER_MANUAL, receipt.getScanner());
            saved.add(receipt.getPeriod() + ":" + receipt.getNumber());
        }
        // Sorting makes the comparison independent of the order in which the store lists receipts.
        Collections.sort(saved);
        assertEquals("[1130910:55566777, 1131112:11122333, 1140102:40404040]", saved.toString());
        // After the last save, the first digit slot is back to its empty marker.
        assertEquals("-", text(R.id.leading_digit_1));
    }

    @Test
    public void beforeAnyUpdateATypedReceiptIsSavedToNoPeriod() throws Exception {
        // With winning_numbers.json deleted before the screen opens, the test expects the
        // not-drawn-yet text, and none of the three card clicks stores anything.
        new File(app.getFilesDir(), "winning_numbers.json").delete();
        open();
        screen.findViewById(R.id.full_number_switch).performClick();
        type("11122333");
        assertEquals(app.getString(R.string.summary_notDrawnYet), text(R.id.new_period_result_text));

        screen.findViewById(R.id.cv_new_period_result).performClick();
        type("11122333");
        screen.findViewById(R.id.cv_old_period_result).performClick();
        type("11122333");
        screen.findViewById(R.id.cv_add_upcoming).performClick();
        assertTrue(Executors.newSingleThreadExecutor().submit(ReceiptStore.getInstance(app)::list)
                .get().isEmpty());
    }

    @Test
    public void lastThreeDigitsWinOrAskForTheRemainingDigits() {
        open();

        // 333 ends the newer period's first prize, so the newer card asks for the remaining digits
        // in the primary colour, while the older card shows no match in the tertiary colour.
        type("333");
        assertEquals("Check the remaining digits", text(R.id.new_period_result_text));
        assertEquals(color(R.color.colorPrimary), cardColor(R.id.cv_new_period_result));
        assertEquals("No match", text(R.id.old_period_result_text));
        assertEquals(color(R.color.colorTertiary), cardColor(R.id.cv_old_period_result));

        // 888 is the older period's sixth-prize number, which wins on its last three digits alone.
        type("888");
        assertEquals("No match", text(R.id.new_period_result_text));
        assertEquals("Additional sixth prize, NT$200", text(R.id.old_period_result_text));
        assertEquals(color(R.color.colorPrize), cardColor(R.id.cv_old_period_result));
        // last-3 results are not saved: no upcoming card, the period cards take no clicks
        assertEquals(View.INVISIBLE, visibility(R.id.cv_add_upcoming));
        assertFalse(screen.findViewById(R.id.cv_new_period_result).isClickable());
    }

    @Test
    public void periodSpinnerShowsOneOrBothPeriods() {
        // A period code is the year followed by its start and end months, so 1131112 shows as
        // 113年11-12月.
        open();
        assertEquals("113年11-12月", text(R.id.new_period_text));
        assertEquals("113年09-10月", text(R.id.old_period_text));

        selectPeriod(1);
        assertEquals(View.VISIBLE, visibility(R.id.cv_new_period_result));
        assertEquals(View.GONE, visibility(R.id.cv_old_period_result));
        selectPeriod(2);
        assertEquals(View.GONE, visibility(R.id.cv_new_period_result));
        assertEquals(View.VISIBLE, visibility(R.id.cv_old_period_result));
        selectPeriod(0);
        assertEquals(View.VISIBLE, visibility(R.id.cv_new_period_result));
        assertEquals(View.VISIBLE, visibility(R.id.cv_old_period_result));
    }

    @Test
    public void muteSettingSilencesTheSoundButNotTheAlert() {
        // The count is kept in an array so that the create-listener lambda can increment it; it
        // counts each MediaPlayer the shadow creates.
        final int[] players = {0};
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        open();

        // 999 is the newer period's sixth-prize number, so this one win plays one sound and
        // vibrates.
        type("999");
        assertEquals(1, players[0]);
        assertTrue(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());

        // With sound turned off, the second win creates no new player, so the count stays at one.
        screen.findViewById(R.id.sound_toggle).performClick();
        assertFalse(AppPreferences.isSoundOn(app));
        type("999");
        assertEquals(1, players[0]);
        assertTrue(shadowOf(app.getSystemService(android.os.Vibrator.class)).isVibrating());
    }
}
