/*
 * Screen that inflates a fixed layout, passes its toolbar together with this fragment's
 * NavController to B7.a, sets the toolbar title and returns the root LinearLayout; it keeps no
 * state.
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

public class HowToScanFragment extends u_2 {

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492921, container, false);
        LinearLayout layout = (LinearLayout) view;

        Toolbar toolbar = (Toolbar) R4_2.a(view, 2131296919);
        // A missing toolbar fails at once, with the id's resource name in the message, instead of
        // failing later on a null.
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(2131296919);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        B7.a(toolbar, NavHostFragment.findNavController(this));

        toolbar.setTitle(2131951779);

        return layout;
    }
}
