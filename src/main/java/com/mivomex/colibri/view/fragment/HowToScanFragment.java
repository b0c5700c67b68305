/*
 * Shows a static how-to-scan screen: it inflates the layout, wires the toolbar to the navigation
 * controller and sets the title.
 */
package com.mivomex.colibri.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.HowToScanBinding;

import navigation.ToolbarNavigation;

public class HowToScanFragment extends BaseFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passes false so that the fragment manager, not the inflater, attaches the view to the
        // container.
        HowToScanBinding binding = HowToScanBinding.inflate(inflater, container, false);
        ToolbarNavigation.setup(binding.toolbar, NavHostFragment.findNavController(this));
        binding.toolbar.setTitle(R.string.how_to_scan_title);
        return binding.getRoot();
    }
}
