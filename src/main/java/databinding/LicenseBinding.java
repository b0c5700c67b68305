/*
 * Inflates the licence layout into an optional parent and binds only its toolbar, found by id on
 * the LinearLayout root.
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

/** View binding of R.layout.license: the licence screen's toolbar over its text. */
public final class LicenseBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;

    private LicenseBinding(final LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static LicenseBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                         final boolean attachToParent) {
        // The parent gives the root layout parameters of its type; the root is added to it by
        // addView only when attachToParent is true.
        final View root = inflater.inflate(R.layout.license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new LicenseBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
