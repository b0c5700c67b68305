/*
 * Inflates R.layout.backup_and_restore and looks up its toolbar, import and export buttons and
 * progress bar once, exposing them as final fields of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mivomex.colibri.R;

/** View binding of R.layout.backup_and_restore: toolbar, the two buttons and the progress bar. */
public final class BackupAndRestoreBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final Button importButton;
    public final Button exportButton;
    public final ProgressBar progress;

    private BackupAndRestoreBinding(final LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so a field is null in that
        // case.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.importButton = root.findViewById(R.id.import_button);
        this.exportButton = root.findViewById(R.id.export_button);
        this.progress = root.findViewById(R.id.progress);
    }

    public static BackupAndRestoreBinding inflate(final LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new BackupAndRestoreBinding(
                (LinearLayout) inflater.inflate(R.layout.backup_and_restore, null, false));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
