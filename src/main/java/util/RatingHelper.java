package util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mivomex.colibri.view.dialogfragment.RatingDialogFragment;

/**
 * When and how the user is asked to rate the app. The main screen asks after a move from the Scan
 * tab to the Receipt list tab, that is once the user has checked receipts.
 * <p>
 * The rule, over the answers RatingDialogFragment stores: never once the app is rated; never once
 * the user answered "don't ask again" (the prompt was answered before, and its latest answer did
 * not postpone it); otherwise every {@value #VISITS_BEFORE_PROMPT}th move to the Receipt list, so
 * the first prompt and a prompt postponed with "not now" both wait that many moves.
 */
public final class RatingHelper {

    static final int VISITS_BEFORE_PROMPT = 5;

    private static final String TAG = "rating";

    private RatingHelper() {}

    /**
     * Counts a move to the Receipt list and tells whether the rating prompt is due now; its only
     * caller is that move.
     */
    public static boolean shouldRequestRating(final Context context) {
        if (AppPreferences.isRated(context)) {
            return false;
        }
        if (AppPreferences.getRatingDialogState(context) == 1 && !AppPreferences.isRatingPostponed(context)) {
            return false;
        }
        final int visits = AppPreferences.getRatingVisits(context) + 1;
        if (visits < VISITS_BEFORE_PROMPT) {
            AppPreferences.setRatingVisits(context, visits);
            return false;
        }
        AppPreferences.setRatingVisits(context, 0);
        return true;
    }

    /**
     * Shows the app's own rating prompt. A postponement is answered by it: the prompt's "not now"
     * postpones it again, and its "don't ask again" leaves it cleared for good.
     */
    public static void showRatingPrompt(final FragmentActivity activity) {
        // The main screen asks a second after the move; it may be gone by then.
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        AppPreferences.setRatingPostponed(activity, false);
        new RatingDialogFragment().show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * Asks for a rating with Google Play's in-app review. Play tells nothing of the answer and
     * decides itself whether to show the review, so the app counts as rated once the flow ran.
     */
    public static void launchInAppRating(final Activity activity) {
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(activity, request.getResult())
                        .addOnCompleteListener(flow -> AppPreferences.setRated(activity, true));
            }
        });
    }
}
