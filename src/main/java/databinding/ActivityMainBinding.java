/*
 * Inflates R.layout.activity_main and keeps its root and the main_container fragment container, so
 * callers use a typed field instead of looking the view up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    private final View root;
    public final FragmentContainerView mainContainer;

    private ActivityMainBinding(final View root) {
        this.root = root;
        this.mainContainer = root.findViewById(R.id.main_container);
    }

    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        // Null parent and attachToRoot false: the caller must put getRoot() on screen itself, for
        // instance with setContentView.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
