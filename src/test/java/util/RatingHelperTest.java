/*
 * Checks when the rating dialog first appears on the main screen and how each of its answers
 * changes later prompting, under Robolectric. Each test resets the shared singletons and builds a
 * new AppHost. movesUntilPrompt counts tab moves until the dialog fragment tagged "rating" exists,
 * prompt checks that it is showing, and answer clicks one button and checks that the dialog
 * closed.
 */
package util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen's rating prompt, asked after moves from the Scan tab to the Receipt list. */
@RunWith(RobolectricTestRunner.class)
public class RatingHelperTest {

    private AppHost host;

    @Before
    public void start() throws Exception {
        // Runs before the host is built, so the new host starts from the reset state and not from
        // an earlier test's.
        TestSingletons.reset();
        host = new AppHost();
    }

    @Test
    public void notNowWaitsAndDontAskAgainEndsThePrompts() {
        // The first prompt must come after exactly VISITS_BEFORE_PROMPT moves; one earlier or
        // later fails.
        assertEquals(RatingHelper.VISITS_BEFORE_PROMPT, movesUntilPrompt());
        // the first prompt offers rate and not now
        AlertDialog prompt = prompt();
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        answer(prompt, DialogInterface.BUTTON_NEGATIVE);

        // After not now the count starts over, so the second prompt again takes the full number of
        // moves.
        assertEquals(RatingHelper.VISITS_BEFORE_PROMPT, movesUntilPrompt());
        answer(prompt(), DialogInterface.BUTTON_NEUTRAL);

        // -1 means no prompt came in three times the usual number of moves, so the neutral answer
        // ended prompting.
        assertEquals(-1, movesUntilPrompt());
    }

    @Test
    public void noPromptOnceRated() {
        movesUntilPrompt();
        answer(prompt(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(AppPreferences.isRated(host.activity));
        assertEquals("market://details?id=com.mivomex.colibri",
                shadowOf(host.activity).getNextStartedActivity().getDataString());
        assertEquals(-1, movesUntilPrompt());
    }

    /**
     * Moves from the Scan tab to the Receipt list and back until the prompt shows a second after
     * a move; returns the moves, or -1 if it never comes.
     */
    private int movesUntilPrompt() {
        final TabLayout tabs = host.activity.findViewById(R.id.tab_layout);
        // The cap of three times the threshold ends the loop with -1 when no prompt comes.
        for (int moves = 1; moves <= 3 * RatingHelper.VISITS_BEFORE_PROMPT; moves++) {
            tabs.selectTab(tabs.getTabAt(1));
            // A full second on the list tab lets work that is timed from the move run before the
            // tab switches back.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            tabs.selectTab(tabs.getTabAt(0));
            AppHost.idle();
            if (promptFragment() != null) {
                return moves;
            }
        }
        return -1;
    }

    private DialogFragment promptFragment() {
        return (DialogFragment) host.activity.getSupportFragmentManager()
                .findFragmentByTag("rating");
    }

    private AlertDialog prompt() {
        // Throws if there is no prompt fragment or dialog, so call only after movesUntilPrompt
        // found one.
        final AlertDialog dialog = (AlertDialog) promptFragment().requireDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.text(dialog.getWindow().getDecorView()).contains("Do you like Colibri?"));
        return dialog;
    }


    private static void answer(final AlertDialog prompt, final int button) {
        prompt.getButton(button).performClick();
        AppHost.idle();
        // Every answer must close the dialog.
        assertFalse(prompt.isShowing());
    }
}
