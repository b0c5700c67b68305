package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.mivomex.colibri.TestSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingHelperTest {

    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        TestSingletons.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void notNowWaitsAndDontAskAgainEndsThePrompts() {
        assertEquals(RatingHelper.VISITS_BEFORE_PROMPT, movesUntilPrompt());
        // the first prompt offers rate and not now
        AlertDialog prompt = showPrompt();
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        answer(prompt, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(RatingHelper.VISITS_BEFORE_PROMPT, movesUntilPrompt());
        prompt = showPrompt();
        answer(prompt, DialogInterface.BUTTON_NEUTRAL);

        assertEquals(-1, movesUntilPrompt());
    }

    @Test
    public void noPromptOnceRated() {
        movesUntilPrompt();
        answer(showPrompt(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(AppPreferences.isRated(activity));
        assertEquals("market://details?id=com.mivomex.colibri",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(-1, movesUntilPrompt());
    }

    /** The moves to the Receipt list until the prompt is due, or -1 if it never comes. */
    private int movesUntilPrompt() {
        for (int moves = 1; moves <= 3 * RatingHelper.VISITS_BEFORE_PROMPT; moves++) {
            if (RatingHelper.shouldRequestRating(activity)) {
                return moves;
            }
        }
        return -1;
    }

    private AlertDialog showPrompt() {
        RatingHelper.showRatingPrompt(activity);
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating");
        final AlertDialog dialog = (AlertDialog) prompt.requireDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("Do you like Colibri?"));
        return dialog;
    }

    private static String text(final View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        final StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    private static void answer(final AlertDialog prompt, final int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }
}
