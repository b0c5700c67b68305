/*
 * Shows a dialog with three buttons that act on a ClearDataViewModel. G fetches the view model
 * through a provider, keyed by the view model's qualified class name. g0 builds the dialog, H
 * inflates the layout, checks its required children and installs the root as the custom view of
 * the dialog held in z0_3, and R wires each button to a ClearDataClickListener. H needs z0_3 to
 * already hold an h.i dialog.
 */
package com.mivomex.colibri.feature.receipt;

import B5.ClearDataClickListener;
import B5.ClearDataViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;

import com.google.android.material.button.MaterialButton;

import e6.d_2;
import e6.g_2;
import e6.o_2;

import g1.ClearDataDialogBinding;

import h.f_2;
import h.h_2;

import java.util.Objects;

import n0.l_2;

import n1.m_2;

import n2.R4_2;
import n2.b7;

public class ClearDataDialogFragment extends l_2 {
    public ClearDataDialogBinding binding;
    public ClearDataViewModel viewModel;

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);

        Y_2 store = f();
        X_2 factory = r();
        r0.c_2 extras = a();
        g_2.e(factory, "factory");
        I1.i provider = new I1.i(store, factory, extras);
        d_2 modelClass = o_2.a(ClearDataViewModel.class);
        String qualifiedName = b7.a(modelClass);
        // A null qualified name stops here with an exception, so no key is ever built from null.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix plus the qualified class name, so each view model class gets
        // its own slot in the store.
        viewModel = (ClearDataViewModel) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492914, null, false);
        // missingId is updated before each check, so when a lookup returns null the exception
        // after the nested checks names exactly that id.
        int missingId = 2131296400;
        MaterialButton firstButton = (MaterialButton) R4_2.a(view, 2131296400);
        if (firstButton != null) {
            missingId = 2131296401;
            MaterialButton secondButton = (MaterialButton) R4_2.a(view, 2131296401);
            if (secondButton != null) {
                missingId = 2131296402;
                MaterialButton thirdButton = (MaterialButton) R4_2.a(view, 2131296402);
                if (thirdButton != null) {
                    missingId = 2131296902;
                    // The TextView only has to exist; it is not kept in the binding.
                    if ((TextView) R4_2.a(view, 2131296902) != null) {
                        binding = new ClearDataDialogBinding((LinearLayout) view, firstButton, secondButton, thirdButton);
                        Dialog dialog = this.z0_3;
                        // Throws if the dialog has not been created yet, and the cast below needs
                        // it to be an h.i.
                        Objects.requireNonNull(dialog);
                        h.i alertDialog = (h.i) dialog;
                        LinearLayout root = (LinearLayout) binding.root;
                        // Use the inflated layout as the alert dialog's custom view
                        h_2 controller = alertDialog.w;
                        // The inflate call passed a null parent, so the root goes into the
                        // controller with no parent; i is set to 0 and j to false next to it.
                        controller.h = root;
                        controller.i = 0;
                        controller.j = false;
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The integer tells the shared ClearDataClickListener class which button it serves; the
     * indices run opposite to the field names, 0 on thirdButton and 2 on firstButton.
     */
    @Override
    public final void R(View view, Bundle savedInstanceState) {
        ((MaterialButton) binding.thirdButton).setOnClickListener(new ClearDataClickListener(this, 0));
        ((MaterialButton) binding.secondButton).setOnClickListener(new ClearDataClickListener(this, 1));
        ((MaterialButton) binding.firstButton).setOnClickListener(new ClearDataClickListener(this, 2));
    }

    @Override
    public final Dialog g0() {
        m_2 dialogBuilder = new m_2(X());
        ((f_2) dialogBuilder.s).m = false;
        dialogBuilder.d(X().getString(2131951729), null);

        Dialog dialog = dialogBuilder.a();
        // Lets a touch outside the dialog cancel it.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }
}
