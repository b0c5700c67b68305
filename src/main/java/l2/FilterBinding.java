/*
 * Holds the ten views of the filter panel: the show and hide buttons, the shown and hidden panels,
 * three filter checkboxes and three texts. Unlike the databinding classes, it neither inflates nor
 * looks anything up; whoever builds it finds the views and passes them in, and the fields keep
 * exactly those references.
 */
package l2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The views of R.layout.filter. */
public class FilterBinding {

    /** btn_filter_show, in the hidden panel. */
    public final ImageButton btnFilterShow;
    /** btn_filter_hide, in the shown panel. */
    public final ImageButton btnFilterHide;
    /** cb_filter_winning (4), cb_filter_not_winning (2), cb_filter_not_drawn (1). */
    public final MaterialCheckBox cbFilterWinning;
    public final MaterialCheckBox cbFilterNotWinning;
    public final MaterialCheckBox cbFilterNotDrawn;
    /** layout_filter_shown, with the checkboxes. */
    public final LinearLayout layoutFilterShown;
    /** layout_filter_hidden. */
    public final LinearLayout layoutFilterHidden;
    /** tv_filter_label, tv_filter_title, tv_filter_count (the number of stored receipts). */
    public final TextView tvFilterLabel;
    public final TextView tvFilterTitle;
    public final TextView tvFilterCount;

    /**
     * Arguments are stored in the order given with no checks, so a null argument leaves its field
     * null. The three checkboxes come in winning, not winning, not drawn order and share one type,
     * so the compiler cannot catch a swap; the same holds for the two panels and the three texts.
     */
    public FilterBinding(final ImageButton btnFilterShow, final ImageButton btnFilterHide,
                         final MaterialCheckBox cbFilterWinning,
                         final MaterialCheckBox cbFilterNotWinning,
                         final MaterialCheckBox cbFilterNotDrawn,
                         final LinearLayout layoutFilterShown, final LinearLayout layoutFilterHidden,
                         final TextView tvFilterLabel, final TextView tvFilterTitle,
                         final TextView tvFilterCount) {
        this.btnFilterShow = btnFilterShow;
        this.btnFilterHide = btnFilterHide;
        this.cbFilterWinning = cbFilterWinning;
        this.cbFilterNotWinning = cbFilterNotWinning;
        this.cbFilterNotDrawn = cbFilterNotDrawn;
        this.layoutFilterShown = layoutFilterShown;
        this.layoutFilterHidden = layoutFilterHidden;
        this.tvFilterLabel = tvFilterLabel;
        this.tvFilterTitle = tvFilterTitle;
        this.tvFilterCount = tvFilterCount;
    }
}
