/*
 * Shows a dialog in which the user picks a period with a PeriodPicker. G obtains the view model
 * through a provider keyed by the model's class name. g0 builds the dialog with its two buttons. H
 * inflates the picker layout, keeps it in a FragmentBinding and places its root into the dialog
 * held in z0_3, so that dialog must already exist when H runs. R then subscribes two
 * ResultObserver instances, each holding this fragment, to the view model's period data and result
 * data.
 */
package com.mivomex.colibri.feature.manualcheck.savereceipt;

import I1.i;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;

import e6.d_2;
import e6.o_2;

import h.f_2;
import h.h_2;

import B5.DialogClickListener;

import n0.l_2;

import n1.m_2;

import n2.R4_2;
import n2.b7;

import p1.FragmentBinding;

import r0.c_2;

import z5.ManualCheckSaveReceiptViewModel;
import z5.ResultObserver;

public class ManualCheckSaveReceiptFragment extends l_2 {

    public FragmentBinding binding;
    public ManualCheckSaveReceiptViewModel viewModel;

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        // Obtains the view model from this fragment's store, factory and extras
        Y_2 store = f();
        X_2 factory = r();
        c_2 extras = a();
        i provider = new i(store, factory, extras);
        d_2 modelClass = o_2.a(ManualCheckSaveReceiptViewModel.class);
        String className = b7.a(modelClass);
        // b7.a yields null for local and anonymous classes, which can't be stored by name, so they
        // are rejected before any lookup.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The lookup key is the fixed default-key prefix followed by the class name, so every
        // lookup for this model class from this store uses the same key.
        viewModel = (ManualCheckSaveReceiptViewModel) provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492917, container, false);
        PeriodPicker picker = (PeriodPicker) R4_2.a(view, 2131296751);
        // A null result means the inflated layout lacks the picker, and the error names the
        // missing id through its resource name instead of failing later on a null.
        if (picker == null) {
            String resourceName = view.getResources().getResourceName(2131296751);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding keeps the root and the picker together; the root stored here is the view
        // that is handed to the dialog and returned.
        binding = new FragmentBinding((LinearLayout) view, 13, picker);

        // Puts the layout into the dialog as its view
        h.i dialog = (h.i) this.z0_3;
        LinearLayout root = (LinearLayout) binding.root;
        h_2 controller = dialog.w;
        controller.h = root;
        controller.i = 0;
        controller.j = false;

        return root;
    }

    @Override
    public final void P() {
        super.P();

        // Starts with the dialog button disabled
        ((h.i) this.z0_3).w.k.setEnabled(false);
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
        // Both subscriptions use the owner from x(); one ResultObserver class serves both streams,
        // and only the 0 or 1 passed with this fragment tells them apart.
        viewModel.winningNumberPeriodsData.e(x(), new ResultObserver(this, 0));
        viewModel.resultLiveData.e(x(), new ResultObserver(this, 1));
    }

    @Override
    public final Dialog g0() {
        m_2 builder = new m_2(X());

        f_2 params = (f_2) builder.s;
        params.m = false;
        params.d = v(2131952010);

        builder.d(X().getString(2131951729), null);
        // Only the positive button gets a listener, a DialogClickListener built with code 3 and
        // this fragment; the negative button is given null.
        builder.g(X().getString(2131951966), new DialogClickListener(3, this));

        Dialog dialog = builder.a();
        // Touching outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }
}
