package B5;

import android.view.View;

import com.mivomex.colibri.feature.receipt.ReceiptListFilterView;

/**
 * The filter view's panels and buttons, told apart by index: 0 the shown panel and 3 its hide
 * button hide the filter; 1 the show button and 2 the hidden panel show it.
 */
public class FilterClickListener implements View.OnClickListener {

    private final ReceiptListFilterView view;
    private final int index;

    public FilterClickListener(final ReceiptListFilterView view, final int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        view.setShowFilter(index == 1 || index == 2);
    }
}
