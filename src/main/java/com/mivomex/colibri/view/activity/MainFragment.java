/*
 * Builds the main screen: a toolbar menu, a two-tab layout linked to a ViewPager2, and the header
 * of the winning-numbers period. TabLayoutMediator keeps tabs and pages in step and asks
 * onConfigureTab for each tab's icon and text. Tab changes also dim the old tab and, on a move
 * from the first tab to the second, may ask the user for a rating. The menu's header button and
 * update item are filled from the view model's period summary, and navigation events from the view
 * model lead to the main destination.
 */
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mivomex.colibri.R;

import config.FeatureFlags;

import databinding.FragmentMainBinding;

import model.PeriodSummary;

import util.AppPreferences;
import util.RatingHelper;

import viewmodel.MainFragmentDirections;
import viewmodel.MainFragmentViewModel;

public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener,
        TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {

    /**
     * onTabUnselected stores the deselected tab here and onTabSelected reads it. The rating check
     * in onTabSelected runs only for a move from tab 0 to tab 1.
     */
    private int previousTab;
    /**
     * Set from the start-tab preference in onCreate, then kept equal to the selected position.
     */
    private int currentTab;
    /**
     * Applies the start tab only on the first view creation of this fragment instance; later
     * recreations of the view skip it.
     */
    private boolean initialTabPending = true;
    private FragmentMainBinding binding;
    private MainFragmentViewModel viewModel;
    private MaterialButton winningNumbersButton;
    private MenuItem updateMenuItem;

    /**
     * winningNumbersButton is null when the menu item has no action view. updateMenuItem is used
     * without a check, because the observer in onCreateMenu is registered only after it is set.
     */
    private void updateHeader(final PeriodSummary summary) {
        if (winningNumbersButton != null) {
            winningNumbersButton.setText(summary.getPeriod().getPeriodFormatted());
        }
        updateMenuItem.setVisible(!summary.isLatest());
    }

    private void navigateToMainScreen(final Integer actionId) {
        // The action id is not used; every event navigates with the argument set to false.
        NavHostFragment.findNavController(this).navigate(MainFragmentDirections.createAction().setArgument(false));
    }

    private void noOpAction() {}

    private void requestInAppRating() {
        RatingHelper.showRatingPrompt(getActivity());
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // The selected tab is drawn fully opaque and deselected tabs at 0.7 alpha, as set in onTabUnselected.
        tab.view.setAlpha(1.0f);
        currentTab = tab.getPosition();
        if (previousTab == 0 && currentTab == 1) {
            // Nothing happens unless the fragment is resumed and RatingHelper allows a request at
            // this point.
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) || !RatingHelper.shouldRequestRating(requireContext())) {
                return;
            }
            // With the flag on, the in-app rating flow starts at once; otherwise the prompt is
            // posted on the tab's view to run 1000 ms later.
            if (FeatureFlags.isEnabled("use_inapp_rating")) {
                RatingHelper.launchInAppRating(getActivity());
            } else {
                // ask for the rating after a delay
                tab.view.postDelayed(this::requestInAppRating, 1000);
            }
        }
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) { }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        // TabLayout calls this before onTabSelected. Example: moving from tab 0 to tab 1 sets
        // previousTab to 0 here, then currentTab to 1, which triggers the rating check.
        tab.view.setAlpha(0.7f);
        previousTab = tab.getPosition();
    }

    public void selectTab(final int position) {
        // Uses binding, so it can only be called after onCreateView has run.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTab = AppPreferences.getStartTab(requireContext());
        viewModel = new ViewModelProvider(this).get(MainFragmentViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(inflater);
        setHasOptionsMenu(true);

        binding.tabLayout.addOnTabSelectedListener(this);
        // Makes the toolbar call this fragment's onCreateMenu, which fills the menu and registers
        // the header observer.
        binding.toolbar.addMenuProvider(this);

        final ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), getLifecycle()));
        // Keeps one page on each side of the current page created.
        viewPager.setOffscreenPageLimit(1);

        // After attach, the mediator calls onConfigureTab for each page position and keeps the
        // selected tab and the current page in step.
        new TabLayoutMediator(binding.tabLayout, viewPager, this).attach();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setOnMenuItemClickListener(this);
        if (initialTabPending) {
            // Passing false moves to the start page without the scroll animation.
            binding.viewPager.setCurrentItem(AppPreferences.getStartTab(requireContext()), false);
            initialTabPending = false;
        }
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), this::navigateToMainScreen);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final int id = item.getItemId();
        // Premium users never reach this branch, because onCreateMenu removes the item for them.
        if (id == R.id.remove_ads) {
            getNavController().navigate(R.id.action_mainFragment_to_IAPFragment);
        } else if (id == R.id.action_settings) {
            getNavController().navigate(R.id.action_mainFragment_to_settingsFragment);
        } else if (id == R.id.action_matches) {
            getNavController().navigate(R.id.action_mainFragment_to_matchesDialogFragment);
        } else if (id == R.id.action_manual_check) {
            getNavController().navigate(R.id.action_mainFragment_to_manualCheckFragment);
        } else if (id == R.id.action_clear_data) {
            getNavController().navigate(R.id.action_mainFragment_to_clearDataDialogFragment);
        } else if (id == R.id.action_update_winning_numbers) {
            getNavController().navigate(R.id.action_mainFragment_to_updatePrizeDataFragment);
        }
        // Returns true for any id, so every click counts as handled, even one that matches no
        // branch.
        return true;
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        // Only positions 0 and 1 get an icon and text; the second tab's badge is also removed.
        switch (position) {
            case 0:
                tab.setIcon(R.drawable.ic_crop_free_black_24dp);
                tab.setText(R.string.tab_item_label_scan);
                break;
            case 1:
                tab.setIcon(R.drawable.ic_baseline_receipt_long_24);
                tab.setText(R.string.tab_item_label_receipt_list);
                tab.removeBadge();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPreferences.isPurchaseInProgress(requireContext())) {
            noOpAction();
        }
    }

    @Override
    public void onCreateMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_main_action_bar, menu);
        final boolean isPremium = AppPreferences.isPremium(requireContext());
        if (isPremium) {
            menu.removeItem(R.id.remove_ads);
        }
        final MenuItem winningNumbersItem = menu.findItem(R.id.action_winning_numbers);
        // getActionView returns null when the item has no action view; a view that is not a
        // MaterialButton makes this cast throw ClassCastException.
        winningNumbersButton = (MaterialButton) winningNumbersItem.getActionView();
        updateMenuItem = menu.findItem(R.id.action_update_winning_numbers);
        if (winningNumbersButton != null) {
            winningNumbersButton.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_mainFragment_to_winningNumbersFragment));
        }
        // Registered only after both menu fields are assigned, because updateHeader uses
        // updateMenuItem without a null check.
        viewModel.getPeriodSummary().observe(getViewLifecycleOwner(), this::updateHeader);
    }

}
