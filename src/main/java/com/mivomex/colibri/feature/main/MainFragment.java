/*
 * Main screen with a toolbar menu, a tab strip, a ViewPager2 of tab pages, and the check that
 * decides when to prompt for a rating. G fetches MainViewModel. H binds the views and installs
 * TabPagerAdapter. R applies the start-up tab preference, links tabs to pages, and observes the
 * update handler's lock. Among the tab callbacks, c makes a tab fully opaque, stores its position
 * in lastSelectedTab, and may post a RatingRunnable when the user moves from tab 0 to tab 1. h
 * sets a tab to 0.7 alpha and stores its position in currentTab. d builds the options menu from
 * preferences and live data, and i turns each menu item into a navigation action.
 */
package com.mivomex.colibri.feature.main;

import I1.i;

import T.m_2;

import Z2.c_2;
import Z2.f_2;
import Z2.l_2;

import android.content.Context;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.n_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import c.k_2;

import callbacks.MainCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.R;
import com.mivomex.colibri.core.receipt.ReceiptRepository;
import com.mivomex.colibri.core.winningnumbers.UpdateHandler;
import com.mivomex.colibri.core.winningnumbers.WinningNumbersRepository;

import e6.d_2;
import e6.g_2;
import e6.o_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import locator.ServiceLocator;

import mainbinding.MainBinding;

import mainui.MainViewModel;
import mainui.TabPagerAdapter;

import n0.u_2;

import n2.R4_2;
import n2.b7;

import observers.MainObserver;

import runnables.RatingRunnable;

import scanning.ScanTracker;

import strategies.TabConfigStrategy;

import t2.E0_2;

import u0.M_2;
import u0.z_2;

/**
 * Main fragment with the toolbar, the tabs and their pages.
 */
public class MainFragment extends u_2 implements m_2, c_2 {

    /**
     * Static, so it survives fragment re-creation within the same process. The value -1 means no
     * tab has been selected yet, and only in that state does R apply the start_up_tab preference.
     */
    public static int lastSelectedTab = -1;

    /**
     * Written by h and read by c, where a value of 0 together with a new tab position of 1
     * triggers the rating checks.
     */
    public int currentTab;
    public MainBinding binding;
    public MainViewModel viewModel;

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        Y_2 store = f();
        X_2 factory = r();
        r0.c_2 extras = a();
        g_2.e(factory, "factory");
        i provider = new i(store, factory, extras);
        d_2 modelClass = o_2.a(MainViewModel.class);
        String qualifiedName = b7.a(modelClass);
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as the default ViewModelProvider lookup
        this.viewModel = (MainViewModel) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_main, null, false);
        // Same pattern as the other screens: missingId moves forward before each lookup, so the
        // exception names the first missing view.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) R4_2.a(viewInflate, R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) R4_2.a(viewInflate, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) R4_2.a(viewInflate, R.id.view_pager);
                if (viewPager2 != null) {
                    this.binding = new MainBinding((LinearLayout) viewInflate, tabLayout, toolbar, viewPager2);
                    n().m = true;
                    this.binding.toolbar.b(this);
                    W().n().a(x(), new MainCallback(3, this));
                    this.binding.viewPager.setAdapter(new TabPagerAdapter(p(), f0));
                    // With an offscreen limit of 1, ViewPager2 keeps one page on each side of the
                    // current one created.
                    this.binding.viewPager.setOffscreenPageLimit(1);
                    return this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void J() {
        // Removes this fragment from the tab layout's f0 collection, the counterpart of the
        // a(this) call that R makes on the same tab layout.
        this.binding.tabLayout.f0.remove(this);
        U = true;
    }

    @Override
    public final void N() {
        U = true;
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {
        // The preference is stored as a string with default "1" and parsed with Integer.parseInt.
        // A non-numeric stored value would throw NumberFormatException here.
        if (lastSelectedTab == -1) {
            ViewPager2 d = this.binding.viewPager;
            Context context = X();
            d.b(Integer.parseInt(context.getSharedPreferences(E0_2.b(context), 0).getString("start_up_tab", "1")), false);
        }
        this.binding.tabLayout.a(this);
        MainBinding mainBinding = this.binding;
        new l_2(mainBinding.tabLayout, mainBinding.viewPager, new TabConfigStrategy(15)).a();
        MainViewModel mainViewModel = this.viewModel;
        k_2 activity = W();
        // getClass() here only checks that viewModel is non-null. The update handler comes from
        // the service locator and is passed to the activity before its lock is observed.
        mainViewModel.getClass();
        ServiceLocator serviceLocator = ServiceLocator.instance;
        UpdateHandler updateHandler = (UpdateHandler) serviceLocator.updateHandler;
        updateHandler.getClass();
        activity.u.a(updateHandler);
        MainObserver observer = new MainObserver(3, this);
        updateHandler.lock.e(x(), observer);
    }

    @Override
    public final void c(f_2 tab) {
        // Full alpha marks the tab passed to c. h sets 0.7 on the tab it receives.
        tab.g.setAlpha(1.0f);
        lastSelectedTab = tab.d;
        // Ask for a rating when moving from the first to the second tab and the remote thresholds are met
        if (this.currentTab == 0 && tab.d == 1 && this.f0.c == n_2.RESUMED) {
            Context context = X();
            // Either flag stops the prompt permanently. RatingDialogFragment sets user_has_rated
            // for one choice and not_ask_for_rate for another.
            if (!context.getSharedPreferences(E0_2.b(context), 0).getBoolean("user_has_rated", false)
                && !context.getSharedPreferences(E0_2.b(context), 0).getBoolean("not_ask_for_rate", false)) {
                try {
                    Date date = new Date(context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).firstInstallTime);
                    // TimeUnit.DAYS.convert truncates, so 47 hours since install counts as 1 day.
                    // Each threshold comes from a4.b_2.a().b(key), cast to int.
                    int installDays = (int) TimeUnit.DAYS.convert(new Date(System.currentTimeMillis()).getTime() - date.getTime(), TimeUnit.MILLISECONDS);
                    a4.b_2 installConfig = a4.b_2.a();
                    if (installDays >= ((int) installConfig.b("rating_min_install_days"))) {
                        int receiptCount = context.getSharedPreferences(E0_2.b(context), 0).getInt("receipt_count", 0);
                        a4.b_2 receiptConfig = a4.b_2.a();
                        if (receiptCount >= ((int) receiptConfig.b("rating_min_receipt_count"))) {
                            // A missing timestamp defaults to 0, so the elapsed days are counted
                            // from the epoch and this check passes. The comparison is strict: with
                            // a threshold of 7, a prompt shown exactly 7 days ago blocks a new
                            // one, while 8 days allows it.
                            Date date2 = new Date(context.getSharedPreferences(E0_2.b(context), 0).getLong("ask_to_rate_timestamp", 0L));
                            int daysSinceAsked = (int) TimeUnit.DAYS.convert(new Date(System.currentTimeMillis()).getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
                            a4.b_2 intervalConfig = a4.b_2.a();
                            if (daysSinceAsked > ((int) intervalConfig.b("rating_min_days_between"))) {
                                // Read from a static field on ScanTracker rather than from
                                // preferences.
                                int scanCount = ScanTracker.lastSessionCount;
                                a4.b_2 scanConfig = a4.b_2.a();
                                if (scanCount >= ((int) scanConfig.b("rating_min_scan_last_session"))) {
                                    // Posted on the root view with a 1000 ms delay.
                                    this.binding.root.postDelayed(new RatingRunnable(26, this), 1000L);
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
    }

    @Override
    public final void d(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu);
        Context context = X();
        // When ads_removed is true, the remove-ads item is dropped from the menu.
        if (context.getSharedPreferences(E0_2.b(context), 0).getBoolean("ads_removed", false)) {
            menu.removeItem(R.id.action_remove_ads);
        }
        // The matches action view starts at 4 (View.INVISIBLE), so it keeps its space without
        // showing. Clicking it goes through M_2 with the matches-dialog action id, and
        // MainObserver tag 4 watches the winning numbers with this view.
        View actionView = (MaterialButton) menu.findItem(R.id.action_matches).getActionView();
        if (actionView != null) {
            actionView.setVisibility(4);
            actionView.setOnClickListener(new M_2(R.id.action_mainFragment_to_matchesDialogFragment, null));
            this.viewModel.getClass();
            ((WinningNumbersRepository) ServiceLocator.instance.winningNumbersRepository).winningNumbers().e(x(), new MainObserver(4, actionView));
        }
        // MainObserver tag 5 receives the menu itself and the receipt list.
        this.viewModel.getClass();
        ((ReceiptRepository) ServiceLocator.instance.receiptRepository).data().receipts().e(x(), new MainObserver(5, menu));
    }

    @Override
    public final void e(Menu menu) {
    }

    @Override
    public final void h(f_2 tab) {
        tab.g.setAlpha(0.7f);
        this.currentTab = tab.d;
    }

    @Override
    public final boolean i(MenuItem item) {
        z_2 navController;
        int actionId;
        // Each recognised item maps to one navigation action, for example action_help maps to
        // action_mainFragment_to_helpFragment. An unknown id returns true without navigating, so
        // every item is reported as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.action_remove_ads) {
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_removeAdsFragment;
        } else if (itemId == R.id.action_settings) {
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_settingsFragment;
        } else if (itemId == R.id.action_help) {
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_helpFragment;
        } else if (itemId == R.id.action_about) {
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_aboutDialogFragment;
        } else if (itemId == R.id.action_backup_restore) {
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_backupRestoreFragment;
        } else {
            if (itemId != R.id.action_matches) {
                return true;
            }
            navController = NavHostFragment.f0(this);
            actionId = R.id.action_mainFragment_to_matchesDialogFragment;
        }
        navController.m(actionId, null);
        return true;
    }

    @Override
    public final void j(Menu menu) {
    }
}
