/*
 * Holds the three delete buttons of R.layout.fragment_clear_data, found once by id after
 * inflation, and the LinearLayout root they sit in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** The views of R.layout.fragment_clear_data. */
public class FragmentClearDataBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button btnDeleteNonWinning;
    public final Button btnDeleteExpired;
    public final Button btnDeleteAll;

    private FragmentClearDataBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        btnDeleteNonWinning = rootView.findViewById(R.id.btn_delete_non_winning);
        btnDeleteExpired = rootView.findViewById(R.id.btn_delete_expired);
        btnDeleteAll = rootView.findViewById(R.id.btn_delete_all);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentClearDataBinding inflate(final LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must attach getRoot() itself.
        final View root = inflater.inflate(R.layout.fragment_clear_data, null, false);
        // Throws ClassCastException when the layout's root is not a LinearLayout.
        return new FragmentClearDataBinding((LinearLayout) root);
    }
}
