package A1;

import androidx.fragment.app.Fragment;

/**
 * Joins a ReceiptListFilterView to the list it filters: the host is the page that owns the list's
 * ReceiptFilterController (a B5.ReceiptListHost).
 */
public class FilterListener {

    public final Fragment host;

    public FilterListener(final Fragment host) {
        this.host = host;
    }
}
