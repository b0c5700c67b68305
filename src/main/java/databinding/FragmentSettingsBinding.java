/*
 * Inflates the settings layout into an optional parent and binds its toolbar and the FrameLayout
 * that holds the settings list; the constructor looks both up from the root, so they are set
 * before inflate returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.fragment_settings: the settings screen's toolbar and list container. */
public final class FragmentSettingsBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final FrameLayout settingsContainer;

    private FragmentSettingsBinding(final LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.settingsContainer = root.findViewById(R.id.settings_container);
    }

    public static FragmentSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                  final boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // parameters; addView then attaches it only when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingsBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
