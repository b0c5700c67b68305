/*
 * Hosts the app's main screen and takes billing results for it. The night mode is applied before
 * the context is attached, and the layout is inflated with dynamic colours once the view model has
 * been set up. Billing connects on each resume when the preferences ask for it and disconnects on
 * destroy. Purchase-state callbacks are moved to the UI thread, where each one replaces any
 * purchase dialog already on screen.
 */
package com.mivomex.colibri.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import billing.BillingManager;
import billing.PurchaseListener;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.snackbar.Snackbar;
import com.mivomex.colibri.R;
import com.mivomex.colibri.service.ServiceManager;

import config.FeatureFlags;

import databinding.ActivityMainBinding;

import ui.ViewHelper;

import util.AppPreferences;
import util.Dialogs;

import viewmodel.MainViewModel;

public class MainActivity extends AppCompatActivity implements PurchaseListener {

    private final String logTag = getClass().getSimpleName();
    private ActivityMainBinding binding;
    private AlertDialog purchaseProgressAlert;
    // flag to disconnect the billing service on destroy once it was connected
    private boolean connectBilling;

    @Override
    protected void attachBaseContext(final Context newBase) {
        // The mode is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. It must be set before super.attachBaseContext so it applies to
        // this activity's configuration.
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt(AppPreferences.getNightMode(newBase)));
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.init(this);
        // Applied before the layout is inflated so that the inflated views use the dynamic
        // colours.
        DynamicColors.applyToActivityIfAvailable(this);
        connectBilling = false;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every change of destination redraws the main container; updateView does not use the id
        // value.
        mainViewModel.getDestination().observe(this, this::updateView);
        FeatureFlags.fetch();
    }

    private void updateView(final Integer currentDestinationId) {
        ViewHelper.refresh(binding.mainContainer);
    }

    @Override
    public void onPurchaseState(final int purchaseState) {
        // runOnUiThread runs the code at once on the UI thread, or posts it there from any other
        // thread, so the dialog code below always runs on the UI thread.
        runOnUiThread(() -> showPurchaseState(purchaseState));
    }

    @Override
    public void showPurchaseCanceled() {
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        Snackbar.make(binding.getRoot(),
                getString(R.string.purchase_canceled), 0).show();
    }

    private void showPurchaseState(final int purchaseState) {
        // A dialog cannot be shown for an activity that is finishing or destroyed, so the state is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new StringBuilder().append("Purchase State. ").append(purchaseState);
        // Any earlier purchase dialog is closed first, so only one is shown at a time.
        if (purchaseProgressAlert != null) {
            purchaseProgressAlert.dismiss();
            purchaseProgressAlert = null;
        }
        final AlertDialog dialog;
        // 0 shows the unknown-state dialog, 1 removes ads and then shows success, and 2 shows
        // pending. Any other value returns with the old dialog already dismissed and
        // purchaseProgressAlert left null.
        switch (purchaseState) {
            case 0:
                dialog = Dialogs.showPurchaseStateUnknown(this);
                break;
            case 1:
                ServiceManager.getInstance(getApplication()).removeAds();
                dialog = Dialogs.showPurchaseSuccess(this);
                break;
            case 2:
                dialog = Dialogs.showPurchasePending(this);
                break;
            default:
                return;
        }
        purchaseProgressAlert = dialog;
    }

    @Override
    protected void onDestroy() {
        // Disconnects only if onResume connected during this activity's life.
        if (connectBilling) {
            BillingManager.getInstance(getApplication()).disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so connect can run several times during one activity life; the
        // flag is never set back to false.
        if (AppPreferences.shouldConnectBilling(this)) {
            connectBilling = true;
            BillingManager.getInstance(getApplication()).connect(this);
        }
    }

    @Override
    protected void onStop() {
        // Clears the in-progress purchase mark whenever the activity stops.
        if (AppPreferences.isPurchaseInProgress(this)) {
            AppPreferences.setPurchaseInProgress(this,false);
        }
        super.onStop();
    }

}
