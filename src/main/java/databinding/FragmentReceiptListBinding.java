/*
 * Inflates the receipt list layout and binds its filter view and receipt RecyclerView, each looked
 * up once by id and then exposed as a final field; getRoot() returns the LinearLayout that holds
 * them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;
import com.mivomex.colibri.feature.receipt.ReceiptListFilterView;

/** The views of R.layout.fragment_receipt_list. */
public class FragmentReceiptListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ReceiptListFilterView filterView;
    public final RecyclerView rvReceipts;

    private FragmentReceiptListBinding(final LinearLayout rootView,
                                       final ReceiptListFilterView filterView,
                                       final RecyclerView rvReceipts) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.rvReceipts = rvReceipts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReceiptListBinding inflate(final LayoutInflater inflater,
                                                     final ViewGroup parent, final boolean attach) {
        // The parent is passed only so the root gets layout parameters of the parent's type;
        // attaching is done by hand with addView when attach is true, and the same root is bound
        // either way.
        final View root = inflater.inflate(R.layout.fragment_receipt_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        // The root must be a LinearLayout or the cast throws ClassCastException, and an id missing
        // from the layout leaves its field null.
        return new FragmentReceiptListBinding((LinearLayout) root,
                root.findViewById(R.id.filter_view), root.findViewById(R.id.rv_receipts));
    }
}
