/*
 * Inflates the rating layout with no parent and keeps only its LinearLayout root; no child view is
 * bound, so callers reach children through getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.fragment_rating: the rating prompt's title and message. */
public final class FragmentRatingBinding implements ViewBinding {

    private final LinearLayout root;

    private FragmentRatingBinding(final LinearLayout root) {
        this.root = root;
    }

    public static FragmentRatingBinding inflate(final LayoutInflater inflater) {
        // With no parent, the inflater builds no layout parameters for the root, so the container
        // that later adds getRoot() supplies them.
        return new FragmentRatingBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_rating, null, false));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
