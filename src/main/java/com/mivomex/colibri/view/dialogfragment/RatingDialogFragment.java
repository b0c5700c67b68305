/*
 * Asks the user to rate the app and records the answer in preferences. The positive button marks
 * the app as rated and opens its store page, while the negative button marks the prompt as
 * postponed. A neutral button is added only when the stored dialog state is 1. Every button press
 * then stores state 1 and dismisses the dialog, so a later dialog built from that state includes
 * the neutral button.
 */
package com.mivomex.colibri.view.dialogfragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mivomex.colibri.R;

import databinding.FragmentRatingBinding;

import java.util.Objects;

import util.AppPreferences;

public class RatingDialogFragment extends DialogFragment
        implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every button routes to onClick on this fragment, which tells them apart by the which
        // argument.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setPositiveButton(
                        requireContext().getString(
                                R.string.dialog_rating_rate_it
                        ),
                        this
                )
                .setNegativeButton(
                        requireContext().getString(
                                R.string.dialog_rating_not_now
                        ),
                        this
                );
        // Read only when the dialog is built, so a change made while it is showing affects only
        // the next one.
        if (AppPreferences.getRatingDialogState(requireContext()) == 1) {
            builder.setNeutralButton(
                    requireContext().getString(
                            R.string.dialog_rating_don_t_ask_again
                    ),
                    this
            );
        }
        AlertDialog dialog = builder.create();
        // An outside tap leaves the dialog open; only a button press closes it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Kept as a local because nothing in the layout is read after it becomes the dialog's
        // view.
        FragmentRatingBinding binding = FragmentRatingBinding.inflate(inflater);
        ((AlertDialog) Objects.requireNonNull(getDialog())).setView(
                binding.getRoot()
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        );
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which
    ) {
        // The neutral button matches neither case and goes straight to the shared steps below.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                AppPreferences.setRated(requireContext(), true);
                openStore(requireContext());
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                AppPreferences.setRatingPostponed(getActivity(), true);
                break;
        }
        // Stored for every button, neutral included, and read by the next onCreateDialog.
        AppPreferences.setRatingDialogState(getActivity(), 1);
        dismiss();
    }

    private void openStore(Context ctx) {
        try {
            // First tries the store app's own URI scheme; when no activity handles it,
            // startActivity throws ActivityNotFoundException.
            ctx.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + ctx.getPackageName())
                    )
            );
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page, opened only when some activity resolves it;
            // otherwise nothing happens.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.getPackageName())
            );
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(intent);
            }
        }
    }
}
