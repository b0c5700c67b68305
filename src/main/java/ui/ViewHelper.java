package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewHelper {

    private ViewHelper() {}

    /** Readies the container for the screen shown next: no keyboard is left open from the last. */
    public static void refresh(final View container) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) container.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
    }
}
