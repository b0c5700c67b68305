package B5;

import androidx.fragment.app.Fragment;

import C5.ReceiptFilterController;

/** A page that shows the receipt list; its filter view pushes the mask to filterController. */
public abstract class ReceiptListHost extends Fragment {

    public ReceiptFilterController filterController;
}
