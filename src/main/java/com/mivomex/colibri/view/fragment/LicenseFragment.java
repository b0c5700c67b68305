/*
 * Shows the open-source license screen: it inflates its layout, keeps the binding in a
 * package-private field, wires toolbar navigation and sets the title.
 */
package com.mivomex.colibri.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.mivomex.colibri.R;

import base.BaseFragment;

import databinding.LicenseBinding;

import navigation.ToolbarNavigation;

public class LicenseFragment extends BaseFragment {

    LicenseBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated against the container without attaching it, since the fragment manager adds the
        // returned root.
        binding = LicenseBinding.inflate(inflater, container, false);
        ToolbarNavigation.setup(binding.toolbar, NavHostFragment.findNavController(this));
        binding.toolbar.setTitle(R.string.title_open_source_license);
        return binding.getRoot();
    }
}
