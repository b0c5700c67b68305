/*
 * Dialog that asks for a rating and records the answer in shared preferences, where MainFragment
 * reads it. g0 offers a rate choice and a do-not-ask-again choice, and adds remind_me_later only
 * when rating_stage is 1. H places the dialog_rating layout into the dialog's controller, and
 * onClick handles each button.
 */
package com.mivomex.colibri.feature.main;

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
import android.widget.LinearLayout;

import com.mivomex.colibri.R;

import h.f_2;
import h.h_2;
import h.i;

import java.util.Objects;

import n0.l_2;

import n1.m_2;

import t2.E0_2;

/**
 * Dialog asking the user to rate the app.
 */
public class RatingDialogFragment extends l_2 implements DialogInterface.OnClickListener {

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.dialog_rating, null, false);
        if (viewInflate != null) {
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            Dialog dialog = this.z0_3;
            // The dialog from g0 must already exist, or requireNonNull throws.
            Objects.requireNonNull(dialog);
            h_2 controller = ((i) dialog).w;
            controller.h = linearLayout;
            controller.i = 0;
            controller.j = false;
            return linearLayout;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
    }

    @Override
    public final Dialog g0() {
        m_2 builder = new m_2(X());
        f_2 params = (f_2) builder.s;
        params.m = false;
        builder.g(X().getString(R.string.rate), this);
        builder.d(X().getString(R.string.not_ask_again), this);
        Context context = X();
        // onClick writes rating_stage = 1 after any button, so the remind-later choice appears
        // from the second time the dialog is shown onward.
        if (context.getSharedPreferences(E0_2.b(context), 0).getInt("rating_stage", 0) == 1) {
            params.i = X().getString(R.string.remind_me_later);
            params.j = this;
        }
        Dialog dialogA = builder.a();
        dialogA.setCanceledOnTouchOutside(false);
        return dialogA;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE. Any other value, such
        // as the remind-later button, only updates rating_stage.
        if (which != -2) {
            if (which == -1) {
                // Setting this flag stops MainFragment's rating check for good.
                E0_2.a(X()).edit().putBoolean("user_has_rated", true).apply();
                Context context = X();
                try {
                    // Opens the store page for this package. If no activity handles that intent,
                    // it falls back to the web page, and starts it only if something can resolve
                    // it; otherwise nothing opens.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app installed: fall back to the web page
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            }
        } else {
            // Also ends MainFragment's rating checks permanently.
            E0_2.a(q()).edit().putBoolean("not_ask_for_rate", true).apply();
        }
        // Runs after every button, whichever was pressed.
        E0_2.a(q()).edit().putInt("rating_stage", 1).apply();
        f0(false, false);
    }
}
