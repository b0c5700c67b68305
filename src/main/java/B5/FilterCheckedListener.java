package B5;

import android.widget.CompoundButton;

import com.mivomex.colibri.feature.receipt.ReceiptListFilterView;

/** Each checkbox of the filter view: a change builds the mask again (index 0, the only one). */
public class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final int index;
    private final ReceiptListFilterView view;

    public FilterCheckedListener(final int index, final ReceiptListFilterView view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (index == 0) {
            view.applyFilter();
        }
    }
}
