package com.mivomex.colibri.view.activity;

import adapter.MainPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.k0_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.d_2;
import com.mivomex.colibri.R;

import config.FeatureFlags;

import databinding.FragmentMainBinding;

import model.PeriodSummary;

import r0.a0_2;

import util.AppPreferences;
import util.RatingHelper;

import viewmodel.MainFragmentDirections;
import viewmodel.MainFragmentViewModel;

public class MainFragment extends BaseFragment implements TabLayout.c_2, d_2.b_2, Toolbar.h_2 {

    /**
     * y stores the deselected tab here and E reads it. The rating check in E runs only for a move
     * from tab 0 to tab 1.
     */
    private int previousTab;
    private int currentTab;
    /**
     * Fields outlive the fragment's view, so this keeps a recreated view from resetting the pager
     * to the start tab.
     */
    private boolean initialTabPending = true;
    private FragmentMainBinding binding;
    private MainFragmentViewModel viewModel;
    private MaterialButton winningNumbersButton;
    private MenuItem updateMenuItem;

    /**
     * winningNumbersButton is null when the menu item has no action view. updateMenuItem is used
     * without a check, because the observer in q is registered only after it is set.
     */
    private void updateHeader(final PeriodSummary packetSummary) {
        if (winningNumbersButton != null) {
            winningNumbersButton.setText(packetSummary.getPeriod().getPeriodFormatted());
        }
        // The update item is visible only while the shown period is not the latest.
        updateMenuItem.setVisible(!packetSummary.isLatest());
    }

    private void navigateToMainScreen(final Integer actionId) {
        // actionId is ignored; every event navigates with the same action and argument false.
        NavHostFragment.A2(this).T(MainFragmentDirections.createAction().setArgument(false));
    }

    private void noOpAction() {}

    private void requestInAppRating() {
        RatingHelper.showRatingPrompt(O());
    }

    @Override
    public void E(final TabLayout.e_2 tab) {
        // The selected tab is drawn fully opaque and deselected tabs at 0.7 alpha, as set in y.
        tab.i.setAlpha(1.0f);
        currentTab = tab.g();
        if (previousTab == 0 && currentTab == 1) {
            // Returns without prompting unless the fragment is resumed and RatingHelper allows a
            // prompt.
            if (!F().b().k(androidx.lifecycle.i_2.b_2.RESUMED) || !RatingHelper.shouldRequestRating(b2())) {
                return;
            }
            if (FeatureFlags.isEnabled("use_inapp_rating")) {
                RatingHelper.launchInAppRating(O());
            } else {
                // ask for the rating after a delay
                tab.i.postDelayed(this::requestInAppRating, 1000);
            }
        }
    }

    @Override
    public void j(final TabLayout.e_2 tab) { }

    @Override
    public void y(final TabLayout.e_2 tab) {
        tab.i.setAlpha(0.7f);
        previousTab = tab.g();
    }

    public void selectTab(final int position) {
        binding.tabLayout.K(binding.tabLayout.B(position));
    }

    @Override
    public void W0(final Bundle savedInstanceState) {
        super.W0(savedInstanceState);
        currentTab = AppPreferences.getStartTab(b2());
        viewModel = new k0_2(this).a(MainFragmentViewModel.class);
    }

    @Override
    public View a1(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater);
        V1();

        binding.tabLayout.h(this);
        binding.toolbar.p(this);

        final ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new MainPagerAdapter(T(), F()));
        // A limit of 1 keeps the page beside the visible one alive, so with two tabs both pages
        // stay created.
        viewPager.setOffscreenPageLimit(1);

        final TabLayout tabLayout = binding.tabLayout;
        new d_2(tabLayout, viewPager, this).a();

        return binding.getRoot();
    }

    @Override
    public void v1(final View view, final Bundle savedInstanceState) {
        super.v1(view, savedInstanceState);
        binding.toolbar.setOnMenuItemClickListener(this);
        if (initialTabPending) {
            binding.viewPager.j(AppPreferences.getStartTab(b2()), false);
            initialTabPending = false;
        }
        viewModel.getNavigationEvent().h(A0(), actionId -> navigateToMainScreen((Integer) actionId));
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.remove_ads) {
            getNavController().O(R.id.action_mainFragment_to_IAPFragment);
        } else if (id == R.id.action_settings) {
            getNavController().O(R.id.action_mainFragment_to_settingsFragment);
        } else if (id == R.id.action_matches) {
            getNavController().O(R.id.action_mainFragment_to_matchesDialogFragment);
        } else if (id == R.id.action_manual_check) {
            getNavController().O(R.id.action_mainFragment_to_manualCheckFragment);
        } else if (id == R.id.action_clear_data) {
            getNavController().O(R.id.action_mainFragment_to_clearDataDialogFragment);
        } else if (id == R.id.action_update_winning_numbers) {
            getNavController().O(R.id.action_mainFragment_to_updatePrizeDataFragment);
        }
        // Every item counts as handled, including ids not matched above.
        return true;
    }

    @Override
    public void k(final TabLayout.e_2 tab, final int position) {
        // Only positions 0 and 1 get an icon and label, and other positions are left unset.
        switch (position) {
            case 0:
                tab.p(R.drawable.ic_crop_free_black_24dp);
                tab.s(R.string.tab_item_label_scan);
                break;
            case 1:
                tab.p(R.drawable.ic_baseline_receipt_long_24);
                tab.s(R.string.tab_item_label_receipt_list);
                tab.l();
                break;
        }
    }

    @Override
    public void r1() {
        super.r1();
        if (AppPreferences.isPurchaseInProgress(b2())) {
            noOpAction();
        }
    }

    @Override
    public void q(final Menu menu, final MenuInflater inflater) {
        super.q(menu, inflater);
        inflater.inflate(R.menu.fragment_main_action_bar, menu);
        final boolean isPremium = AppPreferences.isPremium(b2());
        // Premium users never see the remove-ads item.
        if (isPremium) {
            menu.removeItem(R.id.remove_ads);
        }
        final MenuItem winningNumbersItem = menu.findItem(R.id.action_winning_numbers);
        winningNumbersButton = winningNumbersItem.getActionView() != null ?
                (MaterialButton) winningNumbersItem.getActionView() : null;
        updateMenuItem = menu.findItem(R.id.action_update_winning_numbers);
        if (winningNumbersButton != null) {
            winningNumbersButton.setOnClickListener(a0_2.c(R.id.action_mainFragment_to_winningNumbersFragment));
        }
        // Registered each time the menu is created, after both menu fields are assigned.
        viewModel.getPeriodSummary().h(A0(), packetSummary -> updateHeader((PeriodSummary) packetSummary));
    }

}
