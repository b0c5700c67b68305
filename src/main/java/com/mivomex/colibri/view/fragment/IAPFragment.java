/*
 * Shows the ad-removal purchase screen, backed by a BillingManager. onCreate obtains the manager
 * and attaches the activity to it. onCreateView keeps the purchase button hidden and unclickable
 * until the manager's status LiveData emits, and each status reveals the button through
 * showStatus. A tap on the button starts the purchase flow.
 */
package com.mivomex.colibri.view.fragment;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.IapBinding;

import navigation.ToolbarNavigation;

import billing.BillingManager;

import util.AppPreferences;

public class IAPFragment extends BaseFragment {

    /**
     * Handles the in-app purchase.
     */
    private BillingManager billingManager;

    private IapBinding binding;

    private void onRemoveAdsClick(View unused) {
        billingManager.launchPurchase(requireActivity());
    }

    /**
     * Called for every status emission; the delayed transition animates the swap from the loading
     * indicator and label to the status text and button.
     */
    private void showStatus(String status) {
        TransitionManager.beginDelayedTransition(binding.getRoot());

        binding.statusText.setText(status);

        binding.purchaseButton.setVisibility(View.VISIBLE);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.loadingLabel.setVisibility(View.GONE);

        binding.purchaseButton.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity is usable in onCreate because the fragment is attached by then, and the
        // activity is attached to the manager before any purchase can be launched.
        billingManager = BillingManager.getInstance(requireActivity().getApplication());
        billingManager.attachActivity(requireActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = IapBinding.inflate(inflater, container, false);
        ToolbarNavigation.setup(binding.toolbar, NavHostFragment.findNavController(this));
        binding.toolbar.setTitle(R.string.title_remove_ads);

        binding.purchaseButton.setVisibility(View.GONE);
        binding.purchaseButton.setClickable(false);

        binding.purchaseButton.setOnClickListener(this::onRemoveAdsClick);

        // The button is shown once the billing status arrives.
        billingManager.getStatus().observe(getViewLifecycleOwner(), status -> showStatus(status));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The billing connection is ended when the view goes away, unless the preferences already
        // mark the app as ad-free.
        if (!AppPreferences.isAdFree(getContext())) {
            billingManager.endConnection();
        }
    }
}
