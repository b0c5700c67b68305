/*
 * Builds the winning-numbers screen. G obtains WinningNumbersViewModel and creates the pager
 * adapter. H inflates the layout, checks four children, and wires the toolbar, tab layout and
 * pager to that adapter. R subscribes to the repository's winning numbers and to the adapter's
 * events. H and R both read pagerAdapter, so G must have run before either.
 */
package com.mivomex.colibri.feature.winningnumbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.core.winningnumbers.WinningNumbersRepository;

import I1.i;

import Z2.l_2;

import app.AppServices;

import callbacks.TabConfigurator;

import databinding.WinningNumbersBinding;

import e6.d_2;
import e6.o_2;

import n0.u_2;

import n2.B7;
import n2.R4_2;
import n2.b7;

import r0.c_2;

import winningnumbers.WinningNumbersClickListener;
import winningnumbers.WinningNumbersObserver;
import winningnumbers.WinningNumbersPagerAdapter;
import winningnumbers.WinningNumbersTabListener;
import winningnumbers.WinningNumbersViewModel;

public class WinningNumbersFragment extends u_2 {
    public WinningNumbersBinding binding;

    public WinningNumbersViewModel viewModel;
    public WinningNumbersPagerAdapter pagerAdapter;

    @Override
    public final void G(@Nullable Bundle savedInstanceState) {
        super.G(savedInstanceState);

        final Y_2 store = f();
        final X_2 factory = r();
        final c_2 extras = a();
        final i provider = new i(store, factory, extras);
        final d_2 modelClass = o_2.a(WinningNumbersViewModel.class);
        final String className = b7.a(modelClass);
        // A null name from b7.a stops here with an exception, before the key of the fixed prefix
        // plus class name is built.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (WinningNumbersViewModel) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        pagerAdapter = new WinningNumbersPagerAdapter();

        n().m = true;
    }

    @NonNull
    @Override
    public final View H(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. This root becomes binding.root and is what H returns.
        final View view = inflater.inflate(2131492938, null, false);

        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = 2131296496;
        // This TextView is only checked for presence and is not kept in the binding.
        if ((TextView) R4_2.a(view, missingId) != null) {
            missingId = 2131296893;
            final TabLayout tabLayout = (TabLayout) R4_2.a(view, missingId);
            if (tabLayout != null) {
                missingId = 2131296919;
                final Toolbar toolbar = (Toolbar) R4_2.a(view, missingId);
                if (toolbar != null) {
                    missingId = 2131296984;
                    final ViewPager2 pager = (ViewPager2) R4_2.a(view, missingId);
                    if (pager != null) {
                        // The binding is created only once all four lookups succeed, and
                        // everything after it relies on its fields.
                        binding = new WinningNumbersBinding((LinearLayout) view, tabLayout, toolbar, pager);

                        B7.a(toolbar, NavHostFragment.f0(this));
                        binding.toolbar.setTitle(com.mivomex.colibri.R.string.winningNumbers_title);
                        binding.toolbar.b(new WinningNumbersClickListener(0, this));

                        binding.tabLayout.a(new WinningNumbersTabListener());

                        binding.pager.setAdapter(pagerAdapter);
                        // ViewPager2 keeps one page on each side of the current one, so
                        // neighbouring tabs are already built when a swipe reaches them.
                        binding.pager.setOffscreenPageLimit(1);
                        new l_2(binding.tabLayout, binding.pager, new TabConfigurator(7, this)).a();

                        return binding.root;
                    }
                }
            }
        }
        // Reports the first lookup that failed, by the full resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Both subscriptions use x() and the same observer class, told apart by the constructor
     * argument: 0 for repository data and 1 for adapter events. The repository is reached through
     * the AppServices.instance field.
     */
    @Override
    public final void R(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((WinningNumbersRepository) AppServices.instance.winningNumbersRepository).winningNumbers()
                .e(x(), new WinningNumbersObserver(this, 0));
        pagerAdapter.events.e(x(), new WinningNumbersObserver(this, 1));
    }
}
