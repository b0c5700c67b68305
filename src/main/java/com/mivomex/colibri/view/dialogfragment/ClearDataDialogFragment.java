/*
 * Shows an alert dialog with a single close button whose body is the inflated clear-data layout,
 * which holds three delete actions. Each action button opens its own cancelable confirmation
 * dialog. Only that dialog's positive button calls the matching delete method on the view model;
 * cancel, back or an outside tap change nothing. The view model is fetched in onCreate, scoped to
 * this fragment, before any button can use it.
 */
package com.mivomex.colibri.view.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.mivomex.colibri.R;

import databinding.FragmentClearDataBinding;
import viewmodel.ClearDataViewModel;

import java.util.Objects;

public class ClearDataDialogFragment extends DialogFragment {

    private FragmentClearDataBinding binding;
    private ClearDataViewModel viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The close button has no listener, but an AlertDialog button still dismisses its dialog
        // when pressed.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setNegativeButton(
                        requireContext().getString(
                                R.string.dialog_close
                        ),
                        null
                )
                .create();
        // Lets a tap outside the dialog close it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same instance survives a configuration change for as
        // long as the fragment lives.
        viewModel = new ViewModelProvider(this)
                .get(ClearDataViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // onCreateDialog has already run by now, so getDialog returns the dialog built there and
        // the layout becomes its custom view; requireNonNull throws if no dialog exists.
        binding = FragmentClearDataBinding.inflate(inflater);
        ((AlertDialog) Objects.requireNonNull(getDialog())).setView(
                binding.getRoot()
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Method references fit View.OnClickListener, which is why each show method takes a View
        // it never reads.
        binding.btnDeleteNonWinning.setOnClickListener(this::showDeleteNonWinningDialog);

        binding.btnDeleteExpired.setOnClickListener(this::showDeleteExpiredDialog);

        binding.btnDeleteAll.setOnClickListener(this::showDeleteAllDialog);
    }

    /**
     * Builds and shows a new confirmation dialog on each tap; the deletion runs only from its
     * positive button.
     */
    private void showDeleteNonWinningDialog(View v) {
        Dialog confirmDialog = new AlertDialog.Builder(requireContext())
                .setTitle(
                        R.string.dialog_confirm_delete_non_winning_title
                )
                .setNegativeButton(
                        getString(R.string.dialog_cancel),
                        null
                )
                .setPositiveButton(
                        R.string.dialog_confirm_delete_non_winning_yes,
                        this::onDeleteNonWinningConfirmed
                )
                .setCancelable(true)
                .create();
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    /**
     * The dialog and button arguments go unused; the signature only matches
     * DialogInterface.OnClickListener.
     */
    private void onDeleteNonWinningConfirmed(DialogInterface dialog, int which) {
        viewModel.deleteNonWinning();
    }

    private void showDeleteExpiredDialog(View v) {
        // Same pattern as the non-winning confirmation. Calling the positive and negative setters
        // in another order doesn't move the buttons, since AlertDialog fixes their places.
        Dialog confirmDialog = new AlertDialog.Builder(requireContext())
                .setTitle(
                        R.string.dialog_confirm_delete_expired_title
                )
                .setPositiveButton(
                        getString(R.string.dialog_confirm_delete_expired_yes),
                        this::onDeleteExpiredConfirmed
                )
                .setNegativeButton(
                        getString(R.string.dialog_cancel),
                        null
                )
                .setCancelable(true)
                .create();
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    private void onDeleteExpiredConfirmed(DialogInterface dialog, int which) {
        viewModel.deleteExpired();
    }

    private void showDeleteAllDialog(View v) {
        Dialog confirmDialog = new AlertDialog.Builder(requireContext())
                .setTitle(
                        R.string.dialog_confirm_delete_all_title
                )
                .setNegativeButton(
                        getString(R.string.dialog_cancel),
                        null
                )
                .setPositiveButton(
                        R.string.dialog_confirm_delete_all_yes,
                        this::onDeleteAllConfirmed
                )
                .setCancelable(true)
                .create();
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    private void onDeleteAllConfirmed(DialogInterface dialog, int which) {
        viewModel.deleteAll();
    }
}
