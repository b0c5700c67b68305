package effects;

import android.transition.TransitionManager;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;

/** Touch feedback for the results and state changes of a screen. */
public final class Haptics {

    private Haptics() {}

    /** A short vibration from the view. */
    public static void perform(final View view) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /** Animates the layout changes made next in the view's tree, with a short vibration. */
    public static void animate(final View view) {
        if (view instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) view);
        }
        perform(view);
    }
}
