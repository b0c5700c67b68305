/*
 * Explains why the camera permission is needed and offers either to cancel or to open this app's
 * details page in the system settings. A tap outside the dialog does not close it, and the cancel
 * button only dismisses it.
 */
package com.mivomex.colibri.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mivomex.colibri.R;

public class PermissionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons have their own handler; as AlertDialog buttons, both also close the dialog
        // when pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.dialog_camera_permission_title)
                .setMessage(R.string.dialog_camera_permission_explanation)
                .setCancelable(false)
                .setNegativeButton(
                        R.string.dialog_cancel,
                        this::onCancelPermission
                )
                .setPositiveButton(
                        R.string.dialog_camera_permission_go_settings,
                        this::openAppSettings
                );

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void onCancelPermission(
            DialogInterface dialog,
            int which
    ) {
        dismiss();
    }

    private void openAppSettings(
            DialogInterface dialogInterface,
            int which
    ) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The app details settings screen reads the target app from a package-scheme URI, built
        // here from this app's package name with no fragment part.
        Uri uri = Uri.fromParts(
                "package",
                requireContext().getPackageName(),
                null
        );
        intent.setData(uri);
        requireContext().startActivity(intent);
    }
}
