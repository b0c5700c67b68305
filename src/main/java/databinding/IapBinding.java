/*
 * Inflates the purchase screen into an optional parent and binds its toolbar, status text,
 * purchase button, loading indicator and loading label by id; all five are set in the constructor
 * before inflate returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.mivomex.colibri.R;

/** View binding of R.layout.iap, the purchase screen. */
public final class IapBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final TextView statusText;

    public final MaterialButton purchaseButton;

    public final ProgressBar loadingIndicator;

    public final TextView loadingLabel;

    /**
     * Lookups run on the LinearLayout root after inflation; an id the layout lacks leaves that
     * field null.
     */
    private IapBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        statusText = rootView.findViewById(R.id.status_text);
        purchaseButton = rootView.findViewById(R.id.purchase_button);
        loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        loadingLabel = rootView.findViewById(R.id.loading_label);
    }

    public static IapBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                     final boolean attachToParent) {
        // Passing the parent with attach false builds layout parameters of its type without adding
        // the root; addView adds it only when attachToParent is true, and the root is bound in
        // both cases.
        final View root = inflater.inflate(R.layout.iap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IapBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
