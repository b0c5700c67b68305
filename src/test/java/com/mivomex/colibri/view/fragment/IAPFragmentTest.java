/*
 * Drives the remove-ads purchase screen through the test billing account and checks what the user
 * sees and what is stored afterwards. Each test starts from reset singletons, with the screen
 * opened from the main menu as a user would reach it. StoreAccount is reset after each test so
 * that a payment mode set in one test cannot carry into the next.
 */
package com.mivomex.colibri.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.StoreAccount;
import com.mivomex.colibri.AppHost;
import com.mivomex.colibri.R;
import com.mivomex.colibri.TestSingletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdsManager;
import util.AppPreferences;

/** Remove ads: the purchase screen, opened from the main menu, and the main activity's answers. */
@RunWith(RobolectricTestRunner.class)
public class IAPFragmentTest {

    private AppHost host;
    private View screen;

    @Before
    public void openPurchaseScreen() throws Exception {
        // Clears shared singletons before the host is built, so preferences and ads state left by
        // an earlier test do not shape the screen.
        TestSingletons.reset();
        host = new AppHost().menu(R.id.remove_ads);
        screen = host.screen().requireView();
    }

    @After
    public void unpay() {
        StoreAccount.reset();
    }

    @Test
    public void purchaseEndsUnpaid() {
        // The status line already carries the price and the loading indicator is gone, so the
        // product lookup has finished before the test clicks.
        assertEquals("Remove ads: NT$30.00",
                ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_indicator).getVisibility());

        // No payment mode was set, so the click ends without a purchase: the test expects a
        // canceled snackbar, no dialog, and ads still not removed.
        screen.findViewById(R.id.purchase_button).performClick();
        AppHost.idle();

        final TextView message = host.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(host.activity.getString(R.string.purchase_canceled), message.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppPreferences.isAdsRemoved(host.activity));
    }

    @Test
    public void pendingThenPaidPurchaseRemovesAdsAndTheMenuItem() throws Exception {
        final View button = screen.findViewById(R.id.purchase_button);
        // consent was given: ads show until the purchase completes
        AdsManager.getInstance(host.activity).setAdsEnabled(true);

        // pay(true) is followed here by the pending dialog alone, with the ads flag still unset.
        StoreAccount.pay(true);
        button.performClick();
        AppHost.idle();
        final AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.activity.getString(R.string.purchase_pending_message),
                ((TextView) pending.findViewById(android.R.id.message)).getText().toString());
        assertFalse(AppPreferences.isAdsRemoved(host.activity));

        // pay(false) then completes the payment on the same button; the success dialog must
        // replace the pending one, and both the stored flag and the ads manager must show ads off.
        StoreAccount.pay(false);
        button.performClick();
        AppHost.idle();
        final AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(pending.isShowing());
        assertEquals(host.activity.getString(R.string.purchase_success_message),
                ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        assertTrue(AppPreferences.isAdsRemoved(host.activity));
        assertFalse(AdsManager.getInstance(host.activity).isAdsEnabled());

        // Back on the main screen, the toolbar menu no longer offers the remove-ads item once ads
        // are removed.
        success.dismiss();
        host.navController.navigateUp();
        AppHost.idle();
        assertNull(((Toolbar) host.activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.remove_ads));
    }
}
