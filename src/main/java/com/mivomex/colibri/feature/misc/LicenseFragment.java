/*
 * Screen with a toolbar that is passed, along with this fragment's NavController, to B7.a and then
 * given a title. It keeps a FragmentBinding of the root and the toolbar, and it reads both back
 * from that binding to set the title and to return the view.
 */
package com.mivomex.colibri.feature.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import n0.u_2;

import n2.B7;
import n2.R4_2;

import p1.FragmentBinding;

/**
 * Wraps this screen's root and its single toolbar.
 */
public class LicenseFragment extends u_2 {

    public FragmentBinding binding;

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492923, container, false);
        Toolbar toolbar = (Toolbar) R4_2.a(view, 2131296919);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(2131296919);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This binding holds the toolbar as its child and is built with 14, where the save-receipt
        // dialog passes 13.
        binding = new FragmentBinding((LinearLayout) view, 14, toolbar);

        B7.a(toolbar, NavHostFragment.findNavController(this));
        ((Toolbar) binding.child).setTitle(2131952008);

        return (LinearLayout) binding.root;
    }
}
