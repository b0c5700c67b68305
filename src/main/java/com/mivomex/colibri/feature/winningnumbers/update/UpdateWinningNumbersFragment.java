/*
 * Runs the screen that checks for winning-number updates. G obtains UpdateWinningNumbersViewModel
 * and assigns a configured r to n().g. H inflates the layout, requires fourteen children and keeps
 * twelve of them plus the root in the binding, then attaches click listeners and fills the version
 * text. R shows the loading state first and then observes viewModel.state. Q removes pending posts
 * of the two runnables from the root and removes a keyed entry. Every method after H reads
 * binding, so H must have succeeded first.
 */
package com.mivomex.colibri.feature.winningnumbers.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Y_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import I1.i;

import R0.A_2;
import R0.n_2;
import R0.r;

import databinding.UpdateWinningNumbersBinding;

import e6.d_2;
import e6.o_2;

import n0.u_2;

import n2.R4_2;
import n2.b7;

import r0.c_2;

import update.UpdateAvailability;
import update.UpdateClickListener;
import update.UpdateObserver;
import update.UpdateRunnable;
import update.UpdateStateObserver;
import update.UpdateWinningNumbersViewModel;

public class UpdateWinningNumbersFragment extends u_2 {
    public UpdateWinningNumbersBinding binding;
    public UpdateWinningNumbersViewModel viewModel;

    /**
     * Kept as final fields because removeCallbacks in Q matches by instance: a new UpdateRunnable
     * built there would not cancel anything already posted. The second argument, 0 or 1, tells the
     * two apart.
     */
    public final UpdateRunnable progressRunnable = new UpdateRunnable(this, 0);
    public final UpdateRunnable resultRunnable = new UpdateRunnable(this, 1);

    @Override
    public final void G(@Nullable Bundle savedInstanceState) {
        super.G(savedInstanceState);

        final Y_2 store = f();
        final X_2 factory = r();
        final c_2 extras = a();
        final i provider = new i(store, factory, extras);
        final d_2 modelClass = o_2.a(UpdateWinningNumbersViewModel.class);
        final String className = b7.a(modelClass);
        // A null name from b7.a throws here, before the key of the fixed prefix plus the class
        // name is built.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (UpdateWinningNumbersViewModel) provider.u(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        final r transition = new r();
        transition.U = r.Y;
        transition.U = r.X;
        final n_2 params = new n_2();
        params.a = 3.0F;
        params.b = 48;
        transition.M = params;
        n().g = transition;
    }

    @NonNull
    @Override
    public final View H(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(2131492937, null, false);

        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = 2131296398;
        final MaterialButton buttonOne = (MaterialButton) R4_2.a(view, missingId);
        if (buttonOne != null) {
            missingId = 2131296414;
            final MaterialButton buttonTwo = (MaterialButton) R4_2.a(view, missingId);
            if (buttonTwo != null) {
                missingId = 2131296418;
                final MaterialButton buttonThree = (MaterialButton) R4_2.a(view, missingId);
                if (buttonThree != null) {
                    missingId = 2131296443;
                    final TextView textOne = (TextView) R4_2.a(view, missingId);
                    if (textOne != null) {
                        missingId = 2131296560;
                        final TextView textTwo = (TextView) R4_2.a(view, missingId);
                        if (textTwo != null) {
                            missingId = 2131296596;
                            final ImageView image = (ImageView) R4_2.a(view, missingId);
                            if (image != null) {
                                missingId = 2131296615;
                                final LinearLayout layout = (LinearLayout) R4_2.a(view, missingId);
                                if (layout != null) {
                                    missingId = 2131296654;
                                    // Checked only for presence. This LinearLayout, like the one
                                    // looked up after textFour, is not passed to the binding.
                                    if ((LinearLayout) R4_2.a(view, missingId) != null) {
                                        missingId = 2131296704;
                                        final Chip chip = (Chip) R4_2.a(view, missingId);
                                        if (chip != null) {
                                            missingId = 2131296768;
                                            final ProgressBar progressBar = (ProgressBar) R4_2.a(view, missingId);
                                            if (progressBar != null) {
                                                missingId = 2131296862;
                                                final TextView textThree = (TextView) R4_2.a(view, missingId);
                                                if (textThree != null) {
                                                    missingId = 2131296939;
                                                    final TextView textFour = (TextView) R4_2.a(view, missingId);
                                                    if (textFour != null) {
                                                        missingId = 2131296966;
                                                        if ((LinearLayout) R4_2.a(view, missingId) != null) {
                                                            missingId = 2131296968;
                                                            final FrameLayout frame = (FrameLayout) R4_2.a(view, missingId);
                                                            if (frame != null) {
                                                                // The binding receives the root cast to
                                                                // RelativeLayout and the twelve kept children in
                                                                // lookup order.
                                                                binding = new UpdateWinningNumbersBinding((RelativeLayout) view,
                                                                        buttonOne, buttonTwo, buttonThree, textOne, textTwo,
                                                                        image, layout, chip, progressBar, textThree, textFour,
                                                                        frame);

                                                                // UpdateObserver is registered only when
                                                                // UpdateAvailability reports availability for w. The
                                                                // rest of the setup runs either way, and each of the
                                                                // three buttons then gets its own
                                                                // UpdateClickListener, told apart by index 0, 1 or
                                                                // 2.
                                                                if (UpdateAvailability.get(w).isAvailable()) {
                                                                    W().n().a(x(), new UpdateObserver(0, this));
                                                                }
                                                                ((MaterialButton) binding.firstButton).setOnClickListener(new UpdateClickListener(this, 0));
                                                                ((MaterialButton) binding.secondButton).setOnClickListener(new UpdateClickListener(this, 1));
                                                                ((MaterialButton) binding.thirdButton).setOnClickListener(new UpdateClickListener(this, 2));

                                                                try {
                                                                    // The app's own package is looked up with no flags
                                                                    // to read its versionName. NameNotFoundException is
                                                                    // checked, so it must be caught. In that case the
                                                                    // version label becomes INVISIBLE, keeping its
                                                                    // space, and the version text keeps whatever the
                                                                    // layout gave it.
                                                                    final PackageInfo info = W().getPackageManager().getPackageInfo(W().getPackageName(), 0);
                                                                    binding.versionText.setText(info.versionName);
                                                                } catch (PackageManager.NameNotFoundException e) {
                                                                    binding.versionLabel.setVisibility(View.INVISIBLE);
                                                                }

                                                                return (RelativeLayout) binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the fourteen lookups returned null. The message names the first
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void R(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before subscribing, so that a state delivered during subscription is not then
        // overwritten by the loading layout.
        showLoadingState();
        viewModel.state.e(x(), new UpdateStateObserver(this, 0));
    }

    /**
     * Removing both runnables from the root drops any pending posts, so neither runs later against
     * these views.
     */
    @Override
    public final void Q() {
        ((RelativeLayout) binding.root).removeCallbacks(progressRunnable);
        ((RelativeLayout) binding.root).removeCallbacks(resultRunnable);
        // Drop the result stored under this key in the parent fragment manager.
        t().k.remove("Fj89jf2");
        Log.isLoggable("FragmentManager", 2);
        U = true;
    }

    /**
     * Resets the screen to its checking state. The progress bar and loading view are shown, the
     * content layout turns INVISIBLE so it keeps its space, and the status text is set to the
     * checking-for-updates string. Must run after H, since it reads binding.
     */
    public final void showLoadingState() {
        A_2.a((RelativeLayout) binding.root, null);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.INVISIBLE);

        binding.statusText.setText(v(com.mivomex.colibri.R.string.winningNumbers_checkingForUpdates));

        ((Chip) binding.chip).setVisibility(View.GONE);
        ((MaterialButton) binding.firstButton).setVisibility(View.GONE);
        // The chip, all three buttons and this icon are set to GONE, so they take no space. This
        // method never makes them visible again.
        binding.iconView.setVisibility(View.GONE);
        ((MaterialButton) binding.secondButton).setVisibility(View.GONE);
        ((MaterialButton) binding.thirdButton).setVisibility(View.GONE);
    }
}
