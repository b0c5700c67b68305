/*
 * Builds and shows an alert with a title, a message and a single close button for each purchase
 * outcome; the three public methods differ only in the string resources they hand to one private
 * builder.
 */
package util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.mivomex.colibri.R;

/** The purchase-state dialogs of the main activity; each returns the dialog it shows. */
public final class Dialogs {

    private Dialogs() {}

    public static AlertDialog showPurchaseStateUnknown(final Activity activity) {
        return show(activity, R.string.purchase_state_unknown_title,
                R.string.purchase_state_unknown_message);
    }

    public static AlertDialog showPurchaseSuccess(final Activity activity) {
        return show(activity, R.string.purchase_success_title, R.string.purchase_success_message);
    }

    public static AlertDialog showPurchasePending(final Activity activity) {
        return show(activity, R.string.purchase_pending_title, R.string.purchase_pending_message);
    }

    /**
     * The close button has no listener, so a tap just dismisses the dialog; show() creates and
     * displays it in one step, so callers get a dialog already on screen.
     */
    private static AlertDialog show(final Activity activity, final int title, final int message) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_close, null)
                .show();
    }
}
