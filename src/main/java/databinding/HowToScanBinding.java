/*
 * Inflates the how-to-scan layout into an optional parent and binds only its toolbar; the rest of
 * the screen is reached through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.how_to_scan: the how-to-scan screen's toolbar over its text. */
public final class HowToScanBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;

    private HowToScanBinding(final LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static HowToScanBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                           final boolean attachToParent) {
        // The parent supplies layout parameters during inflation; attaching happens by addView
        // only when attachToParent is true.
        final View root = inflater.inflate(R.layout.how_to_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a LinearLayout root, else it throws ClassCastException.
        return new HowToScanBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
