/*
 * Builds a dialog with a title, a message and a positive and a negative button, each wired to a
 * DialogClickListener that holds this fragment with code 0 or 1; touching outside does not cancel
 * it.
 */
package com.mivomex.colibri.feature.misc;

import A5.DialogClickListener;

import android.app.Dialog;

import h.f_2;

import n0.l_2;

import n1.m_2;

public class PermissionDialogFragment extends l_2 {

    @Override
    public final Dialog g0() {
        m_2 builder = new m_2(X());
        builder.i(2131951726);

        f_2 params = (f_2) builder.s;
        params.f = params.a.getText(2131951724);
        params.m = false;

        DialogClickListener positiveListener = new DialogClickListener(this, 0);
        // The positive button's text and listener are written straight into the params, while the
        // negative button is set through builder.e.
        params.i = params.a.getText(2131951727);
        params.j = positiveListener;

        builder.e(2131951725, new DialogClickListener(this, 1));

        Dialog dialog = builder.a();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
