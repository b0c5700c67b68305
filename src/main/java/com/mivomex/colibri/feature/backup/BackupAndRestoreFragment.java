/*
 * Screen for exporting and importing the app's data. G fetches the ExportState view model under
 * the default provider key. H binds two buttons, an info panel and a toolbar, starting with export
 * disabled, import enabled and the panel hidden. R then subscribes ObserverCallback instances to
 * the receipt list and to the view model's export result, import result and progress. The
 * constructor registers two ResultCallback instances through V, tagged 0 and 1, and keeps the
 * returned objects as exportLauncher and importLauncher.
 */
package com.mivomex.colibri.feature.backup;

import I1.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;
import androidx.navigation.fragment.NavHostFragment;

import backupbinding.ViewModelAccess;

import backupui.ClickListener;
import backupui.ExportState;
import backupui.ObserverCallback;
import backupui.ResultCallback;

import com.google.android.material.button.MaterialButton;
import com.mivomex.colibri.R;
import com.mivomex.colibri.core.receipt.ReceiptRepository;

import e6.d_2;
import e6.g_2;
import e6.o_2;

import f.a_2;

import locator.ServiceLocator;

import n0.m_2;
import n0.u_2;

import n2.B7;
import n2.R4_2;
import n2.b7;

public class BackupAndRestoreFragment extends u_2 {

    /**
     * Set in G and read in R, so G has to run before R or R fails at the null check.
     */
    public ExportState viewModel;
    /**
     * Assigned only in H, after all four required views are found; if any lookup fails, H throws
     * first and this stays unset.
     */
    public ViewModelAccess binding;

    public final m_2 exportLauncher;

    public final m_2 importLauncher;

    public BackupAndRestoreFragment() {
        // Registered in the constructor, before any lifecycle method runs. The int tag tells the
        // shared ResultCallback class which launcher it serves: 0 for the one stored as
        // exportLauncher, 1 for importLauncher.
        exportLauncher = (m_2) V(new ResultCallback(this, 0), new a_2(2));
        importLauncher = (m_2) V(new ResultCallback(this, 1), new a_2(2));
    }

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        Y_2 store = f();
        X_2 factory = r();
        r0.c_2 extras = a();
        g_2.e(factory, "factory");
        i provider = new i(store, factory, extras);
        d_2 modelClass = o_2.a(ExportState.class);
        String qualifiedName = b7.a(modelClass);
        // A null name means the class has no qualified name, which the message ties to local and
        // anonymous classes. The key built below is the default key plus this name, so each lookup
        // for ExportState in this store resolves to the same entry.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as the default ViewModelProvider lookup
        this.viewModel = (ExportState) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        n().m = true;
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId always holds the id being looked up, and it moves forward before each lookup,
        // so the exception names the first missing view. For example, if btn_export is found but
        // btn_import is not, the message names btn_import.
        int missingId = R.id.btn_export;
        View viewInflate = inflater.inflate(R.layout.fragment_backup_restore, null, false);
        MaterialButton materialButton = (MaterialButton) R4_2.a(viewInflate, R.id.btn_export);
        if (materialButton != null) {
            missingId = R.id.btn_import;
            MaterialButton materialButton2 = (MaterialButton) R4_2.a(viewInflate, R.id.btn_import);
            if (materialButton2 != null) {
                missingId = R.id.import_info_text;
                LinearLayout linearLayout = (LinearLayout) R4_2.a(viewInflate, R.id.import_info_text);
                if (linearLayout != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) R4_2.a(viewInflate, R.id.toolbar);
                    if (toolbar != null) {
                        this.binding = new ViewModelAccess((LinearLayout) viewInflate, materialButton, materialButton2, linearLayout, toolbar);
                        toolbar.setTitle(R.string.export_and_import_data);
                        // The buttons are then given their starting state. The value 4 is
                        // View.INVISIBLE, so the info panel keeps its layout space but is not
                        // drawn. ClickListener tag 0 is attached to import and tag 1 to export.
                        B7.a((Toolbar) this.binding.toolbar, NavHostFragment.f0(this));
                        ((MaterialButton) this.binding.exportButton).setEnabled(false);
                        ((MaterialButton) this.binding.importButton).setEnabled(true);
                        ((LinearLayout) this.binding.importInfo).setVisibility(4);
                        ((MaterialButton) this.binding.importButton).setOnClickListener(new ClickListener(this, 0));
                        ((MaterialButton) this.binding.exportButton).setOnClickListener(new ClickListener(this, 1));
                        return (LinearLayout) this.binding.root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
        // getClass() here serves only as a null check on viewModel. ObserverCallback tag 0 then
        // observes the receipt list taken from the service locator's repository.
        this.viewModel.getClass();
        ((ReceiptRepository) ServiceLocator.instance.receiptRepository).data().receipts().e(x(), new ObserverCallback(this, 0));
        // Each observation is bound to x() as its lifecycle owner. Tags 1, 2 and 3 select how
        // ObserverCallback handles export results, import results and progress.
        this.viewModel.exportResult.e(x(), new ObserverCallback(this, 1));
        this.viewModel.importResult.e(x(), new ObserverCallback(this, 2));
        this.viewModel.progress.e(x(), new ObserverCallback(this, 3));
    }
}
