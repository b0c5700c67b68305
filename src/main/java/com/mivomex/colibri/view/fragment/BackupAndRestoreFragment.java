/*
 * Lets the user export saved receipts to a CSV document they pick, and import receipts from a text
 * file. The view model does the file work, and a LiveData receipt count decides whether export is
 * enabled. Import goes from a click to the system picker, then to a worker thread that reads the
 * file, then to a confirmation dialog on the main thread, which alone stores the receipts. Export
 * writes straight from the picker result. The busy, paused and receiptCount fields are shared by
 * these steps, and updateUi turns busy and the count into the progress bar and button states.
 */
package com.mivomex.colibri.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.BackupAndRestoreBinding;

import viewmodel.BackupAndRestoreViewModel;

import java.util.List;

import model.PrizeRecord;

import navigation.ToolbarNavigation;

public class BackupAndRestoreFragment extends BaseFragment {

    private final String mimeType = "text/*";
    private final String exportFileName = "colibri.csv";
    private BackupAndRestoreViewModel viewModel;
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment reaches the started state; each routes the picker result to its
     * handler.
     */
    private final ActivityResultLauncher importLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onImportResult(result)
    );
    private final ActivityResultLauncher exportLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onExportResult(result)
    );
    /**
     * True from a picker result until the import or export finishes or is cancelled; while set,
     * updateUi shows the progress bar and disables both buttons.
     */
    private boolean busy;
    /**
     * Volatile because the worker thread in importReceipts reads it while onDestroyView sets it on
     * the main thread; once set, imported results are dropped instead of touching a destroyed
     * view.
     */
    private volatile boolean paused;
    /**
     * Last value from the view model's receipt count; export stays disabled while it is 0.
     */
    private int receiptCount;
    private BackupAndRestoreBinding binding;

    private void handleImportedReceipts(List<PrizeRecord> receipts) {
        // Results arriving after the view is gone are discarded, and busy stays as it was until
        // onCreateView resets it.
        if (getActivity() == null || paused)
            return;

        // A null or empty list covers both an unreadable file and a file without receipts; both
        // are reported as a failed import.
        if (receipts == null || receipts.isEmpty()) {
            busy = false;
            Snackbar.make(
                    binding.getRoot(),
                    getString(R.string.import_failed),
                    Snackbar.LENGTH_LONG
            ).show();
            updateUi();
            return;
        }

        showImportDialog(receipts);
    }

    private void importReceipts(ActivityResult result) {
        // Runs on a worker thread. The URI was null-checked in onImportResult before this thread
        // started.
        // Nothing is stored until the user confirms the import.
        List<PrizeRecord> receipts = viewModel.readReceipts(getContext(), result.getData().getData());

        // The same checks run again on the main thread in handleImportedReceipts, since the view
        // can go away between this post and its run.
        if (getActivity() != null && !paused)
            getActivity().runOnUiThread(() -> handleImportedReceipts(receipts));
    }

    private void onImportResult(androidx.activity.result.ActivityResult result) {
        if (result.getData() == null || result.getData().getData() == null) {
            showCanceled();
            return;
        }

        // Set before the worker starts; the failure path, the dialog's confirm and its cancel each
        // clear it again.
        busy = true;

        // The file is read off the main thread.
        new Thread(() -> importReceipts(result)).start();
    }

    private void onExportResult(androidx.activity.result.ActivityResult result) {
        // The || chain short-circuits, so exportReceipts only runs with a non-null URI; a false
        // return is reported the same way as a cancelled picker, and the export runs inside this
        // main-thread callback.
        if (result.getData() == null || result.getData().getData() == null ||
                !viewModel.exportReceipts(getContext(), result.getData().getData())) {
            showCanceled();
            return;
        }

        Snackbar.make(
                binding.getRoot(),
                getString(R.string.export_success),
                Snackbar.LENGTH_LONG
        ).show();
        busy = false;
    }

    private void onImportClick(View unused) {
        // Both buttons become unclickable, so a second tap cannot launch another picker. onResume
        // makes them clickable again when the picker returns.
        setButtonsUnclickable(true);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        importLauncher.launch(intent);
    }

    private void onExportClick(View unused) {
        setButtonsUnclickable(true);

        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_TITLE, exportFileName);
        exportLauncher.launch(intent);
    }

    /**
     * Stores the count, then redraws, so export becomes available as soon as a receipt exists,
     * e.g. a count of 3 enables it unless busy is set.
     */
    private void onReceiptCountChanged(Integer count) {
        receiptCount = count;
        updateUi();
    }

    /**
     * The only place where imported receipts are stored; dialog and which are unused.
     */
    private void onImportConfirmed(List<PrizeRecord> receipts, DialogInterface dialog, int which) {
        viewModel.saveReceipts(receipts);
        busy = false;
        updateUi();
    }

    private void onImportCancelled(DialogInterface dialog, int which) {
        busy = false;
        updateUi();
    }

    /**
     * Clickability is separate from the enabled state that updateUi sets, so each can block taps
     * on its own; onResume clears this one.
     */
    private void setButtonsUnclickable(boolean unclickable) {
        binding.importButton.setClickable(!unclickable);
        binding.exportButton.setClickable(!unclickable);
    }

    private void showCanceled() {
        Toast.makeText(getContext(), R.string.purchase_canceled, Toast.LENGTH_SHORT).show();
        busy = false;
        updateUi();
    }

    /**
     * Example: busy false with receiptCount 0 hides the progress bar, enables import and disables
     * export; busy true disables both whatever the count.
     */
    private void updateUi() {
        binding.progress.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
        if (busy) {
            binding.importButton.setEnabled(false);
            binding.exportButton.setEnabled(false);
        } else {
            binding.exportButton.setEnabled(receiptCount > 0);
            binding.importButton.setEnabled(true);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so it closes only through its
     * two buttons, each of which clears busy; the message receives the receipt count, e.g. 12.
     */
    private void showImportDialog(List<PrizeRecord> receipts) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                .setMessage(String.format(
                        getString(R.string.found_receipts_want_to_import),
                        receipts.size()
                ))
                .setPositiveButton(
                        getString(R.string.confirm_import),
                        (dialog, which) -> onImportConfirmed(receipts, dialog, which)
                )
                .setNegativeButton(
                        R.string.dialog_cancel,
                        (dialog, which) -> onImportCancelled(dialog, which)
                )
                .setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BackupAndRestoreViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Resets state for the new view; this also clears the paused flag set by an earlier
        // onDestroyView, so a fragment whose view is rebuilt handles import results again.
        receiptCount = 0;
        paused = false;
        busy = false;

        binding = BackupAndRestoreBinding.inflate(inflater);

        binding.toolbar.setTitle(R.string.title_backup_and_restore);
        ToolbarNavigation.setup(binding.toolbar, NavHostFragment.findNavController(this));

        binding.exportButton.setEnabled(false);
        binding.importButton.setEnabled(true);
        binding.progress.setVisibility(View.INVISIBLE);

        binding.importButton.setOnClickListener(this::onImportClick);
        binding.exportButton.setOnClickListener(this::onExportClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        paused = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi();
        setButtonsUnclickable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle owner, so count updates stop once the view is destroyed.
        viewModel.getReceiptCount()
                .observe(getViewLifecycleOwner(), count -> onReceiptCountChanged(count));
    }
}
