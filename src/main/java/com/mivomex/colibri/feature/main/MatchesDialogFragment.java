/*
 * Dialog that shows a list of matches and a set of win-count text views. g0 builds the dialog
 * through m_2 with the recently_won_back string and lets an outside touch cancel it. H needs that
 * dialog already built: it inflates dialog_matches, binds a list and seven text views, creates a
 * MatchesAdapter, and hands the root to the dialog's controller. R attaches the adapter, hides the
 * status text, and observes the winning numbers (MatchesObserver tag 0) and the stored win counts
 * (tag 1).
 */
package com.mivomex.colibri.feature.main;

import I1.i;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;

import com.mivomex.colibri.R;
import com.mivomex.colibri.core.receipt.CountQuery;
import com.mivomex.colibri.core.receipt.ReceiptDataProvider;
import com.mivomex.colibri.core.receipt.ReceiptLiveData;
import com.mivomex.colibri.core.receipt.ReceiptRepository;
import com.mivomex.colibri.core.winningnumbers.WinningNumbersRepository;

import e6.d_2;
import e6.g_2;
import e6.o_2;

import h.h_2;

import java.util.Objects;

import locator.ServiceLocator;

import mainui.MatchClickListener;
import mainui.MatchesAdapter;
import mainui.MatchesObserver;
import mainui.MatchesViewModel;

import matchesbinding.MatchesBinding;

import n0.l_2;

import n1.m_2;

import n2.R4_2;
import n2.b7;

/**
 * Dialog listing matches against the winning numbers.
 */
public class MatchesDialogFragment extends l_2 {

    /**
     * Set only in H once all eight views are found. R reads it, so H must succeed first.
     */
    public MatchesBinding binding;

    public MatchesViewModel viewModel;
    /**
     * Created in H and attached to the list in R, so R relies on H having run.
     */
    public MatchesAdapter adapter;

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        Y_2 store = f();
        X_2 factory = r();
        r0.c_2 extras = a();
        g_2.e(factory, "factory");
        i provider = new i(store, factory, extras);
        d_2 modelClass = o_2.a(MatchesViewModel.class);
        String qualifiedName = b7.a(modelClass);
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as the default ViewModelProvider lookup
        this.viewModel = (MatchesViewModel) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // missingId moves forward before each of the eight lookups, so the exception names the
        // first view that is absent.
        int missingId = R.id.list_view;
        View viewInflate = inflater.inflate(R.layout.dialog_matches, null, false);
        ListView listView = (ListView) R4_2.a(viewInflate, R.id.list_view);
        if (listView != null) {
            missingId = R.id.text_5_and_1_win;
            TextView textView = (TextView) R4_2.a(viewInflate, R.id.text_5_and_1_win);
            if (textView != null) {
                missingId = R.id.text_5_and_2_win;
                TextView textView2 = (TextView) R4_2.a(viewInflate, R.id.text_5_and_2_win);
                if (textView2 != null) {
                    missingId = R.id.text_5_win;
                    TextView textView3 = (TextView) R4_2.a(viewInflate, R.id.text_5_win);
                    if (textView3 != null) {
                        missingId = R.id.text_euro_5_win;
                        TextView textView4 = (TextView) R4_2.a(viewInflate, R.id.text_euro_5_win);
                        if (textView4 != null) {
                            missingId = R.id.text_euro_6_win;
                            TextView textView5 = (TextView) R4_2.a(viewInflate, R.id.text_euro_6_win);
                            if (textView5 != null) {
                                missingId = R.id.text_euro_7_win;
                                TextView textView6 = (TextView) R4_2.a(viewInflate, R.id.text_euro_7_win);
                                if (textView6 != null) {
                                    missingId = R.id.text_euro_8_win;
                                    TextView textView7 = (TextView) R4_2.a(viewInflate, R.id.text_euro_8_win);
                                    if (textView7 != null) {
                                        this.binding = new MatchesBinding((LinearLayout) viewInflate, listView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                        MatchesAdapter matchesAdapter = new MatchesAdapter(X(), R.layout.match_number_layout, R.id.match_numbers);
                                        // -1 is the starting selection value, and R writes the
                                        // same value again before attaching the adapter.
                                        matchesAdapter.selectedIndex = -1;
                                        this.adapter = matchesAdapter;
                                        Dialog dialog = this.z0_3;
                                        // H reads the dialog created by g0. If none exists yet,
                                        // requireNonNull throws NullPointerException, and the cast
                                        // below needs it to be an h.i.
                                        Objects.requireNonNull(dialog);
                                        h.i alertDialog = (h.i) dialog;
                                        MatchesBinding matchesBinding = this.binding;
                                        LinearLayout linearLayout = (LinearLayout) matchesBinding.root;
                                        h_2 controller = alertDialog.w;
                                        // The bound root goes into the controller's h field with i
                                        // = 0 and j = false, the same three assignments
                                        // RatingDialogFragment makes for its layout.
                                        controller.h = linearLayout;
                                        controller.i = 0;
                                        controller.j = false;
                                        ((ListView) matchesBinding.list).setOnItemClickListener(new MatchClickListener(this));
                                        return (LinearLayout) this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
        MatchesAdapter matchesAdapter = this.adapter;
        int previousIndex = matchesAdapter.selectedIndex;
        // The selection is reset and the adapter notified before the list gets it, so each newly
        // created view starts from -1.
        matchesAdapter.selectedIndex = -1;
        matchesAdapter.notifyDataSetChanged();
        ((ListView) this.binding.list).setAdapter(this.adapter);
        ((TextView) this.binding.statusText).setVisibility(4);
        // The status text was just set to 4 (View.INVISIBLE). getClass() only checks that
        // viewModel is non-null before the winning numbers are observed with MatchesObserver tag
        // 0.
        this.viewModel.getClass();
        ((WinningNumbersRepository) ServiceLocator.instance.winningNumbersRepository).winningNumbers().e(x(), new MatchesObserver(this, 0));
        this.viewModel.getClass();
        ReceiptDataProvider provider = ((ReceiptRepository) ServiceLocator.instance.receiptRepository).data();
        // Created lazily on first use
        if (provider.storedWinCounts == null) {
            // Built from two CountQuery instances, tags 4 and 5, and stored on the provider, so
            // later calls reuse the same live data instead of creating another.
            provider.storedWinCounts = new ReceiptLiveData(provider, new CountQuery(provider, 4), new CountQuery(provider, 5));
        }
        // Observed with x() as lifecycle owner, so the binding updates stay tied to this view's
        // lifetime.
        provider.storedWinCounts.e(x(), new MatchesObserver(this, 1));
    }

    @Override
    public final Dialog g0() {
        m_2 builder = new m_2(X());
        ((h.f_2) builder.s).m = false;
        builder.d(X().getString(R.string.recently_won_back), null);
        Dialog dialogA = builder.a();
        // Unlike the rating dialog, this one can be dismissed by touching outside it.
        dialogA.setCanceledOnTouchOutside(true);
        return dialogA;
    }
}
