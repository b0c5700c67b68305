package com.mivomex.colibri.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import A1.FilterListener;

import B5.ReceiptListHost;

import C5.ReceiptFilterController;

import data.ReceiptStore;

import databinding.FragmentReceiptListBinding;

/**
 * A tab page of the main screen: the stored receipts, newest period first, with their prize
 * state, under the filter view that narrows them to winning, not winning or not drawn yet.
 */
public class ReceiptListFragment extends ReceiptListHost {

    private FragmentReceiptListBinding binding;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = FragmentReceiptListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterController = new ReceiptFilterController(binding.rvReceipts);
        binding.rvReceipts.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvReceipts.setAdapter(filterController);

        // The filter view reaches the controller through this page, and lets go of it when the
        // view is destroyed.
        binding.filterView.listener = new FilterListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(binding.filterView);

        final ReceiptStore store = ReceiptStore.getInstance(requireActivity().getApplication());
        store.getReceipts().observe(getViewLifecycleOwner(), filterController::setReceipts);
        store.getCount().observe(getViewLifecycleOwner(),
                count -> binding.filterView.binding.tvFilterCount.setText(String.valueOf(count)));
    }
}
