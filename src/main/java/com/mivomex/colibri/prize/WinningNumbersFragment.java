package com.mivomex.colibri.prize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import adapters.PrizeListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.FragmentWinningNumbersBinding;

import viewmodel.WinningNumbersViewModel;

import java.util.Objects;

import navigation.ToolbarNavigation;

import util.RedemptionFormatter;

/**
 * Displays the winning numbers of one period at a time, one period per tab.
 */
public class WinningNumbersFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    private PrizeListAdapter adapter;
    private FragmentWinningNumbersBinding binding;
    /**
     * The LiveData source currently observed. It starts as the first tab's list and is swapped in
     * onTabSelected.
     */
    private LiveData<PrizeList> liveData;

    /** Updates the prize list whenever a new {@link PrizeList} is emitted for the current tab. */
    private final Observer<PrizeList> observer = new Observer<PrizeList>() {
        @Override
        public void onChanged(PrizeList prizeList) {
            // A null value throws at getRedemptionStart().
            adapter.setPrizeList(prizeList);
            binding.tvRedemptionPeriod.setText(RedemptionFormatter.formatRange(
                    requireContext(), prizeList.getRedemptionStart(), prizeList.getRedemptionEnd()));
        }
    };

    private WinningNumbersViewModel viewModel;

    private boolean onRefreshSelected(MenuItem item) {
        // Returns true so the menu click is consumed here.
        getNavController().navigate(R.id.action_mainFragment_to_updatePrizeDataFragment);
        return true;
    }

    private void onPrizeItemClick(AdapterView<?> parent, View row, int index, long id) {
        // Selects the row before scrolling, so the highlighted row is the one scrolled to.
        this.adapter.select(index);
        this.binding.lvPrizes.smoothScrollToPosition(index);
    }

    /** Sets the title of the second tab. */
    private void setSecondTabTitle(String title) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
        // Throws NullPointerException if a title arrives while the tab layout has fewer than two
        // tabs.
        Objects.requireNonNull(tab);
        tab.setText(title);
    }

    /** Sets the title of the first tab. */
    private void setFirstTabTitle(String title) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        Objects.requireNonNull(tab);
        tab.setText(title);
    }

    private void setRedemptionText(String text) {
        binding.tvRedemptionText.setText(RedemptionFormatter.format(requireContext(), text));
    }

    /**
     * Tab selected: switches the LiveData source so the adapter receives the
     * winning numbers of the selected tab. The selected tab is shown fully
     * opaque; unselected tabs are dimmed to 70% alpha.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.view.setAlpha(1.0F);
        // Removes every observer this owner holds on the old source. Without it, both tabs' lists
        // would keep feeding the adapter.
        liveData.removeObservers(getViewLifecycleOwner());
        if (tab.getPosition() == 0) {
            liveData = this.viewModel.getFirstPrizeList();
        } else if (tab.getPosition() == 1) {
            liveData = this.viewModel.getSecondPrizeList();
        }
        // If getPosition() is neither 0 nor 1, the old source is observed again. LiveData delivers
        // its latest value right away, so the list updates without waiting for a new emission.
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    /** Tab unselected: dims the tab. */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.view.setAlpha(0.7F);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.viewModel = new ViewModelProvider(this).get(WinningNumbersViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentWinningNumbersBinding.inflate(inflater);
        // Wire the toolbar to the navigation controller.
        ToolbarNavigation.setup(this.binding.toolbar, NavHostFragment.findNavController(this));
        this.binding.toolbar.setTitle(R.string.title_activity_winning_no);
        this.binding.toolbar.addMenuProvider(this);
        this.binding.tabLayout.addOnTabSelectedListener(this);
        this.adapter = new PrizeListAdapter(requireContext(), R.layout.fragment_winning_numbers_listview_item, R.id.tvPrizeName);
        this.binding.lvPrizes.setAdapter(this.adapter);
        // Must be set before onViewCreated observes it and before onTabSelected calls
        // removeObservers on it.
        this.liveData = this.viewModel.getFirstPrizeList();
        this.binding.lvPrizes.setOnItemClickListener(this::onPrizeItemClick);
        return this.binding.getRoot();
    }

    /** Tab reselected: nothing to do. */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_winning_numbers_action_bar, menu);
        menu.findItem(R.id.action_refresh).setOnMenuItemClickListener(this::onRefreshSelected);
        super.onCreateMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel.getSecondTabTitle().observe(getViewLifecycleOwner(), this::setSecondTabTitle);
        this.viewModel.getFirstTabTitle().observe(getViewLifecycleOwner(), this::setFirstTabTitle);
        this.viewModel.getRedemptionText().observe(getViewLifecycleOwner(), this::setRedemptionText);
        // Initial subscription to the first tab's list; onTabSelected later moves the observer to
        // the selected tab's source.
        liveData.observe(getViewLifecycleOwner(), observer);
    }
}
